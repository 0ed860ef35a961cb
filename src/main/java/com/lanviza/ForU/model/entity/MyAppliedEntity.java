/*
 * Item in the list of gifts or treasure hunts the user applied for: id, image string, time, title
 * and type, all kept as text.
 */
package com.lanviza.ForU.model.entity;

import java.io.Serializable;

/**
 * 我申请的礼品/夺宝
 */
public class MyAppliedEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String images;
    private String time;
    private String title;
    /**
     * type is a plain string, and nothing in this class limits its values.
     */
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
