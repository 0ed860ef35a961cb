/*
 * Bridges AMap location events to LocationHelper for one request, holding the callback that
 * request was made with. Only the AMapLocation overload produces a result: a fix whose exception
 * object reports error code 0 is cached and delivered. A null fix, a missing exception object or a
 * nonzero code delivers null instead. Every branch goes through notifyCallback, which also stops
 * locating; the other listener methods only log.
 */
package com.lanviza.ForU.core.location;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.core.AMapLocException;
import com.lanviza.ForU.core.util.Logger;

/**
 * 定位回调监听
 */
class LocationListenerAdapter implements AMapLocationListener {
	final LocationHelper helper;
	final LocationCallback callback;

	LocationListenerAdapter(LocationHelper helper, LocationCallback callback) {
		this.helper = helper;
		this.callback = callback;
	}

	@Override
	public void onLocationChanged(Location location) {
		Logger.log("MultyLocation-->onLocationChanged(Location)");
	}

	@Override
	public void onLocationChanged(final AMapLocation aMapLocation) {
		Logger.log("MultyLocation-->onLocationChanged(AMapLocation)");
		// 直接返回结果
		if (aMapLocation != null) {
			Logger.log("MultyLocation-->onLocationChanged--aMapLocation=" + aMapLocation.toString());
			AMapLocException exception = aMapLocation.getAMapException();
			if (exception != null) {
				Logger.log("MultyLocation-->onLocationChanged--getErrorCode()=" + exception.getErrorCode());
				// 高德错误码不为0时，爲定位失败
				if (exception.getErrorCode() == 0) {
					helper.notifyCallback(callback, helper.cacheLocation(aMapLocation));
				} else {
					helper.notifyCallback(callback, null);// 结果回调
				}
			} else {
				helper.notifyCallback(callback, null);// 结果回调
			}
		} else {// 定位失败
			helper.notifyCallback(callback, null);// 结果回调
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		Logger.log("MultyLocation-->onProviderDisabled");

	}

	@Override
	public void onProviderEnabled(String provider) {
		Logger.log("MultyLocation-->onProviderEnabled");
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Logger.log("MultyLocation-->onStatusChanged");
	}
}
