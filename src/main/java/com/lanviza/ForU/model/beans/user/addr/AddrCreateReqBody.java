/*
 * Carries the input for creating an address: seven String fields for the region codes, detail
 * line, phone, postal code and receiver, plus an Integer userCode, each with a plain getter and
 * setter. The setters store each value as given, with no checks or trimming. Null and empty
 * strings therefore pass through untouched, and any validation has to happen where the body is
 * built or read.
 */
package com.lanviza.ForU.model.beans.user.addr;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 创建收货地址</p>
 */
public class AddrCreateReqBody extends HttpBody {

    /**
     * Kept at 1 so serialized forms stay compatible; changing it makes earlier serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String cityCode;
    private String detailAddr;
    private String districtCode;
    private String phoneNumber;
    private String postCode;
    private String provCode;
    private String receiver;
    /**
     * Boxed, so an unset value stays null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer userCode;

    public String getCityCode() {
        return this.cityCode;
    }

    public String getDetailAddr() {
        return this.detailAddr;
    }

    public String getDistrictCode() {
        return this.districtCode;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPostCode() {
        return this.postCode;
    }

    public String getProvCode() {
        return this.provCode;
    }

    public String getReceiver() {
        return this.receiver;
    }
    public Integer getUserCode() {
        return this.userCode;
    }

    public void setCityCode(String value) {
        this.cityCode = value;
    }

    public void setDetailAddr(String value) {
        this.detailAddr = value;
    }

    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    public void setPostCode(String value) {
        this.postCode = value;
    }

    public void setProvCode(String value) {
        this.provCode = value;
    }

    public void setReceiver(String value) {
        this.receiver = value;
    }
    public void setUserCode(Integer value) {
        this.userCode = value;
    }

}
