/*
 * Robolectric test of password recovery. The screen started from the login screen refuses to send
 * a code to an unregistered number. For a registered number it checks the SMS code and then sets
 * the new password, closing both recovery screens; the server then accepts the new password.
 */
package com.lanviza.ForU.ui.user;

import static com.lanviza.ForU.AppTestSupport.*;
import static com.lanviza.ForU.ui.user.UserLoginActivityTest.type;
import static org.junit.Assert.*;

import android.content.Intent;

import cn.smssdk.SMSSDK;

import com.lanviza.ForU.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PwdForgotActivityTest {

    /**
     * "忘记密码？" on the login screen: an unknown number gets no code; a registered one gets
     * an SMS code (2004), then the new password is set (2003) and both screens close.
     */
    @Test
    public void forgotThenResetPassword() {
        // Registers the number first, so the second attempt below is made for a known account.
        post(2001, "{\"phoneNumber\":\"13977770001\",\"pwd\":\"abc123\"}");
        startApp();
        launch(new Intent(current, UserLoginActivity.class));
        click(current.findViewById(R.id.retrieveText));
        assertTrue(next(5000) && isOn("PwdForgotActivity"));
        // A different number, never registered, must get the unregistered toast and no code.
        type(R.id.account_edit, "13977770009");
        click(current.findViewById(R.id.get_code_button));
        assertTrue(waitFor(() -> "此号码还未注册".equals(toastText()), 10000));

        // Kept because current moves on to the reset screen, and both screens must be finishing at
        // the end.
        PwdForgotActivity forgot = (PwdForgotActivity) current;
        type(R.id.account_edit, "13977770001");
        click(current.findViewById(R.id.get_code_button));
        assertTrue(waitFor(() -> SMSSDK.getIssuedCode("86", "13977770001") != null, 10000));
        type(R.id.code_edit, SMSSDK.getIssuedCode("86", "13977770001"));
        click(current.findViewById(R.id.tv_uigeneral_action));
        assertTrue(next(5000) && isOn("PwdResetActivity"));
        type(R.id.new_password_edit, "reset789");
        type(R.id.confirm_password_edit, "reset789");
        click(current.findViewById(R.id.tv_uigeneral_action));
        assertTrue(waitFor(() -> findText("重置密码成功") != null, 10000));
        // Closing the success dialog is what closes the two screens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.know_dialog_btn_know));
        assertTrue(current.isFinishing() && forgot.isFinishing());
        // The server must accept a login with the reset password.
        assertTrue(post(2002, "{\"phoneNumber\":\"13977770001\",\"pwd\":\"reset789\"}").contains("\"resCode\":200"));
    }
}
