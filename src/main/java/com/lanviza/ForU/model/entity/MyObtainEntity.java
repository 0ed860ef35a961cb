/*
 * Item in the list of gifts or treasure hunts the user obtained: id, image string, title, whether
 * it was shown, logistics number and company, and type.
 */
package com.lanviza.ForU.model.entity;

import java.io.Serializable;

/**
 * 我获得的礼品/夺宝
 */
public class MyObtainEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String images;
    private String title;
    /**
     * isShowed is text, not a boolean, so it has to be compared as a string.
     */
    private String isShowed;
    /**
     * logisticNum and logisticCom stay null until set, so an item may carry no shipment data.
     */
    private String logisticNum;
    private String logisticCom;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsShowed() {
        return isShowed;
    }

    public void setIsShowed(String isShowed) {
        this.isShowed = isShowed;
    }

    public String getLogisticNum() {
        return logisticNum;
    }

    public void setLogisticNum(String logisticNum) {
        this.logisticNum = logisticNum;
    }

    public String getLogisticCom() {
        return logisticCom;
    }

    public void setLogisticCom(String logisticCom) {
        this.logisticCom = logisticCom;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
