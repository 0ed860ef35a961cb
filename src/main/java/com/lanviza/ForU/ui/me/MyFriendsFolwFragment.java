/*
 * Shows the FolwEntity list loaded for userId in a pinned-header list with a letter side bar,
 * fetching it lazily through FolwPresenter. A request goes out only when viewCreated and
 * userVisible are both true and friendList is still empty. Either onCreateView (only when
 * requestCode is 888) or setUserVisibleHint(true) can trigger it, whichever finds both flags set.
 * The presenter answers through showFolws or showEmpty, which switch LoadView between its
 * progress, data, empty and error states. Touching a side-bar letter shows a hint and jumps the
 * list, and scrolling moves the side bar's chosen letter. A Handler hides the hint one second
 * after the last touch.
 */
package com.lanviza.ForU.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.presenter.FolwPresenter;
import com.lanviza.ForU.model.entity.FolwEntity;
import com.lanviza.ForU.ui.me.view.FolwListView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.widget.listSideBar.ListSideBar;
import com.lanviza.ForU.widget.listSideBar.ListSideBar.OnTouchingLetterChangedListener;
import com.lanviza.ForU.widget.listSideBar.PinnedHeaderListView;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注的朋友
 */
public class MyFriendsFolwFragment extends BaseFragment implements AbsListView.OnScrollListener, FolwListView,ReLoadDataListener, OnTouchingLetterChangedListener {

    private PinnedHeaderListView listView;
    private ListSideBar sideBar;
    private LoadView loadView;

    private View rootView;
    private Activity activity;
    private LayoutInflater mInflater;

    TextView letterHint;

    private MyFriendsFolwAdapter adapter;
    private FragmentHideRunnable hideHintTask;
    private Handler handler;

    /**
     * Filled by showFolws, and the same instance is handed to the adapter, so getPositionByLetter
     * scans exactly the rows the list shows.
     */
    private List<FolwEntity> friendList;
    private Integer userId;

    private FolwPresenter presenter;

    /**
     * Only the value 888 makes onCreateView start a load on its own; otherwise loading waits for
     * setUserVisibleHint.
     */
    private int requestCode;

    /**
     * Both flags must be true before requestFriends sends anything, so a hint that arrives before
     * the view exists only records visibility.
     */
    private boolean userVisible = false;
    private boolean viewCreated = false;

    /**
     * 根据字母获取ListView的position
     *
     * @param indexKey 首字母
     * @return ListView的position，找不到时为-1
     */
    public int getPositionByLetter(String indexKey) {
        // Linear scan that returns the first match: for letters A, A, B and key "B" it returns 2,
        // and for "C" it falls through to -1.
        for (int i = 0; i < friendList.size(); i++) {
            if (friendList.get(i).getFirstLetter().equals(indexKey)) {
                return i;
            }
        }
        return -1;
    }

    private void loadIfEmpty() {
        // Skips the request once data is loaded, so repeated visibility changes do not refetch.
        if (ValidationUtils.isEmpty(friendList)) {
            requestFriends();
        }
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    private void requestFriends() {
        // Without the view, loadView would not be set yet, so the gate also protects against calls
        // before onCreateView.
        if (viewCreated && userVisible) {
            loadView.showProgressView();
            presenter.loadFolw(userId, userInfo);
        }
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * 显示好友List列表
     */
    @Override
    public void showFolws(List<FolwEntity> friends) {
        // An empty or null result leaves friendList and the adapter as they were and only shows
        // the empty message.
        if (!ValidationUtils.isEmpty(friends)) {
            View topHeader = mInflater.inflate(R.layout.item_friend_letter_header,listView,false);
            // The list instance is reused, cleared and refilled rather than replaced, so a freshly
            // built adapter and getPositionByLetter keep sharing one list.
            if (friendList == null) {
                friendList = new ArrayList<FolwEntity>();
            } else {
                friendList.clear();
            }

            friendList.addAll(friends);

            if (adapter != null) {
                adapter = null;
            }

            // A new adapter is built on every non-empty result instead of notifying the old one.
            adapter = new MyFriendsFolwAdapter(activity,userId,userInfo,friendList);
            listView.setAdapter(adapter);
            // The header was inflated with listView as parent but not attached, so it gets the
            // list's layout params without being added as a row.
            listView.setPinnedHeaderView(topHeader);
            loadView.showDataView();
        } else {
            loadView.showEmptyView("您还没有联系人呢~");
        }
    }

    @Override
    public void showEmpty() {
        // The presenter's showEmpty callback shows the error view, not the empty message that
        // showFolws uses for an empty result.
        loadView.showErrorView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
        mInflater = activity.getLayoutInflater();

        presenter = new FolwPresenter(this);
        handler = new Handler();
        hideHintTask = new FragmentHideRunnable(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept across view re-creation, while the child views below are
        // looked up again each time.
        if (rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_my_friends, container, false);
        }

        listView = (PinnedHeaderListView) rootView.findViewById(R.id.friends_list);
        sideBar = (ListSideBar) rootView.findViewById(R.id.sidrbar);
        letterHint = (TextView) rootView.findViewById(R.id.friends_dialog);
        loadView = (LoadView) rootView.findViewById(R.id.loadView);

        View loadDataView = rootView.findViewById(R.id.friends_rl);

        letterHint.setVisibility(View.INVISIBLE);
        letterHint.getPaint().setFakeBoldText(true);
        // Registers this fragment as the reload listener, so a retry from LoadView goes through
        // reLoadData.
        loadView.setDataView(loadDataView,this);

        listView.setOnScrollListener(this);
        sideBar.setOnTouchingLetterChangedListener(this);

        // Must be set before loadIfEmpty below, or requestFriends would refuse to load.
        viewCreated = true;

        if (requestCode == 888) {
            loadIfEmpty();
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the analytics page duration spans exactly the
        // resumed period.
        MobclickAgent.onPageEnd("MyFriendsFolwFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyFriendsFolwFragment");
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Until the first result arrives there is no adapter, so the side bar is left untouched.
        if (adapter != null) {
            FolwEntity friend = adapter.getEntity(firstVisibleItem);
            String firstLetter = friend.getFirstLetter();
            if (firstLetter != null) {
                sideBar.setChoosed(firstLetter);
            }
        }

        // Lets the pinned header follow the first visible row on every scroll.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }



    @Override  //字母触摸回调，一秒后执行 hideHintTask
    public void onTouchingLetterChanged(String s) {
        letterHint.setText(s);
        letterHint.setVisibility(View.VISIBLE);

        // Removing the pending task first restarts the one-second timer, so quick successive
        // touches keep the hint visible until one second after the last.
        handler.removeCallbacks(hideHintTask);
        handler.postDelayed(hideHintTask, 1000);

        // 根据indexKey获取ListView对应的Position，为Header时滚动至此处
        if (getPositionByLetter(s) >= 0) {
            int position = getPositionByLetter(s);
            // A letter with no entry leaves the list where it was.
            listView.setSelection(position);
        }
    }

    @Override
    public void reLoadData() {
        // Retry uses the same gate as the first load, so it does nothing while the fragment is
        // hidden.
        requestFriends();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the value just set: true marks the page visible and loads if nothing is held,
        // false clears the flag so later requests are ignored.
        boolean isPrepared = getUserVisibleHint();
        Logger.log("lazyLoad--wish-->userVisibleHint=" + isPrepared);
        if (isPrepared) {
            userVisible = true;
            loadIfEmpty();
        } else {
            userVisible = false;
        }
    }
}
