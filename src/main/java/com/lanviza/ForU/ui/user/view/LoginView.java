/*
 * Screen contract for login: the screen shows and supplies the avatar, starts a third-party login
 * from a request body, and receives success or failure, each with a report flag.
 */
package com.lanviza.ForU.ui.user.view;

import android.graphics.Bitmap;

import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.login.LoginByThirdReqBody;

public interface LoginView {
    public void showAvatarImage(Bitmap avatar);
    
    public String getAvatarPath();
    
    /**
     * report says whether the failure is shown to the user.
     */
    public void onThirdLoginFailed(Integer resCode, boolean report);
    
    public void loginByThird(LoginByThirdReqBody byThirdReq);
    
    // 登录成功后处理
    public void onLoginSuccess(UserInfo user, boolean report);
    
}
