package com.lanviza.ForU.ui.user.view;

/**
 * Callbacks for the result of resetting or setting a password.
 */
public interface LoadingView {
    
    // 密码设置成功
    public void onPwdReset();
    
    // 密码设置失败
    public void onPwdResetFailed();
}
