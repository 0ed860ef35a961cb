/*
 * Response for the discover topic list, holding TopicInfo items in a list that stays null unless
 * set.
 */
package com.lanviza.ForU.model.beans.topic;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 发现_话题列表 - 响应体
 */
public class TopicListResBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private List<TopicInfo> topicList;

    public List<TopicInfo> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicInfo> topicList) {
        this.topicList = topicList;
    }
}
