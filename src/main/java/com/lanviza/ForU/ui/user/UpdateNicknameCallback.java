/*
 * Runs the profile save when the delivered text equals expected; any other text does nothing. If
 * checkInput passes, it either uploads the avatar with the request or keeps the current icon and
 * submits directly.
 */
package com.lanviza.ForU.ui.user;

import com.lanviza.ForU.core.callback.TextCallback;

class UpdateNicknameCallback implements TextCallback {

    final UserUpdateActivity activity;
    final String expected;

    UpdateNicknameCallback(UserUpdateActivity activity, String expected) {
        this.activity = activity;
        this.expected = expected;
    }

    @Override
    public void onText(String text) {
        if (text.equals(expected)) {
            // The nickname is written into reqBody before checkInput runs, even when the check
            // then fails.
            activity.reqBody.setNickName(activity.nicknameEdit.getText().toString().trim());
            if (activity.checkInput()) {
                if (activity.avatarBitmap != null) {
                    // A non-null avatarBitmap routes through uploadAvatar with iconPath instead of
                    // submitUpdate.
                    activity.service.uploadAvatar(activity.reqBody, activity.iconPath);
                } else {
                    activity.reqBody.setUserIcon(activity.iUserInfo.getUserIcon());
                    activity.submitUpdate(activity.reqBody);
                }
            }
        }
    }
}
