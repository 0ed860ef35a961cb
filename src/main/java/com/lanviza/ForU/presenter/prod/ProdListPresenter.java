/*
 * Requests product-list pages for a user code that each public method passes in, rather than one
 * stored by the presenter. The three methods differ only in the limit flag ("F", "M", "R"). Each
 * request goes through the RequestSender singleton with a ProdListCallback holding that flag.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.prod.ProdListReqBody;
import com.lanviza.ForU.ui.prod.view.ProdListView;

public class ProdListPresenter {
    ProdListView view;

    public ProdListPresenter(ProdListView view) {
        this.view = view;
    }

    private void loadProdList(Integer userCode, String limitFlag) {

        ProdListReqBody reqBody = new ProdListReqBody();
        // userCode is set exactly as given, including null.
        reqBody.setUserCode(userCode);
        reqBody.setLimitFlag(limitFlag);
        // Load-more uses the view's limit time as the point to page on from.
        if ("M".equals(limitFlag)) {
            reqBody.setLimitTime(view.getLimitTime());
        }
        RequestSender.getInstance().send(7001, reqBody, new ProdListCallback(this, limitFlag));
    }

    public void loadFirstPage(Integer userCode) {
        loadProdList(userCode, "F");
    }

    public void loadMore(Integer userCode) {
        loadProdList(userCode, "M");
    }

    public void refresh(Integer userCode) {
        loadProdList(userCode, "R");
    }
}
