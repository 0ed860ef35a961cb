/*
 * Handles the result of an avatar upload started by AvatarPicker: on success the first returned
 * image URL becomes the body's user icon and the view logs in with that body, while a failed
 * upload or an empty URL list shows the same retry toast.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.core.upload.UploadListener;
import com.lanviza.ForU.model.beans.app.upload.UploadInfo;
import com.lanviza.ForU.model.beans.user.login.LoginByThirdReqBody;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

import java.util.List;

class AvatarUploadCallback2 implements UploadListener {

    final AvatarPicker picker;
    final LoginByThirdReqBody body;

    AvatarUploadCallback2(AvatarPicker avatarPicker, LoginByThirdReqBody loginByThirdReqBody) {
        picker = avatarPicker;
        body = loginByThirdReqBody;
    }

    @Override
    public void onFailure() {
        MyToast.makeText("头像上传失败，请稍候重试");
    }

    @Override
    public void onSuccess(UploadInfo uploadInfo) {
        final List<String> imageUrls = uploadInfo.getImageUrls();
        if (!ValidationUtils.isEmpty(imageUrls)) {
            // Only the first URL is used, and any further ones are ignored.
            body.setUserIcon(imageUrls.get(0));
            picker.view.loginByThird(body);
        } else {
            MyToast.makeText("头像上传失败，请稍候重试");
        }
    }

}
