package com.lanviza.ForU.core.share;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * 类ThemeShareCallback 定义了分享的回调方法
 */
public interface ThemeShareCallback {

	/**
	 * 执行分享
	 * @param platformList
	 */
	void doShare(HashMap<Platform, HashMap<String, Object>> platformList);

}
