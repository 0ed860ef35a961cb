/*
 * Handles the server reply to an unfollow request from the follow list. Only a non-null reply with
 * code 200 counts as success: the FolwEntity is set to "F", the tapped view shows the unfollow
 * icon and the adapter redraws. Every other reply, including null, shows a failure toast.
 */
package com.lanviza.ForU.ui.me;

import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.entity.FolwEntity;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.MyToast;

class FolwUnfollowCallback implements ResponseCallback {
    final MyFriendsFolwAdapter adapter;
    final FolwEntity entity;
    final TextView followView;

    FolwUnfollowCallback(MyFriendsFolwAdapter adapter, FolwEntity entity, TextView followView) {
        this.adapter = adapter;
        this.entity = entity;
        this.followView = followView;
    }

    @Override
    public void onCallBack(ResponseData data) {
        // Closed first, so the indicator goes away on success and on failure.
        MyProgress.onCreate().hide();
        if (data != null && data.getResCode() == 200) {
            MyToast.makeText("取消成功");
            entity.setIsFollowed("F");
            followView.setBackgroundResource(R.mipmap.icon_unfollow);
            adapter.notifyDataSetChanged();
        } else {
            MyToast.makeText("取消失败，请稍后重试");
        }
    }

}
