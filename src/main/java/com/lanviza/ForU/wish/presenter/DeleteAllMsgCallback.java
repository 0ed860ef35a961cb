/*
 * Handles the reply to deleting all messages. Only a non-null response with result code 200 shows
 * the empty state; null or any other code hides it.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 删除全部心愿单消息响应
 */
class DeleteAllMsgCallback implements ResponseCallback {

	final WishMsgPresenter presenter;

	DeleteAllMsgCallback(WishMsgPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		// 删除全部消息成功
		if (resData != null && resData.getResCode() == 200) {
			presenter.view.showEmpty();
		// 删除全部消息失败
		} else {
			presenter.view.hideEmpty();
		}
	}
}
