package com.lanviza.ForU.ui.user.view;

/**
 * Show and hide are expected in pairs around one wait.
 */
public interface LoadingView {
    
    // 显示提示灯
    public void showWaiting();
    
    // 隐藏提示灯
    public void hideWaiting();
}
