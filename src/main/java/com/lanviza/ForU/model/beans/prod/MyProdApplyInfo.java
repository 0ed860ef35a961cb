/*
 * Describes one product application by id, title, images and apply time, all as Strings with plain
 * accessors.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class MyProdApplyInfo extends HttpBody {

	private static final long serialVersionUID = 1L;

	private String prodId;

	private String title;

	/**
	 * One String for all images; this class does no splitting.
	 */
	private String images;

	/**
	 * A String, not a date type, so ordering or comparing times needs parsing outside this class.
	 */
	private String applyTime;

	public String getApplyTime() {
		return applyTime;
	}

	public String getImages() {
		return images;
	}

	public String getProdId() {
		return prodId;
	}

	public String getTitle() {
		return title;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
