package com.lanviza.ForU.ui.prod.view;

/**
 * 礼品异常通用回调接口。
 */
public interface ProdErrorView {

	public void hideProgress();

	/**
	 * This is the shared error path for product screens, and hideProgress lets an error stop any
	 * running progress display.
	 */
	public void showErrorMessage(String errMsg);
}
