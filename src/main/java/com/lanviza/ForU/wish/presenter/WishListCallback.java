/*
 * Handles one page of wishes for WishListPresenter. The stored load type is passed back to the
 * view with either the parsed wish list or an error. A null response and a null parse result both
 * end in showError.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.WishListResBody;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 心愿单列表加载结果回调
 */
class WishListCallback implements ResponseCallback {

	final WishListPresenter presenter;
	//加载类型
	final String limitFlag;

	WishListCallback(WishListPresenter presenter, String limitFlag) {
		this.presenter = presenter;
		this.limitFlag = limitFlag;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		// The loading state is set on every reply before parsing; "R" passes true, and "F" and "M"
		// pass false.
		if ("R".equals(limitFlag)) {
			presenter.view.setLoading(true);
		} else {
			presenter.view.setLoading(false);
		}

		//加载数据成功
		if (resData != null) {
			WishListResBody wishListRes = JsonUtils.fromJson(resData.getBody(), WishListResBody.class);
			if (wishListRes != null) {
				presenter.view.showWishList(limitFlag, wishListRes.getWishInfos());
			} else {
				presenter.view.showError(limitFlag);
			}
		//加载数据失败
		} else {
			presenter.view.showError(limitFlag);
		}
	}
}
