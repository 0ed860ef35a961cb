/*
 * Supplies the device location to a LocationCallback through one shared instance. The location
 * comes either from a cached fix, stored as JSON in app preferences under "iLocation", or from a
 * fresh AMap request. requestLocation first returns a cache younger than five minutes. Otherwise
 * it registers a LocationListenerAdapter, which later calls cacheLocation and notifyCallback.
 * notifyCallback tears down the active request before invoking the callback, so listening stops
 * once a result is delivered; the locationManager and locationListener fields carry the active
 * request between these steps.
 */
package com.lanviza.ForU.core.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.model.entity.MyLocation;
import com.lanviza.util.ValidationUtils;

import java.util.Calendar;

/**
 * 定位工具(高德定位)
 */
public class LocationHelper {
	private AMapLocationListener locationListener;
	private LocationManagerProxy locationManager;
	/**
	 * Created on the first getInstance call and shared by every caller afterward.
	 */
	private static LocationHelper instance = null;

	private LocationHelper() {
	};

	public static LocationHelper getInstance() {
		if (instance == null) {
			synchronized (LocationHelper.class) {
				if (instance == null) {
					instance = new LocationHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * Builds a MyLocation stamped with the current time rather than the fix time, persists it as
	 * JSON under "iLocation" so getCachedLocation can read it back, and returns it; apply() writes
	 * to disk asynchronously, but later reads of the same preferences see the new value at once.
	 */
	final MyLocation cacheLocation(AMapLocation aMapLocation) { // 将位置信息保存到缓存
		MyLocation location = new MyLocation();
		location.setLat(aMapLocation.getLatitude());
		location.setLon(aMapLocation.getLongitude());
		location.setTime(Calendar.getInstance().getTimeInMillis());
		location.setAdCode(aMapLocation.getAdCode());
		String json = JsonUtils.toJson(location);
		Logger.log("MultyLocation-->getMyLocation--json=" + json);
		AppPreferences.getPreferences().edit().putString("iLocation", json).apply();

		return location;
	}

	/**
	 * Stopping comes before the callback, so a callback that starts a new request is not torn down
	 * afterward; with a null callback this only stops locating.
	 */
	void notifyCallback(LocationCallback callback, MyLocation location) {
		stopLocating();

		// 回调
		if (callback != null) {
			Logger.log("MultyLocation-->callback----before");
			callback.onLocationResult(location);// 回调结果
			Logger.log("MultyLocation-->callback----after");
		}
	}

	/**
	 * Does nothing to the manager when none exists; nulling both fields makes the next
	 * requestLocation obtain a new LocationManagerProxy.
	 */
	private void stopLocating() { // 停止定位
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
			locationManager.destroy();
		}
		locationManager = null;
		locationListener = null;
	}

	public void requestLocation(Context context, LocationCallback callback) { // 开始定位
		MyLocation cachedLocation = getCachedLocation(); // 获得缓存的地址信息
		// 如果缓存存在，且位置更新时间距离现在不超过5分钟，则直接回调
		if (cachedLocation != null) {
			long cachedTime = cachedLocation.getTime();
			// Example: a cache written 4 minutes ago gives 240000 ms, within 300000 ms, so it is
			// returned at once; abs also accepts a cached time slightly ahead of the clock.
			if (Math.abs(Calendar.getInstance().getTimeInMillis() - cachedTime) <= 1000 * 60 * 5) { // 如果缓存距离现在大于5分钟，则重新获取地址信息
				notifyCallback(callback, cachedLocation); // 将结果回调
				return;
			}
		}

		// A manager left from an unfinished request is reused, and its old listener is
		// unregistered so the earlier request cannot also deliver a result.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(context);
		} else if (locationListener != null) {
			locationManager.removeUpdates(locationListener); // 移除上一次尚未返回的定位监听
		}
		// 设置定位监听
		locationManager.setGpsEnable(true); // 是否使用GPS设备
		// Each request gets its own adapter bound to this call's callback.
		locationListener = new LocationListenerAdapter(this, callback); // 开始定位的回调
		locationManager.requestLocationData("lbs", -1, 10, locationListener);
	}

	/**
	 * Returns null when nothing is stored or the JSON does not parse into a MyLocation; the age of
	 * the stored fix is not checked here.
	 */
	public MyLocation getCachedLocation() { // 返回缓存的地址信息
		SharedPreferences sp = AppPreferences.getPreferences();
		String json = sp.getString("iLocation", null);
		if (!ValidationUtils.isEmpty(json)) {
			Logger.log("MultyLocation-->getLocationInfo=" + json);
			MyLocation cachedLocation = JsonUtils.fromJson(json, MyLocation.class);
			if (cachedLocation != null) {
				return cachedLocation;
			}
		}
		return null;
	}
}
