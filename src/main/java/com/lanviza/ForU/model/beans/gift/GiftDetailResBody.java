/*
 * Response body describing one gift: identifiers, title, image paths, counts, region codes, a
 * region-limit flag, and start, end and server time strings. Values are filled through setters and
 * read through getters with no derived values or cross-field checks, so for example joinCount may
 * exceed giftCount without complaint.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 礼品详情RES
 */
public class GiftDetailResBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    /*市*/
    private String cityCode;
    
    /*结束时间*/
    private String endTime;
    
    /*礼品数量*/
    private Integer giftCount;
    /**
     * 礼品ID
     */
    private Integer giftId;
    /**
     * 礼品图片
     */
    private String imgPaths;
    
    /*参与人数*/
    private Integer joinCount;
    
    /*是否限制申请地域*/
    private String limitApplyFlag;
    
    /*省*/
    private String provinceCode;
    
    /*规则ID*/
    private Integer ruleId;
    
    /*开始时间*/
    private String startTime;
    
    /*当前系统时间*/
    private String sysTime;
    
    /*标题*/
    private String title;
    
    /*地址*/
    private String url;
    
    /**
     * Counts start null rather than 0, so code that adds to getJoinCount() must handle null first.
     */
    public GiftDetailResBody() {
        
    }
    
    public String getCityCode() {
        return cityCode;
    }
    
    public String getEndTime() {
        return endTime;
    }
    
    public Integer getGiftCount() {
        return giftCount;
    }
    
    public Integer getGiftId() {
        return giftId;
    }
    
    /**
     * imgPaths is a single string even though its name is plural; any splitting into several paths
     * is left to whoever reads the value.
     */
    public String getImgPaths() {
        return imgPaths;
    }
    
    public Integer getJoinCount() {
        return joinCount;
    }
    
    /**
     * The flag is a string, not a boolean; no accepted values are defined here, so callers must
     * agree on its spelling.
     */
    public String getLimitApplyFlag() {
        return limitApplyFlag;
    }
    
    public String getProvinceCode() {
        return provinceCode;
    }
    
    public Integer getRuleId() {
        return ruleId;
    }
    
    public String getStartTime() {
        return startTime;
    }
    
    /**
     * sysTime, startTime and endTime are all unparsed strings; comparing them as text only orders
     * correctly if they share one fixed-width format.
     */
    public String getSysTime() {
        return sysTime;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    
    public void setGiftCount(Integer giftCount) {
        this.giftCount = giftCount;
    }
    
    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }
    
    public void setImgPaths(String imgPaths) {
        this.imgPaths = imgPaths;
    }
    
    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }
    
    public void setLimitApplyFlag(String limitApplyFlag) {
        this.limitApplyFlag = limitApplyFlag;
    }
    
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
    
    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }
    
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    
    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
}
