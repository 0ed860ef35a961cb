package com.lanviza.ForU.ui.gift.view;

import com.lanviza.ForU.model.beans.user.addr.AddrInfo;

import java.util.List;

/**
 * Implemented by the I-want screen: the address list's load states and the application's result.
 * onApplyFailed gets the refusal's result code.
 */
public interface ApplyGiftView {
    void showLoading();

    void hideLoading();

    void onApplied();

    void showEmptyAddr();

    void showAddrList(List<AddrInfo> addrInfoList);

    void onApplyFailed(Integer resCode);
}
