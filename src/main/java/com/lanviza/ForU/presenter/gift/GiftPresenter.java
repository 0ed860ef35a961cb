/*
 * Sends the gift-detail (4003) and review (4008) requests for the detail screen.
 * GiftDetailCallback and ReleaseAppraiseCallback handle the replies and act on the public view
 * field.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.gift.GiftDetailReqBody;
import com.lanviza.ForU.model.beans.gift.ReleaseGiftAppraiseReqBody;
import com.lanviza.ForU.ui.gift.view.GiftDetailView;

/**
 * Description: 礼物Presenter
 */
public class GiftPresenter {

    // 视图接口
    public GiftDetailView view;

    public GiftPresenter(GiftDetailView view) {
        this.view = view;
    }

    /**
     * 发表评价
     */
    public void releaseAppraise(ReleaseGiftAppraiseReqBody reqBody) {
        int requestCode = 4008;//发表评价
        RequestSender.getInstance().request(requestCode, reqBody, new ReleaseAppraiseCallback(this));
    }

    /**
     * 加载礼物详细内容
     */
    public void loadGiftDetail(Integer giftId, Integer userCode) {
        int requestCode = 4003;//礼物详情请求码
        GiftDetailReqBody reqBody = new GiftDetailReqBody();
        reqBody.setGiftId(giftId);
        reqBody.setUserCode(userCode);
        // giftId and userCode go into the request body unchanged; null values are not checked
        // here.
        RequestSender.getInstance().request(requestCode, reqBody, new GiftDetailCallback(this));
    }

}
