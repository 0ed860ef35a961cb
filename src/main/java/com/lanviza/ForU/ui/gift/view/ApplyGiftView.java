package com.lanviza.ForU.ui.gift.view;

import com.lanviza.ForU.model.beans.user.addr.AddrInfo;

import java.util.List;

/**
 * Implemented by the address list view for load states. selectAddr hands back the chosen address
 * as an Integer.
 */
public interface ApplyGiftView {
    void showLoading();

    void hideLoading();

    void showRetry();

    void showEmptyAddr();

    void showAddrList(List<AddrInfo> addrInfoList);

    void selectAddr(Integer backData);
}
