/*
 * Pages through recommended apps. pageIndex holds the last requested page: refresh and reload
 * reset it to 1, and loadNextPage advances it before sending. Each page request goes out under
 * code 1010 with a callback that carries the flag and may roll pageIndex back on failure.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.app.appRecmd.AppDownloadReqBody;
import com.lanviza.ForU.model.beans.app.appRecmd.AppRecmdReqBody;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.me.view.AppRecmdView;

public class AppRecmdPresenter {
    AppRecmdView view;

    public AppRecmdPresenter(AppRecmdView view) {
        this.view = view;
    }

    int pageIndex = 1;

    private void loadPage(int pageIndex, String limitFlag) {
        AppRecmdReqBody reqBody = new AppRecmdReqBody();
        reqBody.setPageIndex(pageIndex);
        RequestSender.getInstance().send(1010, reqBody, new AppRecmdCallback(this, limitFlag));
    }

    public void refresh() {
        pageIndex = 1;
        loadPage(pageIndex, "F");
    }

    public void downloadApp(int appId, UserInfo user) {
        AppDownloadReqBody reqBody = new AppDownloadReqBody();
        reqBody.setAppId(appId);
        if (user != null) {
            reqBody.setUserCode(user.getUserCode());
        }
        // No callback is passed, so nothing here reacts to the download reply; when no user is
        // given, the user code is left unset.
        RequestSender.getInstance().send(1011, reqBody, null);
    }

    public void loadNextPage() {
        pageIndex++;
        loadPage(pageIndex, "M");
    }

    public void reload() {
        pageIndex = 1;
        loadPage(pageIndex, "R");
    }
}
