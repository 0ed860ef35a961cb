/*
 * Fragment counterpart of BaseActivity: it loads the stored region codes, push key and user into
 * its own fields when attached, and again on resume while no user was found. It reads the same
 * preference keys as BaseActivity and saves the push key under the same name, so both share one
 * value.
 */
package com.lanviza.ForU.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.util.ValidationUtils;

public class BaseFragment extends Fragment {
	/**
	 * The host activity from onAttach, used for the JPush lookup and the progress dialog, so
	 * loadUserInfo needs onAttach to have run first.
	 */
	private Activity activity;
	public SharedPreferences pref;// SharedPreferences
	protected String provCode;//当前用户住址省编码
	protected String provName;//当前用户住址省名称
	protected String cityCode;//当前用户住址市编码
	protected String cityName;//当前用户住址市名称
	protected String distCode;//当前用户住址区编码
	protected String distName;//当前用户住址区名称
	protected String pushKey;//当前设备PushKey
    public UserInfo userInfo; // 当前用户信息

	public boolean isLogin() {
		return UserHelper.isLoggedIn();
	}
	/**
	 * 获取当前用户信息，如果已登录，将返回UserInfo对象，如果未登录，则返回空
	 * 
	 * @return
	 */
	public UserInfo loadUserInfo() {
		pref = AppPreferences.getPreferences();
		//获取默认地区
		provCode = pref.getString("iProvCode",null);
		provName = pref.getString("iProvName",null);
		cityCode = pref.getString("iCityCode",null);
		cityName = pref.getString("iCityName",null);
		distCode = pref.getString("iDistCode",null);
		distName = pref.getString("iDistName",null);
		//获取设备推送key
		pushKey = pref.getString("iPushKey", null);
		// Same rule as in the activity: a missing key becomes the registration id plus "-android"
		// and is saved, or stays empty if JPush has no id yet.
		if (ValidationUtils.isEmpty(pushKey)) {
			pushKey = JPushInterface.getRegistrationID(activity);
			if (!ValidationUtils.isEmpty(pushKey)) {
				pushKey = pushKey + "-android";
				pref.edit().putString("iPushKey", pushKey).apply();
			}
		}
		//获取用户信息
		userInfo = UserHelper.getUser();
		if (userInfo != null) {
			// The stored user is updated only when its push key differs from the device key.
			if (!ValidationUtils.isEmpty(pushKey) && !pushKey.equals(userInfo.getPushKey())) {
				userInfo.setPushKey(pushKey);
				UserHelper.updateUser(userInfo);
			}
			Logger.log("getUserInfo-----iUserInfo=" + JsonUtils.toJson(userInfo));
			
		}
		return userInfo;
	}

	public void showProgressBar() {
		MyProgress.onCreate().show(activity);
	}


	public void hideProgressBar() {
		MyProgress.onCreate().hide();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		this.activity = activity;
		this.loadUserInfo();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Retries only while no user was loaded; a loaded user is not refreshed on resume.
		if (userInfo == null) {
			this.loadUserInfo();
		}

	}
}
