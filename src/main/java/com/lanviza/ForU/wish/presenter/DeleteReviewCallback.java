/*
 * Relays the reply to a review deletion to the detail view: any non-null response counts as
 * success, and null counts as failure.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 删除评论的响应
 */
class DeleteReviewCallback implements ResponseCallback {

	final WishDetailPresenter presenter;

	DeleteReviewCallback(WishDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		// 删除评论成功
		if (resData != null) {
			presenter.view.onReviewDeleted();
		// 删除评论失败
		} else {
			presenter.view.onReviewDeleteFailed();
		}
	}
}
