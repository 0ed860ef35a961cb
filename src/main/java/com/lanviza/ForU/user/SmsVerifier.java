/*
 * Runs SMS code verification through SMSSDK. requestVerifyCode and submitVerifyCode record the
 * current step and then call the SDK. Results come back to SmsEventHandler2, which posts them to
 * WeakMessageHandler, which calls handleEvent on the thread whose Looper the handler took, the
 * thread that built this object. handleEvent reports success by the event it receives and failure
 * by the recorded step. checkPhoneRegistered is a separate server check whose reply goes to
 * CheckPhoneCallback2.
 */
package com.lanviza.ForU.user;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Message;

import cn.smssdk.SMSSDK;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppKeys;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.validate.InputValidator;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.phone.CheckPhoneReqBody;
import com.lanviza.ForU.ui.user.view.ExchangeView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

/**
 * 手机号码验证
 */
public class SmsVerifier {

    /**
     * The last step requested; it stays at the int default of 0 until a request is made.
     */
    private int verifyStep;

    /**
     * Package-visible so SmsEventHandler2 can post to it.
     */
    WeakMessageHandler handler;
    private Resources resources;

    ExchangeView view;

    public SmsVerifier(Activity activity, ExchangeView view) {
        this.view = view;
        this.resources = activity.getResources();
        // The handler is created before the event handler is registered, so any event that arrives
        // has somewhere to go. Handler() binds to the current thread's Looper, so the constructor
        // must run on a thread that has one.
        handler = new WeakMessageHandler(this);

        // 初始化应用开发信息
        SMSSDK.initSDK(activity, AppKeys.appKey, AppKeys.signKey);
        // 注册事件监听
        SMSSDK.registerEventHandler(new SmsEventHandler2(this));
    }

    public void handleEvent(Message msg) {
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        Logger.log("SMS-----event=" + event);
        Logger.log("SMS-----result=" + result);
        if (data != null) {
            Logger.log("SMS-----data=" + data.toString());
        }
        // 根据执行结果来决定下一步操作
        if (result == SMSSDK.RESULT_COMPLETE) {
            // On success the event itself picks the view call; events other than these two are
            // only logged.
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                // 短信验证发送成功
                view.onCodeSent();
            } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                // 验证码验证成功
                view.onCodeVerified();
            }
        } else {
            if (data != null) {
                ((Throwable) data).printStackTrace();
            }
            // Failures are routed by the recorded step, not by the event. If the step matches
            // neither constant, no view method is called.
            if(verifyStep == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                view.onCodeSendFailed();
            } else if(verifyStep == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                view.onCodeVerifyFailed();
            }
        }
    }

    /**
     * 检查号码注册状态
     *
     * @param phone
     */
    public void checkPhoneRegistered(String phone) {
        CheckPhoneReqBody reqBody = new CheckPhoneReqBody();
        reqBody.setPhoneNumber(phone);
        // The phone is handed to the callback so the view gets back the number that was checked.
        RequestSender.getInstance().send(2004, reqBody,
                new CheckPhoneCallback2(this, phone));
    }

    /**
     * 提交验证码
     *
     * @param phone
     * @param code
     */
    public void submitVerifyCode(String phone, String code) {
        if (!ValidationUtils.isEmpty(code)) {
            // The step is set before the SDK call, so a failure callback sees the submit step. An
            // empty code only shows a toast and sends nothing.
            verifyStep = SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE;
            SMSSDK.submitVerificationCode("86", phone, code);
        } else {
            MyToast.makeText(resources
                    .getString(R.string.verify_code_is_empty));
        }
    }

    /**
     * 请求短信验证码
     *
     * @param phone
     */
    public void requestVerifyCode(String phone) {
        // The phone is not validated here; callers use validatePhone before this call.
        verifyStep = SMSSDK.EVENT_GET_VERIFICATION_CODE;

        SMSSDK.getVerificationCode("86", phone);
    }

    /**
     * 验证手机号
     *
     * @param phone
     * @return
     */
    public boolean validatePhone(String phone) {
        // A phone passes only when it is non-empty, exactly 11 characters and accepted by
        // isMobileNumber. An empty phone and an invalid one show different toasts.
        boolean result = false;
        if (ValidationUtils.isEmpty(phone)) {
            MyToast.makeText(resources.getString(R.string.phone_is_empty));
            return result;
        } else {
            if (phone.length() == 11 && InputValidator.isMobileNumber(phone)) {
                result = true;
            } else {
                MyToast.makeText(resources.getString(R.string.phone_invalid));
                return result;
            }
        }


        return result;
    }

}
