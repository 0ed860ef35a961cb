/*
 * Holds one response envelope: the body as text, plus a result code and a description, all set and
 * read through unchecked accessors.
 */
package com.lanviza.ForU.model.beans;

import java.io.Serializable;

public class ResponseData implements Serializable {
    private static final long serialVersionUID = 1L;
    private String body;
    /**
     * Boxed Integer, so a missing code reads as null, and unboxing it into an int would throw.
     */
    private Integer resCode;
    private String resDesc;
    
    public String getBody() {
        return body;
    }
    public Integer getResCode() {
        return resCode;
    }
    public String getResDesc() {
        return resDesc;
    }
    public void setBody(String body) {
        this.body = body;
    }
    public void setResCode(Integer resCode) {
        this.resCode = resCode;
    }
    public void setResDesc(String resDesc) {
        this.resDesc = resDesc;
    }
     
}
