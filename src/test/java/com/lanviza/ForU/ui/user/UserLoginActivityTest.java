/*
 * Drives the login screen end to end under Robolectric: a phone-and-password login from the Mine
 * tab, the form's local refusals and the server's refusal, and a WeChat login that first completes
 * a profile and later goes straight to the tabs. Accounts are created first with post, the app is
 * driven through helpers that act on the current activity, and each test ends by checking the user
 * held by UserHelper. The static type helper is also imported by the register and update tests.
 */
package com.lanviza.ForU.ui.user;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    /**
     * Replaces the text of the EditText with this id in the current activity; a missing id gives a
     * NullPointerException and a view of another type a ClassCastException.
     */
    static void type(int id, String text) {
        ((EditText) current.findViewById(id)).setText(text);
    }

    /** The Mine tab's login button, then phone and password (2002), back on the tabs. */
    @Test
    public void phoneLoginFromMineTab() {
        post(2001, "{\"phoneNumber\":\"13911110001\",\"pwd\":\"abc123\"}");
        startApp();
        click(current.findViewById(R.id.general_rbtn_me));
        click(current.findViewById(R.id.buttonLogin));
        // With && the screen check runs only once next has reported a change within 5000 ms, so
        // either failure fails the assertion.
        assertTrue(next(5000) && isOn("UserLoginActivity"));
        type(R.id.accountInput, "13911110001");
        type(R.id.pwdInput, "abc123");
        click(current.findViewById(R.id.login_button));
        assertTrue(next(10000) && isOn("TabHostActivity"));
        UserInfo user = UserHelper.getUser();
        assertEquals("13911110001", user.getPhone());
        // The pushKey on the stored user must equal the one saved in preferences under iPushKey,
        // and a later login response must contain that same key.
        assertEquals(AppPreferences.getPreferences().getString("iPushKey", null), user.getPushKey());
        assertTrue(post(2002, "{\"phoneNumber\":\"13911110001\",\"pwd\":\"abc123\"}").contains(user.getPushKey()));
    }

    /** The form's own checks send nothing; a wrong password is the server's 306. */
    @Test
    public void loginRefusesEmptyShortAndWrongInput() {
        post(2001, "{\"phoneNumber\":\"13911110002\",\"pwd\":\"abc123\"}");
        startApp();
        launch(new android.content.Intent(current, UserLoginActivity.class));
        click(current.findViewById(R.id.login_button));
        assertEquals(current.getString(R.string.phone_is_empty), toastText());
        type(R.id.accountInput, "13911110002");
        // Three characters draw the too-short message once a phone is filled in.
        type(R.id.pwdInput, "abc");
        click(current.findViewById(R.id.login_button));
        assertEquals(current.getString(R.string.input_password_too_short), toastText());
        // Typing Chinese characters is expected to clear the whole field, not just drop those
        // characters, and to raise its own toast.
        type(R.id.pwdInput, "abc中文");
        assertEquals("", ((EditText) current.findViewById(R.id.pwdInput)).getText().toString());
        assertEquals("不能输入汉字", toastText());
        // Six letters and digits pass the local checks, so the refusal can only come back from the
        // server, hence the 10 s wait.
        type(R.id.pwdInput, "abc999");
        click(current.findViewById(R.id.login_button));
        assertTrue(waitFor(() -> "登录失败".equals(toastText()), 10000));
        assertTrue(isOn("UserLoginActivity"));
        assertNull(UserHelper.getUser());
    }

    /** A new WeChat account of this device, through the login screen and the profile form (2006, 2007). */
    static UserInfo wechatLogin(String nickName, boolean avatar) throws Exception {
        launch(new android.content.Intent(current, UserLoginActivity.class));
        click(current.findViewById(R.id.loginByWechat));
        assertTrue(next(10000) && isOn("UserPerfectByThirdActivity"));
        assertTrue(((android.widget.RadioButton) current.findViewById(R.id.man_radio)).isChecked());
        if (avatar) {
            UserRegisterActivityTest.pickAvatar(R.id.icon_view, ((UserPerfectByThirdActivity) current).imageChooser);
        }
        type(R.id.nickname_input, nickName);
        click(current.findViewById(R.id.save_button));
        assertTrue(next(10000) && isOn("TabHostActivity"));
        return UserHelper.getUser();
    }

    /**
     * A new WeChat account (2006, no body) completes its profile (2007) and is logged in;
     * the next WeChat login finds it bound and goes straight to the tabs.
     */
    @Test
    public void thirdPartyLoginCompletesProfileThenIsBound() throws Exception {
        startApp();
        UserInfo user = wechatLogin("微信小明", true);
        assertEquals("微信小明", user.getNickName());
        assertEquals(200, UserRegisterActivityTest.status(com.lanviza.ForU.core.config.ApiUrls.imageBaseUrl + user.getUserIcon()));
        // No birthday is picked in wechatLogin, so the saved one is the form's default.
        assertEquals("1980-01-01", user.getBirthday());

        // After logout, the same device's WeChat login skips the profile form and returns the user
        // code created above.
        UserHelper.logout();
        launch(new android.content.Intent(current, UserLoginActivity.class));
        click(current.findViewById(R.id.loginByWechat));
        assertTrue(next(10000) && isOn("TabHostActivity"));
        assertEquals(user.getUserCode(), UserHelper.getUser().getUserCode());
    }
}
