/*
 * Full-screen dialog shown when the account is taken offline. Its message depends on the intent
 * extra "processType": "singleSign" shows the formatted "offlineTime" of a login on another
 * device, and any other value, including a missing one, shows the restricted-login message. Any
 * close that goes through finish clears the stored offline time, sets "isForcedOffLine", logs the
 * user out and opens the login screen. The button's click handling is in
 * ForcedOfflineClickListener.
 */
package com.lanviza.ForU.ui.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseActivity;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.util.DateUtils;

//强制性下线对话框
public class ForcedOfflineDialog extends BaseActivity {
    private Context dialogContext;

    /**
     * Every close through finish therefore ends at the login screen with the user logged out.
     */
    @Override
    public void finish() {
        pref = AppPreferences.getPreferences();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("forcedoffLineTime", null);
        editor.putBoolean("isForcedOffLine", true);
        editor.apply();
        UserHelper.logout();
        Navigator.launch(dialogContext, UserLoginActivity.class);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Kept for the login launch in finish.
        this.dialogContext = this;
        setContentView(R.layout.forcedoffline_dialog);
        ImageView registerHomeButton = (ImageView) this
                .findViewById(R.id.newaccountok);
        TextView txviews = (TextView) this.findViewById(R.id.txaccountbangding);
        String pType = getIntent().getStringExtra("processType");
        String offlineTime;
        // Comparing against the constant first sends a null extra to the else branch without a
        // NullPointerException.
        if ("singleSign".equals(pType)) {
            offlineTime = getIntent().getStringExtra("offlineTime");
            // 格式化时间
            offlineTime = DateUtils.formatRelativeShort(offlineTime);
            txviews.setText("您的账号已于" + offlineTime + "在其他设备登录，请及时修改账号密码，注意账号安全。");

        } else {
            txviews.setText("您的账号已被限制登录，请及时联系客服。");
        }
        registerHomeButton.setOnClickListener(new ForcedOfflineClickListener(this));
    }
}
