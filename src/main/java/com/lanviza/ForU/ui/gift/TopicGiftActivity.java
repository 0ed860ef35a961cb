/*
 * Shows the gifts of one topic, passed as the "serializable_params" intent extra, in a
 * pull-to-refresh grid backed by TabGiftAdapter. TopicGiftPresenter loads pages and calls back
 * showGifts tagged "F" (first page), "R" (refresh) or "M" (more), setMoreAvailable on failure with
 * the same tag, and setLoading when a request ends. Each onResume restarts a static
 * TopicGiftTimerHandler, rereads the user code, and either loads the first page (first resume
 * only) or refreshes; onPause cancels the timer messages. Tapping a gift checks login, a district
 * code and the gift's region limits before opening GiftIWantActivity.
 */
package com.lanviza.ForU.ui.gift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.model.beans.topic.TopicInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.presenter.gift.TopicGiftPresenter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.gift.view.GiftListCallback;
import com.lanviza.ForU.ui.tabs.GiftClickCallback;
import com.lanviza.ForU.ui.tabs.TabGiftAdapter;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.ui.user.UserUpdateActivity;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xGridView.XGridView;
import com.lanviza.ForU.widget.xGridView.XGridView.IXGridViewListener;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.SoftReference;
import java.util.List;

public class TopicGiftActivity extends UIGeneralActivity implements GiftListCallback, GiftClickCallback,ReLoadDataListener,IXGridViewListener {

    Activity activity;

    private List<GiftInfo> giftList;
    private XGridView gridView;

    private LoadView loadView;
    private TopicGiftPresenter presenter;

    private boolean firstLoad = true;
    TabGiftAdapter adapter;

    /**
     * Static and replaced on every initView; the handler reaches this activity only through a
     * SoftReference.
     */
    static TopicGiftTimerHandler timerHandler;

    /**
     * Sent with every topic request; null when getUserInfo returns null, and re-read on each
     * resume.
     */
    private Integer userCode;

