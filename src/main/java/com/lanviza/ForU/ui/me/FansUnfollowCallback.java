/*
 * Handles the server reply to an unfollow request from the fans list. Only a non-null reply with
 * code 200 counts as success: the FansInfo is set to "F", the tapped view shows the unfollow icon
 * and the adapter redraws. Every other reply, including null, shows a failure toast.
 */
package com.lanviza.ForU.ui.me;

import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.fans.FansInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.MyToast;

class FansUnfollowCallback implements ResponseCallback {
    final MyFriendsFansAdapter adapter;
    final FansInfo info;
    final TextView followView;

    FansUnfollowCallback(MyFriendsFansAdapter adapter, FansInfo info, TextView followView) {
        this.adapter = adapter;
        this.info = info;
        this.followView = followView;
    }

    @Override
    public void onCallBack(ResponseData data) {
        // Closed first, so the indicator goes away on success and on failure.
        MyProgress.onCreate().hide();
        if (data != null && data.getResCode() == 200) {
            MyToast.makeText("取消成功");
            info.setIsFollowed("F");
            followView.setBackgroundResource(R.mipmap.icon_unfollow);
            adapter.notifyDataSetChanged();
        } else {
            MyToast.makeText("取消失败，请稍后重试");
        }
    }

}
