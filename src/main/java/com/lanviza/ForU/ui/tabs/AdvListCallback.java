/*
 * Handles the reply to the banner's ad request. A 200 response has its JSON body parsed, then the
 * ads are stored on the owning TopBannerView and its carousel is redrawn. A null or non-200
 * response, or a null parse result, leaves the previous ads as they are.
 */
package com.lanviza.ForU.ui.tabs;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.app.adv.AdvListResBody;

class AdvListCallback implements ResponseCallback {
    final TopBannerView owner;

    AdvListCallback(TopBannerView owner) {
        this.owner = owner;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        if (responseData != null && responseData.getResCode() == 200) {
            String json = responseData.getBody();
            AdvListResBody res = JsonUtils.fromJson(json, AdvListResBody.class);
            if (res != null) {
                owner.advList = res.getAdvList();
                owner.showAdvs();
            }
        }
    }
}
