/*
 * Loads two user lists for one product into the same ApplyUserView: winners, paged by index, and
 * applicants, paged by limit flag and time. Both reply handlers clear the view's list before
 * showing their own. Whichever reply arrives last therefore decides what is shown.
 */
package com.lanviza.ForU.presenter.prod;

import android.content.Context;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.prod.ApplyUserListReqBody;
import com.lanviza.ForU.model.beans.prod.WinnerListReqBody;
import com.lanviza.ForU.ui.prod.view.ApplyUserView;

public class ProdUserListPresenter {

    ApplyUserView view;
    private Context context;

    public ProdUserListPresenter(Context context, ApplyUserView view) {
        this.context = context;
        this.view = view;
    }

    public void loadWinners(String prodId, int pageIndex) {
        WinnerListReqBody body = new WinnerListReqBody();
        body.setProdId(prodId);
        // pageIndex is sent as given, with no bounds check here.
        body.setPageIndex(pageIndex);
        RequestSender.getInstance().send(7005, body, new WinnerListCallback(this));
    }

    public void loadApplyUsers(String prodId, String limitFlag, String limitTime) {
        ApplyUserListReqBody body = new ApplyUserListReqBody();
        body.setProdId(prodId);
        body.setLimitFlag(limitFlag);
        // A null limitTime leaves the request field unset instead of setting it to null.
        if (limitTime != null) {
            body.setLimitTime(limitTime);
        }

        RequestSender.getInstance().send(7004, body, new ApplyUserListCallback(this));
    }
}
