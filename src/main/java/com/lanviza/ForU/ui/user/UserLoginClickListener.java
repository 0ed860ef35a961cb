/*
 * Dispatches taps on the login screen of UserLoginActivity. Account login passes the trimmed
 * account and password to login. The register, WeChat, QQ and Sina Weibo taps each first record a
 * Umeng event. The three social taps then build the matching ShareSDK platform on the activity and
 * hand it to authorizePlatform. The forgot-password tap opens PwdForgotActivity, and the clear
 * buttons empty their field.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.umeng.analytics.MobclickAgent;

public class UserLoginClickListener extends DebouncedClickListener {

    final UserLoginActivity activity;

    public UserLoginClickListener(UserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {

        switch (v.getId()) {

            case R.id.clearAccountBtn: {
                activity.accountInput.setText("");
                break;
            }
            case R.id.clearPwdBtn: {
                activity.pwdInput.setText("");
                break;
            }
            case R.id.login_button: {
                String account = activity.accountInput.getText().toString().trim();
                // The password is trimmed here, so spaces at either end are never passed to login.
                String pwd = activity.pwdInput.getText().toString().trim();
                activity.login(account, pwd);
                break;
            }
            case R.id.tv_uigeneral_action: {
                MobclickAgent.onEvent(activity.activity, "btnRegister");
                activity.hideSoftInput(activity);
                Navigator.launch(activity.activity, UserRegisterActivity.class);
                break;
            }
            case R.id.retrieveText: {
                Navigator.launch(activity.activity, PwdForgotActivity.class);
                break;
            }
            case R.id.loginByWechat: {
                MobclickAgent.onEvent(activity.activity, "wechat_login");
                // A new platform object is created on every tap; none is kept between taps.
                activity.authorizePlatform(new Wechat(activity.activity));
                break;
            }
            case R.id.login_qq: {
                MobclickAgent.onEvent(activity.activity, "qq_login");
                activity.authorizePlatform(new QQ(activity.activity));
                break;
            }
            case R.id.loginBySina: {
                MobclickAgent.onEvent(activity.activity, "sina_login");
                activity.authorizePlatform(new SinaWeibo(activity.activity));
                break;
            }
            case R.id.ib_uigeneral_back:
                activity.onBackPressed();
                break;
        }
    }
}
