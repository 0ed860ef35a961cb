/*
 * Sends an address-list request for one user under request code 3001 and leaves the reply to
 * AddrListCallback, which reads the package-private view field to update the screen.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.addr.AddrListReqBody;
import com.lanviza.ForU.ui.me.view.AddrListView;

public class AddrListPresenter {
    AddrListView view;

    public AddrListPresenter(AddrListView view) {
        this.view = view;
    }

    public void loadAddrList(Integer userCode) {
        AddrListReqBody reqBody = new AddrListReqBody();
        reqBody.setUserCode(userCode);
        RequestSender.getInstance().send(3001, reqBody, new AddrListCallback(this));
    }
}
