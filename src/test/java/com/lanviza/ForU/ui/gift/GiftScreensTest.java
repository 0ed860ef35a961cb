/*
 * Robolectric tests that drive the gift screens reached from the gift tab and check both what the
 * views show and what lands in the test server's store. A test first seeds the server, either
 * through post with a request code or through the user helper, and then starts the app or logs in.
 * It then moves from activity to activity through current, next and isOn. The helpers split the
 * work: stored counts matching records in the store, xianUserWithAddress seeds a logged-in user
 * who has one address, and openDetail goes from a grid cell to a loaded GiftDetailActivity. js
 * then fetches that page's JavaScript bridge so a test can call it as the page would.
 */
package com.lanviza.ForU.ui.gift;

import static com.lanviza.ForU.AppTestSupport.*;
import static com.lanviza.ForU.ui.tabs.TabGiftFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.view.LoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The gift screens, reached from the gift tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class GiftScreensTest {

    /**
     * Reads the text of a view in the current activity; the id must belong to a TextView, or the
     * cast fails.
     */
    static String text(int id) {
        return ((TextView) current.findViewById(id)).getText().toString();
    }

    /** How many records of a kind in the server's store have these values. */
    static long stored(String kind, Object... pairs) {
        // Reads the store under its own lock, the same object the other helpers lock, so the count
        // never sees a list halfway through a change.
        synchronized (server().store) {
            return server().store.db.getJSONArray(kind).stream().map(o -> (JSONObject) o).filter(o -> {
                // pairs alternate key and value, and both sides go through String.valueOf. The int
                // 3 therefore matches a stored 3 or "3", and a missing key compares as "null".
                // With no pairs every record counts, and an odd count throws
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < pairs.length; i += 2) {
                    if (!String.valueOf(pairs[i + 1]).equals(String.valueOf(o.get(pairs[i])))) {
                        return false;
                    }
                }
                return true;
            }).count();
        }
    }

    /** A user in Xi'an with one address (3002), logged in through the app. */
    static JSONObject xianUserWithAddress(String phone) {
        // The address below reuses the user's province, city and district codes, so the I-want
        // screen shows it as 陕西西安市新城区 plus the detail.
        JSONObject u = user(phone, "290", "610100", "610102");
        // Goes straight to the server before login, so the address already exists when the app
        // first asks for the list.
        post(3002, "{\"userCode\":" + u.get("userCode") + ",\"receiver\":\"张三\",\"phoneNumber\":\"13700000000\",\"provCode\":\"290\","
                + "\"cityCode\":\"610100\",\"districtCode\":\"610102\",\"detailAddr\":\"东大街1号\",\"postCode\":\"710000\"}");
        login(phone, "abc123");
        return u;
    }

    /**
     * Precondition: the current activity shows the gift grid. Returns the detail's WebView once
     * the page counts as loaded.
     */
    static WebView openDetail(String title) {
        assertTrue(gridShows(title));
        tapCell(R.id.tabGift_gv, title);
        assertTrue(next(5000) && isOn("GiftDetailActivity"));
        WebView web = current.findViewById(R.id.webView);
        // The URL is set only after the HEAD check answers, so this waits out that round trip.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        // Robolectric's WebView fetches nothing: it reports the page as loaded, as a device's would.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // The title is looked for only after progress reaches 100.
        assertNotNull(findText(title));
        return web;
    }

    static GiftJsInterface js(WebView web) {
        // Returns the object the activity registered under "jsInstance"; the cast fails if another
        // type was registered there.
        return (GiftJsInterface) shadowOf(web).getJavascriptInterface("jsInstance");
    }

    /** A topic tile opens its gifts (4013); a gift opens its detail. */
    @Test
    public void topicGiftsListTheTopicsGifts() {
        startApp();
        View strip = current.findViewById(R.id.top_top4);
        assertTrue(waitFor(() -> strip.getVisibility() == View.VISIBLE, 10000));
        // In the seeded data the right-hand second tile of the top strip is the 数码 topic.
        click(strip.findViewById(R.id.x_tab_gift_topic_top_containerRight2));
        assertTrue(next(5000) && isOn("TopicGiftActivity"));
        assertEquals("数码", text(R.id.tv_base_title));
        // Waits for both rows before comparing, so the order check below never runs on a
        // half-filled list.
        assertTrue(waitFor(() -> titles(R.id.activity_home_main_list).size() == 2, 10000));
        assertEquals(List.of("智能手环", "蓝牙音箱"), titles(R.id.activity_home_main_list));
        tapCell(R.id.activity_home_main_list, "蓝牙音箱");
        // started() gives the intent the tap launched; giftId 1 is 蓝牙音箱 in the seed.
        assertEquals(1, started().getIntExtra("giftId", 0));
    }

    /** The history (4002) lists ended gifts; the title's chooser switches to the products and back. */
    @Test
    public void historyListsEndedGiftsAndSwitches() {
        startApp();
        click(findText("往期礼物"));
        assertTrue(next(5000) && isOn("HistoryGiftActivity"));
        ViewGroup gifts = current.findViewById(R.id.fragment_gift_container);
        // The history grid sits inside the fragment container and fills asynchronously.
        assertTrue(waitFor(() -> titles(gifts.findViewById(R.id.grid_view)).size() == 2, 10000));
        assertTrue(titles(gifts.findViewById(R.id.grid_view)).containsAll(List.of("月饼礼盒", "雨伞")));
        HistoryGiftActivity history = (HistoryGiftActivity) current;
        click(current.findViewById(R.id.tv_base_title));
        // Tapping the title opens the chooser popup that the activity keeps in historyView.
        assertTrue(history.historyView.isShowing());
        click(history.historyView.getContentView().findViewById(R.id.view_dev_choose_dbao));
        assertFalse(history.historyView.isShowing());
        assertEquals("夺宝历史", text(R.id.tv_base_title));
        // Choosing the products hides the container's first child, the gift list, and choosing
        // gifts shows it again.
        assertEquals(View.GONE, gifts.getChildAt(0).getVisibility());
        click(current.findViewById(R.id.tv_base_title));
        click(history.historyView.getContentView().findViewById(R.id.view_dev_choose_gift));
        assertEquals("礼物历史", text(R.id.tv_base_title));
        assertEquals(View.VISIBLE, gifts.getChildAt(0).getVisibility());
    }

    /** The detail (4003) fills the header, checks the page by HEAD and loads it; the page's I-want bar asks for login. */
    @Test
    public void giftDetailLoadsHeaderAndPage() {
        startApp();
        WebView web = openDetail("保温杯");
        // The page URL carries the gift's rule, its id and flag=1; 保温杯 is gift 3 under rule 1.
        assertEquals(server().base + "page/gift?ruleId=1&giftId=3&flag=1", shadowOf(web).getLastLoadedUrl());
        assertEquals("保温杯", text(R.id.titleView));
        assertEquals("不限", text(R.id.giftCountView));
        assertTrue(text(R.id.joinCountView).endsWith("人参与"));
        // Advancing a second lets the countdown write the status line.
        advance(1000);
        assertTrue(text(R.id.statusView).endsWith("后结束"));
        // Called the way the page's script would; advance(10) lets queued main-thread work run
        // before the checks.
        js(web).showIWantBox("T");
        advance(10);
        assertEquals(View.VISIBLE, current.findViewById(R.id.btn_apply).getVisibility());
        click(current.findViewById(R.id.btn_apply));
        // Only startApp ran, so nobody is logged in and the apply button leads to the login
        // screen.
        assertEquals(".ui.user.UserLoginActivity", started().getComponent().getShortClassName());
    }

    /** The page's comment box sends a reply (4008) and reloads the comments; the share is recorded (1008). */
    @Test
    public void giftDetailCommentsAndShares() {
        JSONObject u = user("13777880010", "290", "610100", "610102");
        login("13777880010", "abc123");
        WebView web = openDetail("保温杯");
        // The second argument becomes the reply code (1001 is stored as replyCode) and the third
        // is the name in the hint.
        js(web).showInputBox("T", "1001", "小红");
        advance(10);
        View input = current.findViewById(R.id.commentInputView);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals("回复：小红", ((EditText) input.findViewById(R.id.et_content)).getHint().toString());
        ((EditText) input.findViewById(R.id.et_content)).setText("我也想要");
        click(input.findViewById(R.id.btn_send));
        // After the send, the activity loads javascript:ajaxEval() to make the page reload its
        // comments.
        assertTrue(waitFor(() -> "javascript:ajaxEval()".equals(shadowOf(web).getLastLoadedUrl()), 10000));
        assertEquals(1, stored("appraisals", "giftId", 3, "userCode", u.get("userCode"), "content", "我也想要", "replyCode", 1001));
        // The right header button shares; the share is recorded with the gift id as shareObjId.
        click(current.findViewById(R.id.ib_uigeneral_right));
        assertTrue(waitFor(() -> stored("shares", "userCode", u.get("userCode"), "shareObjId", 3) == 1, 10000));
    }

    /** The bridge's praise box shows the counts; a name on the page opens that person's home. */
    @Test
    public void giftPageBridgeShowsPraiseBoxAndOpensHome() {
        startApp();
        WebView web = openDetail("蓝牙音箱");
        // An empty third argument shows as "0" in the content view.
        js(web).showPraiseBox("T", "5", "");
        advance(10);
        assertEquals(View.VISIBLE, current.findViewById(R.id.ruleFooterTextView).getVisibility());
        // The praise box hides the apply button.
        assertEquals(View.GONE, current.findViewById(R.id.btn_apply).getVisibility());
        assertEquals("5", text(R.id.ruleTitleView));
        assertEquals("0", text(R.id.ruleContentTextView));
        js(web).startPersonalHome("1001");
        advance(10);
        // The person's user code travels under int_params.
        assertEquals(1001, started().getIntExtra("int_params", 0));
    }

    /** A gift the server doesn't know has no page (HEAD 404): the detail shows its error view. */
    @Test
    public void giftDetailOfUnknownGiftShowsError() {
        startApp();
        // Id 999 has no record, so the HEAD check fails.
        launch(new Intent(current, GiftDetailActivity.class).putExtra("giftId", 999));
        LoadView load = current.findViewById(R.id.loadingView);
        assertTrue(waitFor(() -> load.getPageState() == LoadView.STATE_LOADERROR, 10000));
        // On that failure no URL is loaded at all.
        assertNull(shadowOf((WebView) current.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** "I want" lists the addresses (3001) and applies (4007) with the default one. */
    @Test
    public void iWantAppliesWithDefaultAddress() {
        JSONObject u = xianUserWithAddress("13777880020");
        assertTrue(gridShows("保温杯"));
        // The cell's action button goes to the I-want screen without passing through the detail.
        click(cell("保温杯").findViewById(R.id.btn_action));
        assertTrue(next(5000) && isOn("GiftIWantActivity"));
        assertTrue(waitFor(() -> findText("陕西西安市新城区东大街1号") != null, 10000));
        assertEquals("张三", text(R.id.address_default_title));
        click(current.findViewById(R.id.gift_iwant_title));
        assertTrue(waitFor(() -> "申请成功".equals(toastText()), 10000));
        // A successful apply closes the screen.
        assertTrue(current.isFinishing());
        // The stored address is province, city and district joined, without the street detail.
        assertEquals(1, stored("applies", "giftId", 3, "userCode", u.get("userCode"), "receiver", "张三", "address", "陕西西安市新城区"));
    }

    /** With no address chosen nothing is sent; a gift not started is refused (316); back asks first. */
    @Test
    public void iWantChecksAddressStartAndBack() {
        xianUserWithAddress("13777880021");
        // A gift built by hand (id 4, rule 0, 智能手环), which the server refuses as not yet started.
        GiftInfo coming = new GiftInfo();
        coming.setGiftId(4);
        coming.setRuleId(0);
        coming.setTitle("智能手环");
        launch(new Intent(current, GiftIWantActivity.class).putExtra("gift", coming));
        ListView list = current.findViewById(R.id.gift_iwant_list);
        assertTrue(waitFor(() -> findText("陕西西安市新城区东大街1号") != null, 10000));
        // The only address sits at position 1 and starts out selected as the default. This tap
        // clears the selection, so the submit below is refused locally with a toast and no
        // request, and the second tap selects it again.
        list.performItemClick(list.getChildAt(1), 1, 1);
        click(current.findViewById(R.id.gift_iwant_title));
        assertEquals("请选择一个收货地址", toastText());
        list.performItemClick(list.getChildAt(1), 1, 1);
        click(current.findViewById(R.id.gift_iwant_title));
        // This refusal comes from the server, hence the wait.
        assertTrue(waitFor(() -> "礼物还没开始".equals(toastText()), 10000));
        // Back opens a confirmation: 继续申请 keeps the screen, and 离开 closes it.
        click(current.findViewById(R.id.ib_uigeneral_back));
        clickText("继续申请");
        assertFalse(current.isFinishing());
        click(current.findViewById(R.id.ib_uigeneral_back));
        clickText("离开");
        assertTrue(current.isFinishing());
    }

    /** Add friends searches (3014) by keyword and gender; a result opens the person's home. */
    @Test
    public void addFriendsSearchesByKeywordAndGender() {
        // The search below finds this nickname and gender, which shows the puts reach the server's
        // record.
        JSONObject boy = user("13777880030", "290", "610100", "610102").fluentPut("nickName", "加友小明同学").fluentPut("gender", "M");
        user("13777880031", "290", "610100", "610102").fluentPut("nickName", "加友小明姐姐").fluentPut("gender", "F");
        // The third user is the one who searches and matches neither nickname.
        user("13777880032", "290", "610100", "610102");
        login("13777880032", "abc123");
        click(findText("加好友"));
        assertTrue(next(5000) && isOn("GiftAddFriendsActivity"));
        ((EditText) current.findViewById(R.id.gift_add_friends_keyword)).setText("加友小明");
        click(current.findViewById(R.id.gift_add_friends_gender_layout));
        // Picking male leaves out 加友小明姐姐, so the result holds one person.
        click(((GiftAddFriendsActivity) current).genderPicker.getContentView().findViewById(R.id.btn_choose_male));
        assertEquals("男", text(R.id.gift_add_friends_gender));
        click(current.findViewById(R.id.tv_uigeneral_action));
        assertTrue(next(5000) && isOn("GiftSearchFriendsResultActivity"));
        GiftSearchFriendsResultActivity result = (GiftSearchFriendsResultActivity) current;
        assertTrue(waitFor(() -> result.adapter != null, 10000));
        assertEquals(1, result.adapter.getCount());
        assertEquals("加友小明同学", ((UserInfo) result.adapter.getItem(0)).getNickName());
        ListView list = current.findViewById(R.id.friends_listview);
        // Position 1 with id 0 is the first result row.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals(boy.getIntValue("userCode"), started().getIntExtra("int_params", 0));
    }

    /** The form's clear button and area picker; a search that finds nobody says so. */
    @Test
    public void addFriendsClearsAreaAndFindsNobody() {
        user("13777880033", "290", "610100", "610102");
        login("13777880033", "abc123");
        click(findText("加好友"));
        assertTrue(next(5000) && isOn("GiftAddFriendsActivity"));
        GiftAddFriendsActivity form = (GiftAddFriendsActivity) current;
        // Any typed text shows the clear button, and clearing empties the field.
        form.searchInput.getText().append("找不到");
        assertEquals(View.VISIBLE, form.clearButton.getVisibility());
        click(form.clearButton);
        assertEquals("", form.searchInput.getText().toString());
        click(current.findViewById(R.id.gift_add_friends_area_layout));
        // Submitting the city picker untouched takes its first province, 北京, with code 110000.
        click(form.cityPicker.getContentView().findViewById(R.id.btn_submit));
        assertEquals("北京", text(R.id.gift_add_friends_area));
        assertEquals("110000", form.provinceCode);
        form.searchInput.setText("没有这个人");
        click(current.findViewById(R.id.tv_uigeneral_action));
        assertTrue(next(5000) && isOn("GiftSearchFriendsResultActivity"));
        // An empty result shows its message in place of the list.
        assertTrue(waitFor(() -> findText("搜不到此小伙伴") != null, 10000));
    }
}
