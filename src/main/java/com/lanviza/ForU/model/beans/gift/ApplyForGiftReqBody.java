/*
 * Request body for applying for a gift: the gift id and user code identify the application, and
 * the remaining strings carry the delivery details, all set and read back without checks.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

public class ApplyForGiftReqBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    /*用户所在地址*/
    private String address;
    
    /* 用户所在详细地址 */
    private String detailAddr;
    
    /*礼品ID*/
    private Integer giftId;
    
    /* 手机号码 */
    private String phoneNumber;
    
    /* 邮编 */
    private String postCode;
    
    /* 收件人姓名 */
    private String receiver;
    
    /*用户码*/
    private Integer userCode;
    
    /**
     * Every field starts null; a caller that forgets setGiftId or setUserCode sends nulls, not
     * zeros.
     */
    public ApplyForGiftReqBody() {
        
    }
    
    public String getAddress() {
        return address;
    }
    
    public String getDetailAddr() {
        return detailAddr;
    }
    
    public Integer getGiftId() {
        return giftId;
    }
    
    /**
     * Phone number and post code are strings, so leading zeros survive, which a numeric type would
     * drop.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }
    
    public String getPostCode() {
        return postCode;
    }
    
    public String getReceiver() {
        return receiver;
    }
    
    public Integer getUserCode() {
        return userCode;
    }
    
    /**
     * address and detailAddr are separate fields; setting one never changes the other.
     */
    public void setAddress(String address) {
        this.address = address;
    }
    
    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }
    
    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }
    
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    
    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
    
    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
    
    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
    
}
