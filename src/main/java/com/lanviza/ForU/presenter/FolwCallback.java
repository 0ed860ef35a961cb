/*
 * Handles a follow-list reply; unlike most callbacks here, it also requires a result code of 200.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.folw.FolwListResBody;
import com.lanviza.util.ValidationUtils;

class FolwCallback implements ResponseCallback {
    final FolwPresenter presenter;

    FolwCallback(FolwPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(ResponseData res) {
        if(res != null && res.getResCode().intValue() == 200) {
            FolwListResBody data = JsonUtils.fromJson(res.getBody(), FolwListResBody.class);
            if(data != null) {
                // A parsed body with no follows calls showFolws with null rather than showEmpty,
                // keeping this case apart from null or unparsable replies; non-empty lists go
                // through convertFolw, which sorts them before showing.
                if(!ValidationUtils.isEmpty(data.getFolwList())) {
                    presenter.convertFolw(data.getFolwList());
                } else {
                    presenter.view.showFolws(null);
                }
            } else {
                presenter.view.showEmpty();
            }
        } else {
            presenter.view.showEmpty();
        }
    }
}
