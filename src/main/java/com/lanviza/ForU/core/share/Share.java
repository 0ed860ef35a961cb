/*
 * Builds and shows a one-key share panel for gifts, wishes, invite codes, ads, the app download
 * and activities, then records successful shares on the server. Each public share method fills in
 * the text, link, image, a numeric share type and an entity ID, and passes them to showShareMenu.
 * That method resolves a local image file and an absolute image URL, then opens the panel.
 * Platform callbacks are posted through ShareHandler, so their results are handled on the looper
 * of the thread that opened the panel. Success messages carry the type, entity ID and platform
 * name to shareStatistics.
 */
package com.lanviza.ForU.core.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lanviza.ForU.core.config.ApiUrls;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.util.ScreenUtil;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.app.adv.AdvInfo;
import com.lanviza.ForU.model.beans.app.statistics.ShareStatisticsReqBody;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.BitmapLoader;
import com.lanviza.util.ValidationUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 分享功能的单例入口
 */
public class Share {

	/**
	 * Lazily created single instance; getInstance checks it again inside the class lock so that
	 * concurrent first calls create one object.
	 */
	private static Share mInstance = null;

	private final String TITLE = "";

	private final int HANDLER_MSG_SUCCESS = 0;

	private final int HANDLER_MSG_CANCEL = 1;

	private final int HANDLER_MSG_ERROR = 2;

	/**
	 * Marks a share with no backing entity; shareStatistics leaves the object ID unset when it
	 * sees this value.
	 */
	private final int DEFAULE_ID = -123;

	/**
	 * Replaced on every showShareMenu call. The panel callbacks read this field when they fire, so
	 * results of an earlier panel go through the most recent handler.
	 */
	ShareHandler handler = null;

	/**
	 * Default image URL. showShareMenu also checks equality with it to decide that the bundled
	 * icon file, not a disk-cache lookup, supplies the local image.
	 */
	public final String appIconUrl = ApiUrls.imageBaseUrl + "app_launcher_1.8.0.png";

	private Share() {

	}

	public static Share getInstance() {
		if (mInstance == null) {
			synchronized (Share.class) {
				if (mInstance == null) {
					mInstance = new Share();
				}
			}
		}
		return mInstance;
	}

