/*
 * One entry of a user's gift applications: gift id, title, image paths and application time,
 * stored and returned as set.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 我的申请信息
 */
public class MyGiftApplyInfo extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    /*申请时间*/
    private String applyTime;
    
    /*礼品ID*/
    private Integer giftId;
    
    /*礼品图片*/
    private String imgPaths;
    
    /*礼品名称*/
    private String title;
    
    /**
     * Fields start null; applyTime is an unparsed string, and giftId is an Integer, so check it
     * for null before unboxing.
     */
    public MyGiftApplyInfo() {
        
    }
    
    public String getApplyTime() {
        return applyTime;
    }
    
    public Integer getGiftId() {
        return giftId;
    }
    
    /**
     * imgPaths is held as a single string, with no splitting done here.
     */
    public String getImgPaths() {
        return imgPaths;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
    
    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }
    
    public void setImgPaths(String imgPaths) {
        this.imgPaths = imgPaths;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
}
