/*
 * Loads a user's fan list under code 3008 in three modes that differ only in the flag sent. The
 * viewing user, if present, is sent as the current code. The load-more mode also reads the view's
 * limit time and sends it with the request.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.fans.FansListReqBody;
import com.lanviza.ForU.ui.me.view.FansListView;

public class FansPresenter {
    FansListView view;

    /**
     * May be null, in which case the current code stays unset.
     */
    private UserInfo user;

    public FansPresenter(FansListView view, UserInfo user) {
        this.view = view;
        this.user = user;
    }

    private void loadFans(Integer userCode, String flag) {
        FansListReqBody reqBody = new FansListReqBody();
        reqBody.setLimitFlag(flag);
        reqBody.setUserCode(userCode);
        if(user != null) {
            reqBody.setCurrCode(user.getUserCode());
        }
        if("M".equals(flag)) {
            reqBody.setLimitTime(view.getLimitTime());
        }

        RequestSender.getInstance().send(3008, reqBody, new FansCallback(this, flag));
    }


    public void refresh(Integer userCode) {
        loadFans(userCode, "F");
    }

    public void loadMore(Integer userCode) {
        loadFans(userCode, "M");
    }

    public void reload(Integer userCode) {
        loadFans(userCode, "R");
    }
}
