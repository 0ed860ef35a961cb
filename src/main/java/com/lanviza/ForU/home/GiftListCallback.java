/*
 * Delivers the gift-list response to the presenter's tab view for the flag the request was made
 * with. The loading state is set first, true only for the R flag, then the parsed list is shown;
 * when the response or its parsed body is null, a failed status is shown for that flag instead.
 */
package com.lanviza.ForU.home;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.gift.LimitTimeGiftListResBody;

class GiftListCallback implements ResponseCallback {

	final GiftListPresenter presenter;

	final String limitFlag;

	GiftListCallback (GiftListPresenter presenter, String limitFlag) {
		this.presenter = presenter;
		this.limitFlag = limitFlag;
	}

	@Override
	public void onCallBack(ResponseData inData) {
		if ("R".equals(limitFlag)) {
			presenter.tabView.setLoading(true);
		} else {
			presenter.tabView.setLoading(false);
		}
		if (inData != null) {
			LimitTimeGiftListResBody resBody = JsonUtils.fromJson(
					inData.getBody(), LimitTimeGiftListResBody.class);
			if (resBody != null) {
				presenter.tabView.showGifts(limitFlag, resBody.getGiftList());
			} else {
				presenter.tabView.showGiftStatus(limitFlag, false);
			}
		} else {
			presenter.tabView.showGiftStatus(limitFlag, false);
		}
	}

}
