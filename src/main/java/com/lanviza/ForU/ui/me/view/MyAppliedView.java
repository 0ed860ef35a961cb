package com.lanviza.ForU.ui.me.view;

import com.lanviza.ForU.model.entity.MyAppliedEntity;

import java.util.List;

/**
 * 我申请的视图
 */

public interface MyAppliedView {
    /**
     * 获取关键字
     */
    public String getLimitTime();

    /**
     * 显示我申请的商品列表
     */
    public void showApplied(String keyword, List<MyAppliedEntity> records);

    /**
     * 显示我申请的商品失败
     */
    public void showError(String error);

    /**
     * 显示Progress
     */
    public void showProgress(boolean viewFlag);
}
