/*
 * Holds one obtained gift's id, title, image paths, a display flag and two logistics strings, each
 * read and written through an unchecked getter and setter pair.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

public class MyGiftObtainInfo extends HttpBody {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Integer rather than int, so a gift with no id set reads back as null instead of 0.
	 */
	private Integer giftId;
	
	
	private String title;
	
	
	/**
	 * Kept as one String; this class does no splitting or parsing of the paths it holds.
	 */
	private String imgPaths;
	
	
	/**
	 * A String, not a boolean, and the class puts no limit on which values it accepts.
	 */
	private String isShowed;
	
	
	private String logisticCom;
	
	
	private String logisticNum;


	public Integer getGiftId() {
		return giftId;
	}


	public String getImgPaths() {
		return imgPaths;
	}


	public String getIsShowed() {
		return isShowed;
	}


	public String getLogisticCom() {
		return logisticCom;
	}


	public String getLogisticNum() {
		return logisticNum;
	}


	public String getTitle() {
		return title;
	}


	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}


	public void setImgPaths(String imgPaths) {
		this.imgPaths = imgPaths;
	}


	public void setIsShowed(String isShowed) {
		this.isShowed = isShowed;
	}


	public void setLogisticCom(String logisticCom) {
		this.logisticCom = logisticCom;
	}


	public void setLogisticNum(String logisticNum) {
		this.logisticNum = logisticNum;
	}


	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
