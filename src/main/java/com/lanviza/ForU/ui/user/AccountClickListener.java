/*
 * Routes taps on the account screen either to phone binding or to setting or changing the
 * password, reading the phone label and password flag held by the AccountActivity it was built
 * with. It extends DebouncedClickListener, so the work runs in onEffectClick.
 */
package com.lanviza.ForU.ui.user;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.ui.view.MyToast;

/**
 * 账户界面按钮监听器
 */
class AccountClickListener extends DebouncedClickListener {
    final AccountActivity accountActivity;

    AccountClickListener(AccountActivity activity) {
        this.accountActivity = activity;
    }

    @Override
    public void onEffectClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // 绑定手机号
            case R.id.txPhounum:
                intent = new Intent(accountActivity.activityContext, BindPhoneActivity.class);
                // Started for a result with request code 1, so the account screen can react when
                // binding returns.
                accountActivity.startActivityForResult(intent, 1);
                break;

            case R.id.txDelLei_shuru2:
                // 设置或修改密码，需先绑定手机
                if (accountActivity.phoneView.getText().equals("未绑定")) {
                    MyToast.makeText("请先绑定手机");
                    return;
                }
                // A null or "0" flag opens the set-password screen; any other value, such as "1",
                // opens the modify screen.
                if (accountActivity.passwordFlag == null || "0".equals(accountActivity.passwordFlag)) {
                    Navigator.launch(accountActivity.activityContext, PwdSetActivity.class);
                    break;
                } else {
                    /*修改密码*/
                    Navigator.launch(accountActivity.activityContext, PwdModifyActivity.class);
                }
                break;
        }
    }
}
