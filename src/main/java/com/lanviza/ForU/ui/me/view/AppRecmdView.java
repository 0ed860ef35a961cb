package com.lanviza.ForU.ui.me.view;

import com.lanviza.ForU.model.beans.app.appRecmd.AppRecmdInfo;

import java.util.List;

/**
 * 应用推荐视图
 */

public interface AppRecmdView {
    /**
     * 显示应用推荐
     *
     * @param curTab   当前Tab
     * @param appRecmd 推荐列表
     */
    public void showAppRecmd(String curTab, List<AppRecmdInfo> appRecmd);

    /**
     * 显示应用推荐失败
     *
     * @param error 失败原因
     */
    public void showError(String error);

    /**
     * 显示Progress
     */
    public void showProgress(boolean viewFlag);
}
