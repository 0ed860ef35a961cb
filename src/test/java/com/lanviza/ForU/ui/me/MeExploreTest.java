package com.lanviza.ForU.ui.me;

import static com.lanviza.ForU.AppTestSupport.*;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeExploreTest {

    static JSONObject user(String phone) {
        for (Object o : server().store.db.getJSONArray("users")) {
            if (phone.equals(((JSONObject) o).getString("phone"))) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject register(String phone, String nick) {
        post(2001, "{\"phoneNumber\":\"" + phone + "\",\"pwd\":\"abc123\"}");
        JSONObject u = user(phone);
        u.put("nickName", nick);
        return u;
    }

    @Test
    public void explore() {
        startApp();
        login("13800000002", "abc123");
        int me = user("13800000002").getIntValue("userCode");
        String[] nicks = {"张伟", "Alice", "李雷", "Bob"};
        for (int i = 0; i < nicks.length; i++) {
            int other = register("1390000000" + i, nicks[i]).getIntValue("userCode");
            if (i < 3) System.out.println(post(3007, "{\"userCode\":" + me + ",\"followCode\":" + other + "}"));
            if (i > 0) post(3007, "{\"userCode\":" + other + ",\"followCode\":" + me + "}");
        }
        click(current.findViewById(R.id.general_rbtn_me));
        waitFor(() -> false, 2000);
        System.out.println("FOLLOW " + ((android.widget.TextView) current.findViewById(R.id.follow_tabLabel)).getText());
        click(current.findViewById(R.id.follow_tabLabel));
        next(3000);
        waitFor(() -> false, 2000);
        System.out.println("ON " + current + " " + texts(current.getWindow().getDecorView()));
        ListView lv = (ListView) current.findViewById(R.id.friends_list);
        System.out.println("LIST " + lv.getCount() + " " + texts(lv));
        click(current.findViewById(R.id.sb_uigeneral_slide).findViewById(0) == null ? lv : lv);
    }
}
