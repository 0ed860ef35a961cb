/*
 * Handles taps on PersonalHomeActivity: back, the follow and fan counts, and the follow button.
 * Both count taps open MyFriendsActivity with the profile's user code and a tabID extra, 888 for
 * follows and 999 for fans. The follow button toggles on the isFolwed flag through the presenter,
 * or opens login when getUserInfo returns null.
 */
package com.lanviza.ForU.ui.user;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.ui.me.MyFriendsActivity;

public class PersonalHomeClickListener extends DebouncedClickListener {
    final PersonalHomeActivity activity;

    public PersonalHomeClickListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View view) {
        // One intent is built before the switch and used by whichever count case runs; the other
        // cases discard it.
        Intent intent = new Intent(activity.activity, MyFriendsActivity.class);
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.txt_followCount:
                intent.putExtra("tabID", 888);
                intent.putExtra("personalCode", activity.userInfo.getUserCode());
                activity.activity.startActivity(intent);
                break;
            case R.id.txt_fansCount:
                intent.putExtra("tabID", 999);
                intent.putExtra("personalCode", activity.userInfo.getUserCode());
                activity.activity.startActivity(intent);
                break;
            case R.id.btn_follow:
                if (activity.getUserInfo() != null) {
                    // Only the exact string "T" counts as followed; null or any other value leads
                    // to addFollow.
                    if ("T".equals(activity.userInfo.getIsFolwed())) {
                        // 取消关注
                        activity.presenter.cancelFollow(activity.activity, activity.userInfo.getUserCode());
                    } else {
                        // 关注
                        activity.presenter.addFollow(activity.activity, activity.userInfo.getUserCode());
                    }
                } else {
                    Navigator.launch(activity.activity, UserLoginActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
