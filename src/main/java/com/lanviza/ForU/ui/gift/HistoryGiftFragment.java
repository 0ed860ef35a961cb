/*
 * Shows the user's gift history in a pull-to-refresh grid fed by GiftHistoryPresenter. The
 * presenter reports back through the GiftView methods with a tag: "F" for the first page, "R" for
 * refresh and "M" for load-more. The accumulated list lives in gifts; first page and refresh
 * replace it, load-more appends to it, and getLimitTime exposes the end time of its last item.
 * Page size is taken as 20, and LoadView switches between the progress, data, empty and error
 * states, calling reLoadData to retry.
 */
package com.lanviza.ForU.ui.gift;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.presenter.gift.GiftHistoryPresenter;
import com.lanviza.ForU.ui.tabs.view.GiftView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xGridView.XGridView;
import com.lanviza.ForU.widget.xGridView.XGridView.IXGridViewListener;
import com.lanviza.util.ValidationUtils;

import java.util.List;

/**
 * 历史礼物页面控制器
 */
public class HistoryGiftFragment extends BaseFragment implements GiftView, LoadView.ReLoadDataListener, IXGridViewListener {

    Activity activity;
    private XGridView gridView;
    private View rootView;
    private LoadView loadView;
    private HistoryGiftAdapter adapter;
    private GiftHistoryPresenter presenter;
    private List<GiftInfo> gifts;// 历史礼物项

    /**
     * Called after gifts has been updated; list is only the batch just received. Example: 20 held
     * with a batch of 20 keeps load-more on, 35 held after a batch of 15 turns it off, and 12 held
     * turns it off.
     */
    private void showGifts(List<GiftInfo> list) {
        // 已满一页且最新一页也满20条时才允许继续加载更多
        if (gifts.size() >= 20) {
            if (list.size() < 20) {
                gridView.setPullLoadEnable(false);
            } else {
                gridView.setPullLoadEnable(true);
            }
        } else {
            gridView.setPullLoadEnable(false);
        }
        // The adapter is created once on the first delivery; later deliveries hand it the current
        // list and redraw.
        if (adapter == null) {
            adapter = new HistoryGiftAdapter(activity, gifts);
            gridView.setAdapter(adapter);
        } else {
            adapter.setGiftList(gifts);
            adapter.notifyDataSetChanged();
        }
        loadView.showDataView();

    }

    private void requestFirstPage() {
        loadView.showProgressView();
        presenter.loadFirstPage();
    }

    @Override
    public void showGifts(String tag, List<GiftInfo> list) {
        switch (tag) {
            case "F":
                // Pull-to-refresh is enabled only once a non-empty first page arrives; an empty
                // first page shows the empty view instead.
                if (!ValidationUtils.isEmpty(list)) {
                    gridView.setPullRefreshEnable(true);
                    gifts = list;
                    showGifts(list);
                } else {
                    loadView.showEmptyView("凄凉，什么也没有!");
                }
                break;
            case "R":
                if (!ValidationUtils.isEmpty(list)) {
                    // An empty refresh result leaves the current list and grid unchanged.
                    gifts = list;
                    showGifts(list);
                }
                break;
            case "M":
                if (!ValidationUtils.isEmpty(list)) {
                    // gifts is non-null here, because onLoadMore only asks for more after a first
                    // page has been stored. An empty batch just disables load-more.
                    gifts.addAll(list);
                    showGifts(list);
                } else {
                    gridView.setPullLoadEnable(false);
                }
                break;
        }
    }

    @Override
    public void showGiftStatus(String tag, boolean hasFollow) {
        switch (tag) {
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
    public void setLoading(boolean loading) {
        // Runs for both true and false: it always stops the progress bar and both grid animations.
        // Only true saves the current time under ref_time_history_gift and shows it as the refresh
        // time.
        hideProgressBar();
        gridView.stopRefresh();
        gridView.stopLoadMore();
        // 显示刷新时间
        if (loading) {
            long now = System.currentTimeMillis();
            AppPreferences.getPreferences().edit().putLong("ref_time_history_gift", now).apply();
            gridView.setRefreshTime(now);
        }
    }

    @Override
    public String getLimitTime() {
        // Needs at least one item in gifts, or this throws.
        return gifts.get(gifts.size() - 1).getEndTime();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The presenter is created here so it exists before onCreateView requests the first page.
        presenter = new GiftHistoryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and then reused. The grid and LoadView lookups,
        // their listeners and the header are set up again on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_history_gift, container, false);
        }
        gridView = (XGridView) rootView.findViewById(R.id.grid_view);
        gridView.setXGridViewListener(this);
        // -1 is the default when no refresh time has been saved yet.
        gridView.setRefreshTime(AppPreferences.getPreferences().getLong("ref_time_history_gift", -1));
        loadView = (LoadView) rootView.findViewById(R.id.load_view);
        loadView.setDataView(gridView, this);
        View headerView = inflater.inflate(R.layout.gift_history_header, gridView, false);
        gridView.addHeaderView(headerView, null, false);
        gridView.setOnItemClickListener(new HistoryGiftItemClickListener(this));
        // Each view creation starts a fresh first-page load.
        requestFirstPage();
        return rootView;
    }

    @Override
    public void onLoadMore() {
        // 当一页加载20条数据，所以不满足这个条件就不允许继续下拉
        if (gifts != null && gifts.size() >= 20) {
            presenter.loadMorePage();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh is ignored until at least one gift is held.
        if (gifts != null && gifts.size() > 0) {
            presenter.refreshHistory();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
    }

    @Override
    public void reLoadData() {
        // A retry from LoadView restarts the first-page load.
        requestFirstPage();
    }
}
