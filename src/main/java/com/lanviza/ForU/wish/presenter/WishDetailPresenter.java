/*
 * Drives the wish detail screen: detail loading, praise listing, praising, reviewing, review
 * paging and deletion. Each public method builds a request bean, stamps it with the flag given at
 * construction, and sends it through the shared RequestSender with a numeric request code and a
 * callback. Each callback reports back through this presenter's package-visible view field. Review
 * loading has three modes. "F" refreshes and "R" reloads. "M" loads more and also sends the view's
 * last review time.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.wish.WishDeleteReqBody;
import com.lanviza.ForU.model.beans.wish.WishDetailReqBody;
import com.lanviza.ForU.model.beans.wish.WishPraiseAddReqBody;
import com.lanviza.ForU.model.beans.wish.WishPraiseListReqBody;
import com.lanviza.ForU.model.beans.wish.WishReviewAddReqBody;
import com.lanviza.ForU.model.beans.wish.WishReviewDelReqBody;
import com.lanviza.ForU.model.beans.wish.WishReviewInfo;
import com.lanviza.ForU.model.beans.wish.WishReviewListReqBody;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.ui.wish.callback.WishDetailView;

/**
 * 心愿单详情及评论逻辑
 */
public class WishDetailPresenter {

	/**
	 * This field is package-visible because every callback in this package reads it directly to
	 * report results.
	 */
	WishDetailView view;
	
	/**
	 * Only detail and review loading read this field. The praise, delete and review-delete methods
	 * take their own wishId parameter instead.
	 */
	private Integer wishId;
	private String flag;

	public WishDetailPresenter(WishDetailView view, Integer wishId, String flag) {
		this.view = view;
		this.wishId = wishId;
		this.flag = flag;
	}

	
	/**
	 * 加载心愿单详情
	 * 
	 * @param userInfo
	 */
	private void requestDetail(UserInfo userInfo) {
		WishDetailReqBody detailReq = new WishDetailReqBody();
		detailReq.setFlag(flag);
		// With no user, the request goes out without a user code.
		if (userInfo != null) {
			detailReq.setUserCode(userInfo.getUserCode());
		}
		detailReq.setWishId(wishId);
		// The reply is handled by WishDetailCallback, which also checks for result code 200.
		RequestSender.getInstance().sendRequest(5003, detailReq, new WishDetailCallback(this));
	}
	
	/**
	 * 加载心愿单详情
	 * 
	 * @param userInfo
	 */
	public void loadDetail(UserInfo userInfo) {
		requestDetail(userInfo);
	}
	
	/**
	 * 加载心愿单的所有点赞
	 * 
	 * @param wishId
	 */
	public void loadPraises(Integer wishId) {
		WishPraiseListReqBody praiseListReq = new WishPraiseListReqBody();
		praiseListReq.setFlag(flag);
		praiseListReq.setWishId(wishId);
		// This request sends an empty limit flag rather than one of the paged modes, and its reply
		// goes to PraiseListCallback, which passes no load type to the view.
		praiseListReq.setLimitFlag("");
		RequestSender.getInstance().sendRequest(5007, praiseListReq, new PraiseListCallback(this));
	}

	

	/**
	 * 加点赞
	 * 
	 * @param wishId
	 * @param userCode
	 */
	public void addPraise(Integer wishId, Integer userCode) {
		WishPraiseAddReqBody praiseReq = new WishPraiseAddReqBody();
		praiseReq.setFlag(flag);
		praiseReq.setWishId(wishId);
		praiseReq.setUserCode(userCode);
		RequestSender.getInstance().sendRequest(5004, praiseReq, new AddPraiseCallback(this));
	}

	/**
	 * 加评论
	 * 
	 * @param wishId
	 * @param userCode
	 * @param reviewInfo
	 * @param content
	 */
	public void addReview(Integer wishId, Integer userCode, WishReviewInfo reviewInfo, String content) {
		WishReviewAddReqBody commentReq = new WishReviewAddReqBody();
		commentReq.setFlag(flag);
		commentReq.setWishId(wishId);
		commentReq.setUserCode(userCode);
		// A null reviewInfo leaves the reply id and reply code unset; otherwise the target
		// review's id and its author's code are attached.
		if (reviewInfo != null) {
			commentReq.setReplyId(reviewInfo.getReviewId());
			commentReq.setReplyCode(reviewInfo.getUserCode());
		}
		commentReq.setContent(content);
		RequestSender.getInstance().sendRequest(5005, commentReq, new AddReviewCallback(this));
	}

	/**
	 * 刷新心愿单评论列表
	 */
	public void refreshReviews() {
		loadReviews("F");
	}

	/**
	 * 重新加载评论列表
	 */
	public void reloadReviews() {
		loadReviews("R");
	}

	/**
	 * 加载更多评论
	 */
	public void loadMoreReviews() {
		loadReviews("M");
	}

	/**
	 * 加载评论列表
	 * 
	 * @param limitFlag
	 */
	private void loadReviews(String limitFlag) {
		WishReviewListReqBody reviewListReq = new WishReviewListReqBody();
		reviewListReq.setFlag(flag);
		reviewListReq.setLimitFlag(limitFlag);
		// A null wishId leaves the request's id unset instead of failing.
		if (wishId != null) {
			reviewListReq.setWishId(wishId);
		}
		// Only "M" reads a time from the view; "F" and "R" requests carry no limit time.
		if("M".equals(limitFlag)) {
			reviewListReq.setLimitTime(view.getLastReviewTime());
		}
		// The limit flag travels with the callback, so the reply is reported under the mode that
		// requested it.
		RequestSender.getInstance().sendRequest(5006, reviewListReq, new ReviewListCallback(
				this,limitFlag));
	}
	
	/**
	 * 删除心愿单
	 * 
	 * @param wishId
	 */
	public void deleteWish(Integer wishId) {
		WishDeleteReqBody delReq = new WishDeleteReqBody();
		delReq.setFlag(flag);
		delReq.setWishId(wishId);
		// Deletion uses the wishId argument, not the presenter's own field.
		RequestSender.getInstance().sendRequest(5010, delReq, new DeleteWishCallback(this));
	}
	
	/**
	 * 删除特定评论
	 * @param reviewId
	 * @param wishId
	 */
	public void deleteReview(Integer reviewId, Integer wishId) {
		WishReviewDelReqBody delReq = new WishReviewDelReqBody();
		delReq.setFlag(flag);
		delReq.setWishId(wishId);
		delReq.setReviewId(reviewId);
		RequestSender.getInstance().sendRequest(5011, delReq, new DeleteReviewCallback(this));
	}
}
