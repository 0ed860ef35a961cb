package com.lanviza.ForU.ui.me.view;

import com.lanviza.ForU.model.beans.user.msg.MyMsgInfo;

import java.util.List;

/**
 * 我的消息视图
 */

public interface MyMsgView {
    /**
     * 获取关键字
     */
    public String getLimitTime();

    /**
     * 显示我的消息
     *
     * @param curTab 当前tab
     * @param msgs   消息列表
     */
    public void showMsgs(String curTab, List<MyMsgInfo> msgs);

    /**
     * 显示我的消息失败
     *
     * @param error 失败原因
     */
    public void showError(String error);

    /**
     * 显示Progress
     */
    public void showProgress(boolean viewFlag);
}
