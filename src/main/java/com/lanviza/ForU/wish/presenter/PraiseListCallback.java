/*
 * Handles the unpaged praise list for the detail screen. A non-null response is parsed into
 * WishPraiseListResBody, and its list goes to the view.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.WishPraiseListResBody;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 心愿单的点赞列表响应
 */
class PraiseListCallback implements ResponseCallback {

	final WishDetailPresenter presenter;

	PraiseListCallback(WishDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		//加载数据成功
		if (resData != null) {
			// A null parse result goes to the same showPraiseError call as a missing response, so
			// the view cannot tell the two apart.
			WishPraiseListResBody praiseListRes = JsonUtils.fromJson(resData.getBody(),
					WishPraiseListResBody.class);
			//解析数据成功
			if (praiseListRes != null) {
				presenter.view.onPraisesLoaded(praiseListRes.getWishPraiseList());
			//解析数据失败
			} else {
				presenter.view.showPraiseError();
			}
		//加载数据失败
		} else {
			presenter.view.showPraiseError();
		}
	}
}
