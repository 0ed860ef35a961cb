package com.lanviza.ForU.model.beans.topic;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 发现_话题列表 - 请求体
 */
public class TopicListReqBody extends HttpBody {

}
