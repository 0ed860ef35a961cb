/*
 * Loads a tab's gift list in two asynchronous steps. Each public load method picks a flag, and the
 * user's location is requested. The location callback then calls fetchGiftListAtLocation, which
 * sends request 4001, and GiftListCallback handles the response. tabView is package-visible so
 * both callbacks can update it.
 */
package com.lanviza.ForU.home;

import android.content.Context;

import com.lanviza.ForU.core.location.LocationHelper;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.gift.LimitTimeGiftListReqBody;
import com.lanviza.ForU.model.entity.MyLocation;
import com.lanviza.ForU.ui.tabs.view.GiftView;

public class GiftListPresenter {

	private Context context;
	GiftView tabView;

	public GiftListPresenter(Context context, GiftView tabView) {
		this.context = context;
		this.tabView = tabView;
	}

	private void loadGiftList(Integer userCode, final String limitFlag) {
		requestGiftList(limitFlag, userCode);
	}

	// Locates the user first; the gift list is requested from the location callback.
	private void requestGiftList(final String limitFlag, final Integer userCode) {
		LocationHelper.getInstance().requestLocation(context, new GiftLocationCallback(this, limitFlag, userCode));
	}

	final void fetchGiftListAtLocation(String limitFlag, Integer userCode,
			MyLocation location) {
		LimitTimeGiftListReqBody body = new LimitTimeGiftListReqBody();
		body.setUserCode(userCode);
		// A null location, passed when locating gave no result, leaves latitude and longitude
		// unset but still sends the request.
		if (location != null) {
			body.setLatitude(location.getLat());
			body.setLongitude(location.getLon());
		}
		body.setLimitFlag(limitFlag);
		// Only the M flag, used by loadMoreGifts, adds the view's limit time to the request.
		if ("M".equals(limitFlag)) {
			body.setLimitTime(tabView.getLimitTime());
		}
		RequestSender.getInstance().sendRequest(4001, body, new GiftListCallback(this, limitFlag));
	}

	public void loadGifts(Integer inUserCode) {
		loadGiftList(inUserCode, "F");
	}

	public void loadMoreGifts(Integer inUserCode) {
		loadGiftList(inUserCode, "M");
	}

	public void reloadGifts(Integer inUserCode) {
		loadGiftList(inUserCode, "R");
	}

}
