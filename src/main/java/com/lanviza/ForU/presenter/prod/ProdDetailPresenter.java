/*
 * Requests one product's detail for a user through the RequestSender singleton. ProdDetailCallback
 * passes the result to the ProdDetailView.
 */
package com.lanviza.ForU.presenter.prod;

import android.content.Context;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.prod.ProdDetailReqBody;
import com.lanviza.ForU.ui.prod.view.ProdDetailView;

public class ProdDetailPresenter {

    /**
     * Package-visible so ProdDetailCallback can reach it.
     */
    ProdDetailView view;
    private Context context;

    public ProdDetailPresenter(Context context, ProdDetailView view) {
        this.context = context;
        this.view = view;
    }

    public void loadProdDetail(Integer userCode, String prodId) {
        ProdDetailReqBody reqBody = new ProdDetailReqBody();
        reqBody.setUserCode(userCode);
        reqBody.setProdId(prodId);
        RequestSender.getInstance().send(7003, reqBody, new ProdDetailCallback(this));
    }
}
