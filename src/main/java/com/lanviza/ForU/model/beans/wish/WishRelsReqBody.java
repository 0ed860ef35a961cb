/*
 * Carries the fields of a wish request: its text, image paths, a gift id, a flag and a user id.
 * All values are stored as given, with no validation.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishRelsReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**内容**/
	private String content;
	/** 标识 **/
	private String flag;
	/**礼物id**/
	private String giftId;
	/**图片地址**/
	private String imgPaths;
	/**用户id**/
	private Integer userCode;
	
	public String getContent() {
		return content;
	}
	public String getFlag() {
		return flag;
	}
	/**
	 * The gift id is a String while the user id is an Integer, so a numeric id must be turned into
	 * text before it is set here.
	 */
	public String getGiftId() {
		return giftId;
	}
	public String getImgPaths() {
		return imgPaths;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}
	public void setImgPaths(String imgPaths) {
		this.imgPaths = imgPaths;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
