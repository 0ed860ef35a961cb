/*
 * Carries a gift-list load's flag and user code across the location lookup, then passes them with
 * the result to GiftListPresenter.fetchGiftListAtLocation.
 */
package com.lanviza.ForU.home;

import com.lanviza.ForU.core.location.LocationCallback;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.entity.MyLocation;

class GiftLocationCallback implements LocationCallback {

	final GiftListPresenter presenter;

	final String limitFlag;

	final Integer userCode;

	GiftLocationCallback (GiftListPresenter presenter, String limitFlag,
			Integer userCode) {
		this.presenter = presenter;
		this.limitFlag = limitFlag;
		this.userCode = userCode;
	}

	@Override
	public void onLocationResult(MyLocation location) {
		Logger.log("MultyLocation-->TabGiftPresenter-->LocationCallback");
		// Both branches fetch the list; a null location only skips the coordinate logging, so the
		// request is sent whether or not locating succeeded.
		if (location != null) {
			Logger.log("MultyLocation-->纬度: " + location.getLat());
			Logger.log("MultyLocation-->经度: " + location.getLon());
			presenter.fetchGiftListAtLocation(limitFlag, userCode, location);
		} else {
			presenter.fetchGiftListAtLocation(limitFlag, userCode, null);
		}
	}

}
