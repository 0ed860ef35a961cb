package com.lanviza.ForU.ui.tabs;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;
import com.lanviza.ForU.model.beans.app.adv.AdvInfo;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.model.beans.topic.TopicInfo;
import com.lanviza.ForU.ui.view.banner.ViewFlow;
import com.lanviza.ForU.widget.xGridView.XGridView;
import com.lanviza.net.http.AsyncClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** The gift tab, on a screen tall enough to show the first rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TabGiftFragmentTest {

    /** The titles the grid with this id holds, in order. */
    public static List<String> titles(int gridId) {
        return titles(current.findViewById(gridId));
    }

    public static List<String> titles(View grid) {
        ListAdapter a = ((XGridView) grid).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (a.getItem(i) instanceof GiftInfo) {
                titles.add(((GiftInfo) a.getItem(i)).getTitle());
            }
        }
        return titles;
    }

    /** The grid cell that shows this title. */
    public static View cell(String title) {
        return (View) findText(title).getParent();
    }

    /** A tap on a grid cell, as the grid sees it (a touch without a drag). */
    public static void tapCell(int gridId, String title) {
        View grid = current.findViewById(gridId), cell = cell(title);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() - grid.getScrollY() + cell.getHeight() / 2f;
        touch(grid, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(grid, MotionEvent.ACTION_UP, x, y, 50);
    }

    static void touch(View v, int action, float x, float y, long later) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + later, action, x, y, 0));
    }

    /** The next activity the app asked for, without opening it. */
    public static Intent started() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String target(Intent i) {
        return i.getComponent().getShortClassName();
    }

    /** A user in the server's store, registered with this phone and placed in a district (or none). */
    public static JSONObject user(String phone, String prov, String city, String dist) {
        post(2001, "{\"phoneNumber\":\"" + phone + "\",\"pwd\":\"abc123\"}");
        synchronized (server().store) {
            for (Object o : server().store.db.getJSONArray("users")) {
                JSONObject u = (JSONObject) o;
                if (phone.equals(u.getString("phone"))) {
                    u.fluentPut("provCode", prov).fluentPut("cityCode", city).fluentPut("districtCode", dist);
                    return u;
                }
            }
        }
        throw new AssertionError(phone);
    }

    public static boolean gridShows(String title) {
        return waitFor(() -> titles(R.id.tabGift_gv).contains(title), 10000);
    }

    /** The located list (4001) shows running and coming gifts, and the countdowns tick. */
    @Test
    public void giftTabListsGiftsWithCountdowns() {
        startApp();
        assertTrue(gridShows("保温杯"));
        assertEquals(4, titles(R.id.tabGift_gv).size());
        assertFalse(titles(R.id.tabGift_gv).contains("月饼礼盒"));
        TextView status = cell("保温杯").findViewById(R.id.text_status);
        String before = status.getText().toString();
        assertTrue(before, before.endsWith("后结束"));
        advance(2000);
        assertNotEquals(before, status.getText().toString());
        assertEquals("活动即将开始", ((TextView) cell("智能手环").findViewById(R.id.text_status)).getText().toString());
        assertEquals(View.GONE, cell("智能手环").findViewById(R.id.btn_action).getVisibility());
        click(cell("保温杯").findViewById(R.id.btn_action));
        assertEquals(".ui.user.UserLoginActivity", target(started()));
    }

    /** The cell action sends a user without a district to the profile screen. */
    @Test
    public void cellActionAsksForDistrict() {
        user("13777880001", null, null, null);
        login("13777880001", "abc123");
        assertTrue(gridShows("保温杯"));
        click(cell("保温杯").findViewById(R.id.btn_action));
        assertEquals(".ui.user.UserUpdateActivity", target(started()));
    }

    /** A city gift refuses users elsewhere; a nationwide gift lets them apply. */
    @Test
    public void cellActionChecksRegion() {
        user("13777880002", "290", "610400", "610402");
        login("13777880002", "abc123");
        assertTrue(gridShows("西安特色小吃礼盒"));
        click(cell("西安特色小吃礼盒").findViewById(R.id.btn_action));
        assertEquals("礼物还未对您所在地区开发，敬请期待哦", toastText());
        click(cell("保温杯").findViewById(R.id.btn_action));
        Intent i = started();
        assertEquals(".ui.gift.GiftIWantActivity", target(i));
        assertEquals(3, ((GiftInfo) i.getSerializableExtra("gift")).getGiftId().intValue());
    }

    /** Load-more ("M") asks for the gifts older than the last one shown. */
    @Test
    public void loadMoreFetchesOlderGifts() {
        List<Object> gifts;
        List<JSONObject> added = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 21; i++) {
            added.add(new JSONObject().fluentPut("giftId", 900 + i).fluentPut("ruleId", 1).fluentPut("title", "旧礼物" + i)
                    .fluentPut("imgPaths", "gift_3a.png").fluentPut("giftCount", 1)
                    .fluentPut("startTime", f.format(new Date(now - i * 86400_000L))).fluentPut("endTime", f.format(new Date(now + 86400_000L))));
        }
        synchronized (server().store) {
            gifts = server().store.db.getJSONArray("gifts");
            gifts.addAll(added);
        }
        try {
            startApp();
            assertTrue(gridShows("保温杯"));
            assertEquals(20, titles(R.id.tabGift_gv).size());
            View grid = current.findViewById(R.id.tabGift_gv);
            touch(grid, MotionEvent.ACTION_DOWN, 100, 1000, 0);
            for (int i = 1; i <= 20; i++) {
                touch(grid, MotionEvent.ACTION_MOVE, 100, 1000 - i * 1000, i * 500);
            }
            touch(grid, MotionEvent.ACTION_UP, 100, -19000, 20000);
            assertTrue(waitFor(() -> titles(R.id.tabGift_gv).size() == 25, 10000));
            assertTrue(titles(R.id.tabGift_gv).contains("旧礼物21"));
        } finally {
            synchronized (server().store) {
                gifts.removeAll(added);
            }
        }
    }

    /** The adverts (1003) turn every 5 s; a tap opens the advert, or login where it needs one, and after the login the advert. */
    @Test
    public void bannerShowsAdvertsAndOpensThem() {
        startApp();
        ViewFlow flow = current.findViewById(R.id.top_viewFlow);
        settle();
        int first = flow.getCurrentItem();
        click(page(flow).findViewById(R.id.advImg));
        Intent i = started();
        assertEquals(".ui.app.AdvDetailActivity", target(i));
        assertEquals(1, ((AdvInfo) i.getSerializableExtra("serializable_params")).getAdvId().intValue());
        advance(5000);
        assertEquals(first + 1, flow.getCurrentItem());
        click(page(flow).findViewById(R.id.advImg));
        assertEquals(".ui.user.UserLoginActivity", target(started()));
        login("13911160001", "abc123");
        settle();
        advance(5000);
        click(page(flow).findViewById(R.id.advImg));
        i = started();
        assertEquals(".ui.app.AdvDetailActivity", target(i));
        assertEquals(2, ((AdvInfo) i.getSerializableExtra("serializable_params")).getAdvId().intValue());
    }

    /** Waits until the app's requests are answered and the answers handled (the adverts come twice at the start). */
    static void settle() {
        try {
            Field f = AsyncClient.class.getDeclaredField("executor");
            f.setAccessible(true);
            ThreadPoolExecutor requests = (ThreadPoolExecutor) f.get(null);
            // A request handed to the pool shows as active only once its thread runs it, so the
            // check is repeated a moment after the answers were handled.
            do {
                assertTrue(waitFor(() -> requests.getActiveCount() == 0, 10000));
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(200);
            } while (requests.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle());
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page the carousel shows now, once laid out and done turning. */
    static View page(ViewFlow flow) {
        advance(1000);
        flow.computeScroll(); // the scroll a draw would finish
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (flow.getChildAt(i).getLeft() == flow.getScrollX()) {
                return flow.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Four topics (6001) fill the four-tile strip; the left tile opens the products, the others their topic. */
    @Test
    public void topicStripOpensProductsAndTopics() {
        startApp();
        View strip = current.findViewById(R.id.top_top4);
        assertTrue(waitFor(() -> strip.getVisibility() == View.VISIBLE, 10000));
        assertEquals("夺宝专区", ((TextView) strip.findViewById(R.id.x_tab_gift_topic_top_fp_title)).getText().toString());
        assertEquals("生活", ((TextView) strip.findViewById(R.id.x_tab_gift_topic_top_sp3_title)).getText().toString());
        click(strip.findViewById(R.id.x_tab_gift_topic_top_containerLeft));
        assertEquals(".ui.prod.ProdActivity", target(started()));
        click(strip.findViewById(R.id.x_tab_gift_topic_top_containerRight1));
        Intent i = started();
        assertEquals(".ui.gift.TopicGiftActivity", target(i));
        assertEquals("美食", ((TopicInfo) i.getSerializableExtra("serializable_params")).getTopicName());
    }
}
