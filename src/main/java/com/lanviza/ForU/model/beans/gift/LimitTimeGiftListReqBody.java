/*
 * Request body for limited-time gifts near a position: latitude and longitude as Double, plus a
 * limit flag, a limit time and a user code, all stored as set.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 拉取限时礼品信息列表REQ
 */
public class LimitTimeGiftListReqBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    /**
     * 当前位置的纬度
     */
    private Double latitude;
    /**
     * 限制标志
     */
    private String limitFlag;
    /**
     * 限制时间
     */
    private String limitTime;
    /**
     * 当前位置的经度
     */
    private Double longitude;
    /**
     * 用户码
     */
    private Integer userCode;
    
    public LimitTimeGiftListReqBody() {
        
    }
    
    /**
     * Coordinates are boxed Double values that start null; writing double lat = body.getLatitude()
     * on an unset body throws NullPointerException, and no range check keeps latitude within -90
     * to 90.
     */
    public Double getLatitude() {
        return latitude;
    }
    
    public String getLimitFlag() {
        return limitFlag;
    }
    
    public String getLimitTime() {
        return limitTime;
    }
    
    public Double getLongitude() {
        return longitude;
    }
    
    public Integer getUserCode() {
        return userCode;
    }
    
    /**
     * Latitude and longitude have separate setters, so a caller can set one without the other.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    
    public void setLimitFlag(String limitFlag) {
        this.limitFlag = limitFlag;
    }
    
    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }
    
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
    
    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
    
}
