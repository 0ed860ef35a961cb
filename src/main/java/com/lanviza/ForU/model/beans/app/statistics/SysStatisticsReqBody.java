/*
 * Request body carrying device details for a statistics report, each held as a string except the
 * integer uc; fields are filled by setters and read back by getters with no parsing, trimming or
 * validation.
 */
package com.lanviza.ForU.model.beans.app.statistics;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 应用系统其他信息统计请求参数
 *
 */
public class SysStatisticsReqBody extends HttpBody {
    /* 品牌 */
    private String brd;
    /* 屏幕分辨率 */
    private String dspl;
    /**
     * Free-form string with no format or length check; null until setImei is called.
     */
    private String imei;
    /**
     * Like imei, stored exactly as given, so any separator or letter-case convention must be
     * applied by the caller.
     */
    private String mac;
    /* 机型 */
    private String mod;
    /* 平台 */
    private String ptf;
    /* 系统版本 */
    private String sv;
    /* 用户码 */
    private Integer uc;
    
    /**
     * Leaves all eight fields null.
     */
    public SysStatisticsReqBody() {
        
    }
    
    public String getBrd() {
        return brd;
    }
    
    public String getDspl() {
        return dspl;
    }
    
    public String getImei() {
        return imei;
    }
    
    public String getMac() {
        return mac;
    }
    
    public String getMod() {
        return mod;
    }
    
    public String getPtf() {
        return ptf;
    }
    
    public String getSv() {
        return sv;
    }
    
    public Integer getUc() {
        return uc;
    }
    
    public void setBrd(String brd) {
        this.brd = brd;
    }
    
    public void setDspl(String dspl) {
        this.dspl = dspl;
    }
    
    public void setImei(String imei) {
        this.imei = imei;
    }
    
    public void setMac(String mac) {
        this.mac = mac;
    }
    
    public void setMod(String mod) {
        this.mod = mod;
    }
    
    public void setPtf(String ptf) {
        this.ptf = ptf;
    }
    
    public void setSv(String sv) {
        this.sv = sv;
    }
    
    public void setUc(Integer uc) {
        this.uc = uc;
    }
    
}
