package com.lanviza.ForU.core.share;

import cn.sharesdk.framework.Platform;

/**
 * 类ShareContentCustomizeCallback 定义了分享的回调方法
 */
public interface ShareContentCustomizeCallback {

	/**
	 * 分享前自定义分享参数
	 * @param platform
	 * @param params
	 */
	void onShare(Platform platform, Platform.ShareParams params) ;

}
