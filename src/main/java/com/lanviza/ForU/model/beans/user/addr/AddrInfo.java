/*
 * Holds one address entry, the element type of AddrListResBody's list: an Integer addrId plus
 * eight String fields. Every field has a plain getter and setter that stores the value unchecked.
 */
package com.lanviza.ForU.model.beans.user.addr;

import com.lanviza.ForU.model.beans.HttpBody;

import java.io.Serializable;

/**
 * 收获地址信息</p>
 */
public class AddrInfo extends HttpBody implements Serializable {

    /**
     * The class is explicitly Serializable as well as extending HttpBody; keeping this at 1 lets
     * serialized instances stay readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike the create request, the entry carries its own id and no userCode. Its fields other
     * than isDefault match AddrUpdateReqBody, so an entry can be copied into an update request
     * field by field.
     */
    private Integer addrId;
    private String cityCode;
    private String detailAddr;
    private String districtCode;
    /**
     * Kept as a String rather than a boolean, so it holds whatever text was set. Compare it with
     * equals and guard against null instead of testing it as a flag.
     */
    private String isDefault;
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

    public String getIsDefault() {
        return this.isDefault;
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

    public void setIsDefault(String value) {
        this.isDefault = value;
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
