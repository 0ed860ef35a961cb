/*
 * Handles one page of wish messages requested by WishMsgPresenter. The load type given at
 * construction is handed back to the view with either the parsed message list or an error. A null
 * response and a null parse result both end in the same showError call.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.WishMsgListResBody;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 加载心愿单消息处理结果的回调
 */
class MsgListCallback implements ResponseCallback {

	final WishMsgPresenter presenter;
	//消息加载类型
	final String limitFlag;

	MsgListCallback(WishMsgPresenter presenter, String limitFlag) {
		this.presenter = presenter;
		this.limitFlag = limitFlag;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		// The loading state is set before the body is examined, so it changes even when the
		// response is null or cannot be parsed; "R" passes true, and "F" and "M" pass false.
		if ("R".equals(limitFlag)) {
			presenter.view.setLoading(true);
		} else {
			presenter.view.setLoading(false);
		}
		
		//加载数据成功
		if (resData != null) {
			WishMsgListResBody msgListRes = JsonUtils.fromJson(resData.getBody(), WishMsgListResBody.class);
			//解析数据成功
			if (msgListRes != null) {
				presenter.view.showMessages(limitFlag, msgListRes.getMsgList());
			//解析数据失败
			} else {
				presenter.view.showError(limitFlag);
			}
		//加载数据失败
		} else {
			presenter.view.showError(limitFlag);
		}
	}
}
