/*
 * Receives JPush broadcasts and routes each one by its action in onReceive. A new registration ID
 * is saved with an "-android" suffix and handed to PushKeyManager for upload. A custom message is
 * parsed into PushMsgInfo and dispatched by its msgType, which may post a notification, raise a
 * badge counter or show the forced-offline dialog. A tapped notification opens a screen chosen by
 * msgType. Posted notifications carry a PendingIntent with action ACTION_NOTIFICATION_OPENED, the
 * same action onReceive handles for taps. AppPreferences holds the state these paths share: the
 * "myMsgCount" and "reminder_msg_count" counters, the notification switch and hour window, and the
 * forced-offline time.
 */
package com.lanviza.ForU.core.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.storage.UserInfoDao;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.user.push.PushMsgInfo;
import com.lanviza.ForU.ui.me.MyMsgActivity;
import com.lanviza.ForU.ui.user.ForcedOfflineDialog;
import com.lanviza.ForU.ui.wish.WishMsgListActivity;
import com.lanviza.util.ValidationUtils;
import com.lanviza.util.DateUtils;

import java.util.List;

/**
 * 极光推送接收消息广播
 */
public class JpushReceiver extends BroadcastReceiver {

    /**
     * 生成通知栏消息的id<br>
     *
     * @see [Context#NOTIFICATION_SERVICE]
     */
    private int generateNotificationId() {
        // Math.random() is in [0, 1), so the sum lies in [1073741823, 2147483647) and the cast
        // gives a positive int up to 2147483646 without overflow; for example 0.5 gives
        // 1610612735. The same value serves as notification id and PendingIntent request code, so
        // separate notifications rarely collide.
        return (int) (1073741823 + 1073741824 * Math.random());
    }

