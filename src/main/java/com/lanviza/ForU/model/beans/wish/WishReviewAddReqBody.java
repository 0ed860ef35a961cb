/*
 * Carries a new review on a wish: its text, the wish id, a user id and a flag, plus replyId and
 * replyCode.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishReviewAddReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**标识**/
	private String flag;
	/**内容**/
	private String content;
	/**动态id**/
	private Integer wishId;
	/**用户id**/
	private Integer userCode;
	/**回复id**/
	private Integer replyId;
	/**回复编码**/
	private Integer replyCode;
	
	public String getContent() {
		return content;
	}
	public String getFlag() {
		return flag;
	}
	public Integer getReplyCode() {
		return replyCode;
	}
	public Integer getReplyId() {
		return replyId;
	}
	public Integer getUserCode() {
		return userCode;
	}
	/**
	 * The wish id has no default, so an unset value reads back as null.
	 */
	public Integer getWishId() {
		return wishId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	/**
	 * replyCode and replyId are separate Integers that may be null; nothing here requires them to
	 * be set together.
	 */
	public void setReplyCode(Integer replyCode) {
		this.replyCode = replyCode;
	}
	public void setReplyId(Integer replyId) {
		this.replyId = replyId;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setWishId(Integer wishId) {
		this.wishId = wishId;
	}
	
}
