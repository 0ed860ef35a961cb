/*
 * Shows past products in a pull-to-refresh grid with a fixed header. onCreateView restores the
 * last refresh time and calls loadData. ProdHistoryPresenter then reports through showProdList or
 * showLoadError, passing mode F (first), M (more) or R (refresh), and calls setLoadMore after each
 * request. Refresh and load more are forwarded only once the grid has data. getLimitTime exposes
 * the end time of the last loaded product.
 */
package com.lanviza.ForU.ui.prod;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.model.beans.prod.ProdInfo;
import com.lanviza.ForU.presenter.prod.ProdHistoryPresenter;
import com.lanviza.ForU.ui.prod.view.ProdListView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xGridView.XGridView;
import com.lanviza.util.ValidationUtils;

import java.util.List;

/**
 * 往期揭晓片断
 */
public class HistoryProdFragment extends BaseFragment implements ProdListView, LoadView.ReLoadDataListener,
		XGridView.IXGridViewListener {
	
	private View rootView;
	
	private XGridView gridView;
	
	private LoadView loadView;
	
	private ProdHistoryPresenter presenter;
	
	private HistoryProdAdapter adapter;
	
	private List<ProdInfo> prodList;
	
	Activity activity;
	
	private void bindProdList(List<ProdInfo> prods) {
		// Load more is on only when the grid holds at least 20 products and the latest batch had
		// 20.
		if (this.prodList.size() >= 20) {
			if (prods.size() < 20) {
				this.gridView.setPullLoadEnable(false);
			} else {
				this.gridView.setPullLoadEnable(true);
			}
		} else {
			this.gridView.setPullLoadEnable(false);
		}
		if (adapter == null) {
			adapter = new HistoryProdAdapter(activity, prodList);
			gridView.setAdapter(adapter);
		} else {
			adapter.setProds(prodList);
			adapter.notifyDataSetChanged();
		}
		loadView.showDataView();
	}

	private void loadData() {
		loadView.showProgressView();
		presenter.loadFirstPage();
	}
	
	@Override
	public void showProdList(String mode, List<ProdInfo> prodList) {
		switch (mode) {
			case "F":
				if (!ValidationUtils.isEmpty(prodList)) {
					// Refresh becomes available only after a first page has arrived.
					this.gridView.setPullRefreshEnable(true);
					this.prodList = prodList;
					bindProdList(prodList);
				} else {
					loadView.showEmptyView("凄凉，什么也没有!");
				}
				break;
			case "M":
				if (!ValidationUtils.isEmpty(prodList)) {
					// Appends to the list set by F or R. An empty batch ends paging.
					this.prodList.addAll(prodList);
					bindProdList(prodList);
				} else {
					this.gridView.setPullLoadEnable(false);
				}
				break;
			case "R":
				// An empty refresh leaves the current products in place.
				if (!ValidationUtils.isEmpty(prodList)) {
					this.prodList = prodList;
					bindProdList(prodList);
				}
				break;
		}
	}
	
	@Override
	public void showLoadError(String mode, boolean flag) {
		switch (mode) {
			case "F":
				loadView.showErrorView();
				break;
			case "M":
				MyToast.makeText("加载更多失败，请稍候重试");
				break;
			case "R":
				MyToast.makeText("刷新失败，请稍候重试");
				break;
			default:
				break;
		}
	}
	
	@Override
	public String getLimitTime() {
		// Requires a non-empty list. With 20 products it returns the end time at index 19.
		int size = this.prodList.size();
		ProdInfo lastProd = prodList.get(size - 1);
		return lastProd.getEndTime();
	}

	@Override
	public void setLoadMore(boolean flag) {
		hideProgressBar();
		gridView.stopRefresh();
		gridView.stopLoadMore();

		// When flag is true, the current time is saved under the key that onCreateView reads back
		// and is shown on the grid.
		if (flag) {
			long refreshTime = System.currentTimeMillis();
			String key = "ref_time_history_prod";
			AppPreferences.getPreferences().edit()
					.putLong(key, refreshTime).apply();
			this.gridView.setRefreshTime(refreshTime);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		this.presenter = new ProdHistoryPresenter(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			this.rootView = inflater.inflate(R.layout.fragment_new_history_prod_list, container, false);
		}
		
		gridView = (XGridView) rootView.findViewById(R.id.gridView);
		gridView.setXGridViewListener(this);
		// This is -1 when no refresh time has been saved yet.
		long time = AppPreferences.getPreferences().getLong("ref_time_history_prod", -1L);
		gridView.setRefreshTime(time);

		loadView = (LoadView) rootView.findViewById(R.id.loadView);
		// Registers this fragment as the retry target, which leads to reLoadData.
		this.loadView.setDataView(gridView, this);
		
		View gridHeaderView = inflater.inflate(R.layout.header_history_prod_list, gridView, false);
		gridView.addHeaderView(gridHeaderView, null, false);
		
		gridView.setOnItemClickListener(new HistoryProdItemClickListener(this));
		
		loadData();
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Keeps rootView pointing at the view that the framework attached.
		rootView = view;
	}

	@Override
	public void onRefresh() {
		// Pull refresh is ignored until a first load has produced products.
		if (this.prodList != null && this.prodList.size() > 0) {
			presenter.refresh();
		}
	}

	@Override
	public void onLoadMore() {
		// Load more requires at least one full page of 20 on screen.
		if (this.prodList != null
				&& this.prodList.size() >= 20) {
			presenter.loadMore();
		}
	}
	
	@Override
	public void reLoadData() {
		loadData();
	}
}
