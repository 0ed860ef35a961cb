/*
 * Handles a page of recommended apps for AppRecmdPresenter and tells the view which load flag
 * produced it.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.app.appRecmd.AppRecmdResBody;

class AppRecmdCallback implements ResponseCallback {
    final AppRecmdPresenter presenter;
    final String flag;

    AppRecmdCallback(AppRecmdPresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onCallBack(ResponseData res) {
        // The progress argument is true only for a reply to reload; replies to refresh and
        // loadNextPage pass false.
        if ("R".equals(flag)) {
            presenter.view.showProgress(true);
        } else {
            presenter.view.showProgress(false);
        }

        if (res != null) {
            AppRecmdResBody data = JsonUtils.fromJson(res.getBody(), AppRecmdResBody.class);
            if (data != null) {
                presenter.view.showAppRecmd(flag, data.getAppList());
            } else {
                // A failed next-page load undoes the increment from loadNextPage, so the next
                // attempt asks for the same page again; for example, pageIndex 3 falls back to 2.
                if ("M".equals(flag)) presenter.pageIndex--;
                presenter.view.showError(flag);
            }
        } else {
            if ("M".equals(flag)) presenter.pageIndex--;
            presenter.view.showError(flag);
        }
    }
}
