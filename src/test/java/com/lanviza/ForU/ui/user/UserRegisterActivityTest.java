/*
 * Covers sign-up: requesting an SMS code, registering, completing or skipping the profile, and the
 * refusals for a used number and a wrong code. SMS codes are read back from SMSSDK.getIssuedCode,
 * and uploads are checked by fetching the avatar URL with status. pickAvatar and status are static
 * so the login and update tests reuse them; pickAvatar expects the form to be the current activity
 * and its image chooser popup to be passed in.
 */
package com.lanviza.ForU.ui.user;

import static com.lanviza.ForU.AppTestSupport.*;
import static com.lanviza.ForU.ui.user.UserLoginActivityTest.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class UserRegisterActivityTest {

    /** A photo from the album (request 0), cropped (6709): the form shows the cropped square. */
    static void pickAvatar(int avatarId, PopupWindow chooser) throws Exception {
        // External storage is reported mounted before the album flow starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity form = current;
        File photo = new File(form.getCacheDir(), "album.jpg");
        // A 400 by 300 red JPEG at quality 90 is written to the cache directory as the photo the
        // album returns.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(form.findViewById(avatarId));
        click(chooser.getContentView().findViewById(R.id.button_pick_photo));
        // getNextStartedActivity takes the album intent off the queue, so the pick button must
        // have started an ACTION_PICK activity.
        assertEquals(Intent.ACTION_PICK, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Hands the form the album's result for request code 0 with the photo's file Uri, as if
        // the user had picked it.
        shadowOf(form).callOnActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(next(5000) && isOn("CropActivity"));
        clickText("完成");
        back(6709);
    }

    /**
     * Opens a connection and returns the HTTP status code; an unreachable host throws instead of
     * returning.
     */
    static int status(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    /**
     * "注册" on the login screen, an SMS code (2004, SMSSDK) and register (2001); then the
     * profile with an avatar (uploaded), nickname, gender and birthday (3005), and the tabs.
     */
    @Test
    public void registerWithSmsCodeThenCompleteProfile() throws Exception {
        startApp();
        launch(new Intent(current, UserLoginActivity.class));
        click(current.findViewById(R.id.tv_uigeneral_action));
        assertTrue(next(5000) && isOn("UserRegisterActivity"));
        type(R.id.txt_register_phone, "13922220001");
        click(current.findViewById(R.id.btn_send_code));
        // The code for country 86 and this number is polled for up to 10 s, since sending first
        // passes the server's check for a used number.
        assertTrue(waitFor(() -> SMSSDK.getIssuedCode("86", "13922220001") != null, 10000));
        TextView codeButton = current.findViewById(R.id.btn_send_code);
        // While the countdown runs the button is disabled and, within 3 s, reads the 59-second
        // label.
        assertFalse(codeButton.isEnabled());
        assertTrue(waitFor(() -> codeButton.getText().toString().equals("59秒后获取"), 3000));
        type(R.id.et_agreement, SMSSDK.getIssuedCode("86", "13922220001"));
        type(R.id.txt_register_password, "abc123");
        click(current.findViewById(R.id.btn_register));
        // Registration is expected to log the user in before the profile form opens.
        assertTrue(next(10000) && isOn("UserPerfectActivity"));
        assertEquals("13922220001", UserHelper.getUser().getPhone());

        UserPerfectActivity form = (UserPerfectActivity) current;
        pickAvatar(R.id.icon_view, form.imageChooser);
        type(R.id.nickname_input, "注册小红");
        // The woman radio is stored as gender F.
        click(current.findViewById(R.id.woman_radio));
        click(current.findViewById(R.id.birthday_text));
        // Done is pressed without turning the wheels, so only a non-null birthday is asserted
        // below.
        click(form.datePicker.getContentView().findViewById(R.id.btn_pick_view_done));
        click(current.findViewById(R.id.save_button));
        assertTrue(next(10000) && isOn("TabHostActivity"));
        UserInfo user = UserHelper.getUser();
        assertEquals("注册小红", user.getNickName());
        assertEquals("F", user.getGender());
        assertNotNull(user.getBirthday());
        assertEquals(200, status(com.lanviza.ForU.core.config.ApiUrls.imageBaseUrl + user.getUserIcon()));
    }

    /** A number already registered gets no code; a wrong code does not register. */
    @Test
    public void registerRefusesUsedPhoneAndWrongCode() {
        post(2001, "{\"phoneNumber\":\"13922220002\",\"pwd\":\"abc123\"}");
        startApp();
        launch(new Intent(current, UserRegisterActivity.class));
        type(R.id.txt_register_phone, "13922220002");
        click(current.findViewById(R.id.btn_send_code));
        // The used number draws the account-exists toast and SMSSDK holds no code for it.
        assertTrue(waitFor(() -> current.getString(R.string.account_exist_prompt).equals(toastText()), 10000));
        assertNull(SMSSDK.getIssuedCode("86", "13922220002"));

        type(R.id.txt_register_phone, "13922220003");
        click(current.findViewById(R.id.btn_send_code));
        assertTrue(waitFor(() -> SMSSDK.getIssuedCode("86", "13922220003") != null, 10000));
        // Chooses a code that cannot match: for an issued 4821 it types 0000, and only when 0000
        // was issued does it type 1111.
        String wrong = SMSSDK.getIssuedCode("86", "13922220003").equals("0000") ? "1111" : "0000";
        type(R.id.et_agreement, wrong);
        type(R.id.txt_register_password, "abc123");
        click(current.findViewById(R.id.btn_register));
        // The toast is read without waiting, so the wrong code must be refused by the time click
        // returns.
        assertEquals("验证码校验失败，请输入正确的验证码", toastText());
        assertTrue(isOn("UserRegisterActivity"));
        assertNull(UserHelper.getUser());
    }

    /** Skipping the profile still stores a district (3023) and opens the tabs. */
    @Test
    public void skippingProfileStoresDistrict() {
        startApp();
        login("13922220004", "abc123");
        launch(new Intent(current, UserPerfectActivity.class));
        click(current.findViewById(R.id.skip_button));
        assertTrue(next(10000) && isOn("TabHostActivity"));
        // Even with no district chosen, the skipped profile stores one, and the next login
        // response carries it.
        assertNotNull(UserHelper.getUser().getDistCode());
        assertTrue(post(2002, "{\"phoneNumber\":\"13922220004\",\"pwd\":\"abc123\"}")
                .contains(UserHelper.getUser().getDistCode()));
    }
}
