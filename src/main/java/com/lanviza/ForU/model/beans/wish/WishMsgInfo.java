/*
 * Describes one message entry, as listed in WishMsgListResBody. It holds the message id and flag;
 * the wish's id, text and image; the reviewer's id, icon and name; the replied-to user's id and
 * name; and the review text and time. Each field is a plain property with no checks.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishMsgInfo extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**消息id**/
	private Integer msgId;
	/** 标识 **/
	private String flag;
	/**心愿id**/
	private Integer wishId;
	/**心愿内容**/
	private String wishText;
	/**心愿图片**/
	private String wishImg;
	/**评论人头像**/
	private String userIcon;
	/**评论人id**/
	private Integer userCode;
	/**评论人名称**/
	private String nickName;
	/**回复人id**/
	private Integer replyCode;
	/**回复人名称**/
	private String replyName;
	/**评论内容**/
	private String reviewText;
	/**评论或回复时间**/
	private String reviewTime;
	public String getFlag() {
		return flag;
	}
	public Integer getMsgId() {
		return msgId;
	}
	public String getNickName() {
		return nickName;
	}
	/**
	 * replyCode and replyName are set independently, and nothing here keeps them consistent with
	 * each other.
	 */
	public Integer getReplyCode() {
		return replyCode;
	}
	public String getReplyName() {
		return replyName;
	}
	public String getReviewText() {
		return reviewText;
	}
	/**
	 * reviewTime is a String, so ordering messages by it compares text unless the value is parsed.
	 */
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
	 * The wish's image and text are stored beside wishId but are not tied to it here, so they can
	 * fall out of step with it.
	 */
	public String getWishImg() {
		return wishImg;
	}
	public String getWishText() {
		return wishText;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setMsgId(Integer msgId) {
		this.msgId = msgId;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setReplyCode(Integer replyCode) {
		this.replyCode = replyCode;
	}
	public void setReplyName(String replyName) {
		this.replyName = replyName;
	}
	public void setReviewText(String reviewText) {
		this.reviewText = reviewText;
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
	public void setWishImg(String wishImg) {
		this.wishImg = wishImg;
	}
	public void setWishText(String wishText) {
		this.wishText = wishText;
	}
	
}
