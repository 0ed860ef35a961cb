/*
 * Handles the server reply to a follow request made from the fans list. A 200 code marks the
 * FansInfo as "T", switches the tapped view to the followed icon and has the adapter redraw. A 220
 * code or a null reply shows a failure toast.
 */
package com.lanviza.ForU.ui.me;

import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.fans.FansInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.MyToast;

class FansFollowCallback implements ResponseCallback {

    final MyFriendsFansAdapter adapter;
    final FansInfo info;
    final TextView followView;

    FansFollowCallback(MyFriendsFansAdapter adapter, FansInfo info, TextView followView) {
        this.adapter = adapter;
        this.info = info;
        this.followView = followView;
    }

    @Override
    public void onCallBack(ResponseData data) {
        // Runs before any check, so the progress indicator closes whatever the reply is.
        MyProgress.onCreate().hide();
        if (data != null) {
            switch (data.getResCode()) {
                case 200:
                    MyToast.makeText("关注成功");
                    info.setIsFollowed("T");
                    followView.setBackgroundResource(R.mipmap.icon_followed);
                    adapter.notifyDataSetChanged();
                    break;
                // Codes other than 200 and 220 fall through with no toast and no change of state.
                case 220:
                    MyToast.makeText("关注失败，请稍后重试");
                    break;
            }
        } else {
            MyToast.makeText("关注失败，请稍后重试");
        }
    }

}
