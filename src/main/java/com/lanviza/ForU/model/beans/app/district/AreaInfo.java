/*
 * District entry in the province, city and district hierarchy, linked to its parents by cityCode
 * and provCode.
 */
package com.lanviza.ForU.model.beans.app.district;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 区县信息
 */
public class AreaInfo extends HttpBody {

    private static final long serialVersionUID = 1L;

    /**
     * MyAddrMgrActivity.onDistrictSet shows areaName in the address form. It sends areaCode as the
     * address's districtCode, and provCode and cityCode come from the matching parents.
     */
    private String areaCode;
    private String areaName;
    private String cityCode;
    private String provCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }
}
