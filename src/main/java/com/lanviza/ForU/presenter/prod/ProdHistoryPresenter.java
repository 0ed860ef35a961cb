/*
 * Requests pages of product history through the RequestSender singleton. loadFirstPage, loadMore
 * and refresh pass "F", "M" and "R" through requestHistory to the public loadPage. Callers can
 * also call loadPage directly with any flag, and each reply goes to a ProdHistoryCallback holding
 * the same flag.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.prod.ProdHistoryListReqBody;
import com.lanviza.ForU.ui.prod.view.ProdListView;

public class ProdHistoryPresenter {

    ProdListView view;

    public ProdHistoryPresenter(ProdListView view) {
        this.view = view;
    }

    private void requestHistory(String limitFlag) {
        loadPage(limitFlag);

    }

    public void loadFirstPage() {
        requestHistory("F");
    }

    public void loadPage(String limitFlag) {
        ProdHistoryListReqBody reqBody = new ProdHistoryListReqBody();
        reqBody.setLimitFlag(limitFlag);
        // Only "M" carries the view's limit time. "F" and "R" send the flag alone, and no user
        // code is set in any case.
        if ("M".equals(limitFlag)) {
            reqBody.setLimitTime(view.getLimitTime());
        }

        RequestSender.getInstance().send(7002, reqBody, new ProdHistoryCallback(this, limitFlag));
    }

    public void loadMore() {
        requestHistory("M");
    }

    public void refresh() {
        requestHistory("R");
    }
}
