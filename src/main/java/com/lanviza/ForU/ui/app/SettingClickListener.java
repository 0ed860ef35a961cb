/*
 * Single debounced click handler for every clickable row in SettingActivity, dispatching on the
 * view id. Rows that need an account check activity.isLogin() and send logged-out users to
 * UserLoginActivity instead: invite-code sharing, account, logout and account security. The other
 * rows open screens, share the app or call back into the activity. Some rows also log a
 * MobclickAgent event first.
 */
package com.lanviza.ForU.ui.app;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.share.Share;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.ui.user.AccountActivity;
import com.lanviza.ForU.ui.user.PwdModifyActivity;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.umeng.analytics.MobclickAgent;

public class SettingClickListener extends DebouncedClickListener
{
    final SettingActivity activity;

    public SettingClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v)
    {
        switch (v.getId())
        {
        case R.id.ib_uigeneral_back:// 点击“返回”
            activity.finish();
            break;
        case R.id.ivitCode:

            // The event is logged before the login check, so taps by logged-out users are counted
            // too.
            MobclickAgent.onEvent(activity.activity, "shareIvitCode");

            if (activity.isLogin())
            {
                Share.getInstance().shareIvitCode(activity.activity, activity.iUserInfo);
            }
            else
            {
                Navigator.launch(activity.activity, UserLoginActivity.class);
            }
            break;
        case R.id.aboutCord:
            if (activity.isLogin())
            {
                Navigator.launch(activity.activity, AccountActivity.class);
            }
            else
            {
                Navigator.launch(activity.activity, UserLoginActivity.class);
            }
            break;
        case R.id.aboutUs:// 点击“关于我们”
            Navigator.launch(activity.activity, AboutUsActivity.class);
            break;
        case R.id.contact:// 点击“联系我们”
            Navigator.launch(activity.activity, ContactUsActivity.class);
            break;
        case R.id.feedback:// 点击“意见反馈”

            MobclickAgent.onEvent(activity.activity, "yjfktjandjcs");

            Navigator.launch(activity.activity, FeedbackActivity.class);
            break;
        case R.id.shareApp:// 点击“分享”

            MobclickAgent.onEvent(activity.activity, "shareApp");

            Share.getInstance().shareApp(activity.activity);
            break;
        case R.id.clearCache:// 点击“缓存清理”
            // Opens a confirmation dialog first; the cache is cleared only after the user
            // confirms.
            activity.confirmClearCache();
            break;
        case R.id.time_range:
            // Hides the keyboard, then shows the picker preset to the strings last stored by
            // showNotifyTime. This row is disabled while push is off.
            activity.hideSoftInput(activity);
            activity.timePicker.show(activity.startTime, activity.endTime);
            break;
        case R.id.submit_logout:
            // 登录状态切换
            if (activity.isLogin())
            {
                // The same button logs out or opens login depending on state, matching the text
                // set in onResume.
                activity.confirmLogout();
            }
            else
            {
                Navigator.launch(activity.activity, UserLoginActivity.class);
            }
            break;
        case R.id.accountSecurity:
            if (activity.isLogin())
            {
                Navigator.launch(activity.activity, PwdModifyActivity.class);
            }
            else
            {
                Navigator.launch(activity.activity, UserLoginActivity.class);
            }
            break;

        default:
            break;
        }

    }

}
