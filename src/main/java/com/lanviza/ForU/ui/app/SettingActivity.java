/*
 * Settings screen that attaches one shared SettingClickListener to its rows and displays the push
 * switch, notification hours, cache size and login state. It also holds the actions that the
 * listeners call back into. Dialog listeners route confirmed choices to requestLogout and
 * clearCache, and the logout callback then calls clearThirdPartyLogin and finishes the screen.
 * Notification hours are stored as integers under "notify_time_start" and "notify_time_end" and
 * displayed as "HH:00". Cache size is the sum of the temp and cache directories, in megabytes.
 */
package com.lanviza.ForU.ui.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.logout.LogoutReqBody;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.PwdSetActivity;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.SwitchButton;
import com.lanviza.ForU.widget.pickView.PickerView;
import com.lanviza.util.FileUtils;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends UIGeneralActivity implements SwitchButton.OnChangedListener
{

    private Button logoutButton;

    private TextView timeRangeText;

    private TextView timeLabelText;

    private TextView cacheSizeText;

    private RelativeLayout timeRangeLayout;

    /**
     * Key passed to the push SwitchButton and checked in OnChanged, so only that switch writes
     * "is_notify".
     */
    private final String pushTipsKey = "PUSH_TIPS_SWITCH";

    /**
     * Holds the last "HH:00" strings produced by showNotifyTime; SettingClickListener passes them
     * to the picker as its initial selection.
     */
    String startTime;

    String endTime;

    /**
     * Set to this in onCreate and used as the Context for dialogs, intents and third-party
     * platforms.
     */
    Activity activity;

    /**
     * Stays null until initTimePicker runs from initViews, so the time-range row must not be
     * clickable before then.
     */
    PickerView timePicker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addLayout(R.layout.setting);
        showTitle("设置");
        setBackgroundColorRes(R.color.bg);
        activity = this;

        // initViews must come after addLayout, because every findViewById call depends on the
        // inflated layout.
        initViews();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
        // Refreshed on every resume, so returning from the login screen flips the button between
        // logout and login text.
        if (isLogin())
        {
            logoutButton.setText("退出登录");
        }
        else
        {
            logoutButton.setText("登录");
        }

    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Clears the image memory cache and cancels every dialog held by the shared MyDialog
        // instance once the screen is no longer visible.
        ImageDisplayer.getInstance().clearCache();
        MyDialog.onCreate().cancelAllDialogs();
    }

    private void initViews()
    {
        // pref is assigned first because the notification hours, switch state and picker listener
        // all read it.
        pref = AppPreferences.getPreferences();
        View aboutCord = findViewById(R.id.aboutCord);
        View ivitCode = findViewById(R.id.ivitCode);
        TextView ivitCodeText = (TextView)findViewById(R.id.ivitCodeText);
        SwitchButton switchButton = (SwitchButton)findViewById(R.id.pushTips);
        TextView aboutUs = (TextView)findViewById(R.id.aboutUs);
        TextView contact = (TextView)findViewById(R.id.contact);
        TextView feedback = (TextView)findViewById(R.id.feedback);
        TextView shareApp = (TextView)findViewById(R.id.shareApp);
        RelativeLayout clearCache = (RelativeLayout)findViewById(R.id.clearCache);
        timeRangeLayout = (RelativeLayout)findViewById(R.id.time_range);
        
        TextView accountSecurity = (TextView)findViewById(R.id.accountSecurity);

        cacheSizeText = (TextView)findViewById(R.id.cacheSizeText);
        timeRangeText = (TextView)findViewById(R.id.timeShow);
        timeLabelText = (TextView)findViewById(R.id.timeLable);
        logoutButton = (Button)findViewById(R.id.submit_logout);

        int startHour = pref.getInt("notify_time_start", 0);
        // Defaults of 0 and 23 show "00:00-23:00" when no range has been saved.
        int endHour = pref.getInt("notify_time_end", 23);

        // showNotifyTime and updateSwitchColors use timeRangeText, timeLabelText and
        // timeRangeLayout, so those views must be looked up before these calls.
        showNotifyTime(startHour, endHour);

        switchButton.setOnChangedListener(pushTipsKey, this);

        SettingClickListener listener = new SettingClickListener(this);
        aboutCord.setOnClickListener(listener);
        ivitCode.setOnClickListener(listener);
        backButton.setOnClickListener(listener);
        aboutUs.setOnClickListener(listener);
        contact.setOnClickListener(listener);
        feedback.setOnClickListener(listener);
        shareApp.setOnClickListener(listener);
        clearCache.setOnClickListener(listener);
        timeRangeLayout.setOnClickListener(listener);
        
        accountSecurity.setOnClickListener(listener);
        

        logoutButton.setOnClickListener(listener);

        // Push notifications count as on until the user turns them off.
        boolean isNotify = pref.getBoolean("is_notify", true);
        switchButton.setChecked(isNotify);

        refreshCacheSizeText();
        initTimePicker();
        updateSwitchColors(isNotify);

        if (isLogin())
        {
            // The isLogin check guards the dereference of iUserInfo, which is null for a
            // logged-out user.
            ivitCodeText.setText(iUserInfo.getIvitCode());
        }
        else
        {
            ivitCodeText.setText("");
        }
    }

    /**
     * Zero-pads hours below 10 and stores the strings for the picker. For example, 7 and 22 become
     * "07:00" and "22:00", shown as "07:00-22:00".
     */
    void showNotifyTime(int startHour, int endHour)
    {
        String start = startHour + ":00";
        String end = endHour + ":00";
        if (startHour < 10)
        {
            start = "0" + startHour + ":00";
        }
        if (endHour < 10)
        {
            end = "0" + endHour + ":00";
        }

        startTime = start;
        endTime = end;

        timeRangeText.setText(start + "-" + end);
    }

    /**
     * 重新设置推送开关时的颜色状态
     */
    private void updateSwitchColors(boolean isChecked)
    {
        if (isChecked)
        {
            // Disabling the row stops clicks from opening the time picker while push is off, and
            // the grey text marks it as inactive.
            timeRangeLayout.setEnabled(true);
            timeRangeText.setTextColor(getResources().getColor(R.color.font_black));
            timeLabelText.setTextColor(getResources().getColor(R.color.font_commont));
        }
        else
        {
            timeRangeLayout.setEnabled(false);
            timeRangeText.setTextColor(getResources().getColor(R.color.font_light_gray));
            timeLabelText.setTextColor(getResources().getColor(R.color.font_light_gray));
        }
    }

    private void initTimePicker()
    {
        String[] data = getResources().getStringArray(R.array.time_range);

        timePicker = new PickerView(activity, findViewById(R.id.picker));
        // Both wheels get the same time_range array. A confirmed pick goes to
        // TimeRangeConfirmListener, which reads the hour from the first two characters of each
        // string.
        timePicker.setWheelData(data, data);
        timePicker.setOnConfirmedListener(new TimeRangeConfirmListener(this));
    }

    /*
     * 点击了-退出登录
     */
    final void confirmLogout()
    {
        // A user who has a phone number but a hasPwd value of "0" is sent to PwdSetActivity with
        // from="logout" instead of seeing the logout dialog.
        if (!ValidationUtils.isEmpty(getUserInfo().getPhone()))
        {
            if ("0".equals(getUserInfo().getHasPwd()))
            {
                Intent intent = new Intent(activity, PwdSetActivity.class);
                intent.putExtra("from", "logout");
                startActivity(intent);
                return;
            }
        }

        String btnChoice = getString(R.string.submit_text);
        String btnText = getString(R.string.cancel_text);
        
        // The listener is keyed to the submit_text string, so only that button continues to
        // requestLogout.
        LogoutConfirmListener listener=new LogoutConfirmListener(this, btnChoice);
        MyDialog.onCreate().showDialog(activity, "确定退出此账户吗？",
        		btnText, btnChoice, listener);
    }

    /* 清理缓存 */
    final void confirmClearCache()
    {
        String cancelText = getString(R.string.submit_text);
        String btnText = getString(R.string.cancel_text);
        
        // The listener is keyed to the submit_text string held in cancelText, so only that button
        // triggers clearCache.
        ClearCacheConfirmListener listener=new ClearCacheConfirmListener(this, cancelText);
        MyDialog.onCreate().showDialog(activity, "确定清除所有的缓存数据吗？",
        		btnText,cancelText,listener);
    }
    
    /**
     * 执行请求-退出登录
     */
    final void requestLogout()
    {
        // Reached only through confirmLogout while logged in, so iUserInfo is non-null here.
        // LogoutResponseCallback hides the progress bar when the reply arrives.
        showProgressBar();
        LogoutReqBody reqBody = new LogoutReqBody();
        reqBody.setUserCode(iUserInfo.getUserCode());
        
        //请求退出
        RequestSender.getInstance().send(
                2005, reqBody,
                new LogoutResponseCallback(this)
        );
        
    }
    final void clearThirdPartyLogin()
    {
        // Maps the stored platform name to a ShareSDK platform. An unrecognised name creates no
        // platform, but the stored name is still cleared.
        String thirdPartyPlatName = pref.getString("thirdPartyPlatName", null);
        if (!ValidationUtils.isEmpty(thirdPartyPlatName))
        {
            Platform platform = null;
            if (SinaWeibo.NAME.equals(thirdPartyPlatName))
            {
                platform = new SinaWeibo(activity);
            }
            else if (QQ.NAME.equals(thirdPartyPlatName))
            {
                platform = new QQ(activity);
            }
            else if (Wechat.NAME.equals(thirdPartyPlatName))
            {
                platform = new Wechat(activity);
            }

            // The account is removed only when the platform session is valid and has a user id.
            if (platform != null && platform.isValid())
            {
                String userId = platform.getDb().getUserId();
                if (!ValidationUtils.isEmpty(userId))
                {
                    platform.removeAccount();
                }
            }
            // Writing null for a key in SharedPreferences removes that key.
            pref.edit().putString("thirdPartyPlatName", null).apply();
        }
    }

    /**
     * 清理缓存
     */
    final void clearCache()
    {
        // A total at or below the 0.1 MB threshold counts as 0, so tiny caches report nothing to
        // clear.
        if (getTotalCacheSize() <= 0)
        {
            MyToast.makeText("无需清理");
            return;
        }

        String fullPath = AppUtils.getAppDir();
        File folder = new File(fullPath);
        // Deletes the whole app directory and then refreshes the size text. On success, it
        // recreates the temp and cache directories so later writes have somewhere to go.
        boolean deleted = FileUtils.deleteRecursively(folder);

        refreshCacheSizeText();

        if (deleted)
        {
            MyToast.makeText("清理成功");
            FileUtils.createDirectory(AppUtils.getTempDir());
            FileUtils.createDirectory(AppUtils.getCacheDir());
        }
        else
        {
            MyToast.makeText("清理失败");
        }

    }

    /**
     * 获取总的缓存大小
     */
    private float getTotalCacheSize()
    {
        float total = 0;
        try
        {
            float dSize = getDataDirSizeMb();
            float cSize = getCacheDirSizeMb();
            total = cSize + dSize;
            // The threshold matches refreshCacheSizeText. For example, 0.05 + 0.03 = 0.08 MB is
            // treated as 0.
            if (total <= 0.1f)
            {
                total = 0;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.debugInfo("----------获取缓存大小失败");
        }

        return total;
    }

    /**
     * 刷新缓存大小显示
     */
    private void refreshCacheSizeText()
    {
        float total = 0;
        // The "0.0" pattern keeps one decimal, so 12.34 MB shows as "12.3". The decimal separator
        // follows the default locale.
        DecimalFormat fnum = (DecimalFormat)DecimalFormat.getInstance();
        fnum.applyPattern("0.0");
        try
        {
            float dSize = getDataDirSizeMb();
            float cSize = getCacheDirSizeMb();
            total = cSize + dSize;
            if (total <= 0.1f)
            {
                cacheSizeText.setText("已使用0.0MB");
            }
            else
            {
                cacheSizeText.setText("已使用" + fnum.format(total) + "MB");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.debugInfo("----------获取缓存大小失败");
        }
    }

    /**
     * 获取数据目录大小（MB）
     */
    private float getDataDirSizeMb()
    {
        String fullPath = AppUtils.getTempDir();
        File folder = new File(fullPath);
        long size = 0;
        float sizeM = 0;

        try
        {
            size = calcDirSize(folder);
            // Converts bytes to megabytes; for example, 5,242,880 bytes / 1,048,576 = 5.0. Any
            // failure returns 0.
            sizeM = size / (1024 * 1024f);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.debugInfo("----------获取缓存大小失败");
        }

        return sizeM;
    }

    /**
     * 获取缓存目录大小（MB）
     */
    private float getCacheDirSizeMb()
    {
        String fullPath = AppUtils.getCacheDir();
        File folder = new File(fullPath);
        long size = 0;
        float sizeM = 0;

        try
        {
            size = calcDirSize(folder);
            // Same conversion as getDataDirSizeMb, applied to the cache directory. Any failure
            // returns 0.
            sizeM = size / (1024 * 1024f);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.debugInfo("----------获取缓存大小失败");
        }

        return sizeM;
    }

    /**
     * 递归计算目录大小
     */
    private long calcDirSize(File dir)
    {
        long size = 0;
        // Recursively adds the lengths of all files below dir. A missing directory, or a null
        // result from listFiles, contributes 0.
        if (dir.exists())
        {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0)
            {
                for (File file : files)
                {
                    if (file.isDirectory())
                    {
                        size = size + calcDirSize(file);
                    }
                    else
                    {
                        size = size + file.length();
                    }
                }
            }
        }
        return size;
    }

    @Override
    public void OnChanged(String key, boolean checkState)
    {
        // Persists the switch state and recolours the time-range row.
        if (key.equals(pushTipsKey))
        {
            pref.edit().putBoolean("is_notify", checkState).apply();
            updateSwitchColors(checkState);
        }
    }
}
