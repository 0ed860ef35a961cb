/*
 * Binds a phone number to the current account with an SMS code. requestCode checks the number and
 * asks the presenter whether it is taken. onPhoneChecked asks for a code only for a free number,
 * and onCodeSent starts a 60-second button countdown. submitBind sends the typed code, and
 * onCodeVerified asks PhoneBinder to bind the number to the user's code. onPhoneBound stores the
 * number, opens password setup and returns the number to AccountActivity. The counting flag, the
 * second counter and the timer and task are shared by start, stop and tick, and stopCountdown runs
 * on both finish and destroy.
 */
package com.lanviza.ForU.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import cn.smssdk.SMSSDK;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.push.PushKeyManager;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.user.PhoneBinder;
import com.lanviza.ForU.user.RegisterPresenter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.view.ProfileEditView;
import com.lanviza.ForU.ui.user.view.UserPageView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

//绑定手机号码
public class BindPhoneActivity extends UIGeneralActivity implements
        TextWatcher, RetryCallback, UserPageView, ProfileEditView {

    EditText codeInput;
    Button sendCodeButton;
    EditText phoneInput;

    private TimerTask countdownTask;
    private Activity hostActivity;
    CountdownHelper countdownHelper;
    /**
     * Handles number validation, the taken-number check, sending the SMS code and submitting it;
     * the callbacks it reaches are this activity's UserPageView methods.
     */
    private RegisterPresenter userPresenter;
    /**
     * Only bindPhone is called on it, from onCodeVerified.
     */
    private PhoneBinder registerPresenter;

    /**
     * Guards against starting a second timer or stopping one twice.
     */
    private boolean counting = false;

    /**
     * Remaining seconds shown on the send button; reset to 60 once the countdown ends.
     */
    private int countdownSeconds = 60;
    private Timer countdownTimer;

    /**
     * Each message with what 0 moves the countdown one step: 60 becomes 59 and shows "59秒后获取".
     * When the counter is at 1, the timer stops, the button reads "重新获取" and the counter goes back
     * to 60 for the next request.
     */
    void handleCountdown(Message msg) {
        switch (msg.what) {
            case 0:
                String text = "";
                if (countdownSeconds > 1) {
                    this.countdownSeconds--;
                    text = "*秒后获取".replace("*", "" + countdownSeconds);
                } else {
                    stopCountdown();
                    text = "重新获取";
                    countdownSeconds = 60;
                }
                sendCodeButton.setText(text);
                break;
            default:
                break;
        }
    }

    /**
     * An invalid number does nothing here; an empty code only shows a toast and does not contact
     * the presenter.
     */
    void submitBind(String phone, String code) {
        if (userPresenter.isValidPhone(phone)) {
            if (!ValidationUtils.isEmpty(code)) {
                showProgressBar();
                userPresenter.submitSmsCode(phone, code);
            } else {
                MyToast.makeText(getString(R.string.register_info_code_null));
            }
        }
    }

    /**
     * On an invalid number the send button is enabled again so the user can retry; every failure
     * callback below does the same.
     */
    void requestCode(String phone) {
        boolean valid = userPresenter.isPhoneNumberValid(phone);
        if (valid) {
            showProgressBar();
            userPresenter.checkPhone(phone);
        } else {
            sendCodeButton.setEnabled(true);
        }
    }

    /**
     * actionText and backButton come from UIGeneralActivity; all clicks, including the "完成"
     * action, go to one BindPhoneClickListener.
     */
    private void bindViews() {
        phoneInput = (EditText) findViewById(R.id.txDelLei_shuru);
        sendCodeButton = (Button) findViewById(R.id.txDelLei_yanzhengma);
        codeInput = (EditText) findViewById(R.id.edDelLei_yanzhengma);

        phoneInput.addTextChangedListener(this);
        BindPhoneClickListener clickListener = new BindPhoneClickListener(this);
        phoneInput.addTextChangedListener(this);
        sendCodeButton.setOnClickListener(clickListener);
        actionText.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
    }

    /**
     * Disables and greys the send button, then schedules the task at once and every 1000 ms on a
     * new Timer.
     */
    private void startCountdown() {
        if (!counting) {
            counting = true;
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(getResources().getColor(
                    R.color.lg_text_gray));
            countdownTimer = new Timer();
            countdownTask = new BindPhoneCountdownTask(this);
            countdownTimer.schedule(countdownTask, 0, 1000);
        }
    }

    /**
     * The timer and task are cancelled and set to null because a cancelled java.util.Timer cannot
     * be scheduled again; the next startCountdown must build new ones.
     */
    private void stopCountdown() {
        if (counting) {
            counting = false;
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText("重新获取");
            sendCodeButton
                    .setTextColor(getResources().getColor(R.color.lg_text));
            if (countdownTimer != null && countdownTask != null) {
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

    /**
     * Saves the returned user, remembers the typed number as the last login account, syncs the
     * push key, then opens profile completion and closes this screen.
     */
    @Override
    public void onRegistered(UserInfo userInfo) {
        hideProgressBar();
        MyToast.makeText("信息提交成功");
        MobclickAgent.onEvent(hostActivity, "registerDone");
        this.iUserInfo = userInfo;
        UserHelper.saveUser(iUserInfo);
        pref = AppPreferences.getPreferences();
        pref.edit()
                .putString("lastLoginAccount", phoneInput.getText().toString())
                .apply();
        PushKeyManager.getInstance().syncPushKey();
        // 成功之后
        Navigator.launch(hostActivity, UserPerfectActivity.class);
        finish();

    }

    @Override
    public void onPhoneChecked(String phone, Integer phoneStatus) {
        // A null or non-positive status counts as free: for example 0 leads on to sending the code
        // and keeps the progress bar up for onCodeSent or onCodeSendFailed, while 1 re-enables the
        // button and reports the number as in use.
        if ((phoneStatus == null) || (phoneStatus <= 0)) {
            userPresenter.requestSmsCode(phone);
        } else {
            sendCodeButton.setEnabled(true);
            hideProgressBar();
            MyToast.makeText(
                    getString(R.string.register_info_phone_num_inused));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start,
                                  int count, int after) {
    }

    /**
     * Any edit to the phone field clears the code field, so a code is never submitted with a
     * number other than the one it was sent for.
     */
    @Override
    public void onTextChanged(CharSequence text, int start,
                              int before, int count) {
        codeInput.setText("");
    }

    /**
     * Opens password setup, writes the new phone into the stored user, and returns RESULT_OK with
     * action "phoneNum" and the number as an extra, which AccountActivity reads under that action.
     */
    @Override
    public void onPhoneBound(String phone) {
        hideProgressBar();
        Intent intent = new Intent(this, PwdSetActivity.class);
        startActivity(intent);

        this.iUserInfo.setPhone(phone);
        UserHelper.updateUser(this.iUserInfo);
        Intent result = new Intent(hostActivity, AccountActivity.class);
        result.setAction("phoneNum");
        result.putExtra("phoneNum", phone);
        setResult(RESULT_OK, result);
        this.finish();

    }

    @Override
    public void onPhoneCheckFailed() {
        sendCodeButton.setEnabled(true);
        hideProgressBar();
        MyToast.makeText("验证码短信发送失败，请稍后重试");
    }

    @Override
    public void onCodeSent() {
        sendCodeButton.setEnabled(true);
        hideProgressBar();
        MyToast.makeText("验证码短信发送成功，请注意查收");
        startCountdown();
    }

    @Override
    public void onCodeSendFailed() {
        sendCodeButton.setEnabled(true);
        hideProgressBar();
        MyToast.makeText("验证码短信发送失败，请稍后重试");
    }

    /**
     * 303 shows the code-mismatch message; 220, 306 and every other tag show generic failure texts
     * that differ only in their last letter.
     */
    @Override
    public void onRegisterFailed(int optionTag) {
        hideProgressBar();
        switch (optionTag) {
            case 220:
                MyToast.makeText("绑定失败a");
                break;
            case 303:
                MyToast.makeText(getString(R.string.register_info_code_mismatch));
                break;
            case 306:
                MyToast.makeText("绑定失败b");
                break;
            default:
                MyToast.makeText("绑定失败c");
        }

    }

    /**
     * The progress bar is hidden and shown again so it stays up for the bind request, which uses
     * the trimmed field text and the stored user's code.
     */
    @Override
    public void onCodeVerified() {
        String phoneNum = phoneInput.getText().toString().trim();
        hideProgressBar();
        showProgressBar();
        registerPresenter.bindPhone(phoneNum, getUserInfo().getUserCode());
    }

    /**
     * Stopping the countdown here ends the timer whenever the screen closes.
     */
    @Override
    public void finish() {
        stopCountdown();
        super.finish();
    }

    @Override
    public void onCodeVerifyFailed() {
        hideProgressBar();
        MyToast.makeText("验证码校验失败，请输入正确的验证码");
    }

    @Override
    public void onBindFailed() {
        hideProgressBar();
        MyToast.makeText("绑定失败");
    }

    @Override
    public void onBackPressed() {
        // Leaving without a completed binding returns no number; a bound number is sent back with
        // the action "phoneNum" from onPhoneBound, which AccountActivity reads in onActivityResult.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_phone_bind);
        showTitle("绑定手机号码");
        setActionText("完成");

        setSwipeListener(false, this);
        hostActivity = this;
        this.countdownHelper = new CountdownHelper(this);
        this.userPresenter = new RegisterPresenter(hostActivity, this);
        this.registerPresenter = new PhoneBinder(this, hostActivity);
        bindViews();
    }

    /**
     * Stops the timer again for a destroy that did not pass through finish, then removes every
     * SMSSDK event handler.
     */
    @Override
    protected void onDestroy() {
        stopCountdown();
        super.onDestroy();
        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * Paired with onResume for analytics session tracking.
     */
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
        ImageDisplayer.getInstance().clearCache();
    }
}
