/*
 * Updates the topic-gift list view after a page request tagged F, M or R by TopicGiftPresenter.
 * Parsed gifts go to showGifts, and any failure tells the view that no more gifts are available
 * for that flag.
 */
package com.lanviza.ForU.presenter.gift;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.gift.TopicGiftListResBody;

class TopicGiftCallback implements ResponseCallback {

    final TopicGiftPresenter presenter;

    final String limitFlag;

    TopicGiftCallback(TopicGiftPresenter presenter, String limitFlag) {
        this.presenter = presenter;
        this.limitFlag = limitFlag;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        // Only a refresh (R) passes true to setLoading.
        if ("R".equals(limitFlag)) {//刷新
            presenter.view.setLoading(true);
        } else {
            presenter.view.setLoading(false);
        }
        if (responseData != null) {//请求成功
            TopicGiftListResBody topicGiftListResBody = JsonUtils.fromJson(responseData.getBody(), TopicGiftListResBody.class);
            // A body that fails to parse is handled the same way as a failed request.
            if (topicGiftListResBody != null) {
                presenter.view.showGifts(limitFlag, topicGiftListResBody.getTopicGiftList());
            } else {//不是正常下发json
                presenter.view.setMoreAvailable(limitFlag, false);
            }
        } else {//请求失败
            presenter.view.setMoreAvailable(limitFlag, false);
        }
    }
}
