/*
 * Describes one city by its code, its name, an area string and the code of the province it belongs
 * to.
 */
package com.lanviza.ForU.model.beans.app.district;

import com.lanviza.ForU.model.beans.HttpBody;

public class CityInfo extends HttpBody {
    private static final long serialVersionUID = 1L;
    private String cityArea;
    private String cityCode;
    private String cityName;
    /**
     * Links the city to a ProvInfo by a matching provCode; nothing here checks that such a
     * province exists. All codes are strings, so compare them with equals, not ==.
     */
    private String provCode;
    
    public String getCityArea() {
        return cityArea;
    }
    public String getCityCode() {
        return cityCode;
    }
    public String getCityName() {
        return cityName;
    }
    public String getProvCode() {
        return provCode;
    }
    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }
     
}
