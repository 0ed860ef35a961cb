package com.lanviza.ForU.ui.prod.view;

import com.lanviza.ForU.model.beans.prod.ProdInfo;

import java.util.List;

/**
 * 页面方法回调接口。
 */
public interface ProdListView {

	public void showProdList(String flag, List<ProdInfo> prods);

	public void showLoadError(String flag, boolean isEnd);

	public void setLoadMore(boolean on);

	/**
	 * The caller reads the paging time from the view instead of holding it itself.
	 */
	public String getLimitTime();

}
