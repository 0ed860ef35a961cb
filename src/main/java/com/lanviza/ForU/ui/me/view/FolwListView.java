package com.lanviza.ForU.ui.me.view;

import com.lanviza.ForU.model.entity.FolwEntity;

import java.util.List;

/**
 * 关注列表视图
 */

public interface FolwListView {
    /**
     * 显示关注列表
     */
    public void showFolws(List<FolwEntity> colls);

    /**
     * 无关注
     */
    public void showEmpty();
}
