package com.lanviza.ForU.ui.prod.view;

import com.lanviza.ForU.model.beans.prod.PayRefundResBody;
import com.lanviza.ForU.model.beans.prod.PayTicketsResBody;

/**
 * 页面方法回调接口。
 */
public interface RefundTicketsCallback {

	/**
	 * Ticket and refund results come through separate methods, and the progress display is driven
	 * through showProgress and hideProgress.
	 */
	public void onTicketsResult(PayTicketsResBody result);

	public void onRefundResult(PayRefundResBody result);

	public void showProgress();
	public void hideProgress();
}
