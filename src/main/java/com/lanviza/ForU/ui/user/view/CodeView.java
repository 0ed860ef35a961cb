package com.lanviza.ForU.ui.user.view;

/**
 * Timer callbacks; hideLoading and onFinish bracket one timed period.
 */
public interface CodeView {
    
    // 激活状态
    public void hideLoading();
    
    // 时间完成
    public void onFinish();
    
    // 显示提示信息
    public void showMessage(String msg);
    
}