    private TopicInfo topicInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_gift_topic);

        topicInfo = (TopicInfo) getIntent().getSerializableExtra("serializable_params");
        this.showTitle(topicInfo.getTopicName());

        initView();
    }

    public void initView() {
        this.activity = this;
        this.presenter = new TopicGiftPresenter(this, this);
        SoftReference<TopicGiftActivity> activitySoft = new SoftReference<>(this);
        TopicGiftActivity.timerHandler = new TopicGiftTimerHandler(activitySoft);


        this.gridView = (XGridView) findViewById(R.id.activity_home_main_list);
        this.gridView.setXGridViewListener(this);
        this.gridView.setRefreshTime(AppPreferences.getPreferences().getLong("ref_time_home_gift", -1));
        this.loadView = (LoadView) findViewById(R.id.home_main_load_view);
        this.loadView.setDataView(this.gridView, this);

        gridView.setOnItemClickListener(new TopicGiftItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Clears pending messages before queuing messages 1 and 2 one second later, so repeated
        // resumes do not stack duplicate messages.
        timerHandler.removeCallbacksAndMessages(null);
        timerHandler.sendEmptyMessageDelayed(2,1000);
        timerHandler.sendEmptyMessageDelayed(1,1000);

        if (getUserInfo() != null) {
            userCode = getUserInfo().getUserCode();
        } else {
            userCode = null;
        }
        // The first resume does a full load with the progress view. Later resumes refresh quietly,
        // and onRefresh does nothing while no gifts are shown.
        if (this.firstLoad) {
            firstLoad = false;
            loadData();
        } else {
        	this.onRefresh();
        }

        pref = AppPreferences.getPreferences();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        timerHandler.removeCallbacksAndMessages(null);
    }

    private void loadData() {
        this.loadView.showProgressView();
        this.presenter.loadFirstTopicPage(topicInfo.getTopicId(), userCode);
    }

    // ------------点击事件相关------------
    // 区分不同的项，进入不同的界面

    @Override
    public void onGiftClick(GiftInfo gift) {
        UserInfo userInfo = getUserInfo();
        // Checks run in order: no user goes to login, and no district code goes to profile update.
        // A limit flag of "1" shows a refusal toast. If the gift has a city code, it must equal
        // the user's city code and the province is not checked. Otherwise a non-empty province
        // code other than "9999" must equal the user's. Only then does GiftIWantActivity open with
        // the gift.
        if (userInfo == null) {
            Navigator.launch(activity, UserLoginActivity.class);
        }else{
        	if(userInfo.getDistCode() != null){
                if (!"1".equals(gift.getLimitApplyFlag())) {
                    // 限制地区
                    if (!ValidationUtils.isEmpty(gift.getCityCode())) {
                        if (!gift.getCityCode().equals(userInfo.getCityCode())) {
                            MyToast.makeText("礼物还未对您所在地区开发，敬请期待哦");
                            return;
                        }
                    } else if (!ValidationUtils.isEmpty(gift.getProvinceCode())&& !"9999".equals(gift.getProvinceCode())) {
                        if (!gift.getProvinceCode().equals(userInfo.getProvCode())) {
                            MyToast.makeText("礼物还未对您所在地区开发，敬请期待哦");
                            return;
                        }
                    }
                    Intent intent = new Intent(activity, GiftIWantActivity.class);
                    intent.putExtra("gift", gift);
                    startActivity(intent);
                } else {
                    MyToast.makeText("不符合此礼物的参与条件哦，试试其他礼物吧");
                }
        	}else{
        		startActivity(new Intent(activity,UserUpdateActivity.class));
        	}
        }
    }  

    private void showGifts(List<GiftInfo> list) {
        // Load-more stays on only when 20 or more gifts are shown and the latest page also held
        // 20. For example, pages of 20 then 12 (32 shown) turn it off.
        if (giftList.size() >= 20) {
            if (list.size() < 20) {
                gridView.setPullLoadEnable(false);
            } else {
                gridView.setPullLoadEnable(true);
            }
        } else {
            gridView.setPullLoadEnable(false);
        }
        if (adapter == null) {
            adapter = new TabGiftAdapter(activity, giftList);
            adapter.setClickCallback(this);
            adapter.setGridView(gridView);
            gridView.setAdapter(adapter);
        } else {
            adapter.setGifts(giftList);
            adapter.notifyDataSetChanged();
        }
        loadView.showDataView();
    }

    @Override
    public void showGifts(String type, List<GiftInfo> list) {
        switch (type) {
            case "F":
                if (!ValidationUtils.isEmpty(list)) {
                    gridView.setPullRefreshEnable(true);
                    giftList = list;
                    showGifts(giftList);
                } else {
                    loadView.showEmptyView("凄凉，什么也没有!");
                }
                break;
            case "R":
                if (!ValidationUtils.isEmpty(list)) {
                    giftList = list;
                    showGifts(list);
                }
                break;
            case "M":
                if (!ValidationUtils.isEmpty(list)) {
                    // Load-more appends to the shown list; an empty page turns load-more off
                    // without changing the view.
                    giftList.addAll(list);
                    showGifts(list);
                } else {
                    gridView.setPullLoadEnable(false);
                }
                break;
        }
    }

    @Override
    public void setMoreAvailable(String type, boolean available) {
        // Only the type decides the reaction: a failed first load shows the error view with its
        // retry, while refresh and load-more failures only show a toast.
        switch (type) {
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
    public void setLoading(boolean isRefresh) {
        // --取消加载状态
        hideProgressBar();
        // --取消窗体刷新状态
        gridView.stopRefresh();
        gridView.stopLoadMore();
        // Only a refresh saves the time, under the same "ref_time_home_gift" key that initView
        // reads.
        if(isRefresh) {
            long time = System.currentTimeMillis();
            AppPreferences.getPreferences().edit().putLong("ref_time_home_gift", time).apply();
            gridView.setRefreshTime(time);
        }
    }

    @Override
    public void onGiftCountdownEnd() {
        // When a gift's countdown ends, the first page is loaded again with the progress view.
        loadData();
    }
    // ////// 接口 /////////

    @Override
    public void reLoadData() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // Refresh needs gifts already on screen; with none, recovery goes through reLoadData from
        // the load view instead.
        if (giftList != null && giftList.size() > 0)
        	this.presenter.refreshTopicGifts(topicInfo.getTopicId(),userCode);
    }

    @Override
    public void onLoadMore() {
        // Uses the same 20-item threshold as showGifts, so with fewer than 20 gifts no further
        // page is requested.
        if (giftList != null && giftList.size() >= 20) {
            this.presenter.loadMoreTopicPage(topicInfo.getTopicId(),userCode);
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            // The countdowns are redrawn only when an adapter exists and gifts are shown.
            if (giftList != null && giftList.size() > 0) {
                adapter.refreshCountdown();
            }
        }
    }

	@Override
	public String getLimitTime() {
		// Expects giftList to be loaded and non-empty, since size-1 indexes the last gift; for
		// example, 25 gifts give index 24, the newest loaded gift.
		int size = giftList.size()-1;
		return giftList.get(size).getStartTime();
	}
}
