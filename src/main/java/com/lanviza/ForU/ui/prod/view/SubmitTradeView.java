/*
 * Page callbacks for a trade-submission screen: filling or clearing the address list, reporting
 * load failures and error messages, ending progress, setting a ticket count and delivering the
 * submit result.
 */
package com.lanviza.ForU.ui.prod.view;

import com.lanviza.ForU.model.beans.prod.SubmitTradeResBody;
import com.lanviza.ForU.model.beans.user.addr.AddrInfo;

import java.util.List;

/**
 * 页面方法回调接口。
 */
public interface SubmitTradeView {

	public void showAddrList(List<AddrInfo> prods);
	public void clearAddrList();

    public void showLoadError();
	public void hideProgress();
    public void showErrorMessage(String errMsg);
	
	public void setTicketCount(Integer count);

	public void onSubmitResult(SubmitTradeResBody result);
}