    /**
     * 将Bundle中的所有键值对拼接为字符串，用于日志输出
     *
     * @see [Bundle#keySet()]
     */
    private String dumpExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String k : bundle.keySet()) {
            // The notification ID is stored as an int and the connection flag as a boolean, so
            // each is read with its own getter; getString on those keys would only log null.
            if (k.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:").append(k).append(", value:")
                        .append(bundle.getInt(k));
            } else if (k.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:").append(k).append(", value:")
                        .append(bundle.getBoolean(k));
            } else {
                // Every other key is assumed to hold a string.
                sb.append("\nkey:").append(k).append(", value:")
                        .append(bundle.getString(k));
            }
        }
        return sb.toString();
    }

    /**
     * 我的消息条数累加1<br>
     *
     * @param context
     * @see [Context]
     */
    private void increaseMyMsgCount(Context context) {
        Logger.log("");
        SharedPreferences pref = AppPreferences.getPreferences();
        // A missing key counts as 0, so the first message stores 1.
        int msgCount = pref.getInt("myMsgCount", 0);
        msgCount++;
        pref.edit().putInt("myMsgCount", msgCount).apply();

        // 通知主界面更新“消息”红点数
        Intent updateMsgCount = new Intent("com.lanviza.ForU.PUSH_MSG_ACTION");
        // "tabMe" marks this counter; the reminder counter sends "tabWish" on the same action, so
        // a listener can tell the two apart.
        updateMsgCount.putExtra("tabFlag", "tabMe");
        context.sendBroadcast(updateMsgCount);
    }

    /**
     * 处理点击通知栏消息的方法<br>
     *
     * @param context 上下文对象
     * @param extras  通知栏消息携带的额外信息
     * @see [Context, Bundle]
     */
    private void handleOpenedNotification(Context context, Bundle extras) {
        Logger.log("[JpushReceiver] - 用户点击打开了通知");
        String classNameForResume = "onResume";
        String classNameForVisible = "onVisible";

        // 点击打开通知后,需要清除“消息”tab红点数字
        int i = 0;
        // Tapping any notification resets only "myMsgCount", even for type "5";
        // "reminder_msg_count" is left as it is.
        AppPreferences.getPreferences().edit().putInt("myMsgCount", i).apply();

        // 判断应用是否在后台
        int k = 0;

        // isAppOnTop is false when the app is in the background, which sets k to 1 and picks
        // "onResume"; in the foreground k is 0 and "onVisible" goes out as the "from" extra.
        boolean flag = isAppOnTop(context);

        if (!flag) {
            k = 1;
        } else {
            k = 0;
        }

        String className;
        if (k != 0) {
            className = classNameForResume;
        } else {
            className = classNameForVisible;
        }

        // The tapped intent carries EXTRA_EXTRA, copied over by buildNotificationExtras; if the
        // JSON gives no object or an empty msgType, no screen opens, but the count has already
        // been reset.
        PushMsgInfo pushMsgInfo = JsonUtils.fromJson(extras.getString(JPushInterface.EXTRA_EXTRA), PushMsgInfo.class);
        if (pushMsgInfo != null) {
            final String msgType = pushMsgInfo.getMsgType();
            if (!ValidationUtils.isEmpty(msgType)) {
                // Type "5" (comment reminders) opens the wish message list; any other non-empty
                // type opens MyMsgActivity.
                switch (msgType) {
                    case "5": {
                        Intent intent = new Intent(context, WishMsgListActivity.class);
                        // A receiver's context is not an activity, so Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("from", className);
                        context.startActivity(intent);
                    }
                    break;
                    default: {
                        Intent intent = new Intent(context, MyMsgActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("from", className);
                        context.startActivity(intent);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 弹出“被迫退出”对话框<br>
     *
     * @param context 上下文对象
     * @param time    退出时间
     * @see [Context]
     */
    private void showForcedOfflineDialog(Context context, String time, String deviceType) {
        Logger.log("");

        // The time is saved before the foreground check, so it is kept even when no dialog can be
        // shown.
        AppPreferences.getPreferences().edit().putString("forcedoffLineTime", time).apply();

        UserInfoDao userInfoDao = new UserInfoDao();
        userInfoDao.createTable();
        userInfoDao.close();

        // 判断应用是否在后台
        boolean flag = isAppOnTop(context);

        // The dialog only opens while the app is in front; in the background only the saved time
        // records the event.
        if (flag) {
            Intent intent = new Intent(context, ForcedOfflineDialog.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("offlineTime", time);
            // deviceType is "singleSign" for message type "1" and "blacklist" for type "4".
            intent.putExtra("processType", deviceType);
            context.startActivity(intent);
        }
    }

    /** Whether the app's task is on top; with no task of the app running, it is in the background. */
    private boolean isAppOnTop(Context context) {
        // Only one task is requested, the front one; the app counts as on top only when that
        // task's top activity belongs to this package.
        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        return !tasks.isEmpty() && tasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    /**
     * 提醒条数累加1<br>
     *
     * @param context 上下文对象
     * @see [Context]
     */
    private void increaseReminderCount(Context context) {
        Logger.log("");

        SharedPreferences pref = AppPreferences.getPreferences();
        int i = 0;
        // A missing key counts as 0, so the first reminder stores 1.
        int reminderCount = pref.getInt("reminder_msg_count", i);
        reminderCount++;
        pref.edit().putInt("reminder_msg_count", reminderCount).apply();

        // 通知主界面显示提醒红点
        Intent intent = new Intent("com.lanviza.ForU.PUSH_MSG_ACTION");
        // "tabWish" tells the listener that the reminder badge changed, not the "tabMe" one.
        intent.putExtra("tabFlag", "tabWish");
        context.sendBroadcast(intent);
    }

    /**
     * 处理极光推送获取到的消息<br>
     *
     * @param context 上下文对象
     * @param extras  推送消息携带的信息
     * @see [Context, Bundle]
     */
    private void handleReceivedMessage(Context context, Bundle extras) {
        Logger.log("");
        PushMsgInfo pushMsgInfo = JsonUtils.fromJson(extras.getString(JPushInterface.EXTRA_EXTRA), PushMsgInfo.class);

        if (pushMsgInfo != null) {
            final String msgType = pushMsgInfo.getMsgType();
            // uCode is the user the message refers to and mCode the logged-in user; the cases
            // below compare them.
            Integer uCode = pushMsgInfo.getUserCode();
            boolean isLogin = UserHelper.isLoggedIn();
            Integer mCode = UserHelper.getUserCode();
            Logger.log("[JpushReceiver] - 当前用户的登录状态-isLogin: " + isLogin);
            Logger.log("[JpushReceiver] - 消息附带的用户编码-uCode: " + uCode);
            Logger.log("[JpushReceiver] - 当前用户的用户编码-mCode: " + mCode);

            if (!ValidationUtils.isEmpty(msgType)) {
                switch (msgType) {
                    case "1": {
                        // Type "1": the account signed in elsewhere, and this acts only when the
                        // message targets the current logged-in user.
                        if (isLogin && UserHelper.isSameCode(uCode, mCode)) {
                            Logger.log("[JpushReceiver] - 此账号已在其他设备上登录，您被迫下线");
                            showForcedOfflineDialog(context, pushMsgInfo.getMsgTime(), "singleSign");
                        }
                    }
                    break;
                    case "2": {
                        Logger.log("[JpushReceiver] - 有新的广播消息");
                        // The counter goes up even if showNotificationIfEnabled suppresses the
                        // notification, because of the switch or the hour window. Type "2" needs
                        // no login.
                        showNotificationIfEnabled(context, extras);
                        increaseMyMsgCount(context);
                    }
                    break;
                    case "3": {
                        // Type "3" (group messages) needs a login but does not check the user
                        // code.
                        if (isLogin) {
                            Logger.log("[JpushReceiver] - 有新的群组消息");
                            showNotificationIfEnabled(context, extras);
                            increaseMyMsgCount(context);
                        }
                    }
                    break;
                    case "4": {
                        // Type "4" uses the same user match as type "1" but tells the dialog
                        // "blacklist".
                        if (isLogin && UserHelper.isSameCode(uCode, mCode)) {
                            Logger.log("");
                            showForcedOfflineDialog(context, pushMsgInfo.getMsgTime(), "blacklist");
                        }
                    }
                    break;
                    case "5": {
                        // Type "5" is skipped when the message's user code equals the current
                        // user's, and it raises the reminder counter instead of "myMsgCount".
                        if (isLogin && !UserHelper.isSameCode(uCode, mCode)) {
                            Logger.log("[JpushReceiver] - 有新的评论提醒消息");
                            showNotificationIfEnabled(context, extras);
                            increaseReminderCount(context);
                        }
                    }
                    break;
                    // Any other msgType is ignored.
                    default: {
                    }
                    break;
                }
            }
        }
    }

    /**
     * 条件判断符合后将消息显示在通知栏<br>
     *
     * @param context 上下文对象
     * @param extras  消息携带的额外信息
     * @see [Context,Bundle]
     */
    private void showNotificationIfEnabled(Context context, Bundle extras) {
        Logger.log("[showNotification] - 在通知栏弹出自定义消息通知");

        SharedPreferences pref = AppPreferences.getPreferences();
        // 是否接收消息
        boolean isReceivePush = pref.getBoolean("is_notify", true);

        // 是否在允许通知的时间段内
        int startHour = pref.getInt("notify_time_start", 0);
        // With nothing saved, the switch is on and the window runs from hour 0 to 23.
        int endHour = pref.getInt("notify_time_end", 23);

        boolean isInTime = DateUtils.isInHourRange(startHour, endHour);

        // If either check fails, the message is dropped with no notification; the caller has still
        // updated its counters.
        if (isReceivePush && isInTime) {
            // 在通知栏显示自定义通知消息
            showNotification(context, extras);
        }
    }

    /**
     * 在通知栏弹出自定义消息通知<br>
     *
     * @param context 上下文对象
     * @param extras  推送消息携带的信息
     * @see [Context, Bundle]
     */
    private void showNotification(Context context, Bundle extras) {
        Logger.log("");

        // EXTRA_TITLE becomes the ticker and title, and EXTRA_MESSAGE the body text. An empty
        // title becomes "", and an empty body gets a fixed fallback text.
        String notification_tickerText = extras.getString(JPushInterface.EXTRA_TITLE);
        String notification_TitleText = extras.getString(JPushInterface.EXTRA_MESSAGE);

        if (ValidationUtils.isEmpty(notification_tickerText)) {
            notification_tickerText = "";
        }
        if (ValidationUtils.isEmpty(notification_TitleText)) {
            notification_TitleText = "您有一条新消息";
        }

        // 获取系统服务中的通知管理器
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        long when = System.currentTimeMillis();

        // 声明通知对象notification
        Notification notification = new Notification();

        // 通知显示的图标
        notification.icon = 2130903040;

        // 通知的提示文字
        notification.tickerText = notification_tickerText;

        // 通知产生的系统时间
        notification.when = when;

        // 使用系统默认通知导向铃声和震动
        notification.defaults = Notification.DEFAULT_SOUND;
        // OR adds vibration to the default sound, so both play.
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // 点击后通知取消
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // The extras are rebuilt in JPush's notification-opened layout, so the tap intent looks
        // like the SDK's own and handleOpenedNotification finds EXTRA_EXTRA.
        Bundle notificationExtras = buildNotificationExtras(context, extras);
        Intent notificationIntent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        notificationIntent.putExtras(notificationExtras);

        // Each notification gets its own request code, so with FLAG_UPDATE_CURRENT one
        // notification's extras never overwrite another's PendingIntent.
        int notificationId = generateNotificationId();
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notificationId,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 为通知设置响应的属性和内容
        notification.setLatestEventInfo(context, notification_tickerText,
                notification_TitleText, contentIntent);

        // 将通知加入到通知栏
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 创建Bundle包含消息附加字段<br>
     *
     * @param context 上下文
     * @param extras  推送消息携带的信息
     * @see [Context, Bundle]
     */
    private Bundle buildNotificationExtras(Context context, Bundle extras) {
        // The message ID is copied into the notification-ID slot as a string.
        String notificationId = extras.getString(JPushInterface.EXTRA_MSG_ID);
        String message = extras.getString(JPushInterface.EXTRA_MESSAGE);
        String contentType = extras.getString(JPushInterface.EXTRA_CONTENT_TYPE);
        String notificationTitle = extras.getString(JPushInterface.EXTRA_TITLE);
        String extrasMsg = extras.getString(JPushInterface.EXTRA_EXTRA);
        String pushAppKey = extras.getString(JPushInterface.EXTRA_APP_KEY);
        String pushId = extras.getString(JPushInterface.EXTRA_PUSH_ID);

        // An empty title falls back to a string resource.
        if (ValidationUtils.isEmpty(notificationTitle)) {
            notificationTitle = context.getResources().getString(2131165194);
        }

        Bundle extrasBundle = new Bundle();
        extrasBundle.putString(JPushInterface.EXTRA_NOTIFICATION_ID, notificationId);
        extrasBundle.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, notificationTitle);
        extrasBundle.putString(JPushInterface.EXTRA_CONTENT_TYPE, contentType);
        // The message text goes under EXTRA_ALERT, which is where an opened notification carries
        // its content.
        extrasBundle.putString(JPushInterface.EXTRA_ALERT, message);
        // The custom JSON passes through unchanged; handleOpenedNotification parses it to choose
        // the screen.
        extrasBundle.putString(JPushInterface.EXTRA_EXTRA, extrasMsg);
        extrasBundle.putString(JPushInterface.EXTRA_APP_KEY, pushAppKey);
        extrasBundle.putString(JPushInterface.EXTRA_PUSH_ID, pushId);

        return extrasBundle;
    }

    /**
     * 接收极光推送的广播：注册ID、自定义消息及通知点击
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Logger.log("[JpushReceiver] - onReceive: " + intent.getAction());
        Logger.log("[JpushReceiver] - extras: " + dumpExtras(extras));

        // The key is saved in the same "-android" format syncPushKey builds. syncPushKey then
        // reads it back and uploads it if the user's stored key differs; an empty ID is ignored.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String pushKey = extras.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            if (!ValidationUtils.isEmpty(pushKey)) {
                AppPreferences.getPreferences().edit().putString("iPushKey", pushKey + "-android").apply();
                PushKeyManager.getInstance().syncPushKey();
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // Custom messages go through msgType dispatch, and notification taps go to screen
            // routing. Any other action is only logged.
            handleReceivedMessage(context, extras);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            handleOpenedNotification(context, extras);
        }
    }

}
