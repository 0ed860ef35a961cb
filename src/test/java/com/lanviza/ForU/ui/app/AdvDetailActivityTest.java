/*
 * Opens the advert page from the tickets tab's banner and through Navigator, then exercises the
 * WebView's JsBridge: version, channel, app data, the request envelope, sharing and closing.
 * answer runs one bridge call, advances the clock, and reads the value the app handed back out of
 * the last URL the WebView loaded. The test posts the envelope to the server itself, as the page
 * would. The second test covers a page URL the server does not have and a logged-out user, for
 * whom the bridge answers with nothing.
 */
package com.lanviza.ForU.ui.app;

import static com.lanviza.ForU.AppTestSupport.*;
import static com.lanviza.ForU.ui.app.AppScreensTest.stored;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.app.adv.AdvInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The advert page: HEAD check, WebView, the JS bridge (12345 envelopes) and sharing (1008). */
@RunWith(RobolectricTestRunner.class)
public class AdvDetailActivityTest {

    /** Calls the page's function through the bridge and returns the argument the app hands back. */
    private static String answer(WebView web, Runnable call) {
        call.run();
        advance(10);
        String url = shadowOf(web).getLastLoadedUrl();
        // Takes the text between the first '(' and the last character, so a loaded URL ending in
        // v('1.8.0') gives '1.8.0' and one ending in cb() gives an empty string.
        return url.substring(url.indexOf('(') + 1, url.length() - 1);
    }

    @Test
    public void advertFromBannerTakesPartAndShares() throws Exception {
        startApp();
        login("13800000021", "abc123");
        Integer userCode = UserHelper.getUserCode();
        click(current.findViewById(R.id.general_rbtn_tickets));
        // The banner image arrives with the tab's data; its result is not asserted, and a missing
        // view makes the following click fail instead.
        waitFor(() -> current.findViewById(R.id.advImg) != null, 5000);
        click(current.findViewById(R.id.advImg));
        assertTrue(next(3000) && isOn("AdvDetailActivity"));
        AdvDetailActivity page = (AdvDetailActivity) current;
        WebView web = page.webView;
        // The page counts as loaded only once the WebView's last URL is the advert's detailUrl.
        assertTrue(waitFor(() -> page.advInfo.getDetailUrl().equals(shadowOf(web).getLastLoadedUrl()), 5000));
        // The bridge is registered under the name jsInstance, which is the object the page's
        // script calls.
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("jsInstance");
        assertEquals("'1.8.0'", answer(web, () -> bridge.getAppVersion("v")));
        assertEquals("'A1005'", answer(web, () -> bridge.getAppChannel("c")));
        JSONObject data = JSON.parseObject(answer(web, () -> bridge.getAppData("onAppData")));
        assertEquals(userCode, data.getInteger("userCode"));
        Integer advId = data.getInteger("advId");
        // The page's request body carries the advert and the user, taken from the data the bridge
        // returned.
        String json = JSON.toJSONString(JSON.parseObject("{}").fluentPut("advId", advId).fluentPut("userCode", userCode));
        JSONObject envelope = JSON.parseObject(answer(web, () -> bridge.getRequestData(json, "onRequestData")));
        assertEquals(12345, envelope.getIntValue("bc"));
        // The envelope must carry business code 12345 and the en flag "1" for the server to accept
        // it.
        assertEquals("1", envelope.getString("en"));
        HttpURLConnection post = (HttpURLConnection) new URL(server().base + "api").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, JSON.parseObject(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getIntValue("resCode"));
        // The server records the join under advJoins, keyed by the user's code.
        assertEquals(advId, stored("advJoins", "userCode", userCode).getInteger("advId"));
        // The title bar's right button shares the advert itself: share type 4 with the advert id
        // as its object.
        click(current.findViewById(R.id.ib_uigeneral_right));
        JSONObject share = stored("shares", "shareType", 4);
        assertEquals(advId, share.getInteger("shareObjId"));
        bridge.shareActive("新人有礼", "参与活动领积分", server().base + "oss/foru-image/adv_2.png");
        // A share started by the page is recorded as type 6 without an object id.
        assertNull(stored("shares", "shareType", 6).get("shareObjId"));
        bridge.closeBrowser();
        // closeBrowser finishes the page only once the posted work has run.
        advance(10);
        assertTrue(page.isFinishing());
    }

    @Test
    public void missingPageShowsErrorAndLoggedOutGetsNoEnvelope() {
        startApp();
        AdvInfo adv = new AdvInfo();
        adv.setAdvTitle("已下线");
        adv.setDetailUrl(server().base + "page/adv/999");
        // An advert object pointing at an id the server lacks is launched directly, without going
        // through the banner.
        Navigator.launchWithBody(current, AdvDetailActivity.class, adv);
        assertTrue(next(1000) && isOn("AdvDetailActivity"));
        assertTrue(waitFor(() -> current.findViewById(R.id.pageui_error).isShown(), 5000));
        WebView web = ((AdvDetailActivity) current).webView;
        // The error view shows and the WebView never loads the missing URL.
        assertNull(shadowOf(web).getLastLoadedUrl());
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("jsInstance");
        // With no one logged in, the bridge hands back empty answers for both the request envelope
        // and the user.
        assertEquals("", answer(web, () -> bridge.getRequestData("{\"advId\":999}", "cb")));
        assertEquals("", answer(web, () -> bridge.getUser("u")));
    }
}
