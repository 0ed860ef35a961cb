/*
 * Turns the wish detail reply into a WishInfo for the view. Unlike the other detail callbacks, it
 * also requires result code 200. A non-200 code is forwarded to showError unchanged, while a null
 * response or an unparsable body passes the fixed code 220.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.WishDetailResBody;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;

/**
 * 心愿单详情加载结果回调
 */
class WishDetailCallback implements ResponseCallback {

	final WishDetailPresenter presenter;

	WishDetailCallback(WishDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		
		//加载数据成功
		if (resData != null) {
			//服务端处理数据成功
			if(resData.getResCode() == 200) {
				WishDetailResBody detailRes = JsonUtils.fromJson(resData.getBody(), WishDetailResBody.class);
				//解析数据成功
				if (detailRes != null) {
					//构造心愿单详细
					WishInfo info = new WishInfo();
					info.setWishId(detailRes.getWishId());
					info.setUserCode(detailRes.getUserCode());
					info.setNickName(detailRes.getNickName());
					info.setGender(detailRes.getGender());
					info.setUserIcon(detailRes.getUserIcon());
					info.setImgPaths(detailRes.getImgPaths());
					info.setContent(detailRes.getContent());
					info.setRelTime(detailRes.getRelTime());
					info.setPraiseCount(detailRes.getPraiseCount());
					info.setReviewCount(detailRes.getReviewCount());
					info.setBrowseCount(detailRes.getBrowseCount());
					info.setIsPraised(detailRes.getIsPraised());
					
					presenter.view.onWishLoaded(info);
					
				} else {
					// The fixed code 220 is shared with the null-response branch, so both failures
					// look the same to the view.
					presenter.view.showError(220);
				}
			//服务端处理数据失败
			} else {
				presenter.view.showError(resData.getResCode());
			}
		//加载数据失败
		} else {
			presenter.view.showError(220);
		}
	}
}
