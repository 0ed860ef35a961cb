// Stand-in for the AMap SDK's AMapLocation: a fix with the district (ad)code it lies in.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {

    private final String adCode;
    private final AMapLocException exception;

    /**
     * Package-private here, so only LocationManagerProxy's fixed fix can create one.
     */
    AMapLocation(String provider, double latitude, double longitude, String adCode, AMapLocException exception) {
        super(provider);
        setLatitude(latitude);
        setLongitude(longitude);
        this.adCode = adCode;
        this.exception = exception;
    }

    public String getAdCode() {
        return adCode;
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    @Override
    public String toString() {
        return "AMapLocation[" + getLatitude() + "," + getLongitude() + " adCode=" + adCode + "]";
    }
}
