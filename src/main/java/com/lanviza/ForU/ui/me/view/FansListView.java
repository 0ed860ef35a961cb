package com.lanviza.ForU.ui.me.view;

import com.lanviza.ForU.model.beans.user.fans.FansInfo;

import java.util.List;

/**
 * 粉丝列表视图
 */

public interface FansListView {
    /**
     * 获取关键字
     */
    public String getLimitTime();

    /**
     * 显示粉丝
     *
     * @param keyword 当前tab
     * @param fans    粉丝列表
     * @param hasMore 是否可以下拉加载更多
     */
    public void showFans(String keyword, List<FansInfo> fans, boolean hasMore);

    /**
     * 显示获取粉丝失败
     *
     * @param error   失败原因
     * @param hasMore 是否可以下拉加载更多
     */
    public void showFansError(String error, boolean hasMore);

    /**
     * 显示Progress
     */
    public void showProgress(boolean viewFlag);
}
