package com.lanviza.ForU.ui.user.view;

import android.graphics.Bitmap;

import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.info.UpdateInfoReqBody;

public interface UpdateInfoView {
    
    public void setAvatarImage(Bitmap bitmap);
    
    public String getAvatarPath();

    //修改用户信息
    public void submitUpdate(UpdateInfoReqBody bean);
    
    /**
     * resCode is boxed, so null may be passed to onUpdateFailed.
     */
    public void onUpdateFailed(Integer resCode);
    
    public void onUserUpdated(UserInfo userInfo);
}
