/*
 * Sends four address edits (create, update, delete and set default) as separate requests, each
 * with its own request code and a callback that reports success or failure to the shared AddrView.
 * Create and update send the caller's body unchanged. Delete and set-default build their bodies
 * here from ids.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.addr.AddrCreateReqBody;
import com.lanviza.ForU.model.beans.user.addr.AddrDefaultReqBody;
import com.lanviza.ForU.model.beans.user.addr.AddrDeleteReqBody;
import com.lanviza.ForU.model.beans.user.addr.AddrUpdateReqBody;
import com.lanviza.ForU.ui.me.view.AddrView;

public class AddrPresenter {
    /**
     * Package-private so the address callbacks in this package can reach the view.
     */
    AddrView view;

    public AddrPresenter(AddrView view) {
        this.view = view;
    }

    public void createAddr(AddrCreateReqBody reqBody) {
        RequestSender.getInstance().send(3002, reqBody, new CreateAddrCallback(this));
    }

    public void updateAddr(AddrUpdateReqBody reqBody) {
        RequestSender.getInstance().send(3003, reqBody, new UpdateAddrCallback(this));
    }

    public void deleteAddr(Integer addrId) {
        AddrDeleteReqBody reqBody = new AddrDeleteReqBody();
        reqBody.setAddrId(addrId);
        RequestSender.getInstance().send(3004, reqBody, new DeleteAddrCallback(this));
    }

    public void setDefaultAddr(Integer addrId, Integer userCode) {
        AddrDefaultReqBody reqBody = new AddrDefaultReqBody();
        reqBody.setAddrId(addrId);
        reqBody.setUserCode(userCode);
        RequestSender.getInstance().send(3017, reqBody, new SetDefaultAddrCallback(this));
    }
}