	/*
	 * 分享 title 标题 content 分享内容 imgUrl 分享图片URL，为空时使用默认图片 url 点击分享内容跳转地址
	 * type 分享类型（公共：1.礼物，2.愿望，3，邀请码,4,广告,5下载APP
	 * ,6,活动 ） objId 对应分享实体ID，无实体时为 -123。
	 */
	private void showShareMenu(Context context, String title, String content, String imgUrl, int type, String url,final Integer objId) {

		// Created here because a no-argument Handler binds to the calling thread's Looper, so this
		// method must run on a thread that has one.
		handler = new ShareHandler(mInstance);

		// Starts with the bundled icon as the local image; it is kept only when the image URL is
		// the default icon.
		String imgPath = getAppIcon(context);

		if(ValidationUtils.isEmpty(imgUrl)) {
			imgUrl = appIconUrl;
		}
// 网络图片
		if (!appIconUrl.equals(imgUrl)) {
			// Any other image swaps the icon path for the cached download, which is null when
			// nothing is cached. Example: imgUrl "gift/a.jpg" is looked up as the cache file for
			// imageBaseUrl + "gift/a.jpg".
			imgPath = getDiskCache(imgUrl);
		}

		// Only these four spellings of the scheme count as absolute. Anything else, such as a
		// relative server path, gets the image base URL prefixed before it reaches the panel.
		if(!imgUrl.contains("http://") && !imgUrl.contains("HTTP://") && !imgUrl.contains("https://") && !imgUrl.contains("HTTPS://")) {
			imgUrl = ApiUrls.imageBaseUrl + imgUrl;
		}

		Logger.log("share--------imgUrl=" + imgUrl);
		Logger.log("share--------imgPath=" + imgPath);

		OnekeyShare oks = new OnekeyShare();

		oks.setTheme(OnekeyShareTheme.CLASSIC);

		if (!ValidationUtils.isEmpty(title)) {
			oks.setTitle(title);
		}

		if (!ValidationUtils.isEmpty(url)) {
			oks.setTitleUrl(url);
		}
		oks.setText(content);

	// imagePath是图片的本地路径
		if(!ValidationUtils.isEmpty(imgPath)) {
			oks.setImagePath(imgPath);
		}
		// imageUrl是图片的网络路径
		if(!ValidationUtils.isEmpty(imgUrl)) {
			oks.setImageUrl(imgUrl);
		}
		if (!ValidationUtils.isEmpty(url)) {
			oks.setUrl(url);
		}
		oks.setComment("");
		oks.setSilent(false);

		oks.setTheme(OnekeyShareTheme.CLASSIC);
		// The callbacks only log and forward a message code; the toast and the statistics request
		// are deferred to handleMessage through the handler.
		oks.setCallback(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				Logger.log("share--------onError=" + throwable.getMessage());
				if (handler != null)
					handler.sendEmptyMessage(HANDLER_MSG_ERROR);
			}

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				Logger.log("share--------onComplete---plf=" + platform.getName());
				Logger.log("share--------onComplete---int=" + action);
				Logger.log("share--------onComplete---map=" +  res.toString());
				if (handler != null) {
					// 将分享类型、实体ID和平台交给handler记录统计
					Bundle data = new Bundle();
					data.putInt("type", type);
					// objId is unboxed here. The DEFAULE_ID sentinel passes through unchanged so
					// that shareStatistics can recognise shares without an entity.
					data.putInt("objId", objId);
					data.putString("platform", platform.getName());
					Message msg = new Message();
					msg.what = HANDLER_MSG_SUCCESS;
					msg.setData(data);
					handler.sendMessage(msg);
				}
			}

