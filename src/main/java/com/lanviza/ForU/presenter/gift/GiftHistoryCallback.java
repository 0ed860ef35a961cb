/*
 * Updates the gift-history view after a page request. The F, M or R flag from GiftHistoryPresenter
 * tells the view which kind of load finished.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.gift.HistoryGiftListResBody;

class GiftHistoryCallback implements ResponseCallback {

    final GiftHistoryPresenter presenter;

    final String limitFlag;
    GiftHistoryCallback(GiftHistoryPresenter presenter, String limitFlag) {
        this.presenter = presenter;
        this.limitFlag = limitFlag;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        // setLoading receives true only for a refresh (R); first-page and load-more replies pass
        // false.
        if ("R".equals(limitFlag)) {//刷新
            presenter.view.setLoading(true);
        } else {
            presenter.view.setLoading(false);
        }
        if (responseData != null) {//请求成功
            HistoryGiftListResBody body = JsonUtils.fromJson(responseData.getBody(), HistoryGiftListResBody.class);
            // A null response and an unparsable body both end in showGiftStatus with false for the
            // same flag.
            if (body != null) {
                presenter.view.showGifts(limitFlag, body.getGiftList());
            } else {
                presenter.view.showGiftStatus(limitFlag, false);
            }
        } else {//请求失败
            presenter.view.showGiftStatus(limitFlag, false);
        }
    }
}
