/*
 * Handles one page of praises for WishPraisePresenter. The stored load type is passed back so the
 * view can apply the list or the error to the mode that asked for it. Null responses and null
 * parse results both call showError.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.WishPraiseListResBody;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 点赞数据加载结果回调
 */
class PraisePageCallback implements ResponseCallback {

	final WishPraisePresenter presenter;
	final String limitFlag;

	PraisePageCallback(WishPraisePresenter presenter, String limitFlag) {
		this.presenter = presenter;
		this.limitFlag = limitFlag;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		// This runs before any check on the response, so the loading state is updated on every
		// reply; "R" gives true, and "F" and "M" give false.
		if ("R".equals(limitFlag)) {
			presenter.view.setLoading(true);
		} else {
			presenter.view.setLoading(false);
		}

		//加载数据成功
		if (resData != null) {
			WishPraiseListResBody praiseListRes = JsonUtils.fromJson(resData.getBody(),
					WishPraiseListResBody.class);
			if (praiseListRes != null) {
				presenter.view.showPraises(limitFlag, praiseListRes.getWishPraiseList());
			} else {
				presenter.view.showError(limitFlag);
			}
		//加载数据失败
		} else {
			presenter.view.showError(limitFlag);
		}
	}
}
