/*
 * Robolectric tests of another user's personal page. otherUser builds that user on the fake server
 * with an application for gift 1, a wish and a show. The tests reach the page from the wish tab or
 * by launching it with the user code, then check the profile, gift and wish panels and the follow
 * and praise actions. Server state is checked with post where the UI alone cannot show it.
 */
package com.lanviza.ForU.ui.user;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanviza.ForU.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalHomeActivityTest {

    /** Another user, made at the server: applied for the running gift 1, with a wish and a show. */
    static int otherUser(String phone, String wish) {
        String answer = post(2001, "{\"phoneNumber\":\"" + phone + "\",\"pwd\":\"abc123\"}");
        // The answer's body is itself a JSON string, so it is parsed twice to reach the user code.
        int code = JSON.parseObject(JSON.parseObject(answer).getString("body")).getIntValue("userCode");
        post(4007, "{\"giftId\":1,\"userCode\":" + code + ",\"receiver\":\"王五\",\"phoneNumber\":\"" + phone + "\"}");
        post(5001, "{\"userCode\":" + code + ",\"flag\":\"0\",\"content\":\"" + wish + "\"}");
        post(5001, "{\"userCode\":" + code + ",\"flag\":\"1\",\"content\":\"晒" + wish + "\"}");
        return code;
    }

    static ViewGroup giftCells() {
        return current.findViewById(R.id.giftpanel_ll_gift_container);
    }

    /**
     * A wish's avatar on the wish tab opens its owner's page: profile (3009), gifts (3012),
     * counts (3016) and wishes (5009); the slider switches to the shows.
     */
    @Test
    public void personalHomeFromWishList() {
        otherUser("13955550001", "想要一把吉他");
        startApp();
        login("13955550002", "abc123");
        click(current.findViewById(R.id.general_rbtn_tickets));
        assertTrue(waitFor(() -> findText("想要一把吉他") != null, 10000));
        View row = findText("想要一把吉他");
        // Walks up from the wish text to its row root, so the avatar clicked belongs to this wish
        // rather than to the first row on screen.
        while (row.getId() != R.id.wish_item_root_view) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.avatar_iv));
        assertTrue(next(5000) && isOn("PersonalHomeActivity"));
        assertTrue(waitFor(() -> findText("想要一把吉他") != null, 10000));
        assertEquals("帮TA拿礼物", ((TextView) current.findViewById(R.id.giftpanel_tv_tag)).getText().toString());
        // Exactly one gift cell, for the one application made in otherUser.
        assertEquals(1, giftCells().getChildCount());
        assertEquals("关注", ((TextView) current.findViewById(R.id.btn_follow)).getText().toString());
        clickText("TA的晒单");
        advance(500);
        assertTrue(waitFor(() -> findText("晒想要一把吉他") != null, 10000));
        // After the slider switches to the shows, the show text appears and the wish text is gone.
        assertNull(findText("想要一把吉他"));
    }

    /** Follow and unfollow (3007, 3018), praise a gift and take it back (4006, 4005), praise a wish (5004), open the follows. */
    @Test
    public void followAndPraiseOnPersonalHome() {
        int other = otherUser("13955550003", "想去看海");
        startApp();
        login("13955550004", "abc123");
        // The page is opened directly with the other user's code, skipping the wish tab.
        launch(new Intent(current, PersonalHomeActivity.class).putExtra("int_params", other));
        assertTrue(waitFor(() -> findText("想去看海") != null, 10000));
        TextView follow = current.findViewById(R.id.btn_follow);
        click(follow);
        assertTrue(waitFor(() -> "关注成功".equals(toastText()), 10000));
        assertEquals("取消关注", follow.getText().toString());
        // Following raises the other user's fan count to 1.
        assertEquals("小伙伴：1", ((TextView) current.findViewById(R.id.txt_fansCount)).getText().toString());
        click(follow);
        assertTrue(waitFor(() -> "取消关注成功".equals(toastText()), 10000));
        assertEquals("关注", follow.getText().toString());

        click(giftCells().getChildAt(0).findViewById(R.id.images_btn_praise));
        assertTrue(waitFor(() -> "点赞成功".equals(toastText()), 10000));
        // Asks the server whether the praise was stored. The quotes are escaped because the gift
        // list comes back as a JSON string inside the answer.
        assertTrue(post(3012, "{\"userCode\":" + other + ",\"currCode\":" + com.lanviza.ForU.core.util.UserHelper.getUserCode() + "}")
                .contains("\\\"isPraised\\\":\\\"T\\\""));
        click(giftCells().getChildAt(0).findViewById(R.id.images_btn_praise));
        assertTrue(waitFor(() -> "取消点赞成功".equals(toastText()), 10000));

        TextView praise = current.findViewById(R.id.timeline_praise_textview);
        click(praise);
        assertTrue(waitFor(() -> "您成功顶了这个愿望".equals(toastText()), 10000));
        // Trimmed because the count text is compared without surrounding spaces.
        assertEquals("1", ((TextView) current.findViewById(R.id.timeline_praise_textview)).getText().toString().trim());

        click(current.findViewById(R.id.txt_followCount));
        assertTrue(next(5000) && isOn("MyFriendsActivity"));
        // The follow count opens the friends screen with tab id 888.
        assertEquals(888, current.getIntent().getIntExtra("tabID", 0));
    }
}
