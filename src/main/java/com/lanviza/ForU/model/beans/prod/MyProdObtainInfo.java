/*
 * Describes one obtained product by id, title, images, a display flag and logistics company and
 * number, mirroring MyGiftObtainInfo but with a String product id.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class MyProdObtainInfo extends HttpBody {

	private static final long serialVersionUID = 1L;
	
	/**
	 * A String id, where the gift counterpart uses an Integer giftId.
	 */
	private String prodId;
	
	
	private String title;
	
	
	private String images;
	
	
	/**
	 * A String flag whose accepted values this class does not restrict.
	 */
	private String isShowed;
	
	
	/**
	 * logisticCom and logisticNum are set separately; nothing requires both to be present
	 * together.
	 */
	private String logisticCom;
	
	
	private String logisticNum;


	public String getImages() {
		return images;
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


	public String getProdId() {
		return prodId;
	}


	public String getTitle() {
		return title;
	}


	public void setImages(String images) {
		this.images = images;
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


	public void setProdId(String prodId) {
		this.prodId = prodId;
	}


	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
