/*
 * Account management screen. onCreate inflates the layout and binds the nickname and phone views
 * once, and onResume refills them from the stored user each time the screen comes back to the
 * front. The phone and password rows hand their clicks to AccountClickListener. When a phone
 * number comes back under request code 1 with the action "phoneNum", as BindPhoneActivity sends
 * it, onActivityResult writes it into the phone view.
 */
package com.lanviza.ForU.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.util.ValidationUtils;

//账号管理页面
public class AccountActivity extends UIGeneralActivity {

    TextView phoneView;

    String passwordFlag;

    private UserInfo userInfo;

    private TextView nicknameView;
    private final DebouncedClickListener clickListener = new AccountClickListener(this);

    Context activityContext;

    private String action;

    private void bindViews() {
        nicknameView = (TextView) findViewById(R.id.imgTxNichen);
        phoneView = (TextView) findViewById(R.id.txPhounum);// 手机号码
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results under other request codes, or without RESULT_OK, are ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                action = data.getAction();
                if ("phoneNum".equals(action)) {
                    String phoneNum = data.getStringExtra("phoneNum");
                    phoneView.setText(phoneNum);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addLayout(R.layout.activity_account);
        setBackgroundColorRes(R.color.lg_bg);
        showTitle("我的帐号");
        activityContext = this;
        bindViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in onResume, so changes made on other screens show up on return; with no
        // stored user the views keep their old text and get no click listeners.
        userInfo = getUserInfo();
        if (userInfo != null) {

            nicknameView.setText(userInfo.getNickName());
            String phoneNum = userInfo.getPhone();
            // A stored number locks the phone row. An empty number makes the row clickable so a
            // number can be bound.
            if (!ValidationUtils.isEmpty(phoneNum)) {
                phoneView.setText(phoneNum);
                phoneView.setEnabled(false);
            } else {
                phoneView.setOnClickListener(clickListener);
            }

            TextView psw = (TextView) findViewById(R.id.txDelLei_shuru2);
            passwordFlag = userInfo.getHasPwd();
            // A null or "0" flag shows the set-password label, and any other value shows the
            // change-password label; the same listener handles both.
            if (passwordFlag != null && !"0".equals(passwordFlag)) {
                psw.setText("修改密码");
            } else {
                psw.setText("设置密码");
            }
            psw.setOnClickListener(clickListener);

        }
    }
}
