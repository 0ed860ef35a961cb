/*
 * Relays the reply to a wish deletion to the detail view: any non-null response counts as success,
 * and null counts as failure.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 删除心愿单响应
 */
class DeleteWishCallback implements ResponseCallback {

	final WishDetailPresenter presenter;

	DeleteWishCallback(WishDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		// 心愿单删除成功
		if (resData != null) {
			presenter.view.onWishRemoved();
		// 心愿单删除失败
		} else {
			presenter.view.onWishDeleteFailed();
		}
	}
}