			@Override
			public void onCancel(Platform platform, int action) {
				Logger.log("share--------onComplete");
				if (handler != null)
					handler.sendEmptyMessage(HANDLER_MSG_CANCEL);
			}
		});
		// 启动分享GUI
		oks.show(context);
	}

	/**
	 * 处理分享结果消息
	 * @param msg
	 */
	final void handleMessage(Message msg) {
		// Every outcome shows a toast, but only success carries a Bundle and triggers statistics.
		switch (msg.what) {
			case HANDLER_MSG_SUCCESS:

				MyToast.makeText(TITLE);

				Bundle data = msg.getData();

				if (data != null) {
					shareStatistics(data);
				}

				break;
			case HANDLER_MSG_CANCEL:

				MyToast.makeText(TITLE);

				break;
			case HANDLER_MSG_ERROR:

				MyToast.makeText(TITLE);

				break;
		}
	}

	/**
	 * 分享类型（公共：1.礼物，2.愿望，3，邀请码,4,广告,5下载APP ,6,活动 ） objId
	 * 对应分享实体ID
	 * 记录分享统计的用户ID
	 */
	private void shareStatistics(Bundle data) {

		// Statistics are sent only when the user code is positive; otherwise the share is not
		// recorded.
		final Integer uCode = UserHelper.getUserCode();

		if (uCode > 0) {
			final int type = data.getInt("type");
			Integer id = data.getInt("objId");
			String platform = data.getString("platform");

			ShareStatisticsReqBody body = new ShareStatisticsReqBody();

			body.setShareType(type);
			// Activities, invite codes and app downloads reach here with DEFAULE_ID and leave the
			// object ID unset.
			if (id != DEFAULE_ID)
				body.setShareObjId(id);
			body.setPlatform(platform);
			body.setUserCode(uCode);

			// The response affects only logging: result code 200 counts as success, and other or
			// null responses are logged as failures without a retry.
			RequestSender.getInstance().sendRequest(1008, body,
					new ResponseCallback() {

						@Override
						public void onCallBack(ResponseData data) {
							if (data != null && data.getResCode() == 200) {
								Logger.log("shareStatistics-----SUCCESS-----type=" + type);
							} else {
								Logger.log("shareStatistics-----FAILURE-----type=" + type);
							}
						}

					});
			}
	}

	/** 分享礼物
	*/
	public void shareGift(Context context, GiftInfo gift, String title) {
	 	if (gift != null) {

			// The share link is built from both the gift ID and the rule ID. Rule ID 0 also
			// switches the text to the ask-for-likes wording below.
			String url = ApiUrls.getGiftShareUrl(gift.getGiftId(), gift.getRuleId());

			String content =  "" + gift.getTitle() + "”免费送，来For U拿礼物，一个免费送礼的APP。";

			if (gift.getRuleId() == 0) {
				content = "" + gift.getTitle() + "”，快来For U帮我点赞，够赞就能带回家！！！";
			}

			String imgUrl = null;

			String imgPaths = gift.getImgPaths();

			if (!ValidationUtils.isEmpty(imgPaths)) {
				// imgPaths holds several paths in one string, and only the first split entry is
				// shared. An empty string or list leaves imgUrl null, so showShareMenu falls back
				// to the app icon.
				List<String> list = StringListUtils.splitStrings(imgPaths);

				if (!ValidationUtils.isEmpty(list)) {
					imgUrl = list.get(0);
				}
			}

			showShareMenu(context, title + "", content, imgUrl, 1, url, gift.getGiftId());
	    }
	}

	/** 分享活动
	* url 为空时使用默认地址
	*/
	public void shareActive(Context context, String content, String imgUrl, String url) {

		// Activities without their own link share the fixed default address instead.
		if(!ValidationUtils.isEmpty(url)) {
			showShareMenu(context, "", content, imgUrl, 6, url, DEFAULE_ID);
		} else {
			showShareMenu(context, "", content, imgUrl, 6, "http://www.share-app.example", DEFAULE_ID);
		}
		
	}

	/** 分享广告
	* 广告的分享地址为空时使用默认地址
	*/
	public void shareAdv(Context context, AdvInfo adv) {
		if (adv != null) {
			String url = adv.getShareUrl();
			// Ads with an empty share URL likewise fall back to the default address, while keeping
			// their own title, picture and ID.
			if (ValidationUtils.isEmpty(url)) {
				url = "http://www.share-app.example";
			}
			showShareMenu(context, "", adv.getAdvTitle(), adv.getPicPath(), 4, url, adv.getAdvId());
		}
	}

	/** 分享愿望
	*/
	public void shareWish(Context context, WishInfo wish, String title) {
	    if (wish != null) {
	 		// Wishes use the app icon and the default address; only the ID and the caller's title
	 		// vary.
	 		showShareMenu(context, title + "", "有愿望的都是幸福的人，快来和我一起许下愿望，分享幸福吧！", appIconUrl, 2, "http://www.share-app.example", wish.getWishId());
		}
	}

	/**
	 * 分享邀请码
	 */
	public void shareIvitCode(Context context, UserInfo user) {
	    if (user != null) {
	        // The invite code is embedded in the text. Type 3 with DEFAULE_ID means the server
	        // receives no object ID.
	        showShareMenu(context, "", "这是我的For U邀请码【" + user.getIvitCode() + "】快来注册抢大奖。赞多礼多，抢到手软！", appIconUrl, 3, "http://www.share-app.example", DEFAULE_ID);
	    }
	}

	/**
	 * 分享app
	 */
	public void shareApp(Context context) {
        showShareMenu(context, "", "For U最走心的夺宝神器，快来和我一起抢大礼！猛戳下载：", appIconUrl, 5, "http://www.share-app.example", DEFAULE_ID);
    }

	/**
	 * Returns the path of share_icon.png in the temp directory. On first use it copies the file
	 * from assets by decoding it and re-encoding it as PNG at quality 100. The folder and file
	 * name are joined directly, so the temp directory value must end with a separator. On an I/O
	 * failure it returns null.
	 */
	private static String getAppIcon(Context context) {

		String savePath = null;

		String targetFolder = AppUtils.getTempDir();

		File file = new File(targetFolder + "share_icon.png");

		if (file.exists()) {
			savePath = targetFolder + "share_icon.png";
		} else {
			try {

				Bitmap bitmap = BitmapLoader.decodeStream(context.getAssets().open("share_icon.png"));

				// Creates the whole folder chain if it is missing, so the FileOutputStream below
				// can open the file.
				File sdFile = new File(targetFolder);
				// 创建程序目录
				if (!sdFile.exists()) {
					sdFile.mkdirs();
				}

				FileOutputStream out = new FileOutputStream(targetFolder + "share_icon.png");
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return savePath;
			} catch (IOException e) {
				e.printStackTrace();
				return savePath;
			}
			savePath = targetFolder + "share_icon.png";
		}
		return savePath;
	}

	/**
	 * Maps an image URL to an existing disk-cache file, or returns null. A relative URL is first
	 * made absolute with the image base URL and checked. It then goes through further lookups
	 * chosen by whether the screen width exceeds 720, and the first existing file wins. An
	 * absolute URL gets a single lookup.
	 */
	public String getDiskCache(String url) {

		String filePath = null;

		if (ValidationUtils.isEmpty(url)) {
			Logger.log("getDiskCache-----url is null");
		} else {

			if(!url.contains("http://") && !url.contains("HTTP://") && !url.contains("https://") && !url.contains("HTTPS://")) {

				url = ApiUrls.imageBaseUrl + url;

				filePath = getCacheImgPath(url);
				if(!ValidationUtils.isEmpty(filePath)) {
					return filePath;
				}

				if(ScreenUtil.getInstance().getWidth() > 720) {

					filePath = getCacheImgPath(url + "");

					if(!ValidationUtils.isEmpty(filePath)) {
						return filePath;
					}

					filePath = getCacheImgPath(url + "");

					if(!ValidationUtils.isEmpty(filePath)) {
						return filePath;
					}

					filePath = getCacheImgPath(url + "");

					if(!ValidationUtils.isEmpty(filePath)) {
						return filePath;
					}

					filePath = getCacheImgPath(url + "");

					if(!ValidationUtils.isEmpty(filePath)) {
						return filePath;
					}

					filePath = getCacheImgPath(url + "");

					if(!ValidationUtils.isEmpty(filePath)) {
						return filePath;
					}
				}else {

					filePath = getCacheImgPath(url + "");

					if(!ValidationUtils.isEmpty(filePath)) {
						return filePath;
					}

					filePath = getCacheImgPath(url + "");

					if(!ValidationUtils.isEmpty(filePath)) {
						return filePath;
					}

					filePath = getCacheImgPath(url + "");

					if(!ValidationUtils.isEmpty(filePath)) {
						return filePath;
					}

					filePath = getCacheImgPath(url + "");

					if(!ValidationUtils.isEmpty(filePath)) {
						return filePath;
					}

					filePath = getCacheImgPath(url + "");

					if(!ValidationUtils.isEmpty(filePath)) {
						return filePath;
					}
				}
			}else {

				filePath = getCacheImgPath(url);

				if(!ValidationUtils.isEmpty(filePath)) {
					return filePath;
				}
			}

			Logger.log("getDiskCache-----disk cache is null");
		}

		return filePath;
	}

	/**
	 * Cache files are named by the decimal hashCode of the full URL, appended directly to the
	 * cache directory. A URL whose hash is -12345 maps to cacheDir + "-12345", and URLs with equal
	 * hashes share one file. Returns null when no such file exists.
	 */
	private String getCacheImgPath(String url) {
		Logger.log("getDiskCache-----url=" + url);
	// 根据缓存文件的全路径url获取缓存文件
	int key =  url.hashCode();
	File imgFile = new File(AppUtils.getCacheDir() + key);
	String path = null;

	if (imgFile.exists()){
			Logger.log("getDiskCache-----imgFile.getPath()=" + imgFile.getPath());
			path = imgFile.getPath();
	}
		return path;
	}

}
