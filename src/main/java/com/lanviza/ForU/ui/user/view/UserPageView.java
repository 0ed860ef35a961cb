package com.lanviza.ForU.ui.user.view;

/**
 * Callbacks for the result of binding a phone.
 */
public interface UserPageView {
    
    /**
     * 绑定成功
     */
    public void onPhoneBound(String phone);
    
    /**
     * 绑定失败
     */
    public void onBindFailed();
}
