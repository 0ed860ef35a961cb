/*
 * Handles the server reply to a load of obtained gifts for MyObtainPresenter, reaching the
 * presenter's view and pageIndex directly through package access. The flag given at construction
 * says which kind of load the reply answers. Both the progress call and the error handling depend
 * on that flag.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.gift.MyGiftObtainResBody;

class GiftObtainCallback implements ResponseCallback {

    final MyObtainPresenter presenter;
    /**
     * The load kind this reply answers. Only "R" and "M" are tested; any other value takes the
     * same paths as "F".
     */
    final String flag;

    GiftObtainCallback(MyObtainPresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCallBack(ResponseData responseData) {

        // "R" calls showProgress(true) and every other flag calls showProgress(false), before the
        // body is looked at.
        if ("R".equals(flag)) {
            presenter.view.showProgress(true);
        } else {
            presenter.view.showProgress(false);
        }
        if (responseData != null) {
            MyGiftObtainResBody resBody = JsonUtils.fromJson(responseData.getBody(), MyGiftObtainResBody.class);
            if (resBody != null) {
                presenter.view.showObtained(flag, presenter.convertGiftObtains(resBody.getObtainGiftList()));
            } else {
                // A failed "M" load decrements pageIndex by one before the error is shown, for
                // example from 3 to 2. "F" and "R" failures leave it unchanged.
                if ("M".equals(flag)) presenter.pageIndex--;
                presenter.view.showError(flag);
            }
        } else {
            if ("M".equals(flag)) presenter.pageIndex--;
            presenter.view.showError(flag);
        }

    }
}
