/*
 * Handles the product-detail reply for ProdDetailPresenter. The body is parsed straight into
 * ProdInfo rather than into a separate response type, then passed to showProdInfo.
 */
package com.lanviza.ForU.presenter.prod;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.ProdInfo;

class ProdDetailCallback implements ResponseCallback {

    final ProdDetailPresenter presenter;

    ProdDetailCallback(ProdDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData responseData) {

        // A null reply or a code other than 200 skips parsing. Both, like a null parse result, end
        // in showLoadError.
        if (responseData == null || 200 != responseData.getResCode()) {
            presenter.view.showLoadError();
        } else {
            ProdInfo resBody = JsonUtils.fromJson(responseData.getBody(), ProdInfo.class);
            if (resBody != null) {
                presenter.view.showProdInfo(resBody);
            } else {
                presenter.view.showLoadError();
            }
        }
    }
}
