/*
 * Application class that keeps a static reference to itself. At process start it sets up the OSS
 * client context, the JPush push service and its allowed hours, the Universal Image Loader default
 * configuration and the Umeng analytics settings. getInstance returns null until onCreate has run.
 */
package com.lanviza.ForU.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.OSSClient;
import com.lanviza.ForU.core.config.AppPreferences;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Set;

/**
 * 类描述：系统Application，使用单例模式
 */
public class BaseApplication extends Application {
	private static BaseApplication instance = null;

	/**
	 * 初始化UIL框架
	 *
	 * @param context
	 */
	private void initImageLoader(Context context) {
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
		// 初始化UIL框架
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 设置接收推送通知的时间段
	 */
	private void initPushTime(Context context) {
		// The delivery window is read from preferences and defaults to hours 0 through 23; days 0
		// to 6 cover every day of the week.
		int start = AppPreferences.getPreferences().getInt("notify_time_start", 0);
		int end = AppPreferences.getPreferences().getInt("notify_time_end", 23);
		Set<Integer> days = new HashSet<Integer>();
		days.add(0);
		days.add(1);
		days.add(2);
		days.add(3);
		days.add(4);
		days.add(5);
		days.add(6);
		JPushInterface.setPushTime(context, days, start, end);
	}

	/**
	 * 返回Application的Context实例，供全局使用
	 * 
	 * @return
	 */
	public Context getAppContext() {
		return this.getApplicationContext();
	}

	/**
	 * Runs before any activity. The Umeng call at the end turns off automatic activity duration
	 * tracking, and the activities report pauses and resumes to MobclickAgent themselves.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first, so other code can reach the instance during the rest of setup.
		instance = this;

		// 开启Oss配置
		OSSClient.setApplicationContext(getApplicationContext());
		// Push is initialized and resumed here, and initPushTime then limits the delivery hours.
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this.getApplicationContext());
		JPushInterface.resumePush(this.getApplicationContext());
		this.initPushTime(this.getApplicationContext());
		this.initImageLoader(this.getApplicationContext());

		// 设置umeng模块开关
		MobclickAgent.openActivityDurationTrack(false);
	}

	/**
	 * 获取BaseApplication全局实例
	 * 
	 * @return
	 */
	public static BaseApplication getInstance() {
		return instance;
	}
}
