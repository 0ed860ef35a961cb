/*
 * Forgot-password screen that verifies a phone number by SMS code, then opens PwdResetActivity.
 * requestCode checks the number and asks SmsVerifier whether it is registered. A positive result
 * in onPhoneChecked stores that value and asks for a code to be sent. onCodeSent starts a
 * 60-second countdown on the send button, driven by a Timer task and a handler that calls
 * handleCountdown. verifyCode submits the typed code, and onCodeVerified saves the account and
 * launches the reset screen. finish and onDestroy both stop the countdown.
 */
package com.lanviza.ForU.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import cn.smssdk.SMSSDK;

import com.lanviza.ForU.R;
import com.lanviza.common.AppManager;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.user.SmsVerifier;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.view.ExchangeView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码
 */
public class PwdForgotActivity extends UIGeneralActivity implements TextWatcher, RetryCallback, ExchangeView{

    EditText accountEdit;
    EditText codeEdit;
    private Button sendCodeButton;
    private Timer timer;
    private TimerTask timerTask;
    private Activity activity;
    /**
     * Created in onCreate with this activity; it is the route by which countdown ticks reach
     * handleCountdown.
     */
    PwdForgotHandler countdownHandler;
    private String phoneNumber;
    private SmsVerifier presenter;
    private boolean countingDown = false;
    /**
     * Example: each tick first lowers the count, so the label reads 59 down to 1. The tick that
     * finds 1 stops the timer, shows the retry label and resets the count to 60.
     */
    private int countdownSeconds = 60;

    void handleCountdown(Message msg) {
        String text;
        // Only messages with what equal to 0 change the label; other codes are ignored.
        switch (msg.what) {
            case 0:
                if (countdownSeconds > 1) {
                    countdownSeconds--;
                    text = "*秒后获取".replace("*", countdownSeconds+"");
                } else {
                    stopCountdown();
                    text = "重新获取";
                    countdownSeconds = 60;
                }
                sendCodeButton.setText(text);
                break;
        }
    }

    void verifyCode(String phone, String code){
        if(presenter.validatePhone(phone)){
            // A number that fails validatePhone stops the flow here; an empty code only shows a
            // toast and sends nothing.
            if(!ValidationUtils.isEmpty(code)){
                showProgressBar();
                presenter.submitVerifyCode(phone, code);
            }else{
                MyToast.makeText(getString(R.string.verifycode_empty));
            }
        }
    }

    void requestCode(String phone){
        if(presenter.validatePhone(phone)){
            showProgressBar();
            // Only the registration check starts here; the code request follows in onPhoneChecked.
            presenter.checkPhoneRegistered(phone);
        }
    }

    private void initViews(){
        accountEdit = (EditText) findViewById(R.id.account_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        sendCodeButton = (Button) findViewById(R.id.get_code_button);
        PwdForgotClickListener listener = new PwdForgotClickListener(this);
        accountEdit.addTextChangedListener(this);
        sendCodeButton.setOnClickListener(listener);
        actionText.setOnClickListener(listener);
        backButton.setOnClickListener(listener);
    }

    private void startCountdown(){
        // The guard stops a repeated onCodeSent from scheduling a second timer.
        if(!countingDown){
            countingDown = true;
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(getResources().getColor(R.color.gray_3));
            // A delay of 0 runs the first tick at once, then every second after that.
            timer = new Timer();
            timerTask = new PwdForgotTimerTask(this);
            timer.schedule(timerTask, 0, 1 * 1000);
        }
    }

    private void stopCountdown(){
        // The guard makes repeat calls do nothing, since finish and onDestroy both call this.
        // Nulling the timer fields after cancelling lets startCountdown build fresh ones next
        // time.
        if(countingDown){
            countingDown = false;
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText("重新获取");
            sendCodeButton.setTextColor(getResources().getColor(R.color.foru_yellow));
            if(timer != null && timerTask != null){
                timer.cancel();
                timer.purge();
                timerTask.cancel();
                timerTask = null;
                timer = null;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit to the phone number clears the code field, so a code is never submitted for a
        // changed number.
        codeEdit.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void onBackPressed() {
        // finish follows the default back handling, so the countdown is stopped when leaving this
        // way.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onSwipeBack() {
        onBackPressed();
    }

    @Override
    public void onCodeSent() {
        hideProgressBar();
        MyToast.makeText("验证码短信发送成功，请注意查收");
        startCountdown();
    }

    @Override
    public void onCodeSendFailed() {
        hideProgressBar();
        MyToast.makeText("验证码短信发送失败，请稍后重试");
    }

    @Override
    public void onCodeVerified() {
        hideProgressBar();
        // The typed account is stored as the last login account before the reset screen opens.
        pref = AppPreferences.getPreferences();
        pref.edit().putString("lastLoginAccount", accountEdit.getText().toString()).apply();
        // phoneNumber holds the value from onPhoneChecked, not the typed text; PwdResetActivity
        // parses its string extra back into an Integer.
        Navigator.launchWithString(activity, PwdResetActivity.class, phoneNumber);
    }

    @Override
    public void onCodeVerifyFailed() {
        hideProgressBar();
        MyToast.makeText("验证码校验失败，请输入正确的验证码");
    }

    @Override
    public void onPhoneChecked(String msg, Integer flag) {
        // A null or non-positive result means the number is not registered, and the flow stops
        // with a toast.
        if(flag == null || flag <= 0){
            hideProgressBar();
            MyToast.makeText("此号码还未注册");
        }else{
            phoneNumber = String.valueOf(flag);
            // msg from the registration check is passed on as the target of the code request.
            presenter.requestVerifyCode(msg);
        }
    }

    @Override
    public void onPhoneCheckFailed() {
        hideProgressBar();
        MyToast.makeText("验证码短信发送失败，请稍后重试");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().register(this);
        addLayout(R.layout.user_pwdforgot_activity);
        showTitle("忘记密码");
        setActionText("下一步");
        activity = PwdForgotActivity.this;
        countdownHandler = new PwdForgotHandler(this);
        presenter = new SmsVerifier(activity, this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The countdown stops before the base teardown so no tick updates the button afterwards.
        // Event handlers registered with SMSSDK are removed last.
        stopCountdown();
        super.onDestroy();
        SMSSDK.unregisterAllEventHandler();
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
        // The shared image cache is cleared whenever this screen stops being visible.
        ImageDisplayer.getInstance().clearCache();
    }

    @Override
    public void finish() {
        stopCountdown();
        super.finish();
    }

}
