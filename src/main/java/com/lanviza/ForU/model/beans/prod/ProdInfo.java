/*
 * Holds one product record as a mutable bean extending HttpBody, with fifteen fields. Each getter
 * and setter only stores or returns its value, with no checks and no derived values. Counts and
 * the price use boxed types, so each reads as null until set. The times are strings that this
 * class never parses or compares.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 商品信息
 */
public class ProdInfo extends HttpBody{
	/**已申请数量*/
	private Integer applyCnt;
	/**商品结束时间*/
	private String endTime;
	/**商品图片*/
	private String images;
	/**是否已申请*/
	private String isApplied;
	/**幸运号*/
	private String luckyNum;
	/**最少申请次数*/
	private Integer minApplyCnt;
	/**商品所需U票数量*/
	private Integer needCnt;
	/**商品数量*/
	private Integer prodCnt;
	/**商品描述*/
	private String prodDesc;
	/**商品编号*/
	private String prodId;
	/**商品开始时间*/
	private String startTime;
	/**系统当前时间*/
	private String sysTime;
	/**U票价格*/
	private Double ticketPrice;
	/**商品标题*/
	private String title;
	/**U票总数*/
	private Integer totalCnt;
	
	/**
	 * Returns null when never set, and assigning that result to an int unboxes it and throws
	 * NullPointerException.
	 */
	public Integer getApplyCnt() {
		return applyCnt;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getImages() {
		return images;
	}
	/**
	 * A string rather than a boolean, so callers must compare its text, and this class defines no
	 * accepted values.
	 */
	public String getIsApplied() {
		return isApplied;
	}
	public String getLuckyNum() {
		return luckyNum;
	}
	public Integer getMinApplyCnt() {
		return minApplyCnt;
	}
	public Integer getNeedCnt() {
		return needCnt;
	}
	public Integer getProdCnt() {
		return prodCnt;
	}
	public String getProdDesc() {
		return prodDesc;
	}
	public String getProdId() {
		return prodId;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getSysTime() {
		return sysTime;
	}
	/**
	 * Double holds a binary floating-point value, so a price such as 0.1 is stored only
	 * approximately.
	 */
	public Double getTicketPrice() {
		return ticketPrice;
	}
	public String getTitle() {
		return title;
	}
	public Integer getTotalCnt() {
		return totalCnt;
	}
	/**
	 * Like every setter here, stores the argument as given, null included, with no range check and
	 * no link to the other counts.
	 */
	public void setApplyCnt(Integer applyCnt) {
		this.applyCnt = applyCnt;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setImages(String images) {
		this.images = images;
	}
	public void setIsApplied(String isApplied) {
		this.isApplied = isApplied;
	}
	public void setLuckyNum(String luckyNum) {
		this.luckyNum = luckyNum;
	}
	public void setMinApplyCnt(Integer minApplyCnt) {
		this.minApplyCnt = minApplyCnt;
	}
	public void setNeedCnt(Integer needCnt) {
		this.needCnt = needCnt;
	}
	public void setProdCnt(Integer prodCnt) {
		this.prodCnt = prodCnt;
	}
	public void setProdDesc(String prodDesc) {
		this.prodDesc = prodDesc;
	}
	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}
	public void setTicketPrice(Double ticketPrice) {
		this.ticketPrice = ticketPrice;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTotalCnt(Integer totalCnt) {
		this.totalCnt = totalCnt;
	}
	
}
