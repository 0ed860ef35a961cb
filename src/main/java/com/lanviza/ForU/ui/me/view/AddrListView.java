package com.lanviza.ForU.ui.me.view;

import com.lanviza.ForU.model.beans.user.addr.AddrInfo;

import java.util.List;

/**
 * 地址列表视图
 */

public interface AddrListView {
    /**
     * 显示地址列表
     */
    public void showAddrs(List<AddrInfo> addrs);

    /**
     * 显示无地址
     */
    public void showEmpty();
}
