package com.lanviza.ForU.ui.user.view;

public interface ExchangeView {
    
    /**
     * 显示进度
     */
    public void showProgress();
    
    /**
     * 隐藏进度
     */
    public void hideProgress();
    
    /**
     * 失败重试
     */
    public void onRetry();
    
    //兑换成功后处理
    public void showSuccess();
    
    /**
     * 显示信息
     */
    public void showStatus(String text, Integer dStatue);
    
    //关闭窗口
    public void hideDialog();
}
