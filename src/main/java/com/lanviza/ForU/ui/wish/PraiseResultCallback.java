/*
 * Handles the server reply to a praise request for one wish: on success it updates the local
 * WishInfo and redraws the list, and otherwise it shows a toast chosen by the result code.
 */
package com.lanviza.ForU.ui.wish;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.MyToast;

class PraiseResultCallback implements ResponseCallback {
    final WishListAdapter adapter;
    final WishInfo wishInfo;

    PraiseResultCallback(WishListAdapter wishListAdapter, WishInfo info) {
        this.adapter = wishListAdapter;
        this.wishInfo = info;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        // The progress indicator is hidden first, so it goes away even for a null response, which
        // otherwise does nothing.
        MyProgress.onCreate().hide();
        if (responseData != null) {
            switch (responseData.getResCode()) {
                case 200:
                    //修改数据
                    Integer pCount = wishInfo.getPraiseCount();
                    // A null count counts as zero, so 4 becomes 5 and null becomes 1; either way
                    // the wish is marked praised before notifyDataSetChanged redraws it.
                    if (pCount != null) {
                        wishInfo.setIsPraised(1);
                        wishInfo.setPraiseCount(pCount + 1);
                    } else {
                        wishInfo.setIsPraised(1);
                        wishInfo.setPraiseCount(1);
                    }
                    //刷新
                    adapter.notifyDataSetChanged();
                    MyToast.makeText("您成功顶了这个愿望");
                    break;
                // Code 305 leaves the data untouched and shows only its own toast; every other
                // non-200 code shows the failure toast.
                case 305:
                    MyToast.makeText("您已经过这个愿望了");
                    break;
                default:
                    MyToast.makeText("失败啦，稍后重顶");
                    break;
            }
        }
    }
}
