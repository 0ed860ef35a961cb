/*
 * Presenter for applying for a gift. It builds request bodies, sends them through RequestSender
 * and lets AddrListCallback and ApplyGiftCallback update the shared view field when replies
 * arrive.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.gift.ApplyForGiftReqBody;
import com.lanviza.ForU.model.beans.user.addr.AddrListReqBody;
import com.lanviza.ForU.ui.gift.view.ApplyGiftView;

/**
 * Description: 申请礼物Presenter
 */
public class ApplyGiftPresenter {

    // 视图接口
    ApplyGiftView view;

    public ApplyGiftPresenter(ApplyGiftView view) {
        this.view = view;
    }

    /**
     * 加载收货地址列表
     */
    public void loadAddrList(Integer userCode) {
        int requestCode = 3001;//收货地址列表请求码
        AddrListReqBody addrListReqBody = new AddrListReqBody();
        addrListReqBody.setUserCode(userCode);
        // The callbacks read presenter.view when the reply comes, so the view must still be usable
        // at that point.
        RequestSender.getInstance().request(requestCode, addrListReqBody, new AddrListCallback(this));
    }

    /**
     * 申请礼物
     */
    public void applyForGift(ApplyForGiftReqBody applyGiftReqBody) {
        int requestCode = 4007;//申请礼物
        RequestSender.getInstance().request(requestCode, applyGiftReqBody, new ApplyGiftCallback(this));
    }

}
