/*
 * Response body holding the key pair returned for upload access; the two strings are stored and
 * returned as given.
 */
package com.lanviza.ForU.model.beans.app.upload;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 获取上传凭证RES
 */
public class UploadTokenResBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    /**
     *                                                     
     * 上传服务的accessKey
     */
    private String accessKey;
    /**
     *                                                     
     * 上传服务的screctKey
     */
    private String screctKey;
    
    public UploadTokenResBody() {
        
    }
    
    public String getAccessKey() {
        return accessKey;
    }
    
    /**
     * The getter keeps the screctKey spelling, so under bean naming the property is screctKey;
     * renaming it changes the property name that any name-based mapping sees.
     */
    public String getScrectKey() {
        return screctKey;
    }
    
    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }
    
    public void setScrectKey(String screctKey) {
        this.screctKey = screctKey;
    }
}
