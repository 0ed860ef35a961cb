/*
 * Base for the app's activities: it registers each one with AppManager on create and removes it on
 * destroy, and it initializes ShareSDK. It also loads the stored region codes, the device push key
 * and the current user into fields that subclasses read. getUserInfo is the single loader:
 * onCreate calls it after mContext is set, and onResume calls it again only while no user was
 * found.
 */
package com.lanviza.ForU.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.common.AppManager;
import com.lanviza.util.ValidationUtils;

/**
 * 类描述：作为所有Activity基类
 */
public class BaseActivity extends FragmentActivity {
	/**
	 * Set in onCreate. getUserInfo passes it to the JPush registration lookup, so it must be
	 * assigned before getUserInfo first runs.
	 */
	private Context mContext;
	public SharedPreferences pref;// SharedPreferences
	protected String iProvCode;// 当前用户住址省编码
	protected String iProvName;// 当前用户住址省名称
	protected String iCityCode;// 当前用户住址市编码
	protected String iCityName;// 当前用户住址市名称
	protected String iDistCode;// 当前用户住址区编码
	protected String iDistName;// 当前用户住址区名称
	public UserInfo iUserInfo;// 当前用户信息
	protected String iPushKey;// 当前设备pushKey

	/**
	 * 判断用户是否已登录
	 * 
	 * @return
	 */
	public boolean isLogin() {
		return UserHelper.isLoggedIn();
	}

	/**
	 * 获取当前用户信息，如果已登录，将返回UserInfo对象，如果未登录，则返回空
	 * 
	 * @return
	 */
	public UserInfo getUserInfo() {
		pref = AppPreferences.getPreferences();
		// 获取默认地区
		iProvCode = pref.getString("iProvCode", null);
		iProvName = pref.getString("iProvName", null);
		iCityCode = pref.getString("iCityCode", null);
		iCityName = pref.getString("iCityName", null);
		iDistCode = pref.getString("iDistCode", null);
		iDistName = pref.getString("iDistName", null);
		// 获取设备推送key
		iPushKey = pref.getString("iPushKey", null);
		// When no key is stored, the JPush registration id gets "-android" appended and is saved;
		// for example, abc becomes abc-android. If JPush has no id yet, nothing is saved and the
		// next call tries again.
		if (ValidationUtils.isEmpty(iPushKey)) {
			iPushKey = JPushInterface.getRegistrationID(mContext);
			if (!ValidationUtils.isEmpty(iPushKey)) {
				iPushKey = iPushKey + "-android";
				pref.edit().putString("iPushKey", iPushKey).apply();
			}
		}
		// 获取用户信息
		iUserInfo = UserHelper.getUser();
		if (iUserInfo != null) {
			// The logged-in user's stored push key is rewritten only when it differs from the
			// device key.
			if (!ValidationUtils.isEmpty(iPushKey) && !iPushKey.equals(iUserInfo.getPushKey())) {
				iUserInfo.setPushKey(iPushKey);
				UserHelper.updateUser(iUserInfo);
			}
			Logger.log("getUserInfo-----iUserInfo=" + JsonUtils.toJson(iUserInfo));
		}

		// Null when no user is logged in.
		return iUserInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().registerActivity(this);
		mContext = this;
		// 启动分享SDK
		ShareSDK.initSDK(mContext);
		getUserInfo();// 初始化UserInfo
	}

	@Override
	protected void onResume() {
		super.onResume();
		pref = AppPreferences.getPreferences();
		// Reloads only while no user was found, so a login made elsewhere is picked up on return;
		// a user that is already loaded is not refreshed here.
		if (iUserInfo == null) {
			getUserInfo();
		}
		Logger.log("iPushKey-----" + iPushKey);
	}

	/**
	 * 显示进度条
	 */
	public void showProgressBar() {
		MyProgress.onCreate().show(mContext);
	}

	/**
	 * 隐藏进度条
	 */
	public void hideProgressBar() {
		MyProgress.onCreate().hide();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().unregisterActivity(this);
	}
}
