/*
 * Holds one request envelope: an integer field bc and seven string fields, including body, each
 * read and written through plain getters and setters with no checks. Because the body is a String
 * rather than an HttpBody, a body object has to be turned into text before setBody and read back
 * after getBody, and this class does neither itself. Every field starts null until it is set.
 */
package com.lanviza.ForU.model.beans;

import java.io.Serializable;

public class RequestData implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer, so an unset value stays null instead of 0.
     */
    private Integer bc;
    private String body;
    private String cid;
    private String cnl;
    private String cv;
    private String en;
    private String st;
    private String sv;
    
    public Integer getBc() {
        return bc;
    }
    public String getBody() {
        return body;
    }
    public String getCid() {
        return cid;
    }
    public String getCnl() {
        return cnl;
    }
    public String getCv() {
        return cv;
    }
    public String getEn() {
        return en;
    }
    public String getSt() {
        return st;
    }
    public String getSv() {
        return sv;
    }
    public void setBc(Integer bc) {
        this.bc = bc;
    }
    public void setBody(String body) {
        this.body = body;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }
    public void setCnl(String cnl) {
        this.cnl = cnl;
    }
    public void setCv(String cv) {
        this.cv = cv;
    }
    public void setEn(String en) {
        this.en = en;
    }
    public void setSt(String st) {
        this.st = st;
    }
    public void setSv(String sv) {
        this.sv = sv;
    }
     
}
