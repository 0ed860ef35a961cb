/*
 * Handles the reply to the banner's topic request. A 200 response has its JSON body parsed, then
 * the topics are stored on the owning TopBannerView and the topic block is redrawn. A null or
 * non-200 response, or a null parse result, leaves the previous topics as they are.
 */
package com.lanviza.ForU.ui.tabs;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.topic.TopicListResBody;

class TopicListCallback implements ResponseCallback {
    final TopBannerView owner;

    TopicListCallback(TopBannerView owner) {
        this.owner = owner;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        if (responseData != null && responseData.getResCode() == 200) {
            String json = responseData.getBody();
            TopicListResBody res = JsonUtils.fromJson(json, TopicListResBody.class);
            if (res != null) {
                owner.topicList = res.getTopicList();
                owner.showTopics();
            }
        }
    }
}
