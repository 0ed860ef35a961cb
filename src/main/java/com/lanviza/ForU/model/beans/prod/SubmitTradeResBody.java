/*
 * Holds a trade-submission result as an HttpBody bean: an order number, a total fee kept as text
 * and an Integer uCoinCnt.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 用户提交兑换商品交易信息 - response
 */
public class SubmitTradeResBody extends HttpBody{
	private String orderNo;
	private String totalFee;
	private Integer uCoinCnt;
	public String getOrderNo() {
		return orderNo;
	}
	public String getTotalFee() {
		return totalFee;
	}
	/**
	 * The lowercase letter after "get" makes the JavaBeans property name uCoinCnt, matching the
	 * field.
	 */
	public Integer getuCoinCnt() {
		return uCoinCnt;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}
	public void setuCoinCnt(Integer uCoinCnt) {
		this.uCoinCnt = uCoinCnt;
	}
	
}
