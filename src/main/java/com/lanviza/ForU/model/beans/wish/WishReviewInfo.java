/*
 * Holds one reply on a wish: its text, the author's and the replied-to user's names and codes, the
 * reply and top-level review ids, the wish id and a creation time kept as a String. Every field is
 * a String or boxed Integer, so each reads as null until set. Accessors and setters touch only
 * their own field, with no checks and no link between fields.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishReviewInfo extends HttpBody {
	/**
	 * Version id that Java serialization compares when reading an instance back; a mismatch makes
	 * the read fail.
	 */
	private static final long serialVersionUID = 1L;
	//回复内容	
	private String content;
	//回复者性别	
	private String gender;
	//回复者昵称	
	private String nickName;
	//回复ID	
	private Integer replyId;
	//回复者昵称	
	private String replyNickName;
	//回复者用户编码	
	private Integer replyUserCode;
	//回复权益心愿回复最上层的ID
	private Integer reviewId;
	//回复创建时间	
	private String reviewTime;
	//回复者用户编码	
	private Integer userCode;
	//回复者头像路径	
	private String userIcon;
	//心愿ID	
	private Integer wishId;
	
	/**
	 * Each getter returns its field as stored, null if no setter ran.
	 */
	public String getContent() {
		return content;
	}
	public String getGender() {
		return gender;
	}
	public String getNickName() {
		return nickName;
	}
	public Integer getReplyId() {
		return replyId;
	}
	public String getReplyNickName() {
		return replyNickName;
	}
	public Integer getReplyUserCode() {
		return replyUserCode;
	}
	public Integer getReviewId() {
		return reviewId;
	}
	public String getReviewTime() {
		return reviewTime;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public Integer getWishId() {
		return wishId;
	}
	
	/**
	 * Setters store values without validation, so null, empty strings or negative ids pass through
	 * unchanged.
	 */
	public void setContent(String content) {
		this.content = content;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setReplyId(Integer replyId) {
		this.replyId = replyId;
	}
	public void setReplyNickName(String replyNickName) {
		this.replyNickName = replyNickName;
	}
	public void setReplyUserCode(Integer replyUserCode) {
		this.replyUserCode = replyUserCode;
	}
	public void setReviewId(Integer reviewId) {
		this.reviewId = reviewId;
	}
	public void setReviewTime(String reviewTime) {
		this.reviewTime = reviewTime;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public void setWishId(Integer wishId) {
		this.wishId = wishId;
	}
}
