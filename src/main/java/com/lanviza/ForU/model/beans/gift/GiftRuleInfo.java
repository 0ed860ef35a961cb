/*
 * One gift rule with id, name, description and picture path, used as the element type of the list
 * in GiftRuleListResBody; values are stored and returned unchanged.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 礼品规则
 */
public class GiftRuleInfo extends HttpBody {
    
    /* 规则描述 */
    private String ruleDesc;
    
    /* 规则ID */
    private Integer ruleId;
    
    /*规则名称*/
    private String ruleName;
    
    /*规则图片地址*/
    private String rulePicPath;
    
    /**
     * Fields start null; ruleId is an Integer, so an unset id reads as null, and unboxing it into
     * an int throws NullPointerException.
     */
    public GiftRuleInfo() {
        
    }
    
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
    
}
