/*
 * Shows the text of one message. onCreate adds the layout and title first, then loadMessageContent
 * reads a serialized MyMsgInfo from the launching intent's extras under the key
 * "serializable_params" and puts its content into the message view; onPause and onResume report
 * the page to MobclickAgent.
 */
package com.lanviza.ForU.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.model.beans.user.msg.MyMsgInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的消息详情页
 */
public class MyMsgDetailActivity extends UIGeneralActivity {

    /**
     * 加载消息内容
     */
    public void loadMessageContent() {
        TextView messageView = (TextView) findViewById(R.id.message_content);

        Bundle extras = getIntent().getExtras();
        MyMsgInfo msg = (MyMsgInfo) extras.getSerializable("serializable_params");
        // A null message leaves the view showing whatever text the layout gives it.
        if (null != msg) {
            messageView.setText(msg.getMsgContent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addLayout(R.layout.ui_me_msg_detail);
        showTitle("我的消息");

        // Must run after addLayout, because the message view is only found once the layout is in
        // place.
        loadMessageContent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
