package com.lanviza.ForU.ui.me.view;

import com.lanviza.ForU.model.entity.MyObtainEntity;

import java.util.List;

/**
 * 我得抢的视图
 */

public interface MyObtainView {
    /**
     * 显示我获得的商品
     */
    public void showObtained(String keyword, List<MyObtainEntity> records);

    /**
     * 显示我获得的商品失败
     */
    public void showError(String error);

    /**
     * 显示Progress
     */
    public void showProgress(boolean viewFlag);
}
