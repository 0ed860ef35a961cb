package com.lanviza.ForU.ui.me.view;

import com.lanviza.ForU.model.beans.user.score.DetailScoreResBody;

/**
 * 积分详情视图
 */

public interface ScoreDetailView {
    /**
     * 显示积分详情
     */
    public void showScoreDetail(DetailScoreResBody detail);

    /**
     * 显示空积分详情
     */
    public void showEmpty();
}
