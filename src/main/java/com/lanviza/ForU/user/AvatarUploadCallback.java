/*
 * Handles the end of an avatar upload. When the returned URL list has entries, the first URL
 * becomes the body's user icon and the body goes to the view's submitUpdate. An empty list and an
 * upload failure both show the same retry toast.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.core.upload.UploadListener;
import com.lanviza.ForU.model.beans.app.upload.UploadInfo;
import com.lanviza.ForU.model.beans.user.info.UpdateInfoReqBody;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

import java.util.List;

/**
 * 头像上传回调
 */
class AvatarUploadCallback implements UploadListener {
    final AvatarManager owner;
    final UpdateInfoReqBody body;


    AvatarUploadCallback(AvatarManager owner, UpdateInfoReqBody body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void onSuccess(UploadInfo uploadInfo) {
        List<String> imageUrls = uploadInfo.getImageUrls();

        if (!ValidationUtils.isEmpty(imageUrls)) {
            // Only the first URL is used; any others in the list are ignored.
            body.setUserIcon(imageUrls.get(0));
            owner.view.submitUpdate(body);
        } else {
            MyToast.makeText("头像上传失败，请稍候重试");
        }
    }

    @Override
    public void onFailure() {
        MyToast.makeText("头像上传失败，请稍候重试");
    }
}
