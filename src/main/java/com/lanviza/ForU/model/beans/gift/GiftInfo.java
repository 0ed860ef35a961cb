/*
 * Describes one gift as an element of the home-page list: identity, title and description, image
 * paths, counts, region codes and limit flag, timing strings, per-user joined and liked markers,
 * and the attached rule's id, name, description and picture. Values are stored and returned as
 * given and nothing is derived or cross-checked, so the rule fields may disagree with a
 * GiftRuleInfo carrying the same ruleId.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 定义礼品基础信息
 */
public class GiftInfo extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    /*活动申请时间*/
    private String applyTime;
    
    /*市*/
    private String cityCode;
    
    /*礼品描述*/
    private String desc;
    
    /*礼品截止时间*/
    private String endTime;
    
    /*礼品个数*/
    private Integer giftCount;
    
    /*礼品ID*/
    private Integer giftId;
    
    /*礼品图片路径*/
    private String imgPaths;
    
    /*是否已参与*/
    private String isJoined;
    
    /*是否已点赞*/
    private String isPraised;
    
    /*礼品参与数*/
    private Integer joinCount;
    
    /*是否限制申请地域*/
    private String limitApplyFlag;
    
    /*省*/
    private String provinceCode;
    
    /*规则描述*/
    private String ruleDesc;
    
    /*规则ID*/
    private Integer ruleId;
    
    /*规则名称*/
    private String ruleName;
    
    /*规则图片地址*/
    private String rulePicPath;
    
    /*礼品开始时间*/
    private String startTime;
    
    /*礼品状态*/
    private String status;
    
    /*系统时间*/
    private String sysTime;
    
    /*标题*/
    private String title;
    
    /**
     * All twenty instance fields start null, including the Integer counts, so unboxing
     * getGiftCount() or getJoinCount() on an unset object throws NullPointerException.
     */
    public GiftInfo() {
        
    }
    
    /**
     * applyTime is separate from startTime and endTime; each is an unparsed string, and none is
     * checked against sysTime.
     */
    public String getApplyTime() {
        return applyTime;
    }
    
    public String getCityCode() {
        return cityCode;
    }
    
    public String getDesc() {
        return desc;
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
     * imgPaths is one string; if it holds several paths, splitting them is up to the caller.
     */
    public String getImgPaths() {
        return imgPaths;
    }
    
    /**
     * isJoined and isPraised are strings rather than booleans; no accepted values are defined
     * here, so every reader must test them against the same literal.
     */
    public String getIsJoined() {
        return isJoined;
    }
    
    public String getIsPraised() {
        return isPraised;
    }
    
    public Integer getJoinCount() {
        return joinCount;
    }
    
    /**
     * limitApplyFlag is a string flag whose values are not defined here; provinceCode and cityCode
     * are codes kept as strings.
     */
    public String getLimitApplyFlag() {
        return limitApplyFlag;
    }
    
    public String getProvinceCode() {
        return provinceCode;
    }
    
    /**
     * ruleDesc, ruleId, ruleName and rulePicPath mirror the four GiftRuleInfo fields as
     * independent values; updating one object never updates the other.
     */
    public String getRuleDesc() {
        return ruleDesc;
    }
    
    public Integer getRuleId() {
        return ruleId;
    }
    
    public String getRuleName() {
        return ruleName;
    }
    
    public String getRulePicPath() {
        return rulePicPath;
    }
    
    public String getStartTime() {
        return startTime;
    }
    
    /**
     * status is free text as well; this class neither restricts it nor relates it to the time
     * fields.
     */
    public String getStatus() {
        return status;
    }
    
    public String getSysTime() {
        return sysTime;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
    
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    
    public void setDesc(String desc) {
        this.desc = desc;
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
    
    public void setIsJoined(String isJoined) {
        this.isJoined = isJoined;
    }
    
    public void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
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
    
    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }
    
    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }
    
    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }
    
    public void setRulePicPath(String rulePicPath) {
        this.rulePicPath = rulePicPath;
    }
    
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
}
