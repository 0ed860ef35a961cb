/*
 * Holds one topic's id, name, description and logo string as an HttpBody bean with plain
 * accessors.
 */
package com.lanviza.ForU.model.beans.topic;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 话题信息
 */
public class TopicInfo extends HttpBody {

	/**
	 * The fixed ID only matters if instances are serialized through the superclass. Keeping it at
	 * 1L lets streams written before a field was added still load, with the new field left at its
	 * default.
	 */
	private static final long serialVersionUID = 1L;
	private String topicDesc;
	private Integer topicId;
	private String topicLogo;
	private String topicName;

	public String getTopicDesc() {
		return topicDesc;
	}

	public Integer getTopicId() {
		return topicId;
	}

	public String getTopicLogo() {
		return topicLogo;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicDesc(String topicDesc) {
		this.topicDesc = topicDesc;
	}

	public void setTopicId(Integer topicId) {
		this.topicId = topicId;
	}

	public void setTopicLogo(String topicLogo) {
		this.topicLogo = topicLogo;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

}
