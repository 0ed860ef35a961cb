/*
 * Handles the server reply to praising one wish from the personal home list, and always hides the
 * progress indicator first. On code 200 the wish is marked praised, its count goes up and the
 * adapter refreshes. Code 305 and every other code only show a toast.
 */
package com.lanviza.ForU.ui.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.MyToast;

class PraiseCallback implements ResponseCallback {

    final PersonalHomeAdapter adapter;
    final WishInfo info;

    PraiseCallback(PersonalHomeAdapter adapter, WishInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        MyProgress.onCreate().hide();
        // A null reply shows no message at all.
        if (responseData != null) {
            switch (responseData.getResCode()) {
                case 200:
                    Integer praiseCount = info.getPraiseCount();
                    // A null count is treated as zero, so null becomes 1 while 4 becomes 5.
                    if (praiseCount != null) {
                        info.setIsPraised(1);
                        info.setPraiseCount(praiseCount + 1);
                    } else {
                        info.setIsPraised(1);
                        info.setPraiseCount(1);
                    }
                    this.adapter.notifyDataSetChanged();
                    MyToast.makeText("您成功顶了这个愿望");
                    break;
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
