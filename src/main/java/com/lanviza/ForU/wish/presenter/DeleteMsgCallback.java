/*
 * Handles the reply to deleting one message. Only a non-null response with result code 200 reports
 * a deletion; null or any other code reports failure.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 删除单个消息的响应
 */
class DeleteMsgCallback implements ResponseCallback {

	final WishMsgPresenter presenter;

	DeleteMsgCallback(WishMsgPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		// 删除单个消息成功
		if (resData != null && resData.getResCode() == 200) {
			presenter.view.onMsgDeleted();
		// 删除单个消息失败
		} else {
			presenter.view.onMsgDeleteFailed();
		}
	}
}
