/*
 * Callbacks that report the outcome of each step of a phone flow: the phone-number check, sending
 * the verification code, and verifying it.
 */
package com.lanviza.ForU.ui.user.view;

public interface ExchangeView {
    
    /**
     * 验证码校验成功
     */
    public void onCodeVerified();
    
    /**
     * 验证码校验失败
     */
    public void onCodeVerifyFailed();
    
    /**
     * 验证码发送失败
     */
    public void onCodeSendFailed();
    
    //验证码发送成功
    public void onCodeSent();
    
    /**
     * 手机号检查结果
     */
    public void onPhoneChecked(String phone, Integer userCode);
    
    //手机号检查失败
    public void onPhoneCheckFailed();
}
