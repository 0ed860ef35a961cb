/*
 * Response body describing the newest client release: download and image locations, upgrade type,
 * description, two date strings and the latest version, all plain strings passed through setters
 * and getters without parsing.
 */
package com.lanviza.ForU.model.beans.app.version;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 应用系统升级信息检测RES
 */
public class CheckVersionResBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    /**
     * 
     * 安装文件地址
     */
    private String apkUrl;
    /**
     * 
     * 到期日期
     */
    private String expDate;
    /**
     * 
     * 升级显示图片
     */
    private String imgUrl;
    /**
     * 
     * 升级类型
     */
    private String type;
    /**
     * 
     * 升级描述
     */
    private String upDesc;
    /**
     * 
     * 截止使用时间
     */
    private String useDate;
    /**
     * 
     * 最新客户端版本
     */
    private String version;
    
    public CheckVersionResBody() {
        
    }
    
    public String getApkUrl() {
        return apkUrl;
    }
    
    /**
     * Dates are raw strings with no enforced format, so anyone parsing them must agree with
     * whoever fills them.
     */
    public String getExpDate() {
        return expDate;
    }
    
    public String getImgUrl() {
        return imgUrl;
    }
    
    /**
     * The upgrade type is an uninterpreted string; this class defines no allowed values and does
     * no branching on it.
     */
    public String getType() {
        return type;
    }
    
    public String getUpDesc() {
        return upDesc;
    }
    
    public String getUseDate() {
        return useDate;
    }
    
    /**
     * Counterpart of the version field in CheckVersionReqBody; both are held as text and nothing
     * here compares them.
     */
    public String getVersion() {
        return version;
    }
    
    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
    
    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public void setUpDesc(String upDesc) {
        this.upDesc = upDesc;
    }
    
    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
}
