/*
 * Serializable holder for four values: an Integer id, a title, a channel string and an Integer
 * user code. Plain getters and setters, with no checks.
 */
package com.lanviza.ForU.model.entity;

import java.io.Serializable;

public class AdvDetailJsEntity implements Serializable{
	/**
	 * Java serialization compares this id on read; changing it makes previously stored instances
	 * fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed Integer ids stay null until set, so unboxing an unset one throws NullPointerException.
	 */
	private Integer advId;
	private String advTitle;
	private String channel;
	private Integer userCode;
	
	public Integer getAdvId() {
		return advId;
	}
	public String getAdvTitle() {
		return advTitle;
	}
	public String getChannel() {
		return channel;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public void setAdvId(Integer advId) {
		this.advId = advId;
	}
	public void setAdvTitle(String advTitle) {
		this.advTitle = advTitle;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
