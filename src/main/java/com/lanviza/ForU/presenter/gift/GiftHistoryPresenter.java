/*
 * Loads the gift history in pages. loadFirstPage, loadMorePage and refreshHistory fix the flag F,
 * M or R, and loadGiftHistory sends request 4002 with a GiftHistoryCallback bound to that flag.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.gift.HistoryGiftListReqBody;
import com.lanviza.ForU.ui.tabs.view.GiftView;

/**
 * Description: 礼物历史Presenter
 */
public class GiftHistoryPresenter {

    // 视图接口
    GiftView view;

    public GiftHistoryPresenter(GiftView view) {
        this.view = view;
    }

    /**
     * 按载入标记加载
     */
    private void loadByFlag(String limitFlag) {
        loadGiftHistory(limitFlag);//加载礼物历史
    }

    /**
     * 首次载入
     */
    public void loadFirstPage() {
        loadByFlag("F");
    }

    /**
     * 加载更多
     */
    public void loadMorePage() {
        loadByFlag("M");
    }

    /**
     * 刷新
     */
    public void refreshHistory() {
        loadByFlag("R");
    }

    public void loadGiftHistory(String limitFlag) {
        int requestCode = 4002;//礼物历史请求码
        HistoryGiftListReqBody reqBody = new HistoryGiftListReqBody();
        reqBody.setLimitFlag(limitFlag);
        // Only load-more sends a limit time, read from the view at call time; F and R requests
        // leave it unset.
        if ("M".equals(limitFlag)) {
            reqBody.setLimitTime(view.getLimitTime());
        }
        RequestSender.getInstance().request(requestCode, reqBody, new GiftHistoryCallback(this, limitFlag));
    }
}
