/*
 * Registers an account from a phone number, a password and an SMS code. Tapping the code button
 * reaches requestVerifyCode, which has the presenter check the phone first; onPhoneChecked then
 * either reports an existing account or requests the SMS, and onCodeSent starts a 60-second
 * countdown on the code button. Tapping register runs validateAndRegister, which submits the SMS
 * code; onCodeVerified reads the fields again and registers. onRegistered stores the user and
 * moves on to UserPerfectActivity. The countdown state (countingDown, secondsLeft, countdownTimer,
 * countdownTask) is shared by startCountdown, stopCountdown and handleCountdown, and is torn down
 * in finish and onDestroy.
 */
package com.lanviza.ForU.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.lanviza.ForU.R;
import com.lanviza.ForU.user.RegisterPresenter;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.core.validate.ChineseCharFilter;
import com.lanviza.ForU.core.push.PushKeyManager;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.view.ProfileEditView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.common.AppManager;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户注册界面
 */
public class UserRegisterActivity extends UIGeneralActivity implements
        View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener,
        RetryCallback, ProfileEditView {
    EditText phoneEdit;
    EditText passwordEdit;
    EditText verifyCodeEdit;
    EditText agreementEdit;
    Button clearPhoneButton;
    Button clearPasswordButton;
    Button clearCodeButton;
    TextView codeButton;
    /**
     * Holds this activity, used as the Context for analytics, navigation and the presenter.
     */
    Activity activity;

    /**
     * Created in onCreate and passed this activity; the countdown label is updated through
     * handleCountdown.
     */
    RegisterHandler countdownHandler;

    // 用户是否同意服务条款和隐私规则，默认未同意
    private boolean agreeChecked = false;
    // 倒计时状态
    private boolean countingDown = false;
    /**
     * Seconds still shown on the code button. It resets to 60 when a countdown reaches its end.
     */
    private int secondsLeft = 60;
    /**
     * Both the timer and its task are non-null only between startCountdown and stopCountdown.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    private RegisterPresenter presenter;

    /**
     * 倒计时处理
     */
    void handleCountdown(Message msg) {
        // Only messages with what 0 are handled; any other value leaves the label unchanged.
        switch (msg.what) {
            case 0:
                String countText;
                // Each tick counts down from 60: the first shows "59秒后获取" and the last shows
                // "1秒后获取". The tick after that, with secondsLeft at 1, stops the countdown and
                // shows "重新获取".
                if (secondsLeft > 1) {
                    secondsLeft--;
                    countText = "*秒后获取".replace("*", "" + secondsLeft);
                } else {
                    stopCountdown();
                    countText = "重新获取";
                    // The reset makes the next countdown start again from 60.
                    secondsLeft = 60;
                }
                codeButton.setText(countText);
                break;
        }
    }

    // 供同包类访问私有的倒计时处理
    static void dispatchCountdown(UserRegisterActivity activity, Message message) {
        // Static bridge so that classes in the same package can drive the countdown label.
        activity.handleCountdown(message);
    }

    // 供同包类访问私有的验证码请求
    static void sendVerifyCode(UserRegisterActivity activity, String phoneNo) {
        // Static bridge so that classes in the same package can start the code request.
        activity.requestVerifyCode(phoneNo);
    }

    /**
     * 验证表单并注册账号
     */
    final void validateAndRegister(String phoneNo, String password, String
            verifyCode) {
        // The checks run in order: phone and password through the presenter, then a non-empty
        // code, then agreement to the terms. The first check that fails stops the submission.
        if (presenter.validateRegisterInput(phoneNo, password)) {
            if (!ValidationUtils.isEmpty(verifyCode)) {
                if (agreeChecked) {
                    showProgressBar();
                    // The progress bar stays visible until onCodeVerifyFailed, onRegistered or
                    // onRegisterFailed hides it.
                    presenter.submitSmsCode(phoneNo, verifyCode);
                } else {
                    MyToast.makeText("请阅读并同意" +
                            "服务条款和隐私规则");
                }
            } else {
                MyToast.makeText(getString(R.string.form_invalid_verifycode));
            }
        }
    }

    /**
     * 请求短信
     */
    void requestVerifyCode(String phoneNo) {
        if (presenter.isPhoneNumberValid(phoneNo)) {
            showProgressBar();
            // Checks whether the phone is registered first. onPhoneChecked receives the result and
            // only then requests the SMS.
            presenter.checkPhone(phoneNo);
        } else {
            // The button is enabled again here and in each SMS callback, so it becomes usable
            // whenever a request attempt ends.
            codeButton.setEnabled(true);
        }
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        phoneEdit = (EditText) findViewById(R.id.txt_register_phone);
        passwordEdit = (EditText) findViewById(R.id.txt_register_password);
        verifyCodeEdit = (EditText) findViewById(R.id.txt_register_verify_code);
        agreementEdit = (EditText) findViewById(R.id.et_agreement);
        codeButton = (TextView) findViewById(R.id.btn_send_code);
        TextView agreementButton = (TextView) findViewById(R.id.txt_agreement);
        clearPhoneButton = (Button) findViewById(R.id.btn_user_clear1);
        clearPasswordButton = (Button) findViewById(R.id.btn_clear2);
        clearCodeButton = (Button) findViewById(R.id.btn_clear3);
        TextView registerButton = (TextView) findViewById(R.id.btn_register);
        CheckBox checkAgreement = (CheckBox) findViewById(R.id.check_box);
        // Takes the checkbox's initial state, because onCheckedChanged only reports later changes.
        agreeChecked = checkAgreement.isChecked();

        // A single listener serves every button on the screen and dispatches by view.
        RegisterClickListener clickListener = new RegisterClickListener(this);
        // 设置文本过滤器
        passwordEdit.setFilters(new InputFilter[]{new ChineseCharFilter(),
                new InputFilter.LengthFilter(16)});
        // 设置文本框改变监听器
        phoneEdit.addTextChangedListener(new RegisterTextWatcher(this, phoneEdit));
        passwordEdit.addTextChangedListener(
                new RegisterTextWatcher(this, passwordEdit));
        verifyCodeEdit.addTextChangedListener(
                new RegisterTextWatcher(this, verifyCodeEdit));
        // Focus changes control whether each field's clear button is shown (see onFocusChange).
        phoneEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnFocusChangeListener(this);
        verifyCodeEdit.setOnFocusChangeListener(this);
        // 设置按钮点击事件
        codeButton.setOnClickListener(clickListener);
        agreementButton.setOnClickListener(clickListener);
        // backButton is inherited from the base activity.
        backButton.setOnClickListener(clickListener);
        clearPhoneButton.setOnClickListener(clickListener);
        clearPasswordButton.setOnClickListener(clickListener);
        clearCodeButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
        checkAgreement.setOnCheckedChangeListener(this);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // The countingDown guard keeps repeated calls from starting a second timer.
        if (!countingDown) {
            countingDown = true;
            codeButton.setEnabled(false);
            codeButton.setTextColor(getResources().getColor(R.color.org_f7));
            countdownTimer = new Timer();
            countdownTask = new RegisterCountdownTask(this);
            // No initial delay and a 1000 ms period: the task runs at once and then once a second.
            countdownTimer.schedule(countdownTask, 0, 1000);
        }
    }

    /**
     * 停止倒计时
     */
    private void stopCountdown() {
        // This does nothing when no countdown is running, so finish, onBackPressed and onDestroy
        // can all call it.
        if (countingDown) {
            countingDown = false;
            codeButton.setEnabled(true);
            codeButton.setText("重新获取");
            codeButton.setTextColor(getResources().getColor(R.color.black_33));
            if (countdownTimer != null && countdownTask != null) {
                // Timer.cancel stops future runs and purge drops the cancelled tasks. Nulling both
                // fields lets startCountdown build a fresh pair next time.
                countdownTimer.cancel();
                countdownTimer.purge();
                countdownTask.cancel();
                countdownTask = null;
                countdownTimer = null;
            }
        }
    }

    @Override
    public void onSwipeBack() {
        onBackPressed();
    }

    @Override
    public void onRegistered(UserInfo userInfo) {
        hideProgressBar();
        MyToast.makeText("信息提交成功");
        MobclickAgent.onEvent(activity, "registerDone");
        // The trimmed number from the input box replaces the phone in the returned info, and
        // hasPwd is marked "1" because a password was chosen during registration.
        String phoneNo = phoneEdit.getText().toString().trim();
        // iUserInfo is inherited from the base activity.
        this.iUserInfo = userInfo;
        this.iUserInfo.setPhone(phoneNo);
        this.iUserInfo.setHasPwd("1");
        UserHelper.saveUser(userInfo);
        // 缓存最近登录的账号
        AppPreferences.getPreferences().edit()
                .putString("lastLoginAccount", phoneNo).apply();
        PushKeyManager.getInstance().syncPushKey();
        Navigator.launch(activity, UserPerfectActivity.class);
        // Finishing here also stops any countdown that is still running.
        finish();
    }

    @Override
    public void onPhoneChecked(String phone, Integer retCode) {
        // 手机号已注册则提示，否则请求发送验证码
        if (null != retCode && retCode > 0) {
            codeButton.setEnabled(true);
            hideProgressBar();
            MyToast.makeText(getString(R.string.account_exist_prompt));
        } else {
            /*请求发送验证码*/
            presenter.requestSmsCode(phone);
        }
    }

    @Override
    public void onPhoneCheckFailed() {
        codeButton.setEnabled(true);
        hideProgressBar();
        MyToast.makeText("验证码短信发送失败，请稍后重试");
    }

    @Override
    public void onCodeSent() {
        codeButton.setEnabled(true);
        hideProgressBar();
        MyToast.makeText("验证码短信发送成功，请注意查收");
        // 开启倒计时
        startCountdown();
    }

    @Override
    public void onCodeSendFailed() {
        codeButton.setEnabled(true);
        hideProgressBar();
        MyToast.makeText("验证码短信发送失败，请稍后重试");
    }

    @Override
    public void onRegisterFailed(int what) {
        hideProgressBar();
        // Code 303 means the account exists and 309 means a wrong invite code. Code 220, code 306
        // and any unknown code all show the generic failure.
        switch (what) {
            case 220:
                MyToast.makeText("注册失败");
                break;
            case 303:
                MyToast.makeText(getString(R.string.account_exist_prompt));
                break;
            case 306:
                MyToast.makeText("注册失败");
                break;
            case 309:
                MyToast.makeText("邀请码错误");
                break;
            default:
                MyToast.makeText("注册失败");
                break;
        }
    }

    @Override
    public void onCodeVerified() {
        String phoneNo = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String verifyCode = verifyCodeEdit.getText().toString().trim();
        // The fields are read at this moment, so any edit made after submitting is what gets
        // registered. iPushKey comes from the base activity.
        presenter.registerAccount(phoneNo, password, iPushKey, verifyCode);
    }

    @Override
    public void finish() {
        // 结束前停止倒计时
        stopCountdown();
        super.finish();
    }

    @Override
    public void onCodeVerifyFailed() {
        hideProgressBar();
        MyToast.makeText("验证码校验失败，请输入正确的验证码");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the superclass handling; the second stopCountdown call is a no-op
        // because of the countingDown guard.
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps agreeChecked in step with the checkbox for validateAndRegister.
        agreeChecked = isChecked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        addLayout(R.layout.activity_user_register);
        setBackgroundColorRes(R.color.white);
        showTitle("注册");
        setSwipeListener(false, this);
        activity = this;
        // The handler and the presenter are created before bindViews attaches any listener that
        // could use them.
        countdownHandler = new RegisterHandler(this);
        // 初始化控制器
        presenter = new RegisterPresenter(activity , this);
        // 绑定视图对象
        bindViews();
    }

    @Override
    protected void onDestroy() {
        stopCountdown();
        super.onDestroy();
        // Removes the SMS SDK event handlers once the screen is destroyed.
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field's clear button is visible only while that field has focus and is not empty.
        // For example, an empty focused phone field keeps its button hidden.
        switch (v.getId()) {
            // 用户账户获取焦点
            case R.id.txt_register_phone:
                Editable accountEditable = phoneEdit.getText();
                if (hasFocus && !ValidationUtils.isEmpty(accountEditable)) {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneButton.setVisibility(View.INVISIBLE);
                }
                break;

            // 密码框获取焦点
            case R.id.txt_register_password:
                Editable pwdEditable = passwordEdit.getText();
                if (hasFocus && !ValidationUtils.isEmpty(pwdEditable)) {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordButton.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.txt_register_verify_code:
                Editable codeEditable = verifyCodeEdit.getText();
                if (hasFocus && !ValidationUtils.isEmpty(codeEditable)) {
                    clearCodeButton.setVisibility(View.VISIBLE);
                } else {
                    clearCodeButton.setVisibility(View.INVISIBLE);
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
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the image cache whenever the screen stops.
        ImageDisplayer.getInstance().clearCache();
    }
}
