/*
 * Drives the product flow end to end under Robolectric: from the gift tab's topic tile to the
 * round list, a round's detail, order submission, the pay confirmation and the result page, plus
 * the history grid, my-numbers and rule pages. The helpers build on each other: openDetail runs
 * openList first, and toPayConfirm adds a login, an address and a one-ticket order on top, then
 * returns the order number the pay screen received. Each step asserts the screen it expects with
 * next and isOn, then works on the shared current activity. Direct reads of server().store hold
 * its monitor, and the JSONObjects that order and buy return are the stored records themselves, so
 * a put on them changes what the server sees.
 */
package com.lanviza.ForU.ui.prod;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lanviza.ForU.R;
import com.lanviza.ForU.model.beans.prod.ProdInfo;
import com.lanviza.ForU.widget.xGridView.XGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The product screens, from the gift tab's special topic tile on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ProdJobsTest {

    /**
     * Opens the product list from a fresh start: it waits up to 10 s for the top strip, taps its
     * left topic container, and returns once a known round title has appeared, which shows the
     * 7001 list has loaded.
     */
    static void openList() {
        View strip = current.findViewById(R.id.top_top4);
        assertTrue(waitFor(() -> strip.getVisibility() == View.VISIBLE, 10000));
        click(strip.findViewById(R.id.x_tab_gift_topic_top_containerLeft));
        assertTrue(next(5000) && isOn("ProdActivity"));
        assertTrue(waitFor(() -> findText("第3期 蓝牙耳机") != null, 10000));
    }

    /**
     * Taps the parent of the title text, the list row, rather than the text itself, then waits for
     * a fixed label of the detail page as the sign that the detail has loaded.
     */
    static void openDetail(String title) {
        openList();
        click((View) findText(title).getParent());
        assertTrue(next(5000) && isOn("ProductDetailActivity"));
        assertTrue(waitFor(() -> findText("夺宝参与") != null, 10000));
    }

    /** The next activity the app asked for, without opening it. */
    static Intent started() {
        // Peeking does not consume the queued intent, so the wait can poll it; only the next line
        // removes and returns it. If nothing is started within 5 s, the wait's result is ignored
        // and null comes back.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads the current screen's text by id; a view that is absent or is not a TextView makes the
     * call or the cast throw.
     */
    static String text(int id) {
        return ((TextView) current.findViewById(id)).getText().toString();
    }

    /** The server stand-in's order (7007) and U-coin payment (7017) for a user of its own. */
    static JSONObject buy(String phone, String prodId, int count) {
        // Posts 2001 with this phone and a fixed password first, then looks up the account for its
        // userCode.
        post(2001, "{\"phoneNumber\":\"" + phone + "\",\"pwd\":\"abc123\"}");
        Object user = serverUser(phone).get("userCode");
        // The response carries its payload as a JSON string under "body", so it is parsed twice to
        // reach the new orderNo; userCode is spliced in unquoted, prodId quoted.
        String orderNo = JSON.parseObject(JSON.parseObject(post(7007, "{\"userCode\":" + user + ",\"prodId\":\"" + prodId
                + "\",\"ticketCnt\":" + count + "}")).getString("body")).getString("orderNo");
        // Pays the new order with U-coins; the response is not checked here, and callers assert on
        // the returned order instead.
        post(7017, "{\"userCode\":" + user + ",\"orderNo\":\"" + orderNo + "\"}");
        // Hands back the record held in the store, so puts on it reach the server, as the
        // closed-order tests rely on.
        return order(orderNo);
    }

    /**
     * Takes the first order with this number from the store's "orders" array while holding the
     * store monitor; Optional.get throws NoSuchElementException when none matches. The monitor is
     * reentrant, so callers that already hold it can call this.
     */
    static JSONObject order(String orderNo) {
        synchronized (server().store) {
            return server().store.db.getJSONArray("orders").stream().map(o -> (JSONObject) o)
                    .filter(o -> orderNo.equals(o.getString("orderNo"))).findFirst().get();
        }
    }

    /**
     * Saves one address for the user through 3002 with fixed region codes and a fixed receiver
     * name, which later steps wait for as the sign that the address list has loaded.
     */
    static void address(String phone) {
        post(3002, "{\"userCode\":" + serverUser(phone).get("userCode") + ",\"receiver\":\"张三\",\"phoneNumber\":\"" + phone
                + "\",\"provCode\":\"290\",\"cityCode\":\"610100\",\"districtCode\":\"610102\",\"detailAddr\":\"长安路1号\",\"postCode\":\"710000\"}");
    }

    /** A logged-in user with an address orders one ticket of the phone round (7006, 3001, 7007). */
    static String toPayConfirm(String phone) {
        startApp();
        login(phone, "abc123");
        address(phone);
        openDetail("第2期 智能手机");
        click(current.findViewById(R.id.btn_join));
        // The address saved above is expected to be preselected, so waiting for its receiver is
        // enough before submitting.
        assertTrue(next(5000) && isOn("SubmitTradeActivity"));
        assertTrue(waitFor(() -> findText("张三") != null, 10000));
        click(current.findViewById(R.id.submit));
        assertTrue(next(10000) && isOn("PayConfirmActivity"));
        // The pay screen gets the order number as the "orderNo" extra; the tests use it to look
        // the order up in the store.
        return current.getIntent().getStringExtra("orderNo");
    }

    /** 7001 fills the list, the countdowns tick, a row opens its detail by "prodId". */
    @Test
    public void productListCountsDownAndOpensDetail() {
        startApp();
        openList();
        assertNotNull(findText("2元/人次"));
        // The countdown badge is looked up inside the same row as the title, so it belongs to that
        // round.
        TextView badge = (TextView) ((View) findText("第3期 蓝牙耳机").getParent()).findViewById(R.id.prod_time_txt);
        String before = badge.getText().toString();
        assertTrue(before.endsWith("后结束"));
        // After 3 s of advanced time the badge text must differ, which shows the countdown keeps
        // ticking and was not drawn only once.
        advance(3000);
        assertNotEquals(before, badge.getText().toString());
        click((View) findText("第3期 蓝牙耳机").getParent());
        assertTrue(next(5000) && isOn("ProductDetailActivity"));
        // Tapping the row passes the round's id, P1002 for this title, in the "prodId" extra.
        assertEquals("P1002", current.getIntent().getStringExtra("prodId"));
    }

    /** 7003 detail, the applicants tab (7004), the gallery, and join asks for a login. */
    @Test
    public void productDetailShowsApplicantsGalleryAndJoin() {
        // Buys 2 tickets of P1001 through the server first, so the detail has a sold count and an
        // applicant to show.
        JSONObject bought = buy("13600090001", "P1001", 2);
        startApp();
        openDetail("第2期 智能手机");
        assertEquals("第2期 智能手机", text(R.id.tv_title3));
        int sold;
        synchronized (server().store) {
            // Sums ticketCnt over paid ("S") orders of P1001; the expected remaining need is 100
            // minus that sum, for example 98 when this test's 2 tickets are the only paid ones.
            sold = server().store.db.getJSONArray("orders").stream().map(o -> (JSONObject) o)
                    .filter(o -> "P1001".equals(o.get("prodId")) && "S".equals(o.get("status"))).mapToInt(o -> o.getIntValue("ticketCnt")).sum();
        }
        assertEquals(String.valueOf(100 - sold), text(R.id.tv_need_cnt));
        click(current.findViewById(R.id.tab_participant));
        // Tapping the applicants tab must move the pager to page 1.
        assertEquals(1, ((ViewPager) current.findViewById(R.id.vp_prod_tab)).getCurrentItem());
        // The applicants list is found as a sibling of applyLoadView under the same parent.
        View list = ((View) current.findViewById(R.id.applyLoadView).getParent()).findViewById(R.id.listView);
        assertTrue(waitFor(() -> list.findViewById(R.id.tv_item_apply_user_cnt) != null, 10000));
        // The buyer's 2 tickets show as a count of 2 next to the nickname the server holds.
        assertEquals("参与了2次", ((TextView) list.findViewById(R.id.tv_item_apply_user_cnt)).getText().toString());
        assertEquals(serverUser("13600090001").getString("nickName"), ((TextView) list.findViewById(R.id.tv_item_apply_user_name)).getText().toString());
        click(current.findViewById(R.id.img_prod));
        // The gallery is a PopupWindow; the newest one the application shadow recorded is taken,
        // checked and dismissed before the next tap.
        PopupWindow gallery = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gallery.isShowing());
        gallery.dismiss();
        waitFor(() -> false, 300); // the detail's buttons share one debounced listener
        // Nobody is logged in here, so join starts the login screen instead of the order page;
        // started() reads that intent without opening it.
        click(current.findViewById(R.id.btn_join));
        assertEquals(".ui.user.UserLoginActivity", started().getComponent().getShortClassName());
        assertEquals("S", bought.getString("status"));
    }

    /** Re-created (a rotation), the detail hands the round's description to the page that is shown. */
    @Test
    public void productDetailRecreatedFillsTheShownDescription() {
        // server() is called only for its side effect, before the activity is built; its result is
        // unused.
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("prodId", "P1001");
        // The detail is built directly with prodId P1001, then recreate() tears it down and builds
        // it again, as a configuration change would.
        ActivityController<ProductDetailActivity> c = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        c.recreate();
        // current must point at the new instance, because the one built first is gone after
        // recreate.
        current = c.get();
        ViewPager pager = (ViewPager) current.findViewById(R.id.vp_prod_tab);
        assertTrue(waitFor(() -> {
            // Each pager child wraps its page, so the first grandchild is checked; any WebView
            // that has had loadDataWithBaseURL called counts as filled.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
                if (page instanceof WebView && shadowOf((WebView) page).getLastLoadDataWithBaseURL() != null) {
                    return true;
                }
            }
            return false;
        }, 10000));
    }

    /** A user who joined sees "my numbers" (7010) from the detail. */
    @Test
    public void myNumbersListTheUsersTickets() {
        // Buys 2 tickets of P1002 for this user, so the detail shows its applied block.
        JSONObject bought = buy("13600090002", "P1002", 2);
        startApp();
        login("13600090002", "abc123");
        openDetail("第3期 蓝牙耳机");
        assertEquals(View.VISIBLE, current.findViewById(R.id.layout_applied).getVisibility());
        click(current.findViewById(R.id.btn_apply_now));
        assertTrue(next(5000) && isOn("ProdWishNumActivity"));
        // Waits until the ticket count reads 2, the number bought.
        assertTrue(waitFor(() -> "2".equals(text(R.id.wish_num_txt)), 10000));
        GridView grid = (GridView) current.findViewById(R.id.num_grid);
        // Ticket order is kept: the second ticket stored on the order must be the grid's second
        // item.
        assertEquals(bought.getJSONArray("tickets").get(1), grid.getAdapter().getItem(1));
    }

    /** The rule icon opens the number calculation page of this product. */
    @Test
    public void ruleIconOpensNumberCalculationPage() {
        startApp();
        openDetail("第3期 蓝牙耳机");
        click(current.findViewById(R.id.image_rule));
        assertTrue(next(5000) && isOn("NumCalculationActivity"));
        WebView page = (WebView) current.findViewById(R.id.wv_num_calc);
        // The page URL is the test server's base plus a calc page path that carries this round's
        // id.
        assertEquals(server().base + "page/calc?prodId=P1002", shadowOf(page).getLastLoadedUrl());
    }

    /** The history screen's 夺宝 choice lists ended rounds (7002); one opens as ended. */
    @Test
    public void historyProductsOpenEndedRound() {
        startApp();
        click(current.findViewById(R.id.tabGift_history));
        assertTrue(next(5000) && isOn("HistoryGiftActivity"));
        // Tapping the title opens a chooser popup; its 夺宝 entry switches the history to product
        // rounds.
        click(current.findViewById(R.id.tv_base_title));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_dev_choose_dbao));
        assertTrue(waitFor(() -> findText("第1期 智能手机") != null, 10000));
        // The round that is still running must not appear among the ended ones.
        assertNull(findText("第3期 蓝牙耳机"));
        View cell = findText("第1期 智能手机");
        assertEquals(R.id.tv_item_prod_history_title, cell.getId());
        assertEquals("1", ((TextView) ((View) cell.getParent()).findViewById(R.id.tv_item_prod_history_price)).getText().toString());
        // Climbs from the title text to the view that is a direct child of the XGridView, the item
        // cell.
        while (!(cell.getParent() instanceof XGridView)) {
            cell = (View) cell.getParent();
        }
        View grid = (View) cell.getParent();
        // Aims 5 px inside the cell's top-left corner in the grid's coordinates; the grid's scroll
        // offset is subtracted because getTop is measured within the scrolled content.
        float x = cell.getLeft() + 5, y = cell.getTop() - grid.getScrollY() + 5;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point go through the grid's own touch handling,
        // not through a click on the cell.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(next(5000) && isOn("ProductDetailActivity"));
        assertEquals("P0901", current.getIntent().getStringExtra("prodId"));
        // The ended round opens with its ended layout shown.
        assertTrue(waitFor(() -> current.findViewById(R.id.layout_ended).getVisibility() == View.VISIBLE, 10000));
    }

    /** With no address the title button opens the address manager; then 7007 places the order. */
    @Test
    public void submitOrderWithAddressFromManager() {
        startApp();
        login("13600090003", "abc123");
        openDetail("第2期 智能手机");
        click(current.findViewById(R.id.btn_join));
        assertTrue(next(5000) && isOn("SubmitTradeActivity"));
        // With no saved address, the submit screen shows its empty view.
        assertTrue(waitFor(() -> current.findViewById(R.id.empty_view).isShown(), 10000));
        click(current.findViewById(R.id.ib_uigeneral_right));
        assertTrue(next(5000) && isOn("MyAddrMgrActivity"));
        // The address is saved on the server while the manager is on screen; after going back, the
        // submit screen is expected to load it and show its receiver.
        address("13600090003");
        back(0);
        assertTrue(waitFor(() -> findText("张三") != null, 10000));
        // One tap raises the phone round from 1 ticket to 2; at 1.00 a ticket, the fee handed on
        // is "2.00".
        click(current.findViewById(R.id.number_inc));
        click(current.findViewById(R.id.submit));
        assertTrue(next(10000) && isOn("PayConfirmActivity"));
        JSONObject order = order(current.getIntent().getStringExtra("orderNo"));
        // "W" marks an order that was created but is not yet paid.
        assertEquals("W", order.getString("status"));
        assertEquals(2, order.getIntValue("ticketCnt"));
        assertEquals("2.00", current.getIntent().getStringExtra("totalFee"));
    }

    /** U-coins (7017) pay the order; the result page shows the server's tickets (7015). */
    @Test
    public void payByUCoinShowsTickets() {
        String orderNo = toPayConfirm("13600090004");
        // The balance covers the one-ticket fee, so U-coins start checked.
        assertTrue(((CheckBox) current.findViewById(R.id.cb_prod_pay_ucoin)).isChecked());
        click(current.findViewById(R.id.tv_prod_pay_confirm_pay));
        assertTrue(next(10000) && isOn("PayResultsActivity"));
        // The 1.00 fee costs 100 U-coins, the same rate by which 19.9 becomes 1990 in
        // payMethodChoiceFollowsBalance, so a balance of 2000 drops to 1900.
        assertEquals(1900, serverUser("13600090004").getIntValue("uCoinCnt"));
        assertTrue(waitFor(() -> "你成功参与了1人次，夺宝号码：".equals(text(R.id.tickets_cnt_txt)), 10000));
        GridView grid = (GridView) current.findViewById(R.id.tickets_gird);
        // The result grid's first item is the first ticket the server stored on the order.
        assertEquals(order(orderNo).getJSONArray("tickets").get(0), grid.getAdapter().getItem(0));
        click(current.findViewById(R.id.lookButton));
        Intent look = started();
        assertEquals(".ui.me.MyGiftActivity", look.getComponent().getShortClassName());
        // The look button opens the gifts screen on its product item through the "defItem" extra.
        assertEquals("myProd", look.getStringExtra("defItem"));
    }

    /** Alipay (7008) where PayTask answers paid: the server still has no tickets, so 7016 is asked and nothing is shown as issued. */
    @Test
    public void alipayPaidWithoutServerTicketsChecksRefund() {
        String orderNo = toPayConfirm("13600090005");
        click(current.findViewById(R.id.cb_prod_pay_alipay));
        // Set after Alipay is checked and before paying, so this payment gets the 9000 answer.
        PayTask.setNextResultStatus("9000");
        click(current.findViewById(R.id.tv_prod_pay_confirm_pay));
        assertTrue(next(10000) && isOn("PayResultsActivity"));
        // The paid status comes from PayTask's answer alone.
        assertEquals("支付成功", text(R.id.pay_status_txt));
        assertTrue(waitFor(() -> text(R.id.tickets_cnt_txt).startsWith("夺宝号码尚未分配"), 10000));
        // The status stays "W" and the balance stays at 2000: no U-coins were used, and the server
        // never marked the order paid.
        assertEquals("W", order(orderNo).getString("status"));
        assertEquals(2000, serverUser("13600090005").getIntValue("uCoinCnt"));
    }

    /** 7008 refuses an order that is no longer waiting (315): its reason is shown. */
    @Test
    public void alipayOnClosedOrderShowsServerReason() {
        String orderNo = toPayConfirm("13600090009");
        // order() takes the same store monitor, which is reentrant, so the lookup and the put to
        // "F" happen together while it is held.
        synchronized (server().store) {
            order(orderNo).put("status", "F");
        }
        click(current.findViewById(R.id.cb_prod_pay_alipay));
        click(current.findViewById(R.id.tv_prod_pay_confirm_pay));
        // The toast shows the server's refusal reason as text.
        assertTrue(waitFor(() -> "订单已支付或已失效".equals(toastText()), 10000));
    }

    /** "+" steps by the round's minimum (2) and stops at an odd remaining need instead of passing it. */
    @Test
    public void incrementStopsAtTheRemainingNeed() {
        // Another user buys 3 tickets of P1002 first; 7006 then reports the remaining need, which
        // this test takes to be odd.
        buy("13600090010", "P1002", 3);
        int need = JSON.parseObject(JSON.parseObject(post(7006, "{\"prodId\":\"P1002\"}")).getString("body")).getIntValue("needCnt");
        startApp();
        login("13600090011", "abc123");
        openDetail("第3期 蓝牙耳机");
        click(current.findViewById(R.id.btn_join));
        assertTrue(next(5000) && isOn("SubmitTradeActivity"));
        // The count starts at the round's minimum of 2.
        assertTrue(waitFor(() -> "2".equals(text(R.id.edit_count)), 10000));
        // Makes need/2 + 1 taps, one more than fits: with a need of 7 the count goes from 2 to 4,
        // 6 and 7, and the fourth tap must leave it at 7.
        for (int i = 0; i <= need / 2; i++) {
            click(current.findViewById(R.id.number_inc));
        }
        assertEquals(String.valueOf(need), text(R.id.edit_count));
    }

    /** PayTask's default answer (6001, not paid) closes the screens and reports the failure (7009). */
    @Test
    public void alipayCancelledReportsFailure() {
        String orderNo = toPayConfirm("13600090006");
        click(current.findViewById(R.id.cb_prod_pay_alipay));
        click(current.findViewById(R.id.tv_prod_pay_confirm_pay));
        // The finishing screen and the order turning "F" are polled together, because the failure
        // report reaches the server separately from the screen closing.
        assertTrue(waitFor(() -> current.isFinishing() && "F".equals(order(orderNo).getString("status")), 10000));
        // PayTask's answer code is stored as the failure reason, and no tickets were issued.
        assertEquals("6001", order(orderNo).getString("failReason"));
        assertTrue(order(orderNo).getJSONArray("tickets").isEmpty());
    }

    /** 7017 refuses when the balance fell below the fee: the dialog closes both screens, the order stays unpaid. */
    @Test
    public void uCoinRefusedForLowBalance() {
        String orderNo = toPayConfirm("13600090007");
        // The balance is lowered on the server after the pay screen has opened, so the refusal has
        // to come from 7017.
        serverUser("13600090007").put("uCoinCnt", 50);
        click(current.findViewById(R.id.tv_prod_pay_confirm_pay));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.know_dialog_btn_know) != null, 10000));
        // Tapping the dialog's button is what closes the screens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.know_dialog_btn_know));
        assertTrue(current.isFinishing());
        assertEquals("W", order(orderNo).getString("status"));
        // Nothing was deducted: the lowered balance of 50 is unchanged.
        assertEquals(50, serverUser("13600090007").getIntValue("uCoinCnt"));
    }

    /** 7017 refuses an order that is no longer waiting (reason 3): the screen stays and can pay again. */
    @Test
    public void uCoinRefusedForClosedOrderLetsPayAgain() {
        String orderNo = toPayConfirm("13600090012");
        synchronized (server().store) {
            order(orderNo).put("status", "F");
        }
        View pay = current.findViewById(R.id.tv_prod_pay_confirm_pay);
        click(pay);
        // After the refusal, the pay button must be enabled again and the screen must still be
        // open.
        assertTrue(waitFor(() -> pay.isEnabled(), 10000));
        assertFalse(current.isFinishing());
    }

    /** The fee in U-coins is rounded (19.9 is 1990), too few coins choose Alipay, and no choice sends nothing. */
    @Test
    public void payMethodChoiceFollowsBalance() {
        // server() is called only for its side effect; the pay screen is built directly, and
        // ProdInfo needs only a title here.
        server();
        ProdInfo prod = new ProdInfo();
        prod.setTitle("第2期 智能手机");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayConfirmActivity.class).putExtra("orderNo", "none")
                .putExtra("totalFee", "19.9").putExtra("uCoinCnt", 1989).putExtra("prodInfo", prod);
        current = Robolectric.buildActivity(PayConfirmActivity.class, intent).setup().get();
        CheckBox uCoin = (CheckBox) current.findViewById(R.id.cb_prod_pay_ucoin);
        assertEquals("1990", uCoin.getText().toString());
        assertFalse(uCoin.isEnabled());
        CheckBox alipay = (CheckBox) current.findViewById(R.id.cb_prod_pay_alipay);
        assertTrue(alipay.isChecked());
        // Tapping the checked Alipay box unchecks it, which leaves no method chosen.
        click(alipay);
        click(current.findViewById(R.id.tv_prod_pay_confirm_pay));
        assertEquals("请选择支付方式", toastText());
        // The refused attempt leaves the pay button usable.
        assertTrue(current.findViewById(R.id.tv_prod_pay_confirm_pay).isEnabled());
    }

    /** Submitting with the address unselected is refused in the app; no order reaches the server. */
    @Test
    public void submitWithoutAddressIsRefused() {
        startApp();
        login("13600090008", "abc123");
        address("13600090008");
        openDetail("第2期 智能手机");
        click(current.findViewById(R.id.btn_join));
        assertTrue(next(5000) && isOn("SubmitTradeActivity"));
        assertTrue(waitFor(() -> findText("张三") != null, 10000));
        ListView list = (ListView) current.findViewById(R.id.order_list);
        // Clicks the address row at position 1, which the test expects to leave no address
        // selected.
        list.performItemClick(null, 1, 1);
        click(current.findViewById(R.id.submit));
        assertEquals("请选择一个收货地址", toastText());
        Object user = serverUser("13600090008").get("userCode");
        synchronized (server().store) {
            // No order with this user's code may exist in the store, which shows that 7007 was
            // never reached.
            assertFalse(server().store.db.getJSONArray("orders").stream().anyMatch(o -> user.equals(((JSONObject) o).get("userCode"))));
        }
    }
}
