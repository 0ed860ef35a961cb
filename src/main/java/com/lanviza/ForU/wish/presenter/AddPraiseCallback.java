/*
 * Relays the reply to a praise request to the detail view: any non-null response counts as
 * success, and null counts as failure.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 心愿单的点赞响应
 */
class AddPraiseCallback implements ResponseCallback {

	final WishDetailPresenter presenter;

	AddPraiseCallback(WishDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		// 添加点赞成功
		if (resData != null) {
			presenter.view.onPraiseSucceeded();
		// 添加点赞失败
		} else {
			presenter.view.onPraiseFailed();
		}
	}
}
