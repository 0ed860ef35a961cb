/*
 * Carries the detail of a single wish: the author's icon, nickname, id and gender code, the text
 * and image paths, the praise, review and browse counts, the release time and the praise state.
 * Its fields match WishInfo except that it has no orderFlag, so copying a WishInfo into it drops
 * that value. All values are wrapper types with no defaults, so any of them reads back as null
 * until set.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishDetailResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**用户头像**/
	private String userIcon;
	/**用户姓名**/
	private String nickName;
	/**心愿内容**/
	private String content;
	/**心愿点赞数**/
	private Integer praiseCount;
	/** 评论数 **/
	private Integer reviewCount;
	/**浏览数**/
	private Integer browseCount;
	/**心愿发布时间**/
	private String relTime;
	/**用户id**/
	private Integer userCode;
	/**该心愿是否点赞**/
	private Integer isPraised;
	/**图片地址**/
	private String imgPaths;
	
	/**心愿id**/
	private Integer wishId;
	/**性别字典编码**/
	private String gender;
	
	public Integer getBrowseCount() {
		return browseCount;
	}
	public String getContent() {
		return content;
	}
	public String getGender() {
		return gender;
	}
	public String getImgPaths() {
		return imgPaths;
	}
	/**
	 * The praise state is an Integer rather than a boolean, so its encoding is fixed by whoever
	 * fills it, and null means it was never set.
	 */
	public Integer getIsPraised() {
		return isPraised;
	}
	public String getNickName() {
		return nickName;
	}
	public Integer getPraiseCount() {
		return praiseCount;
	}
	public String getRelTime() {
		return relTime;
	}
	public Integer getReviewCount() {
		return reviewCount;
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
	public void setBrowseCount(Integer browseCount) {
		this.browseCount = browseCount;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	/**
	 * Image paths are kept as one String; splitting them into separate paths, if needed, is left
	 * to the reader.
	 */
	public void setImgPaths(String imgPaths) {
		this.imgPaths = imgPaths;
	}
	public void setIsPraised(Integer isPraised) {
		this.isPraised = isPraised;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}
	public void setRelTime(String relTime) {
		this.relTime = relTime;
	}
	public void setReviewCount(Integer reviewCount) {
		this.reviewCount = reviewCount;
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
