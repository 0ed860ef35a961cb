/*
 * Lists the users who liked a wish, with pull-to-refresh and paging, and opens a user's home page
 * on tap. loadData, onRefresh and onLoadMore ask WishPraisePresenter for data. Results come back
 * through showPraises and showError, tagged F (first load), R (refresh) or M (more), and
 * setLoading ends the list animations. praiseList holds every shown row and is the list the
 * adapter displays.
 */
package com.lanviza.ForU.ui.wish;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.wish.WishPraiseInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.ui.wish.callback.WishPraiseView;
import com.lanviza.ForU.wish.presenter.WishPraisePresenter;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.ForU.widget.xListView.XListView.IXListViewListener;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 祝福点赞列表页面
 */
public class WishPraiseListActivity extends UIGeneralActivity implements
        AdapterView.OnItemClickListener, ReLoadDataListener, WishPraiseView,
        IXListViewListener {

    private XListView listView;
    private LoadView loadView;
    private WishPraiseListAdapter adapter;
    private WishPraisePresenter presenter;
    private List<WishPraiseInfo> praiseList;


    @Override
    public void onRefresh() {
        presenter.reloadPraises();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMorePraises();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        WishPraiseInfo info = (WishPraiseInfo) parent.getAdapter().getItem(position);
        // A null item is ignored; otherwise the row's user code opens that user's home page.
        if (info != null) {
            Navigator.launchWithInt(this, PersonalHomeActivity.class, info.getUserCode());
        }
    }

    /**
     * Load-more stays enabled only when the whole list has at least 20 rows and the latest batch
     * was a full page of 20. For example, a first page of 20 enables it, a following batch of 7
     * turns it off, and a first page of 15 never enables it.
     */
    private void updateList(List<WishPraiseInfo> data) {
        // 更新分页加载控制
        if (praiseList.size() >= 20) {
            if (data.size() < 20) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        } else {
            listView.setPullLoadEnable(false);
        }

        // 更新ListView
        if (adapter == null) {
            adapter = new WishPraiseListAdapter(this, praiseList);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(praiseList);
            adapter.notifyDataSetChanged();
        }
        // 显示数据内容
        loadView.showDataView();
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        // Both extras go to the presenter; a missing wishId becomes 0.
        int wishId = getIntent().getIntExtra("wishId", 0);
        String praiseTime = getIntent().getStringExtra("reqFlag");
        listView = (XListView) findViewById(R.id.praise_list_listview);
        loadView = (LoadView) findViewById(R.id.praise_list_loadview);
        // Both gestures start off: refresh is enabled after a non-empty first load, and load-more
        // is enabled by updateList.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        // 设置加载时间
        listView.setRefreshTime(AppPreferences.getPreferences().getLong(
                "ref_time_wish_praise", -1));
        loadView.setDataView(listView, this);
        presenter = new WishPraisePresenter(this, wishId, praiseTime);
    }

    @Override
    public void reLoadData() {
        loadData();
    }

    private void loadData() {
        loadView.showProgressView();
        presenter.refreshPraises();
    }

    @Override
    public String getLimitTime() {
        // Returns the praise time of the last row in praiseList, so at least one row must already
        // be loaded.
        String praiseTime = praiseList.get(praiseList.size() - 1).getPraiseTime();
        return praiseTime;
    }

    @Override
    public void showPraises(String resultFlag, List<WishPraiseInfo> praiseList) {
        // An empty first load shows the empty view, an empty refresh keeps the old rows, and an
        // empty next page turns load-more off.
        switch (resultFlag) {
            // 首次加载祝福点赞列表
            case "F":
                if (!ValidationUtils.isEmpty(praiseList)) {
                    listView.setPullRefreshEnable(true);
                    this.praiseList = praiseList;
                    updateList(praiseList);
                } else {
                    loadView.showEmptyView(null);
                }
                break;
            case "R":
                if (!ValidationUtils.isEmpty(praiseList)) {
                    this.praiseList = praiseList;
                    updateList(praiseList);
                }
                break;
            case "M":
                if (!ValidationUtils.isEmpty(praiseList)) {
                    // Next pages are appended to the held list, while updateList gets only the new
                    // batch so it can judge whether the page was full.
                    this.praiseList.addAll(praiseList);
                    updateList(praiseList);
                } else {
                    listView.setPullLoadEnable(false);
                }
                break;
        }
    }

    @Override
    public void setLoading(boolean isRef) {
        // Stops both list animations; only when isRef is true is the current time saved under the
        // key initViews reads, and shown on the list.
        hideProgressBar();
        listView.stopRefresh();
        listView.stopLoadMore();
        if (isRef) {
            long timeMillis = System.currentTimeMillis();
            AppPreferences.getPreferences().edit()
                    .putLong("ref_time_wish_praise", timeMillis)
                    .apply();
            listView.setRefreshTime(timeMillis);
        }
    }

    @Override
    public void showError(String resultFlag) {
        // A failed first load shows the error view, whose retry reloads. Failed refreshes and next
        // pages keep the rows and only toast.
        switch (resultFlag) {
            case "F":
                loadView.showErrorView();
                break;
            case "R":
                MyToast.makeText("刷新失败，请稍候重试");
                break;
            case "M":
                MyToast.makeText("加载更多失败，请稍候重试");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayout(R.layout.ui_wish_praise_list);
        showTitle("点赞列表");
        initViews();
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
