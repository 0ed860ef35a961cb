/*
 * Carries the edit of an existing address: addrId picks the address and seven String fields give
 * its new values, each with a plain getter and setter. It has the same fields as AddrInfo minus
 * isDefault. It differs from AddrCreateReqBody by having addrId in place of userCode.
 */
package com.lanviza.ForU.model.beans.user.addr;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 修改收货地址</p>
 */
public class AddrUpdateReqBody extends HttpBody {

    /**
     * Kept at 1 so serialized forms stay compatible across compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer; if it is left unset it is null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer addrId;
    private String cityCode;
    private String detailAddr;
    private String districtCode;
    private String phoneNumber;
    private String postCode;
    private String provCode;
    private String receiver;

    public Integer getAddrId() {
        return this.addrId;
    }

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

    public void setAddrId(Integer value) {
        this.addrId = value;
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

}
