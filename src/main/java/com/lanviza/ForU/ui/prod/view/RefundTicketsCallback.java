package com.lanviza.ForU.ui.prod.view;

import com.lanviza.ForU.model.beans.prod.PayRefundResBody;
import com.lanviza.ForU.model.beans.prod.PayTicketsResBody;

/**
 * 页面方法回调接口。
 */
public interface RefundTicketsCallback {

	/**
	 * Ticket and refund results come through separate methods; onTicketsFailed reports that the
	 * tickets could not be had, and hideProgress ends the progress display.
	 */
	public void onTicketsResult(PayTicketsResBody result);

	public void onRefundResult(PayRefundResBody result);

	public void onTicketsFailed();
	public void hideProgress();
}
