/*
 * Drives the login screen for phone-and-password login and for third-party login through ShareSDK.
 * Phone login validates input, checks the network and hands off to LoginManager, whose result
 * comes back through onLoginSuccess or onLoginFailed. Third-party login reuses an unexpired stored
 * token or asks the platform to authorize. It then keeps the platform in a field and posts its
 * name to authHandler, and checkThirdBind asks whether the account is bound: a bound account is
 * saved and logged in, an unbound one goes to UserPerfectByThirdActivity. Each successful login
 * ends in finishLogin, which records the last account and opens the tab host.
 */
package com.lanviza.ForU.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.push.PushKeyManager;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.core.validate.ChineseCharFilter;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.login.CheckThirdBindReqBody;
import com.lanviza.ForU.model.beans.user.login.LoginByThirdReqBody;
import com.lanviza.ForU.user.LoginManager;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.view.ProfileView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.common.AppManager;
import com.lanviza.util.DateUtils;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.SoftReference;
import java.util.Date;

public class UserLoginActivity extends UIGeneralActivity implements View.OnFocusChangeListener,
        RetryCallback, ProfileView {
    Activity activity;

    EditText accountInput;

    EditText pwdInput;

    Button clearAccountButton;

    Button clearPwdButton;

    /**
     * 从第三方SDK开启授权页面并获取用户信息
     *
     */
    void authorizePlatform(Platform plat) {
        // Authorization is skipped only when the platform is valid, has a user id and its stored
        // expiry lies in the future; with expiresTime 1,000 ms ahead of now the difference is
        // -1000, so the stored account is used directly.
        boolean needAuth = true;
        if (plat.isValid() && !ValidationUtils.isEmpty(plat.getDb().getUserId())) {
            long expiresTime = plat.getDb().getExpiresTime();
            Date currDate = new Date();
            if ((currDate.getTime() - expiresTime) < 0) {
                needAuth = false;
                onPlatformAuthorized(plat);
            } else {
                // An expired token is removed, so the showUser call below starts a fresh
                // authorization.
                plat.removeAccount();
            }
        }
        if (needAuth) {
            showProgressBar();
            plat.setPlatformActionListener(authListener); // 设置监听
            // The authorization result arrives in authListener, which is set just before this
            // call.
            plat.showUser(null); // 授权并获取用户信息
        }
    }

    /**
     * 选择第三方登录时所需要的对象
     */
    private Platform platform;

    private final PlatformActionListener authListener = new LoginPlatformListener(this);
    private LoginManager loginPresenter;

    /**
     * 授权有效时，记录平台名并通过handler发送消息
     */
    void onPlatformAuthorized(Platform plat) {
        // The platform is kept in a field because checkThirdBind and loginByThird read it later
        // and assume it is non-null.
        this.platform = plat;
        Message msg = new Message();
        // authHandler gets the platform name as msg.obj; the same name is also saved to
        // preferences under "thirdPartyPlatName".
        msg.what = 2;
        msg.obj = plat.getName();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("thirdPartyPlatName", plat.getName());
        // commit writes synchronously, so the platform name is stored before authHandler handles the
        // message.
        editor.commit();
        authHandler.sendMessage(msg);
    }

    private void initViews() {
        // pref is loaded here first because later handlers such as onBackPressed and finishLogin
        // read it.
        pref = AppPreferences.getPreferences();

        accountInput = (EditText) findViewById(R.id.accountInput);
        pwdInput = (EditText) findViewById(R.id.pwdInput);

        // 两个文本框内容变化
        accountInput.addTextChangedListener(
                new LoginTextWatcher(this, accountInput));
        pwdInput.addTextChangedListener(
                new LoginTextWatcher(this, pwdInput));

        accountInput.setOnFocusChangeListener(this); // 设置帐号文本框焦点监听器
        pwdInput.setOnFocusChangeListener(this); // 设置密码文本框焦点监听器

        TextView retrieveText = (TextView) findViewById(R.id.retrieveText);
        TextView planText = (TextView) findViewById(R.id.planText);
        TextView serviceText = (TextView) findViewById(R.id.serviceText);
        TextView sinaButton = (TextView) findViewById(R.id.loginBySina);
        TextView wechatButton = (TextView) findViewById(R.id.loginByWechat);

        clearAccountButton = (Button) findViewById(R.id.clearAccountBtn);
        clearPwdButton = (Button) findViewById(R.id.clearPwdBtn);

        // Only the password field is filtered, with ChineseCharFilter plus a 16-character limit;
        // the account field accepts any text.
        pwdInput.setFilters(new InputFilter[]{new
                ChineseCharFilter(), new InputFilter.LengthFilter(16)});

        // 绑定点击事件处理器
        UserLoginClickListener clickListener = new UserLoginClickListener(this);
        // "返回" 图标和 "注册" 文字的点击事件
        backButton.setOnClickListener(clickListener);
        actionText.setOnClickListener(clickListener);

        retrieveText.setOnClickListener(clickListener);
        planText.setOnClickListener(clickListener);
        serviceText.setOnClickListener(clickListener);
        sinaButton.setOnClickListener(clickListener);
        wechatButton.setOnClickListener(clickListener);
        findViewById(R.id.login_qq).setOnClickListener(clickListener);
        findViewById(R.id.login_button).setOnClickListener(clickListener);
        clearAccountButton.setOnClickListener(clickListener);
        clearPwdButton.setOnClickListener(clickListener);
    }

    private void finishLogin() {
        dismissKeyboard(this);
        // The account is saved so that onResume can refill the account field on the next visit;
        // apply writes in the background.
        pref.edit().putString("lastLoginAccount", accountInput.getText().toString()).apply();
        AppUtils.openTabHost(activity);
        finish();
    }

    /**
     * 初始化参数：第三方信息、推送key、token和过期时间，然后向服务器提交第三方账号绑定检查
     */
    final void checkThirdBind() {
        showProgressBar();
        // Requires platform to have been set by onPlatformAuthorized; a null platform here throws
        // a NullPointerException.
        String platName = platform.getName();
        String account = platform.getDb().getUserId();

        CheckThirdBindReqBody req = new CheckThirdBindReqBody();
        req.setAccount(account);
        if (!ValidationUtils.isEmpty(iPushKey)) {
            req.setPushKey(iPushKey);
        }
        // A platform other than the three listed leaves the platform code unset in the request.
        if (SinaWeibo.NAME.equals(platName)) {
            req.setPlatfrom("S");
        } else if (Wechat.NAME.equals(platName)) {
            req.setPlatfrom("W");
        } else if (QQ.NAME.equals(platName)) {
            req.setPlatfrom("Q");
        }
        req.setToken(platform.getDb().getToken());
        // The expiry in milliseconds is sent as text in yyyy-MM-dd HH:mm:ss form.
        req.setTokenEffect(DateUtils.formatMillis(platform.getDb().getExpiresTime(),
                "yyyy-MM-dd HH:mm:ss"));
        loginPresenter.checkThirdBind(req);
    }

    private void loginByThird() {
        // platName starts empty, so for an unknown platform the success toast reads only "授权成功".
        String platName = "";
        String account = platform.getDb().getUserId();
        String platform_ = platform.getName();
        String userIcon = platform.getDb().getUserIcon();
        String userName = platform.getDb().getUserName();
        String userGender = platform.getDb().getUserGender();
        String token = platform.getDb().getToken();
        long expiresTime = platform.getDb().getExpiresTime();
        // Without a user id no request is built, and only a failure toast is shown.
        if (!ValidationUtils.isEmpty(account)) {

            LoginByThirdReqBody req = new LoginByThirdReqBody();
            req.setAccount(account);
            req.setUserIcon(userIcon);
            req.setNickName(userName);
            if (!ValidationUtils.isEmpty(iPushKey)) {
                req.setPushKey(iPushKey);
            }
            req.setToken(token);
            req.setTokenEffect(DateUtils.formatMillis(expiresTime, "yyyy-MM-dd HH:mm:ss"));
            if (SinaWeibo.NAME.equals(platform_)) {
                req.setPlatfrom("S");
                platName = "新浪微博";
            } else if (Wechat.NAME.equals(platform_)) {
                req.setPlatfrom("W");
                platName = "微信";
            } else if (QQ.NAME.equals(platform_)) {
                req.setPlatfrom("Q");
                platName = "腾讯QQ";
            }
            // Only the exact value "m" maps to "M"; any other value, null included, becomes "F".
            if ("m".equals(userGender)) {
                req.setGender("M");
            } else {
                req.setGender("F");
            }
            MyToast.makeText(platName + "授权成功");
            Intent intent = new Intent(this, UserPerfectByThirdActivity.class);
            // The request goes over as the "req" extra, and this screen stays open underneath the
            // new one.
            intent.putExtra("req", req);
            startActivity(intent);

        } else {
            MyToast.makeText("" + "授权失败");
        }
    }

    @Override
    public void onSwipeBack() {
        onBackPressed();
    }

    @Override
    public void onLoginSuccess(UserInfo user) {
        hideProgressBar();
        MyToast.makeText("登录成功");
        // The returned user is kept as iUserInfo, with the trimmed account text as its phone and
        // hasPwd "1". saveUser is given this same object.
        iUserInfo = user;
        iUserInfo.setPhone(accountInput.getText().toString().trim());
        iUserInfo.setHasPwd("1");
        UserHelper.saveUser(user);
        PushKeyManager.getInstance().syncPushKey();
        finishLogin();
    }

    public void login(String username, String password) {
        // Input is validated first and the network checked second; only when both pass is the
        // keyboard hidden and the request sent with the current push key.
        if (loginPresenter.validateLogin(username, password)) {
            if (AppUtils.isNetworkAvailable()) {
                dismissKeyboard(this);
                showProgressBar();
                loginPresenter.loginByPhone(username, password, iPushKey);
            } else {
                loginPresenter.showNetworkError();
            }
        }
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void onThirdAccountBound(UserInfo user) {
        UserHelper.saveUser(user);
        PushKeyManager.getInstance().syncPushKey();
        finishLogin();
    }

    @Override
    public void onThirdAccountNotBound() {
        loginByThird();
    }

    @Override
    public void onCheckBindFailed() {
        MyToast.makeText("登录失败");
    }

    @Override
    public void onLoginFailed(int errorCode) {
        hideProgressBar();
        // Codes 220, 301 and 306 each get their own message; any other code falls to the generic
        // retry text.
        switch (errorCode) {
            case 220:
                MyToast.makeText("登录失败, 后台服务异常");
                break;
            case 301:
                MyToast.makeText(getString(R.string.toast_account_format_error));
                break;
            case 306:
                MyToast.makeText("登录失败");
                break;
            default:
                MyToast.makeText("登录失败，请稍后重试");
        }
    }

    @Override
    public void onBackPressed() {
        // If either flag is set, both are cleared and the user goes on to the tab host through
        // finishLogin; otherwise the screen just closes.
        boolean isForcedOffLine = pref.getBoolean("isForcedOffLine", false);
        boolean isManualLogout = pref.getBoolean("isManualLogout", false);
        if (isForcedOffLine || isManualLogout) {
            SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
            editor.putBoolean("isForcedOffLine", false);
            editor.putBoolean("isManualLogout", false);
            editor.apply();
            finishLogin();
        } else {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        addLayout(R.layout.user_login_layout);
        setBackgroundColorRes(R.color.white);
        showTitle("登录");
        setActionText("注册");
        setSwipeListener(false, this);
        activity = this;
        loginPresenter = new LoginManager(this, this);
        // authHandler must exist before any authorization can post to it, so it is created before
        // initViews binds the login buttons.
        authHandler = new AuthHandler(UserLoginActivity.this, new SoftReference<UserLoginActivity>(this));
        initViews();
    }


    AuthHandler authHandler;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A clear button shows only while its field has focus and holds text; losing focus always
        // hides it.
        switch (v.getId()) {
            case R.id.accountInput:
                Editable text = accountInput.getText();
                if (hasFocus && !ValidationUtils.isEmpty(text)) {
                    clearAccountButton.setVisibility(View.VISIBLE); // 显示
                } else {
                    clearAccountButton.setVisibility(View.INVISIBLE); // 不显示
                }
                break;
            case R.id.pwdInput:
                text = pwdInput.getText();
                if (hasFocus && !ValidationUtils.isEmpty(text)) {
                    clearPwdButton.setVisibility(View.VISIBLE); // 显示
                } else {
                    clearPwdButton.setVisibility(View.INVISIBLE); // 不显示
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Each time the screen returns, the last saved account is refilled and the password is
        // cleared.
        pref = AppPreferences.getPreferences();
        accountInput.setText(pref.getString("lastLoginAccount", ""));
        pwdInput.setText("");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The image cache is cleared whenever this screen stops being visible.
        ImageDisplayer.getInstance().clearCache();
    }
}
