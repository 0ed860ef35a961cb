/*
 * Shows a grid of lottery products, with live countdowns, pull-to-refresh and load-more.
 * ProdListPresenter loads pages and calls back showProdList or showLoadError with flag "F", "M" or
 * "R". The error messages show these are the first page, more, and refresh. The activity keeps the
 * merged list in prodList and hands it to ProdAdapter. While the screen is resumed, a static
 * ProdTimerHandler receives delayed messages; refreshVisibleItems lets it redraw countdowns. When
 * a countdown changes phase, the adapter calls onAction, which reloads the first page.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Intent;
import android.os.Bundle;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.model.beans.prod.ProdInfo;
import com.lanviza.ForU.presenter.prod.ProdListPresenter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.prod.view.ProdListView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xGridView.XGridView;
import com.lanviza.util.ValidationUtils;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 夺宝商品列表：倒计时每秒刷新，下拉刷新，每页 20 件加载更多。
 */
public class ProdActivity extends UIGeneralActivity implements ProdListView, ProdItemListener,
        LoadView.ReLoadDataListener, XGridView.IXGridViewListener {

    /**
     * Static, so one handler exists across instances. onCreate replaces it and gives it only a
     * soft reference to this activity.
     */
    static ProdTimerHandler messageHandler;

    private XGridView gridView;
    private LoadView loadView;
    private ProdListPresenter presenter;
    private ProdAdapter adapter;
    private List<ProdInfo> prodList;
    private Integer userCode;
    /**
     * Makes the first onResume do a full load with the progress view; later resumes refresh
     * quietly.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_prod);
        showTitle("夺宝");
        backButton.setOnClickListener(new BackClickListener(this));
        messageHandler = new ProdTimerHandler(new SoftReference<>(this));
        presenter = new ProdListPresenter(this);
        gridView = (XGridView) findViewById(R.id.prod_grid);
        gridView.setXGridViewListener(this);
        // Restores the last successful refresh time saved by setLoadMore; -1 is the default when
        // none was saved.
        gridView.setRefreshTime(AppPreferences.getPreferences().getLong("ref_time_prod", -1));
        loadView = (LoadView) findViewById(R.id.prod_load_view);
        loadView.setDataView(gridView, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes any pending messages first, so resuming twice never runs two timers. Then it
        // posts messages 1 and 2 one second ahead.
        messageHandler.removeCallbacksAndMessages(null);
        messageHandler.sendEmptyMessageDelayed(1, 1000);
        messageHandler.sendEmptyMessageDelayed(2, 1000);
        // Read on each resume, so a login or logout while away changes the next request.
        userCode = getUserInfo() != null ? getUserInfo().getUserCode() : null;
        if (firstLoad) {
            firstLoad = false;
            loadData();
        } else {
            onRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer messages while the screen is not in front.
        messageHandler.removeCallbacksAndMessages(null);
    }

    private void loadData() {
        loadView.showProgressView();
        presenter.loadFirstPage(userCode);
    }

    private void bindProdList(List<ProdInfo> prods) {
        // Load-more turns on only when the whole list and the latest page both have at least 20
        // items. A first page of 20 turns it on; a later page of 7 turns it off.
        gridView.setPullLoadEnable(prodList.size() >= 20 && prods.size() >= 20);
        if (adapter == null) {
            adapter = new ProdAdapter(this, gridView, prodList, this);
            gridView.setAdapter(adapter);
        } else {
            // For "F" and "R", prodList was just set to prods, so the adapter must take the new
            // list and reset its clock. For "M", prods is only the appended page, the list
            // reference is unchanged, and notifying is enough.
            if (prods == prodList) {
                adapter.setProds(prodList);
            }
            adapter.notifyDataSetChanged();
        }
        loadView.showDataView();
    }

    @Override
    public void showProdList(String flag, List<ProdInfo> prods) {
        switch (flag) {
            case "F":
                if (!ValidationUtils.isEmpty(prods)) {
                    // Pull-to-refresh turns on only after a first page with items.
                    gridView.setPullRefreshEnable(true);
                    prodList = prods;
                    bindProdList(prods);
                } else {
                    loadView.showEmptyView("凄凉，什么也没有!");
                }
                break;
            case "M":
                if (!ValidationUtils.isEmpty(prods)) {
                    prodList.addAll(prods);
                    bindProdList(prods);
                } else {
                    // An empty page ends paging.
                    gridView.setPullLoadEnable(false);
                }
                break;
            case "R":
                if (!ValidationUtils.isEmpty(prods)) {
                    // An empty refresh result keeps the current list on screen.
                    prodList = prods;
                    bindProdList(prods);
                }
                break;
        }
    }

    @Override
    public void showLoadError(String flag, boolean isEnd) {
        switch (flag) {
            case "F":
                loadView.showErrorView();
                break;
            case "M":
                MyToast.makeText("加载更多失败，请稍候重试");
                break;
            case "R":
                MyToast.makeText("刷新失败，请稍候重试");
                break;
        }
    }

    /**
     * Stops both spinners in every case. On true, stores the current time under ref_time_prod,
     * which onCreate reads back as the last refresh time.
     */
    @Override
    public void setLoadMore(boolean on) {
        hideProgressBar();
        gridView.stopRefresh();
        gridView.stopLoadMore();
        if (on) {
            long time = System.currentTimeMillis();
            AppPreferences.getPreferences().edit().putLong("ref_time_prod", time).apply();
            gridView.setRefreshTime(time);
        }
    }

    @Override
    public String getLimitTime() {
        // The end time of the last loaded product. It expects a non-empty list.
        return prodList.get(prodList.size() - 1).getEndTime();
    }

    void refreshVisibleItems() {
        // Skipped until a list with items has been bound, since the adapter needs products to
        // format.
        if (adapter != null && !ValidationUtils.isEmpty(prodList)) {
            adapter.refreshCountdown();
        }
    }

    @Override
    public void onProdSelected(ProdInfo prod) {
        startActivity(new Intent(this, ProductDetailActivity.class).putExtra("prodId", prod.getProdId()));
    }

    /**
     * A countdown on screen changed phase: reload the list.
     */
    @Override
    public void onAction() {
        loadData();
    }

    @Override
    public void reLoadData() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // A refresh needs a loaded list. Before the first page arrives, a pull does nothing.
        if (!ValidationUtils.isEmpty(prodList)) {
            presenter.refresh(userCode);
        }
    }

    @Override
    public void onLoadMore() {
        // Matches the 20-item rule in bindProdList.
        if (prodList != null && prodList.size() >= 20) {
            presenter.loadMore(userCode);
        }
    }
}
