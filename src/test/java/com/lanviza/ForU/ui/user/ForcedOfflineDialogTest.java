/*
 * Robolectric tests of two user screens. In the first, the register screen's agreement link loads
 * the privacy page bundled in the assets. In the second, a push message of msgType 1 forces a
 * logout: the test fakes the running-task list so the app's current screen is on top, then
 * delivers the push as a JPush message broadcast to the app's own package.
 */
package com.lanviza.ForU.ui.user;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ForcedOfflineDialogTest {

    /** The register screen's agreement opens the bundled privacy page. */
    @Test
    public void privacyRulesFromRegister() throws Exception {
        startApp();
        launch(new Intent(current, UserLoginActivity.class));
        click(current.findViewById(R.id.tv_uigeneral_action));
        assertTrue(next(5000) && isOn("UserRegisterActivity"));
        click(current.findViewById(R.id.txt_agreement));
        assertTrue(next(5000) && isOn("PrivacyRulesActivity"));
        WebView page = current.findViewById(R.id.privacy_webview);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
        // The asset is read directly because the WebView shadow only records the URL it was given.
        // The page must exist and contain the expected text.
        try (InputStream in = current.getAssets().open("privacy.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("隐私"));
        }
    }

    /**
     * A push that the account signed in elsewhere (msgType 1) shows the dialog on top of
     * the app; its button logs out and opens the login screen, whose back leads to the tabs.
     */
    @Test
    public void forcedOfflinePushLogsOut() {
        startApp();
        login("13966660001", "abc123");
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = current.getComponentName();
        // With one task whose top activity is the current screen, any check the app makes of what
        // is in front finds itself.
        shadowOf((ActivityManager) current.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        // The extras carry this user's own code, so the message matches the signed-in account.
        current.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(current.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgType\":\"1\",\"userCode\":" + UserHelper.getUserCode()
                        + ",\"msgTime\":\"2026-01-01 08:00:00\"}"));
        assertTrue(next(5000) && isOn("ForcedOfflineDialog"));
        assertTrue(((android.widget.TextView) current.findViewById(R.id.txaccountbangding)).getText().toString().contains("在其他设备登录"));
        click(current.findViewById(R.id.newaccountok));
        assertTrue(next(5000) && isOn("UserLoginActivity"));
        assertNull(UserHelper.getUser());
        // Backing out of the login screen must lead to the tabs.
        current.onBackPressed();
        assertTrue(next(5000) && isOn("TabHostActivity"));
    }
}
