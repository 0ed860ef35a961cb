/*
 * Holds the fields of a trade submission as a mutable HttpBody bean: five address and contact
 * strings, a product id, a ticket count and a user code. Each sits behind a plain getter and
 * setter.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 用户提交兑换商品交易信息
 */
public class SubmitTradeReqBody extends HttpBody{
	private String address;
	private String consignee;
	private String district;
	private String phone;
	/**
	 * Kept as a String, so leading zeros and any formatting stay exactly as given, and nothing
	 * here checks its length or characters.
	 */
	private String postalcode;
	private String prodId;
	/**
	 * Boxed and unchecked, so null, zero or negative values are all stored as given.
	 */
	private Integer ticketCnt;
	private Integer userCode;
	
	public String getAddress() {
		return address;
	}
	public String getConsignee() {
		return consignee;
	}
	public String getDistrict() {
		return district;
	}
	public String getPhone() {
		return phone;
	}
	public String getPostalcode() {
		return postalcode;
	}
	public String getProdId() {
		return prodId;
	}
	public Integer getTicketCnt() {
		return ticketCnt;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}
	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
	public void setTicketCnt(Integer ticketCnt) {
		this.ticketCnt = ticketCnt;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
