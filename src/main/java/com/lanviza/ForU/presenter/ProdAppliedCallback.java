/*
 * Delivers a page of the user's product applications to MyAppliedView, converted by
 * MyAppliedPresenter.convertProdApplies and tagged with the request's flag.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.prod.MyProdApplyResBody;

class ProdAppliedCallback implements ResponseCallback {
    final MyAppliedPresenter presenter;
    final String flag;

    ProdAppliedCallback(MyAppliedPresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCallBack(ResponseData res) {
        // The progress argument is true only for a reply to a reload request.
        if("R".equals(flag)) {
            presenter.view.showProgress(true);
        } else {
            presenter.view.showProgress(false);
        }

        if(res != null) {
            MyProdApplyResBody data = JsonUtils.fromJson(res.getBody(), MyProdApplyResBody.class);
            if(data != null) {
                // The list comes from getProdList; a parsed body with no products still shows as
                // an empty list, because the converter returns a new list.
                presenter.view.showApplied(flag, presenter.convertProdApplies(data.getProdList()));
            } else {
                presenter.view.showError(flag);
            }
        } else {
            presenter.view.showError(flag);
        }
    }
}
