/*
 * Result of an image upload: one URL string per uploaded image, in a list that stays null unless
 * set.
 */
package com.lanviza.ForU.model.beans.app.upload;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 图片上传结果
 */
public class UploadInfo extends HttpBody {

    private static final long serialVersionUID = 1L;

    private List<String> imageUrls;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
