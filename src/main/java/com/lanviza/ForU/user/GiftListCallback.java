package com.lanviza.ForU.user;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.gift.GiftHomePageListResBody;

class GiftListCallback implements ResponseCallback {
    final UserProfilePresenter presenter;

    GiftListCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData response) {
        // A null response, or a body that does not parse, shows the empty state. Otherwise the
        // parsed list is passed straight to the view.
        if (response != null) {
            GiftHomePageListResBody giftBody = JsonUtils.fromJson(response.getBody(),
                    GiftHomePageListResBody.class);
            if (giftBody != null) {
                presenter.view.showGifts(giftBody.getGiftHomePageList());
            } else {
                presenter.view.showGiftsFailed();
            }
        } else {
            presenter.view.showGiftsFailed();
        }
    }
}
