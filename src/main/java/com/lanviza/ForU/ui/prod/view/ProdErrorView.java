package com.lanviza.ForU.ui.prod.view;

/**
 * 礼品异常通用回调接口。
 */
public interface ProdErrorView {

	public void showLoadError();

	/**
	 * Shows the user's ticket numbers, given as one comma-separated string; showLoadError stands
	 * for a failed load.
	 */
	public void showTickets(String tickets);
}
