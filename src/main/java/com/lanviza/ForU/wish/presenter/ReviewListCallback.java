/*
 * Handles one page of reviews for WishDetailPresenter. It first tells the view that the refresh
 * has finished, then parses the body into WishReviewListResBody. On success it hands over the load
 * type, the total count and the page.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.WishReviewListResBody;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 心愿单的评论列表响应
 */
class ReviewListCallback implements ResponseCallback {

	final WishDetailPresenter presenter;
	final String limitFlag;

	ReviewListCallback(WishDetailPresenter presenter, String limitFlag) {
		this.presenter = presenter;
		this.limitFlag = limitFlag;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		//根据当前加载数据的方式配置加载状况
		if ("R".equals(limitFlag)) {
			// This is called on every reply, including failures, so a pending refresh indicator is
			// always closed; only "R" passes true.
			presenter.view.onRefreshFinished(true);
		} else {
			presenter.view.onRefreshFinished(false);
		}
		
		//加载数据成功
		if (resData != null) {
			WishReviewListResBody reviewListRes = JsonUtils.fromJson(resData.getBody(), WishReviewListResBody.class);
			//解析数据成功
			if (reviewListRes != null) {
				// The total count comes from the body, not from the size of this page.
				presenter.view.onReviewsLoaded(limitFlag, reviewListRes.getTotalCount(), reviewListRes.getReviewList());
				
			//解析数据失败
			} else {
				presenter.view.onLoadFailed(limitFlag);
			}
			
		//加载数据失败
		} else {
			presenter.view.onLoadFailed(limitFlag);
		}
	}
}
