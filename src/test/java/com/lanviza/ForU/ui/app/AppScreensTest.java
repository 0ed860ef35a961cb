package com.lanviza.ForU.ui.app;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.widget.pickView.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Settings, about us (version check, guide, links), contact us, feedback (1005) and report (1007). */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /** The app from its start (logged in with phone, unless null), Mine tab, settings button. */
    static Activity openSettings(String phone) {
        // Every caller gets a fresh start; the login is optional so logged-out screens can be
        // tested too.
        startApp();
        if (phone != null) {
            login(phone, "abc123");
        }
        click(current.findViewById(R.id.general_rbtn_me));
        click(current.findViewById(R.id.settingButton));
        assertTrue(next(5000) && isOn("SettingActivity"));
        return current;
    }

    static SharedPreferences prefs() {
        return AppPreferences.getPreferences();
    }

    static String text(int id) {
        return ((TextView) current.findViewById(id)).getText().toString();
    }

    /** What the server stand-in stored under name for this user (feedbacks, reports, shares). */
    static JSONObject stored(String name, String key, Object value) {
        // Waits up to 5 s for the row, then searches once more, so a row that never arrives comes
        // back as null.
        waitFor(() -> find(name, key, value) != null, 5000);
        return find(name, key, value);
    }

    private static JSONObject find(String name, String key, Object value) {
        synchronized (server().store) {
            JSONArray all = server().store.db.getJSONArray(name);
            // Walks from the end so the most recently stored matching row wins.
            for (int i = all == null ? 0 : all.size() - 1; i >= 0; i--) {
                // Compares as strings, so an Integer such as share type 5 matches however the
                // number is stored.
                if (String.valueOf(value).equals(all.getJSONObject(i).getString(key))) {
                    return all.getJSONObject(i);
                }
            }
            return null;
        }
    }

    @Test
    public void pushSwitchAndHours() {
        SettingActivity settings = (SettingActivity) openSettings(null);
        View range = current.findViewById(R.id.time_range);
        click(current.findViewById(R.id.pushTips));
        assertFalse(prefs().getBoolean("is_notify", true));
        // Turning the switch off disables the hours row; turning it on stores true again.
        assertFalse(range.isEnabled());
        click(current.findViewById(R.id.pushTips));
        assertTrue(prefs().getBoolean("is_notify", false));
        click(range);
        assertTrue(settings.timePicker.isShowing());
        View picker = settings.timePicker.getContentView();
        ((WheelView) picker.findViewById(R.id.view_picker_left)).setCurrentItem(8);
        ((WheelView) picker.findViewById(R.id.view_picker_right)).setCurrentItem(22);
        // Done stores the two wheels' hours, e.g. 8 and 22, which show as "08:00-22:00".
        click(picker.findViewById(R.id.view_picker_done));
        assertEquals(8, prefs().getInt("notify_time_start", -1));
        assertEquals(22, prefs().getInt("notify_time_end", -1));
        assertEquals("08:00-22:00", text(R.id.timeShow));
        click(current.findViewById(R.id.ib_uigeneral_back));
        assertTrue(settings.isFinishing());
    }

    /** Done tapped while the start wheel still moves after a drag takes the hour in its middle row. */
    @Test
    public void pushHoursTakenFromAWheelStillMoving() {
        SettingActivity settings = (SettingActivity) openSettings(null);
        click(current.findViewById(R.id.time_range));
        View picker = settings.timePicker.getContentView();
        WheelView start = (WheelView) picker.findViewById(R.id.view_picker_left);
        // The wheel shows three rows, so a row is a third of its height; the hour starts from the
        // stored start, or 0 if none.
        int hour = prefs().getInt("notify_time_start", 0), row = start.getHeight() / 3;
        long t = SystemClock.uptimeMillis();
        // Dragging from three rows down to the top moves the wheel by three hours, e.g. from 8 to
        // 11.
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10 + 3 * row, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 10, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 10, 0));
        // Clicked directly, without advancing the clock, so the wheel is still moving when the
        // value is read.
        picker.findViewById(R.id.view_picker_done).performClick();
        assertEquals(hour + 3, prefs().getInt("notify_time_start", -1));
    }

    @Test
    public void clearCacheAfterConfirm() throws Exception {
        File file = new File(AppUtils.getCacheDir(), "big.jpg");
        file.getParentFile().mkdirs();
        // 300 KB is 307200 bytes, about 0.29 MB, which shows rounded to one decimal as 0.3MB.
        Files.write(file.toPath(), new byte[300 * 1024]);
        openSettings(null);
        assertEquals("已使用0.3MB", text(R.id.cacheSizeText));
        click(current.findViewById(R.id.clearCache));
        clickText("取消");
        // Cancelling the confirm dialog leaves the cache untouched.
        assertTrue(file.exists());
        click(current.findViewById(R.id.clearCache));
        clickText("确定");
        assertFalse(file.exists());
        assertEquals("清理成功", toastText());
        assertEquals("已使用0.0MB", text(R.id.cacheSizeText));
        click(current.findViewById(R.id.clearCache));
        // A second clear with nothing left shows a different toast instead of the success one.
        clickText("确定");
        assertEquals("无需清理", toastText());
    }

    @Test
    public void shareAppAndInviteCode() {
        openSettings("13800000011");
        Integer userCode = UserHelper.getUserCode();
        // The invite code shown is the logged-in user's own.
        assertEquals(UserHelper.getUser().getIvitCode(), text(R.id.ivitCodeText));
        click(current.findViewById(R.id.shareApp));
        JSONObject share = stored("shares", "shareType", 5);
        assertEquals("Wechat", share.getString("platform"));
        assertEquals(userCode, share.getInteger("userCode"));
        // Sharing the app is recorded as type 5 on Wechat with no object; the invite code share is
        // type 3.
        assertNull(share.get("shareObjId"));
        click(current.findViewById(R.id.ivitCode));
        assertEquals(userCode, stored("shares", "shareType", 3).getInteger("userCode"));
    }

    @Test
    public void logoutThenLogin() {
        openSettings("13800000012");
        Integer userCode = UserHelper.getUserCode();
        Context app = RuntimeEnvironment.getApplication();
        // Authorises the Wechat platform and stores it as the third-party login, so the logout has
        // a platform to remove.
        new Wechat(app).showUser(null);
        prefs().edit().putString("thirdPartyPlatName", Wechat.NAME).apply();
        advance(10);
        assertTrue(new Wechat(app).isValid());
        assertEquals("退出登录", text(R.id.submit_logout));
        click(current.findViewById(R.id.submit_logout));
        assertNotNull(findText("确定退出此账户吗？"));
        clickText("确定");
        assertTrue(next(5000) && isOn("UserLoginActivity"));
        assertFalse(UserHelper.isLoggedIn());
        // After logout the Wechat authorisation is gone, the manual-logout flag is set and the
        // server marks the user offline.
        assertFalse(new Wechat(app).isValid());
        assertTrue(prefs().getBoolean("isManualLogout", false));
        assertFalse(find("users", "userCode", userCode).getBooleanValue("online"));
        launch(new Intent(app, SettingActivity.class));
        // Logged out, the same button reads as login and leads to the login screen.
        assertEquals("登录", text(R.id.submit_logout));
        click(current.findViewById(R.id.submit_logout));
        assertTrue(next(1000) && isOn("UserLoginActivity"));
    }

    @Test
    public void aboutUsVersionCheckAndUpgrade() {
        openSettings(null);
        click(current.findViewById(R.id.aboutUs));
        assertTrue(next(1000) && isOn("AboutUsActivity"));
        // The app's version 1.8.0 is shown with a V prefix.
        assertEquals("V1.8.0", text(R.id.about_us_version));
        click(current.findViewById(R.id.versionUpgrade));
        waitFor(() -> toastText() != null, 5000);
        // While the server's latest equals the app's version, the check only toasts that the app
        // is current.
        assertEquals("当前版本为最新，感谢您的关注", toastText());
        JSONObject version = server().store.db.getJSONObject("version");
        // latest is raised in the shared store and set back in finally, so other tests still see
        // 1.8.0.
        version.put("latest", "1.9.0");
        try {
            // The first pass runs with storage not mounted and gets the no-card toast; storage is
            // then mounted and the second pass starts the download.
            for (int i = 0; i < 2; i++) {
                click(current.findViewById(R.id.versionUpgrade));
                waitFor(() -> findText("立即更新") != null, 5000);
                assertNotNull(findText("最新版本：1.9.0\n更新内容：\n" + version.getString("upDesc")));
                clickText("立即更新");
                if (i == 0) {
                    assertEquals("手机没有内存卡!", toastText());
                    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
                }
            }
        } finally {
            version.put("latest", "1.8.0");
        }
        // The installer intent is accepted only once it points at a non-empty APK file.
        assertTrue(waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && "application/vnd.android.package-archive".equals(i.getType()) && new File(i.getData().getPath()).length() > 0;
        }, 10000));
    }

    @Test
    public void aboutUsGuideAndLinks() {
        openSettings(null);
        click(current.findViewById(R.id.aboutUs));
        next(1000);
        TextView site = current.findViewById(R.id.about_us_official_site);
        URLSpan[] links = ((Spanned) site.getText()).getSpans(0, site.length(), URLSpan.class);
        // Clicking the first link span starts a VIEW intent for the official site.
        links[0].onClick(site);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.official-site.example", opened.getDataString());
        TextView weibo = current.findViewById(R.id.about_us_sina_weibo);
        // The weibo text carries exactly one link.
        assertEquals(1, ((Spanned) weibo.getText()).getSpans(0, weibo.length(), URLSpan.class).length);
        click(current.findViewById(R.id.guide));
        assertTrue(next(1000) && isOn("AppGuideActivity"));
        // The guide opened from about us carries "setting" in string_params, unlike the start
        // flow.
        assertEquals("setting", current.getIntent().getStringExtra("string_params"));
    }

    @Test
    public void contactUsDialsAndCopies() {
        openSettings(null);
        click(current.findViewById(R.id.contact));
        assertTrue(next(1000) && isOn("ContactUsActivity"));
        // The copy-all button starts a tel: intent with the contact_us_tel number.
        click(current.findViewById(R.id.contact_us_copy_all));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:" + current.getString(R.string.contact_us_tel), dial.getDataString());
        // A long press on the email copies its text to the clipboard.
        current.findViewById(R.id.contact_us_email).performLongClick();
        ClipboardManager clip = (ClipboardManager) current.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(R.id.contact_us_email), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedbackSentAndEmptyRefused() {
        openSettings("13800000013");
        click(current.findViewById(R.id.feedback));
        assertTrue(next(1000) && isOn("FeedbackActivity"));
        TextView content = current.findViewById(R.id.feedback_content);
        View submit = current.findViewById(R.id.tv_uigeneral_action);
        // Submit stays disabled while the field is empty.
        assertFalse(submit.isEnabled());
        content.setText("   ");
        click(submit);
        // Whitespace-only text is refused with a toast instead of being sent.
        assertEquals("您还未输入反馈内容", toastText());
        content.setText("礼物页加载有点慢");
        // The counter shows the content's 8 characters against the 200 limit.
        assertEquals("8/200", text(R.id.feedback_word_count));
        click(submit);
        // The stored feedback carries the user's code and the app's version.
        JSONObject feedback = stored("feedbacks", "content", "礼物页加载有点慢");
        assertEquals(UserHelper.getUserCode(), feedback.getInteger("userCode"));
        assertEquals("1.8.0", feedback.getString("clientVersion"));
        waitFor(current::isFinishing, 1000);
        assertEquals("反馈成功", toastText());
    }

    @Test
    public void reportSentAndEmptyRefused() {
        startApp();
        WishInfo wish = new WishInfo();
        wish.setWishId(7);
        wish.setUserCode(99);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("wishInfo", wish).putExtra("wishType", "0");
        launch(intent);
        click(current.findViewById(R.id.ib_uigeneral_back));
        // The back button finishes the screen only after the 600 ms advance.
        advance(600);
        assertTrue(current.isFinishing());
        launch(intent);
        click(current.findViewById(R.id.tv_uigeneral_action));
        // Submitting while logged out sends the user to the login screen instead of reporting.
        assertTrue(next(1000) && isOn("UserLoginActivity"));
        login("13800000014", "abc123");
        launch(intent);
        TextView content = current.findViewById(R.id.report_content);
        content.setText(" ");
        click(current.findViewById(R.id.tv_uigeneral_action));
        // A blank report is refused with a toast.
        assertEquals("请输入举报内容", toastText());
        content.setText("广告");
        click(current.findViewById(R.id.tv_uigeneral_action));
        JSONObject report = stored("reports", "content", "广告");
        assertEquals(UserHelper.getUserCode(), report.getInteger("userCode"));
        // The report takes its reportCode from the wish's owner (99), msgId from the wish id (7)
        // and moduleId from the wishType extra "0".
        assertEquals(Integer.valueOf(99), report.getInteger("reportCode"));
        assertEquals(Integer.valueOf(7), report.getInteger("msgId"));
        assertEquals("0", report.getString("moduleId"));
        waitFor(current::isFinishing, 1000);
        assertEquals("提交成功", toastText());
    }
}
