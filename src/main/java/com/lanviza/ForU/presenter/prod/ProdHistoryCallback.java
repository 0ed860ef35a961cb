/*
 * Handles the product-history reply for ProdHistoryPresenter. It first sets the view's load-more
 * state from the flag, then shows the parsed product list tagged with the flag or reports a load
 * error. The result code is not checked; only a null reply or a null parse result counts as
 * failure.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.ProdHistoryListResBody;

class ProdHistoryCallback implements ResponseCallback {


    final ProdHistoryPresenter presenter;
    final String flag;

    ProdHistoryCallback(ProdHistoryPresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCallBack(ResponseData data) {
        // setLoadMore(true) for "R", and false for "F" and "M".
        if ("R".equals(flag)) {
            presenter.view.setLoadMore(true);
        } else {
            presenter.view.setLoadMore(false);
        }


        if (data != null) {
            ProdHistoryListResBody resBody = JsonUtils.fromJson(data.getBody(), ProdHistoryListResBody.class);
            if (resBody != null) {
                presenter.view.showProdList(flag, resBody.getProdList());
            } else {
                // This handler always passes false as the second argument to showLoadError.
                presenter.view.showLoadError(flag, false);
            }
        } else {
            presenter.view.showLoadError(flag, false);
        }
    }
}
