package com.lanviza.ForU.ui.user.view;

import com.lanviza.ForU.model.beans.user.UserInfo;

/**
 * Results of the phone check, the SMS code and the registration, for the register and bind-phone
 * screens.
 */
public interface ProfileEditView {
    //手机号检查结果
    public void onPhoneChecked(String phone, Integer userCode);
    
    //注册成功
    public void onRegistered(UserInfo user);
    
    //验证码发送失败
    public void onCodeSendFailed();

    public void onRegisterFailed(int resCode);
    
    //验证码校验成功
    public void onCodeVerified();

    //验证码校验失败
    public void onCodeVerifyFailed();
    
    //手机号检查失败
    public void onPhoneCheckFailed();

    //验证码发送成功
    public void onCodeSent();
}
