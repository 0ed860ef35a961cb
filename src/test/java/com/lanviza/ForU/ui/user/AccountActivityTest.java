/*
 * Robolectric tests of the account flows reached from Settings. They bind a phone number with an
 * SMS code to a WeChat account, set a password at logout for an account that has none, and change
 * a password after checking the old one. Each test reaches Settings from the tabs through
 * openSettings and drives the screens by view id. Outcomes are checked in the UI and, where
 * possible, by calling the fake server directly with post. The type and wechatLogin helpers come
 * from UserLoginActivityTest.
 */
package com.lanviza.ForU.ui.user;

import static com.lanviza.ForU.AppTestSupport.*;
import static com.lanviza.ForU.ui.user.UserLoginActivityTest.type;
import static com.lanviza.ForU.ui.user.UserLoginActivityTest.wechatLogin;
import static org.junit.Assert.*;

import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /** From the tabs: Mine, settings, then the account row or the logout button. */
    static void openSettings() {
        click(current.findViewById(R.id.general_rbtn_me));
        click(current.findViewById(R.id.settingButton));
        assertTrue(next(5000) && isOn("SettingActivity"));
    }

    /**
     * Reads from whatever screen is current at call time, so results change as screens open and
     * close.
     */
    static TextView view(int id) {
        return current.findViewById(id);
    }

    /**
     * A WeChat user's account screen; a number typed and left without binding is not
     * shown; then the number is bound with an SMS code (2004, 2008), which offers a password.
     */
    @Test
    public void bindPhoneFromAccount() throws Exception {
        startApp();
        wechatLogin("绑定小王", false);
        openSettings();
        click(current.findViewById(R.id.aboutCord));
        assertTrue(next(5000) && isOn("AccountActivity"));
        assertEquals("未绑定", view(R.id.txPhounum).getText().toString());
        // Before a phone is bound, the password row refuses with a toast instead of opening a
        // screen.
        click(view(R.id.txDelLei_shuru2));
        assertEquals("请先绑定手机", toastText());

        click(view(R.id.txPhounum));
        assertTrue(next(5000) && isOn("BindPhoneActivity"));
        type(R.id.txDelLei_shuru, "13933330001");
        // Leaving the bind screen with a number typed but never confirmed must leave the phone row
        // unbound.
        current.onBackPressed();
        back(1);
        assertEquals("未绑定", view(R.id.txPhounum).getText().toString());

        click(view(R.id.txPhounum));
        assertTrue(next(5000) && isOn("BindPhoneActivity"));
        type(R.id.txDelLei_shuru, "13933330001");
        click(view(R.id.txDelLei_yanzhengma));
        // Waits until a code has been issued for country code 86 and this number, then types that
        // same code back.
        assertTrue(waitFor(() -> SMSSDK.getIssuedCode("86", "13933330001") != null, 10000));
        type(R.id.edDelLei_yanzhengma, SMSSDK.getIssuedCode("86", "13933330001"));
        click(view(R.id.tv_uigeneral_action));
        assertTrue(next(10000) && isOn("PwdSetActivity"));
        // The local user already carries the bound phone while the password step is still open.
        assertEquals("13933330001", UserHelper.getUser().getPhone());
        current.onBackPressed();
        // Backing out of the password step returns to the account screen. There, the phone row
        // shows the number and is disabled, and the password row now offers to set a password.
        back(-1);
        assertEquals("13933330001", view(R.id.txPhounum).getText().toString());
        assertFalse(view(R.id.txPhounum).isEnabled());
        assertEquals("设置密码", view(R.id.txDelLei_shuru2).getText().toString());
    }

    /** A phone user without a password sets one on logout (2003), is logged out (2005), and logs in with it. */
    @Test
    public void setPasswordOnLogout() throws Exception {
        startApp();
        UserInfo user = wechatLogin("设置小李", false);
        // Binds the phone on the server behind the app's back. The logout and second WeChat login
        // that follow make the app fetch a user that has a phone but no password, so hasPwd is
        // "0".
        post(2008, "{\"phone\":\"13933330002\",\"userCode\":" + user.getUserCode() + "}");
        UserHelper.logout();
        launch(new android.content.Intent(current, UserLoginActivity.class));
        click(current.findViewById(R.id.loginByWechat));
        assertTrue(next(10000) && isOn("TabHostActivity"));
        assertEquals("0", UserHelper.getUser().getHasPwd());
        openSettings();
        click(current.findViewById(R.id.submit_logout));
        assertTrue(next(5000) && isOn("PwdSetActivity"));
        assertEquals("跳过", view(R.id.tv_uigeneral_action).getText().toString());
        type(R.id.pwdInput, "xyz789");
        // A confirmation that differs from the password by one character must be refused with the
        // invalid-confirm toast before anything is sent.
        type(R.id.confirmInput, "xyz780");
        click(current.findViewById(R.id.skipSettings));
        assertEquals(current.getString(R.string.password_confirm_invalid), toastText());
        type(R.id.confirmInput, "xyz789");
        click(current.findViewById(R.id.skipSettings));
        // Setting the password ends at the login screen with no user. Logging in with the new
        // password must then give back the same user code.
        assertTrue(next(10000) && isOn("UserLoginActivity"));
        assertNull(UserHelper.getUser());
        login("13933330002", "xyz789");
        assertEquals(user.getUserCode(), UserHelper.getUser().getUserCode());
    }

    /** The account's password row changes the password (3010); a wrong old one is refused (302). */
    @Test
    public void changePasswordChecksOldOne() {
        startApp();
        login("13933330003", "abc123");
        openSettings();
        click(current.findViewById(R.id.aboutCord));
        assertTrue(next(5000) && isOn("AccountActivity"));
        click(view(R.id.txDelLei_shuru2));
        assertTrue(next(5000) && isOn("PwdModifyActivity"));
        type(R.id.old_password_edit, "abc999");
        type(R.id.new_password_edit, "new456");
        type(R.id.confirm_password_edit, "new456");
        click(view(R.id.tv_uigeneral_action));
        assertTrue(waitFor(() -> findText("对不起，原密码有误，请检查后重新输入") != null, 10000));
        // The refusal is shown in a dialog, which is dismissed so the next click reaches the
        // screen.
        ShadowDialog.getLatestDialog().dismiss();
        type(R.id.old_password_edit, "abc123");
        click(view(R.id.tv_uigeneral_action));
        assertTrue(waitFor(() -> current.isFinishing(), 10000));
        assertEquals("密码修改成功！", toastText());
        // The server itself must now accept the new password.
        assertTrue(post(2002, "{\"phoneNumber\":\"13933330003\",\"pwd\":\"new456\"}").contains("\"resCode\":200"));
    }
}
