/*
 * Relays the reply to an add-review request to the detail view: any non-null response counts as
 * success, and null counts as failure.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 心愿单的评论响应
 */
class AddReviewCallback implements ResponseCallback {

	final WishDetailPresenter presenter;

	AddReviewCallback(WishDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		// 添加评论成功
		if (resData != null) {
			presenter.view.onReviewSucceeded();
		// 添加评论失败
		} else {
			presenter.view.onReviewFailed();
		}
	}
}
