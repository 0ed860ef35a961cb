package com.lanviza.ForU.ui.user.view;

import android.graphics.Bitmap;

import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.login.LoginByThirdReqBody;

public interface LoginView {
    public void showAvatarImage(Bitmap avatar);
    
    public String getPhone();
    
    /**
     * count and clickable are set in one call, so they always change together.
     */
    public void setCountdown(Integer count, boolean clickable);
    
    public void loginByThird(LoginByThirdReqBody byThirdReq);
    
    // 登录成功后处理
    public void onLoginSuccess(UserInfo msgInfo, boolean dataQ);
    
}
