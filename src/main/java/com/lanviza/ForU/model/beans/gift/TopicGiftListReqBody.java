/*
 * Holds the inputs for listing one topic's gifts: topic and user codes, two limit strings and an
 * optional coordinate pair, all as nullable wrapper types.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

public class TopicGiftListReqBody extends HttpBody {

	private static final long serialVersionUID = 1L;

	private Integer topicId;

	private Integer userCode;

	/**
	 * limitFlag and limitTime are opaque strings to this class; it neither parses nor checks them.
	 */
	private String limitFlag;

	private String limitTime;

	/**
	 * No range check is made, so values outside -90..90 for latitude or -180..180 for longitude
	 * are kept as set.
	 */
	private Double latitude;
	
	/**
	 * Double rather than double, so an unset coordinate reads back as null, not 0.0.
	 */
	private Double longitude;

	public Double getLatitude() {
		return latitude;
	}

	public String getLimitFlag() {
		return limitFlag;
	}

	public String getLimitTime() {
		return limitTime;
	}

	public Double getLongitude() {
		return longitude;
	}
	
	public Integer getTopicId() {
		return topicId;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLimitFlag(String limitFlag) {
		this.limitFlag = limitFlag;
	}

	public void setLimitTime(String limitTime) {
		this.limitTime = limitTime;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setTopicId(Integer topicId) {
		this.topicId = topicId;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
