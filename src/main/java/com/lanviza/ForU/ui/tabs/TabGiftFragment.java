/*
 * Drives the gift tab: a paged grid of gifts with pull-to-refresh, under a TopBannerView header of
 * ads and topics. GiftListPresenter loads the gifts and reports back through showGifts,
 * showGiftStatus and setLoading, using mode "F" for first load, "M" for load more and "R" for
 * refresh. A static TabGiftHandler is created in onAttach. While the fragment is resumed it ticks
 * once a second, advancing GiftStartTime and redrawing the adapter's countdowns; onPause stops it.
 * Taps on gifts and ads must pass login, region and eligibility checks before the detail or apply
 * screens open.
 */
package com.lanviza.ForU.ui.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.home.GiftListPresenter;
import com.lanviza.ForU.model.beans.app.adv.AdvInfo;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.app.AdvDetailActivity;
import com.lanviza.ForU.ui.gift.GiftDetailActivity;
import com.lanviza.ForU.ui.gift.GiftIWantActivity;
import com.lanviza.ForU.ui.tabs.view.GiftView;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.ui.user.UserUpdateActivity;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xGridView.PLA_AdapterView;
import com.lanviza.ForU.widget.xGridView.XGridView;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.SoftReference;
import java.util.List;

public class TabGiftFragment extends BaseFragment implements GiftView, AdvClickCallback, GiftClickCallback, LoadView.ReLoadDataListener,
        PLA_AdapterView.OnItemClickListener, XGridView.IXGridViewListener {
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.presenter = new GiftListPresenter(activity, this);
        // The handler reaches this fragment only through a soft reference. The static field is
        // replaced on every attach, so the most recently attached fragment's handler runs the
        // ticks.
        SoftReference<TabGiftFragment> fref = new SoftReference<>(this);
        this.handler = new TabGiftHandler(fref);
        this.bannerView = new TopBannerView(this.activity, userInfo);
    }
    private View rootView;
    private boolean viewCreated = false;
    /**
     * True until the first resume that has a view. That resume does a full reload behind the
     * progress view; later resumes only refresh.
     */
    private boolean firstLoad = true;
    private GiftListPresenter presenter;
    private TopBannerView bannerView;
    private LoadView loadView;
    private XGridView gridView;
    private TabGiftAdapter giftAdapter;
    private Integer userCode;
    private List<GiftInfo> giftList;
    Activity activity;
    static TabGiftHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.f_tab_gift, container, false);
        }
        TabGiftClickListener l = new TabGiftClickListener(TabGiftFragment.this);
        rootView.findViewById(R.id.tabGift_addFriends).setOnClickListener(l);
        rootView.findViewById(R.id.tabGift_history).setOnClickListener(l);

        gridView = (XGridView) rootView.findViewById(R.id.tabGift_gv);
        gridView.setXGridViewListener(this);
        // Restores the last successful refresh time saved by setLoading, or -1 when the tab has
        // never been refreshed.
        long refreshTime = AppPreferences.getPreferences().getLong("ref_time_home_gift", -1);
        gridView.setRefreshTime(refreshTime);
        loadView = (LoadView) rootView.findViewById(R.id.tabGift_loadView);
        loadView.setDataView(gridView, this);
        gridView.setOnItemClickListener(this);
        gridView.addHeaderView(bannerView.getRootView(), null, false);
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewCreated) {
            MobclickAgent.onPageStart("TabGiftFragment");
            // Pending ticks are cleared first, so each loop restarts with exactly one queued
            // message, 1000 ms away.
            handler.removeCallbacksAndMessages(null);
            // 2: advance the shared start time, 1: refresh the countdowns
            handler.sendEmptyMessageDelayed(2, 1000);
            handler.sendEmptyMessageDelayed(1, 1000);
            if (loadUserInfo() != null) {
                userCode = loadUserInfo().getUserCode();
            } else {
                userCode = null;
            }
            if (firstLoad) {
                firstLoad = false;
                reloadAll();
            } else {
                // Later resumes refresh in place. onRefresh does nothing while no gifts are
                // loaded, so a tab left on its empty or error view is not retried here.
                onRefresh();
            }
            // These calls are not forced: cached ads and topics are redrawn, and only an empty
            // list sends a new request.
            bannerView.refreshAdvs(false);
            bannerView.refreshTopics(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TabGiftFragment");
        // Stops both tick loops, so countdowns and GiftStartTime stand still while the tab is
        // paused.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * v is either the batch just received ("M") or the whole list ("F", "R"), and giftList must
     * already contain it. Load more stays enabled only when the list holds at least 20 gifts and
     * the latest batch was a full 20. A first page of 20 enables it, a following page of 7 (27 in
     * total) disables it, and a first page of 15 never enables it.
     */
    private void showGifts(List<GiftInfo> v) {
        // 更新是否分页
        if (giftList.size() >= 20) {
            if (v.size() < 20) {
                gridView.setPullLoadEnable(false);
            } else {
                gridView.setPullLoadEnable(true);
            }
        } else {
            gridView.setPullLoadEnable(false);
        }

        if (giftAdapter == null) {
            giftAdapter = new TabGiftAdapter(activity, giftList);
            giftAdapter.setClickCallback(this);
            giftAdapter.setGridView(gridView);
            gridView.setAdapter(giftAdapter);
        } else {
            giftAdapter.setGifts(giftList);
            giftAdapter.notifyDataSetChanged();
        }
        loadView.showDataView();
    }

    private void reloadAll() {
        loadView.showProgressView();
        bannerView.refreshAdvs(true);
        bannerView.refreshTopics(true);
        presenter.loadGifts(userCode);
    }

    @Override
    public void reLoadData() {
        reloadAll();
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> adapterView, View view, int position, long l) {
        // The adapter's item at the tapped position is cast to GiftInfo. A null item is ignored;
        // otherwise the detail screen receives the gift's id under "giftId".
        GiftInfo giftInfo = (GiftInfo) adapterView.getAdapter().getItem(position);
        if (giftInfo != null) {
            Intent i = new Intent(activity, GiftDetailActivity.class);
            i.putExtra("giftId", giftInfo.getGiftId());
            startActivity(i);
        }
    }

    @Override
    public void onAdvClick(AdvInfo bean) {
        if (bean != null) {
            String isNeedLogin = bean.getLoginFlag();// 是否需要登录
            String isApply = bean.getIsApplied();// 是否已申请过
            String isNewUser = bean.getIsNewUser();// 是否只针对新用户
            // An ad that needs login opens only for a logged-in user, only when it is a new-user
            // ad ("Y") that the user has not applied to ("N"). Other ads that need login show a
            // toast, and ads that do not need login open directly.
            if ("Y".equals(isNeedLogin)) {// 需要登录
                if (isLogin()) {// 已经登录
                    if ("Y".equals(isNewUser)) {// 针对新用户
                        if ("N".equals(isApply)) {// 未参与过
                            Navigator.launchWithBody(activity, AdvDetailActivity.class, bean);
                        } else {
                            MyToast.makeText("对不起，您已参与过该活动");
                        }
                    } else {
                        MyToast.makeText("对不起，只有新注册用户才能参与该活动");
                    }
                } else {
                    Navigator.launch(activity, UserLoginActivity.class);
                }
            } else {
                Navigator.launchWithBody(activity, AdvDetailActivity.class, bean);
            }
        }
    }

    /**
     * Checks run in order and the first failure wins. No user opens login; a user without a
     * district code opens the profile update screen; a limited gift ("1") shows a toast; then the
     * region must match before the apply screen opens with the whole GiftInfo.
     */
    @Override
    public void onGiftClick(GiftInfo gift) {
        UserInfo userInfo = loadUserInfo();
        if (userInfo != null) {
            String distCowCode = userInfo.getDistCode();
            if (distCowCode != null) {
                String limitApplyFlag = gift.getLimitApplyFlag();
                if ("1".equals(limitApplyFlag)) {
                    MyToast.makeText("不符合此礼物的参与条件哦，试试其他礼物吧");
                    return;
                }
                // When a gift has a city code, it must match the user's city. Only gifts without
                // one fall back to the province check, where an empty province or "9999" lets
                // every user through.
                String cityCode = gift.getCityCode();
                if (!ValidationUtils.isEmpty(cityCode)) {
                    if (!cityCode.equals(userInfo.getCityCode())) {
                        MyToast.makeText("礼物还未对您所在地区开发，敬请期待哦");
                        return;
                    }
                } else {
                    String provinceCode = gift.getProvinceCode();
                    if (!ValidationUtils.isEmpty(provinceCode) && !"9999".equals(provinceCode)) {// 礼物为省份礼物，且不是全国礼物
                        if (!provinceCode.equals(userInfo.getProvCode())) {
                            MyToast.makeText("礼物还未对您所在地区开发，敬请期待哦");
                            return;
                        }
                    }
                }
                Intent i;
                i = new Intent(activity, GiftIWantActivity.class);
                i.putExtra("gift", gift);
                startActivity(i);
            } else {
                Intent intent = new Intent(activity, UserUpdateActivity.class);
                startActivity(intent);
            }
        } else {
            Navigator.launch(activity, UserLoginActivity.class);
        }

    }

    public void refreshCountdown() {
        if (giftAdapter != null && giftList != null && giftList.size() > 0) {
            giftAdapter.refreshCountdown();
        }
    }

    @Override
    public void setLoading(boolean showHead) {
        hideProgressBar();
        gridView.stopRefresh();
        gridView.stopLoadMore();
        // showHead marks a successful refresh. Its time is saved under the key that onCreateView
        // reads, so the pull header still shows it after the view is rebuilt.
        if (showHead) {
            long now = System.currentTimeMillis();
            AppPreferences.getPreferences().edit().putLong("ref_time_home_gift", now).apply();
            gridView.setRefreshTime(now);
        }
    }

    @Override
    public void showGifts(String requestMode, List<GiftInfo> response) {
        switch (requestMode) {
            case "F":// 首次加载
                // Pull-to-refresh is enabled only here, once a first load returns gifts. An empty
                // first load shows the empty view instead.
                if (!ValidationUtils.isEmpty(response)) {// success
                    gridView.setPullRefreshEnable(true);
                    giftList = response;
                    showGifts(giftList);
                } else {// nothing
                    loadView.showEmptyView("凄凉，什么也没有!");
                }
                break;
            case "M":// 加载更多
                if (!ValidationUtils.isEmpty(response)) {// success
                    // Appends the page, then passes only the new page, so showGifts judges paging
                    // by the page's size. An empty page ends load more.
                    giftList.addAll(response);
                    showGifts(response);
                } else {// nothing
                    gridView.setPullLoadEnable(false);
                }
                break;
            case "R":// 刷新
                if (!ValidationUtils.isEmpty(response)) {// success
                    giftList = response;
                    showGifts(giftList);
                }
                break;
        }
    }

    @Override
    public void showGiftStatus(String requestMode, boolean isSuccess) {
        // A failed first load replaces the grid with the error view. A failed load-more or refresh
        // keeps the shown gifts and only shows a toast.
        switch (requestMode) {
            case "F":// 首次加载
                loadView.showErrorView();
                break;
            case "M":// 加载更多
                MyToast.makeText("加载更多失败，请稍候重试");
                break;
            case "R"://刷新
                MyToast.makeText("刷新失败，请稍候重试");
                break;
        }
    }

    @Override
    public String getLimitTime() {
        // Returns the start time of the last loaded gift. With a null or empty giftList this
        // throws.
        return giftList.get(giftList.size() - 1).getStartTime();
    }

    @Override
    public void onLoadMore() {
        if (giftList != null && giftList.size() >= 20) {
            presenter.loadMoreGifts(userCode);
        }
    }

    @Override
    public void onRefresh() {
        if (giftList != null && giftList.size() > 0) {
            bannerView.refreshAdvs(true);
            bannerView.refreshTopics(true);
            presenter.reloadGifts(userCode);
        }
    }

    @Override
    public void onGiftCountdownEnd() {
        // When a gift countdown ends, the whole tab reloads, progress view included.
        reloadAll();
    }

}
