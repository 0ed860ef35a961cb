package com.lanviza.ForU.ui.user.view;

/**
 * Callbacks for reporting an error and ending the loading state.
 */
public interface UserPageView {
    
    /**
     * 显示错误
     */
    public void showError(String msg);
    
    /**
     * 关闭加载
     */
    public void dismissLoading();
}
