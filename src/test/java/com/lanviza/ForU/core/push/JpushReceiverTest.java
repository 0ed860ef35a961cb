package com.lanviza.ForU.core.push;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Push messages as the JPush service hands them to the app: registration, types 1-5, taps. */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void broadcast(Intent intent) {
        // Setting the package sends the intent only to this app's receivers; the 10 ms advance
        // lets the work they post run before the caller asserts.
        app().sendBroadcast(intent.setPackage(app().getPackageName()));
        advance(10);
    }

    private static void push(String type, Object userCode) {
        // msgTime is fixed so the offline dialog's time can be checked. fastjson leaves null
        // fields out of the string by default, so push(type, null) sends no userCode at all.
        broadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "你有一条新消息")
                .putExtra(JPushInterface.EXTRA_EXTRA, JSON.toJSONString(JSON.parseObject("{\"msgTime\":\"2026-01-01 10:00:00\"}")
                        .fluentPut("msgType", type).fluentPut("userCode", userCode))));
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static SharedPreferences prefs() {
        return AppPreferences.getPreferences();
    }

    /** Taps a notification; returns the screen the app starts for it. */
    private static Intent tap(Notification n) throws Exception {
        // Sending the PendingIntent goes through the app's handling of the tap; the started
        // activity is then popped off the shadow's queue, so each call returns a new one.
        n.contentIntent.send();
        advance(10);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void registrationIdStoredAndSynced() {
        startApp();
        // At start the stored key is JPush's own registration id with "-android" appended.
        assertEquals(JPushInterface.getRegistrationID(app()) + "-android", prefs().getString("iPushKey", null));
        login("13800000031", "abc123");
        // A new registration id replaces the stored key at once.
        broadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a2b3c"));
        assertEquals("1a2b3c-android", prefs().getString("iPushKey", null));
        // The user record's push key changes only after a request to the server, so this waits for
        // it.
        assertTrue(waitFor(() -> "1a2b3c-android".equals(UserHelper.getUser().getPushKey()), 5000));
        Integer userCode = UserHelper.getUserCode();
        synchronized (server().store) {
            assertTrue(server().store.db.getJSONArray("users").stream().map(u -> (JSONObject) u)
                    .anyMatch(u -> userCode.equals(u.getInteger("userCode")) && "1a2b3c-android".equals(u.getString("pushKey"))));
        }
    }

    @Test
    public void messagesBadgeNotifyAndOpenTheirScreen() throws Exception {
        startApp();
        login("13800000032", "abc123");
        push("2", null);
        // Type 2 posts one notification and raises myMsgCount, which shows the Mine tab's dot.
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals(R.mipmap.ic_launcher, shown.icon);
        assertEquals("你有一条新消息", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The title travels in the content intent's extras instead of being read from the
        // notification.
        assertEquals(app().getString(R.string.app_name),
                shadowOf(shown.contentIntent).getSavedIntent().getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        assertEquals(1, prefs().getInt("myMsgCount", 0));
        assertTrue(current.findViewById(R.id.mymsg_dot).isShown());
        Intent open = tap(shown);
        assertEquals("com.lanviza.ForU.ui.me.MyMsgActivity", open.getComponent().getClassName());
        assertEquals("onResume", open.getStringExtra("from"));
        // Opening the messages screen from the tap resets myMsgCount to 0.
        assertEquals(0, prefs().getInt("myMsgCount", -1));
        // A type 5 from another user's code raises reminder_msg_count. The same type with the
        // logged-in user's own code leaves it at 0 (see switchHoursAndUserDecideWhatShows).
        push("5", 424242);
        assertEquals(2, notifications().size());
        assertEquals(1, prefs().getInt("reminder_msg_count", 0));
        assertTrue(current.findViewById(R.id.reminder_dot).isShown());
        // The order of the two notifications isn't fixed, so the one that is not the first is
        // taken as the wish message.
        Notification wish = notifications().get(notifications().get(0) == shown ? 1 : 0);
        assertEquals("com.lanviza.ForU.ui.wish.WishMsgListActivity", tap(wish).getComponent().getClassName());
        assertEquals("com.lanviza.ForU.ui.me.MyMsgActivity", tap(shown).getComponent().getClassName());
    }

    @Test
    public void switchHoursAndUserDecideWhatShows() {
        startApp();
        login("13800000033", "abc123");
        prefs().edit().putBoolean("is_notify", false).apply();
        push("2", null);
        // With the switch off, nothing is posted but the message count still rises.
        assertEquals(0, notifications().size());
        assertEquals(1, prefs().getInt("myMsgCount", 0));
        // An hour twelve away from now, e.g. 2 when it is 14, used as both start and end, so the
        // current hour falls outside the window.
        int away = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24;
        prefs().edit().putBoolean("is_notify", true).putInt("notify_time_start", away).putInt("notify_time_end", away).apply();
        push("3", null);
        assertEquals(0, notifications().size());
        assertEquals(2, prefs().getInt("myMsgCount", 0));
        push("5", UserHelper.getUserCode());
        assertEquals(0, prefs().getInt("reminder_msg_count", 0));
        UserHelper.logout();
        // After logout a type 3 message no longer raises the count.
        push("3", null);
        assertEquals(2, prefs().getInt("myMsgCount", 0));
    }

    @Test
    public void forcedOfflineOnlyForTheSameUser() {
        startApp();
        login("13800000034", "abc123");
        Integer userCode = UserHelper.getUserCode();
        push("1", userCode + 1);
        // A type 1 carrying someone else's code leaves the user logged in.
        assertTrue(UserHelper.isLoggedIn());
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app(), current.getClass());
        // Lists the current activity as the top of the running task, the state in which the
        // receiver is expected to start the dialog.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        push("4", userCode);
        assertFalse(UserHelper.isLoggedIn());
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lanviza.ForU.ui.user.ForcedOfflineDialog", dialog.getComponent().getClassName());
        // Type 4 with the user's own code logs out and passes the processType and the message's
        // msgTime to the dialog.
        assertEquals("blacklist", dialog.getStringExtra("processType"));
        assertEquals("2026-01-01 10:00:00", dialog.getStringExtra("offlineTime"));
    }
}
