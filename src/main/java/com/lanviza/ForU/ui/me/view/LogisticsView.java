package com.lanviza.ForU.ui.me.view;

import com.lanviza.ForU.model.beans.app.logistics.LogisticInfoResBody;

/**
 * 查看物流视图
 */

public interface LogisticsView {
    /**
     * 显示物流
     */
    public void showLogistics(LogisticInfoResBody logistic);

    /**
     * 显示空物流
     */
    public void showEmpty();
}
