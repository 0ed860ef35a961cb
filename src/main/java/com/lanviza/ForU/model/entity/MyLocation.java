/*
 * Cached location fix: latitude, longitude, a Long time and an administrative area code.
 */
package com.lanviza.ForU.model.entity;

import java.io.Serializable;

/**
 * 缓存的定位信息
 */
public class MyLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All fields are boxed, so an empty cache reads as null rather than zero.
     */
    private Double lat;
    private Double lon;
    private Long time;
    private String adCode;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
