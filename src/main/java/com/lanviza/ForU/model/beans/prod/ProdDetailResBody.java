/*
 * Holds the full detail of one product: id, images, title, description, five Integer counts, three
 * time strings, an applied flag, a lucky number and a ticket price. Every field is set and read
 * through an unchecked accessor, and the class computes nothing from them, so any rule linking the
 * counts or the times lives outside it.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class ProdDetailResBody extends HttpBody {

	private String prodId;


	private String images;


	private String title;


	private String prodDesc;


	/**
	 * needCnt, totalCnt, applyCnt, prodCnt and minApplyCnt are stored independently; for example
	 * applyCnt 12 with totalCnt 10 is kept as is, with no capping.
	 */
	private Integer needCnt;


	private Integer totalCnt;


	private Integer applyCnt;


	/**
	 * startTime, endTime and sysTime are Strings, so comparing them needs parsing first; this
	 * class does no parsing.
	 */
	private String startTime;


	private String endTime;


	/**
	 * A String flag, not a boolean.
	 */
	private String isApplied;
	
	
	private Integer prodCnt;


	private Integer minApplyCnt;
	
	
	private String sysTime;
	
	
	/**
	 * A String, so a value such as "007" stays distinct from "7".
	 */
	private String luckyNum;
	
	
	/**
	 * Double rather than double, so an absent price reads back as null, not 0.0.
	 */
	private Double ticketPrice;


	public Integer getApplyCnt() {
		return applyCnt;
	}


	public String getEndTime() {
		return endTime;
	}


	public String getImages() {
		return images;
	}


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


	public Double getTicketPrice() {
		return ticketPrice;
	}


	public String getTitle() {
		return title;
	}


	public Integer getTotalCnt() {
		return totalCnt;
	}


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
