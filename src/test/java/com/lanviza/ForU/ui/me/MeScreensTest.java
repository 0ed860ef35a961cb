/*
 * Robolectric tests for the screens behind the Mine tab: wishes, gifts, addresses, messages,
 * score, app recommendations, and friends and fans. Each test seeds the test server through post
 * with a request code, or by writing directly into store.db. It then calls open, which starts the
 * app, logs the phone in and taps one Mine entry. Checks read the shown texts through shown or
 * row, and read the store under its lock. The store is shared by every test in the run, so a test
 * that adds ended gifts or rounds removes them in a finally block; otherwise other tests' history
 * lists would show them. Moving between screens relies on current, next and back.
 */
package com.lanviza.ForU.ui.me;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Unlike the gift tests, runs at Robolectric's default screen size.
 */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    /** Starts the app, logs the phone in and opens one entry of the Mine tab; returns the user's code. */
    static int open(String phone, int entry) {
        // Every phone passed here must already exist on the server with password abc123, either
        // through register or the 2001 post.
        startApp();
        login(phone, "abc123");
        int me = serverUser(phone).getIntValue("userCode");
        click(current.findViewById(R.id.general_rbtn_me));
        // Waits until the Mine tab has filled the score text, so the entry is tapped only after
        // the user's data arrived; a timeout here is not itself a failure.
        waitFor(() -> ((TextView) current.findViewById(R.id.text_diffScore)).length() > 0, 10000);
        click(current.findViewById(entry));
        // Moves current to the screen the entry started, without checking which one it is.
        next(5000);
        return me;
    }

    static List<String> shown(int id) {
        return texts(current.findViewById(id));
    }

    static boolean waitShown(int id, String text) {
        return waitFor(() -> shown(id).contains(text), 10000);
    }

    /**
     * Registers through request 2001 and then sets the nickname on the record serverUser returns,
     * the one the friend lists later show.
     */
    static JSONObject register(String phone, String nick) {
        post(2001, "{\"phoneNumber\":\"" + phone + "\",\"pwd\":\"abc123\"}");
        JSONObject user = serverUser(phone);
        user.put("nickName", nick);
        return user;
    }

    /**
     * The most recently added record of a list; an empty list throws.
     */
    static JSONObject last(String list) {
        synchronized (server().store) {
            JSONArray all = server().store.db.getJSONArray(list);
            return all.getJSONObject(all.size() - 1);
        }
    }

    @Test
    public void myWishesListAndPraise() {
        post(2001, "{\"phoneNumber\":\"13800002201\",\"pwd\":\"abc123\"}");
        int code = serverUser("13800002201").getIntValue("userCode");
        // flag 0 makes a wish and flag 2 a show; the 晒单 tab below holds only the flag-2 one.
        post(5001, "{\"userCode\":" + code + ",\"flag\":\"0\",\"content\":\"想要一台相机\"}");
        // Taken right after the first post, so it is the wish and not the show added next.
        JSONObject wish = last("wishes");
        post(5001, "{\"userCode\":" + code + ",\"flag\":\"2\",\"content\":\"晒晒新耳机\"}");
        open("13800002201", R.id.mine_connections);
        assertTrue(waitShown(R.id.data_list, "想要一台相机"));
        click(current.findViewById(R.id.myrels_wish_item_inbox));
        // After the inbox tap the praise count reads "  1", with two leading spaces, and the store
        // holds exactly one praise for the wish.
        assertTrue(waitShown(R.id.data_list, "  1"));
        synchronized (server().store) {
            assertEquals(1, server().store.db.getJSONArray("wishPraises").stream()
                    .filter(p -> wish.get("wishId").equals(((JSONObject) p).get("wishId"))).count());
        }
        post(5001, "{\"userCode\":" + code + ",\"flag\":\"0\",\"content\":\"再要一个三脚架\"}");
        // This broadcast makes the list fetch again; without it the third wish would not appear.
        current.sendBroadcast(new android.content.Intent("com.lanviza.ForU.REFRESH_WISH_ACTION"));
        assertTrue(waitShown(R.id.data_list, "再要一个三脚架"));
        click(row(current.findViewById(R.id.data_list), "想要一台相机"));
        android.content.Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(List.of("com.lanviza.ForU.ui.wish.WishDetailActivity", wish.get("wishId")),
                List.of(detail.getComponent().getClassName(), detail.getExtras().get("wishId")));
        clickText("晒单");
        // Gives the tab switch time to attach the show fragment before its view is read.
        advance(500);
        View shows = ((MyRelsActivity) current).showFragment.getView();
        assertTrue(waitFor(() -> texts(shows).contains("晒晒新耳机") && !texts(shows).contains("想要一台相机"), 10000));
    }

    /** Re-created (a rotation), my wishes still refresh when a new wish is released. */
    @Test
    public void myWishesRefreshAfterRecreation() {
        post(2001, "{\"phoneNumber\":\"13800002202\",\"pwd\":\"abc123\"}");
        int code = serverUser("13800002202").getIntValue("userCode");
        post(5001, "{\"userCode\":" + code + ",\"flag\":\"0\",\"content\":\"想要一台相机\"}");
        open("13800002202", R.id.mine_connections);
        // Builds a second MyRelsActivity with the same intent and recreates it. Pointing current
        // at it makes the helpers read the recreated screen, so the refresh below proves its
        // receiver was registered again.
        ActivityController<MyRelsActivity> c = Robolectric.buildActivity(MyRelsActivity.class, current.getIntent()).setup();
        c.recreate();
        current = c.get();
        assertTrue(waitShown(R.id.data_list, "想要一台相机"));
        post(5001, "{\"userCode\":" + code + ",\"flag\":\"0\",\"content\":\"再要一个三脚架\"}");
        current.sendBroadcast(new android.content.Intent("com.lanviza.ForU.REFRESH_WISH_ACTION"));
        assertTrue(waitShown(R.id.data_list, "再要一个三脚架"));
    }

    @Test
    public void myGiftsObtainedWithLogisticsAndShowAppliedAndPrizes() {
        post(2001, "{\"phoneNumber\":\"13800002301\",\"pwd\":\"abc123\"}");
        int code = serverUser("13800002301").getIntValue("userCode");
        // Three hours ago, used as both start and end, so the seeded gifts and round have already
        // ended.
        String t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3 * 3600_000L));
        JSONObject db = server().store.db;
        for (int id : new int[]{2301, 2302}) {
            // Two drawn gifts, 2301 and 2302, each with an apply by this user.
            db.getJSONArray("gifts").add(JSONObject.parseObject("{giftId:" + id + ",title:'礼物" + id + "',imgPaths:'gift_1a.png',ruleId:1,giftCount:1,drawn:true}")
                    .fluentPut("startTime", t).fluentPut("endTime", t));
            db.getJSONArray("applies").add(JSONObject.parseObject("{giftId:" + id + ",userCode:" + code + "}").fluentPut("applyTime", t));
        }
        // Only the last apply, for 2302, is marked won with a waybill, so the obtained list shows
        // 2302 and not 2301.
        last("applies").fluentPut("won", true).fluentPut("gainTime", t).fluentPut("logisticCom", "shunfeng").fluentPut("logisticNum", "SH2302");
        // The shipment matches the waybill by company and number, which is what the logistics
        // screen looks up.
        db.getJSONArray("shipments").add(new JSONObject().fluentPut("com", "shunfeng").fluentPut("nu", "SH2302").fluentPut("time", t));
        // A drawn round won by this user shows in the 夺宝 obtained list as 平板2301, waiting to ship.
        db.getJSONArray("rounds").add(JSONObject.parseObject("{prodId:'P2301',title:'平板2301',images:'prod_phone_1.png',winner:" + code + ",drawn:true}")
                .fluentPut("startTime", t).fluentPut("endTime", t));
        // Holds the two gifts and the round so that the finally block can take them out again; the
        // applies and shipment stay.
        List<Object> seeded = List.of(last("gifts"), db.getJSONArray("gifts").get(db.getJSONArray("gifts").size() - 2), last("rounds"));
        try {
            openMyGifts(code);
        } finally {
            // ended gifts and rounds show in the history lists of other tests
            db.getJSONArray("gifts").removeAll(seeded);
            db.getJSONArray("rounds").removeAll(seeded);
        }
    }

    private void openMyGifts(int code) {
        open("13800002301", R.id.my_gifts);
        MyGiftActivity gifts = (MyGiftActivity) current;
        View obtained = gifts.obtainFragment.getView();
        assertTrue(waitFor(() -> texts(obtained).contains("礼物2302"), 10000));
        assertFalse(texts(obtained).contains("礼物2301"));

        // The status button of the one obtained row opens the logistics screen.
        click(obtained.findViewById(R.id.btn_status));
        next(5000);
        assertTrue(waitShown(R.id.logistic_list_view, "快件已揽收"));
        assertEquals("运单号：SH2302", ((TextView) current.findViewById(R.id.number_view)).getText().toString());
        // Dropping texts that start with "20", the timestamps, leaves the steps newest first.
        assertEquals(List.of("快件已揽收", "卖家已发货"), shown(R.id.logistic_list_view).stream()
                .filter(s -> !s.startsWith("20")).collect(java.util.stream.Collectors.toList()));
        // Finishing the child screen and going back returns current to MyGiftActivity.
        current.finish();
        back(0);

        // The action button opens the posting screen for this gift, with type gift and objID 2302.
        click(obtained.findViewById(R.id.btn_action));
        next(5000);
        assertEquals("gift", current.getIntent().getStringExtra("type"));
        assertEquals("2302", current.getIntent().getStringExtra("objID"));
        current.finish();
        back(0);
        // A flag-1 post tied to gift 2302 counts as its show; after a refresh the action button is
        // disabled.
        post(5001, "{\"userCode\":" + code + ",\"flag\":\"1\",\"giftId\":\"2302\",\"content\":\"晒单\"}");
        gifts.obtainFragment.onRefresh();
        assertTrue(waitFor(() -> !obtained.findViewById(R.id.btn_action).isEnabled(), 10000));

        click(gifts.findViewById(R.id.rb_tab_two));
        View applied = gifts.applyFragment.getView();
        assertTrue(waitFor(() -> texts(applied).containsAll(List.of("礼物2301", "礼物2302")), 10000));

        // The title's popup switches both tabs from gifts to 夺宝.
        click(gifts.findViewById(R.id.tv_base_title));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_dev_mine_choose_dbao));
        assertEquals("我的夺宝", ((TextView) gifts.findViewById(R.id.tv_base_title)).getText().toString());
        click(gifts.findViewById(R.id.rb_tab_one));
        assertTrue(waitFor(() -> texts(obtained).containsAll(List.of("平板2301", "待发货")), 10000));
    }

    /** Fills the address form; the district is the picker's first choice. */
    static void fillAddr(String name, String detail) {
        ((TextView) current.findViewById(R.id.maddr_mgr_name)).setText(name);
        ((TextView) current.findViewById(R.id.maddr_mgr_phone)).setText("13912345678");
        ((TextView) current.findViewById(R.id.maddr_mgr_detail)).setText(detail);
        // The district picker is submitted untouched, so its first district is taken; in the
        // address test that is 110101.
        click(current.findViewById(R.id.address_district));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_submit));
        click(current.findViewById(R.id.maddr_mgr_save_addr_btn));
    }

    /** The row of a list that shows text. */
    static View row(View list, String text) {
        ListView lv = (ListView) list;
        // Looks only at rows the ListView has laid out, so a row scrolled off screen is not found
        // and the AssertionError is thrown.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (texts(lv.getChildAt(i)).contains(text)) {
                return lv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Uses the position as the row id too, then moves current to the screen the tap opened.
     */
    static void tapRow(int listId, int position) {
        ListView list = (ListView) current.findViewById(listId);
        list.performItemClick(list.getChildAt(position), position, position);
        next(5000);
    }

    @Test
    public void addressesAddEditDefaultDelete() {
        int code = open("13800002401", R.id.tv_my_address);
        // A new user has no addresses, so the load view shows its empty text.
        assertTrue(waitShown(R.id.load_view, "您还没有添加收货地址呢"));
        for (String name : new String[]{"张三", "李四"}) {
            click(current.findViewById(R.id.add_addr_button));
            next(5000);
            fillAddr(name, "朝阳路1号");
            // Saving closes the form; back(0) returns to the list before the name is looked for.
            assertTrue(waitFor(() -> current.isFinishing(), 10000));
            back(0);
            assertTrue(waitShown(R.id.addr_list_view, name));
        }
        JSONArray addrs = server().store.db.getJSONArray("addrs");
        // Two addresses were added, so the second-to-last record is 张三's, and as the first address
        // it is the default.
        JSONObject first = addrs.getJSONObject(addrs.size() - 2);
        assertEquals(List.of(code, "张三", "110101", "朝阳路1号", "Y"), List.of(first.get("userCode"), first.get("receiver"),
                first.get("districtCode"), first.get("detailAddr"), first.get("isDefault")));

        // Position 1 is 李四, the second row; its detail is changed to 建国路2号.
        tapRow(R.id.addr_list_view, 1);
        ((TextView) current.findViewById(R.id.maddr_mgr_detail)).setText("建国路2号");
        click(current.findViewById(R.id.maddr_mgr_save_addr_btn));
        assertTrue(waitFor(() -> current.isFinishing(), 10000));
        back(1);
        tapRow(R.id.addr_list_view, 1);
        // Making 李四 the default moves that row to the top, and its third text is the edited
        // address.
        click(current.findViewById(R.id.maddr_mgr_default_btn));
        assertTrue(waitFor(() -> current.isFinishing(), 10000));
        back(1);
        assertTrue(waitFor(() -> shown(R.id.addr_list_view).get(0).equals("李四"), 10000));
        assertTrue(shown(R.id.addr_list_view).get(2).endsWith("建国路2号"));

        // Position 1 is now 张三, which is deleted.
        tapRow(R.id.addr_list_view, 1);
        click(current.findViewById(R.id.maddr_mgr_delete_btn));
        assertTrue(waitFor(() -> current.isFinishing(), 10000));
        back(1);
        assertTrue(waitFor(() -> !shown(R.id.addr_list_view).contains("张三"), 10000));
        // The deletion removes the record from the store's list, not only from the screen.
        assertFalse(addrs.contains(first));
    }

    @Test
    public void myMessagesAndDetail() {
        open("13800002501", R.id.tv_my_activity);
        // Registering alone leaves these two messages.
        assertTrue(waitShown(R.id.lv_msg, "注册成功"));
        assertTrue(shown(R.id.lv_msg).contains("欢迎来到ForU"));
        click(row(current.findViewById(R.id.lv_msg), "注册成功"));
        next(5000);
        assertTrue(shown(R.id.message_content).get(0).startsWith("欢迎加入ForU！你的邀请码是 "));
    }

    @Test
    public void scoreTasksAndUCoinDescription() {
        open("13800002601", R.id.me_content_relativeLayout);
        assertTrue(waitShown(R.id.myscore_daily_task_container, "点赞"));
        assertEquals(List.of("点赞", "1积分/次"), shown(R.id.myscore_daily_task_container).subList(0, 2));
        assertNotNull(((ImageView) current.findViewById(R.id.myscore_daily_task_container).findViewById(R.id.icon1)).getDrawable());
        // A new user sits at level 0 with 5 points and needs 55 more for level 1.
        assertEquals(List.of("LV  0", "共5积分", "升级到LV1还需要55积分"), List.of(shown(R.id.myscore_header_user_currlevel).get(0),
                shown(R.id.myscore_header_user_score).get(0), shown(R.id.myscore_header_user_next_level).get(0)));
        current.finish();
        back(0);
        click(current.findViewById(R.id.text_uCoinCount));
        next(5000);
        assertEquals("2000", shown(R.id.ucoin_desc_ucount).get(0));
    }

    @Test
    public void appRecommendationsDownloadIsRecorded() {
        open("13800002701", R.id.weiqin_love);
        assertTrue(waitShown(R.id.list_view, "天气通"));
        assertTrue(shown(R.id.list_view).containsAll(List.of("记账本", "单词卡")));
        // The first seeded app is the one whose install button is tapped; its download count is
        // read before the tap.
        JSONObject app = server().store.db.getJSONArray("apps").getJSONObject(0);
        int before = app.getIntValue("downloads");
        click(current.findViewById(R.id.install_button));
        // Installing opens the app's file URL on the server and then records the download.
        assertEquals(server().base + "oss/foru-app/weather.apk",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(waitFor(() -> app.getIntValue("downloads") == before + 1, 10000));
    }

    @Test
    public void myFriendsFollowsByLetterFansAndFollowBack() {
        int me = register("13800002801", "我").getIntValue("userCode");
        // Each nickname gets phone 1380000290 plus its index. This user follows the first three,
        // and the last three follow back, so Alice and 李雷 are mutual, Bob is only a fan and 张伟 is
        // only followed.
        String[] nicks = {"张伟", "Alice", "李雷", "Bob"};
        for (int i = 0; i < nicks.length; i++) {
            int other = register("1380000290" + i, nicks[i]).getIntValue("userCode");
            if (i < 3) {
                post(3007, "{\"userCode\":" + me + ",\"followCode\":" + other + "}");
            }
            if (i > 0) {
                post(3007, "{\"userCode\":" + other + ",\"followCode\":" + me + "}");
            }
        }
        open("13800002801", R.id.follow_tabLabel);
        MyFriendsActivity friends = (MyFriendsActivity) current;
        assertTrue(waitShown(R.id.friends_list, "张伟"));
        // Follows are grouped under initials, Latin and pinyin alike. Timestamps and the 关注 button
        // text are filtered out so only headers and names stay.
        assertEquals(List.of("A", "Alice", "L", "李雷", "Z", "张伟"), shown(R.id.friends_list).stream()
                .filter(t -> !t.startsWith("20") && !t.equals("关注")).collect(java.util.stream.Collectors.toList()));
        click(row(friends.findViewById(R.id.friends_list), "Alice").findViewById(R.id.friend_item_follow));
        // Alice was followed, so her button unfollows.
        assertTrue(waitFor(() -> "取消成功".equals(toastText()), 10000));

        clickText("粉丝");
        advance(500);
        View fans = friends.fansFragment.getView();
        assertTrue(waitFor(() -> texts(fans).containsAll(List.of("Alice", "李雷", "Bob")), 10000));
        View bobRow = row(fans.findViewById(R.id.xListView), "Bob");
        click(bobRow.findViewById(R.id.friend_item_follow));
        assertTrue(waitFor(() -> "关注成功".equals(toastText()), 10000));
        synchronized (server().store) {
            // Alice is gone, and Bob, just followed back, comes after 张伟 and 李雷 in store order.
            assertEquals(List.of(serverUser("13800002900").get("userCode"), serverUser("13800002902").get("userCode"),
                    serverUser("13800002903").get("userCode")), server().store.db.getJSONArray("follows").stream()
                    .filter(f -> ((JSONObject) f).getIntValue("userCode") == me).map(f -> ((JSONObject) f).get("followCode"))
                    .collect(java.util.stream.Collectors.toList()));
        }

        // Tapping the row itself, not its button, opens that person's home with their code.
        click(bobRow);
        android.content.Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lanviza.ForU.ui.user.PersonalHomeActivity", home.getComponent().getClassName());
        assertEquals(serverUser("13800002903").getIntValue("userCode"), home.getIntExtra("int_params", 0));
    }

    @Test
    public void incompleteAddressIsNotSentAndUnknownWaybillShowsEmpty() {
        open("13800003001", R.id.tv_my_address);
        click(current.findViewById(R.id.add_addr_button));
        next(5000);
        ((TextView) current.findViewById(R.id.maddr_mgr_name)).setText("王五");
        click(current.findViewById(R.id.maddr_mgr_save_addr_btn));
        // With only a name filled in, the form refuses locally and nothing reaches the store.
        assertEquals("请填写完整的收货信息", toastText());
        assertFalse(current.isFinishing());
        synchronized (server().store) {
            assertEquals(0, server().store.db.getJSONArray("addrs").stream()
                    .filter(a -> "王五".equals(((JSONObject) a).get("receiver"))).count());
        }

        // A waybill the server has no shipment for leaves the logistics screen on its empty text.
        com.lanviza.ForU.model.entity.MyObtainEntity gift = new com.lanviza.ForU.model.entity.MyObtainEntity();
        gift.setLogisticCom("shunfeng");
        gift.setLogisticNum("NO-SUCH");
        launch(new android.content.Intent(current, LogisticInfoActivity.class).putExtra("gift", gift));
        assertTrue(waitShown(R.id.load_view, "查不到运单信息"));
    }

    @Test
    public void fansArePagedTwentyAtATime() {
        int me = register("13800003101", "我").getIntValue("userCode");
        // 21 fans, one more than a page, registered in order from 粉丝0 to 粉丝20.
        for (int i = 0; i < 21; i++) {
            int fan = register(String.valueOf(13800003200L + i), "粉丝" + i).getIntValue("userCode");
            post(3007, "{\"userCode\":" + fan + ",\"followCode\":" + me + "}");
        }
        open("13800003101", R.id.fans_tabLabel);
        MyFriendsFansFragment fans = ((MyFriendsActivity) current).fansFragment;
        ListView list = (ListView) fans.getView().findViewById(R.id.xListView);
        // The adapter counts two extra rows beside the fans, so 22 means the first page of 20.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20 + 2, 10000));
        // Fetches the next page, which holds the one remaining fan.
        fans.onLoadMore();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 21 + 2, 10000));
        // Index 21 is the last fan row after one leading extra row; it holds 粉丝0, the first
        // registered, so fans come newest first.
        assertEquals("粉丝0", ((com.lanviza.ForU.model.beans.user.fans.FansInfo) list.getAdapter().getItem(21)).getNickName());
    }
}
