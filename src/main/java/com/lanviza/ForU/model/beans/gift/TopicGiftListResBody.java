/*
 * Wraps a list of GiftInfo entries for one topic on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class TopicGiftListResBody extends HttpBody {

	private static final long serialVersionUID = 1L;
	
	private List<GiftInfo> topicGiftList;

	public List<GiftInfo> getTopicGiftList() {
		return topicGiftList;
	}

	/**
	 * Stores the list reference directly, with no copy.
	 */
	public void setTopicGiftList(List<GiftInfo> topicGiftList) {
		this.topicGiftList = topicGiftList;
	}
	

}
