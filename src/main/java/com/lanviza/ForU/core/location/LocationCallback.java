/*
 * Single-method callback through which a location request hands back its result, which may be
 * null.
 */
package com.lanviza.ForU.core.location;

import com.lanviza.ForU.model.entity.MyLocation;

/**
 * 定位回调
 */
public interface LocationCallback {
	public void onLocationResult(MyLocation location);
}
