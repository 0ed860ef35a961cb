/*
 * Robolectric tests of the tab host screen, each started through the shared support helpers
 * against the fake server. They cover switching pages by tab button, by setting the pager directly
 * and by reopening the tab host, and a single device-statistics report reaching the server's
 * store. They also cover pushed message counts lighting the badge dots, including after the screen
 * is re-created, and the back key, which needs two presses and asks first while a download runs.
 */
package com.lanviza.ForU.ui.tabs;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.update.DownloadNotifier;
import com.lanviza.ForU.core.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabHostActivityTest {

    @Test
    public void tabsSwitchByTabSwipeAndTabCodeAndTheDeviceStatisticsReachTheServer() {
        // Taken before the app starts, so the assertions below count only the report sent by this
        // launch; the store is read under its lock, as other code touching it does.
        JSONArray stats;
        int before;
        synchronized (server().store) {
            stats = server().store.db.getJSONArray("stats");
            before = stats.size();
        }
        TabHostActivity tabs = (TabHostActivity) startApp();
        // The test treats the statistics date preference turning non-empty as the sign that the
        // report was handled, and only then checks the server's count.
        assertTrue(waitFor(() -> !AppPreferences.getPreferences().getString("statistics_sub_date", "").isEmpty(), 5000));
        assertEquals(before + 1, stats.size());
        JSONObject sent = stats.getJSONObject(before);
        assertEquals("1", sent.getString("ptf"));
        // The display field is width, "x", then height in pixels; for example, a 480 by 800 pixel
        // screen must send "480x800".
        assertEquals(tabs.getResources().getDisplayMetrics().widthPixels + "x"
                + tabs.getResources().getDisplayMetrics().heightPixels, sent.getString("dspl"));

        ViewPager pager = tabs.findViewById(R.id.view_pager);
        // The pager opens on the middle page, index 1, and the Mine tab moves it to index 2.
        assertEquals(1, pager.getCurrentItem());
        click(findText("我的"));
        assertEquals(2, pager.getCurrentItem());
        // Setting the pager directly stands in for a swipe; the matching radio button must follow
        // the page.
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) tabs.findViewById(R.id.general_rbtn_tickets)).isChecked());
        // Reopening the tab host while it is shown must reuse this same activity and return it to
        // page 1.
        AppUtils.openTabHost(tabs);
        assertTrue(next(1000));
        assertSame(tabs, current);
        assertEquals(1, pager.getCurrentItem());
        // Resumed again the same day with the same device data: nothing is sent.
        waitFor(() -> false, 500);
        assertEquals(before + 1, stats.size());
    }

    @Test
    public void pushedCountsLightTheBadgeDots() {
        TabHostActivity tabs = (TabHostActivity) startApp();
        // The broadcast carries only the tab flag, so the counts must already be in preferences
        // when it is sent.
        AppPreferences.getPreferences().edit().putInt("myMsgCount", 2).putInt("reminder_msg_count", 1).apply();
        tabs.sendBroadcast(new Intent("com.lanviza.ForU.PUSH_MSG_ACTION").putExtra("tabFlag", ""));
        // An empty tab flag must leave the dot hidden; only "tabMe" lights both dots.
        waitFor(() -> false, 100);
        assertEquals(View.GONE, tabs.findViewById(R.id.mymsg_dot).getVisibility());
        tabs.sendBroadcast(new Intent("com.lanviza.ForU.PUSH_MSG_ACTION").putExtra("tabFlag", "tabMe"));
        waitFor(() -> false, 100);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.mymsg_dot).getVisibility());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.reminder_dot).getVisibility());
    }

    /** After the screen is re-created (a rotation), a pushed count reaches the page that is shown. */
    @Test
    public void pushedCountReachesTheMinePageAfterRecreation() {
        // Called only for its effect, since this test builds the activity itself rather than
        // through startApp.
        server();
        ActivityController<TabHostActivity> c = Robolectric.buildActivity(TabHostActivity.class).setup();
        c.recreate();
        // recreate replaces the activity instance, so current must point at the new one or the
        // lookups below would hit the destroyed screen.
        current = c.get();
        AppPreferences.getPreferences().edit().putInt("myMsgCount", 3).apply();
        current.sendBroadcast(new Intent("com.lanviza.ForU.PUSH_MSG_ACTION").putExtra("tabFlag", "tabMe"));
        waitFor(() -> false, 100);
        TextView count = current.findViewById(R.id.tv_my_activity_msgCount);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", count.getText().toString());
    }

    @Test
    public void backTwiceExitsAndARunningDownloadAsksFirst() {
        TabHostActivity tabs = (TabHostActivity) startApp();
        // The same key event is dispatched on every press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        tabs.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", toastText());
        assertFalse(tabs.isFinishing());
        tabs.dispatchKeyEvent(back);
        assertTrue(tabs.isFinishing());

        // A fresh instance is needed because the first one is already finishing.
        tabs = (TabHostActivity) startApp();
        // The flag is static, so the finally block resets it to keep it from leaking into later
        // tests.
        DownloadNotifier.isDownloading = true;
        try {
            tabs.dispatchKeyEvent(back);
            // Choosing to stay in the dialog must keep the screen open; only the leave button
            // finishes it.
            clickText(tabs.getString(R.string.leave_under_download));
            assertFalse(tabs.isFinishing());
            tabs.dispatchKeyEvent(back);
            clickText(tabs.getString(R.string.leave));
            assertTrue(tabs.isFinishing());
        } finally {
            DownloadNotifier.isDownloading = false;
        }
    }
}
