/*
 * Handles the server reply to a load of obtained products for MyObtainPresenter. The parsed
 * product list goes through the presenter's convertProdObtains before reaching showObtained. As in
 * the gift reply handler, a flag-driven progress call comes first, and pageIndex is adjusted only
 * when an "M" load fails.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.MyProdObtainResBody;

class ProdObtainCallback implements ResponseCallback {

    final MyObtainPresenter presenter;
    final String flag;

    ProdObtainCallback(MyObtainPresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCallBack(ResponseData responseData) {

        // showProgress gets true only for "R" and false for every other flag.
        if ("R".equals(flag)) {
            presenter.view.showProgress(true);
        } else {
            presenter.view.showProgress(false);
        }
        if (responseData != null) {
            MyProdObtainResBody resBody = JsonUtils.fromJson(responseData.getBody(), MyProdObtainResBody.class);
            if (resBody != null) {
                presenter.view.showObtained(flag, presenter.convertProdObtains(resBody.getProdList()));
            } else {
                // A failed "M" load decrements pageIndex by one, for example from 2 to 1, and then
                // shows the error for that flag.
                if ("M".equals(flag)) presenter.pageIndex--;
                presenter.view.showError(flag);
            }
        } else {
            if ("M".equals(flag)) presenter.pageIndex--;
            presenter.view.showError(flag);
        }

    }
}
