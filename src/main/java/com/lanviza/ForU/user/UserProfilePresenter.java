/*
 * Sends the requests behind a user's profile screen: profile info, home page gifts, wish-list
 * pages, counts, and follow or unfollow. The stored userInfo supplies the current code or, for
 * follows, the acting user code, while the method argument gives the target user. Each request
 * gets its own callback holding this presenter to report to the view.
 */
package com.lanviza.ForU.user;

import android.content.Context;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.gift.GiftHomePageListReqBody;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.folw.FolwAddReqBody;
import com.lanviza.ForU.model.beans.user.folw.FolwCancelReqBody;
import com.lanviza.ForU.model.beans.user.info.GetUserInfoReqBody;
import com.lanviza.ForU.model.beans.user.info.RefreshCntReqBody;
import com.lanviza.ForU.model.beans.wish.MyWishListReqBody;
import com.lanviza.ForU.ui.user.view.UserInfoView;
import com.lanviza.ForU.ui.view.MyProgress;

public class UserProfilePresenter {

	UserInfoView view;
	private UserInfo userInfo;

	public UserProfilePresenter(UserInfoView view, UserInfo userInfo) {
		this.view = view;
		this.userInfo = userInfo;
	}

	/**
	 * Shared by the three wish-list methods, which differ only in passing F, M or R as limitFlag;
	 * a null userInfo leaves currCode unset.
	 */
	private void requestWishList(final Integer userCode, final String flag,
			final String limitFlag) {
		MyWishListReqBody body = new MyWishListReqBody();
		if (userInfo != null) {
			body.setCurrCode(userInfo.getUserCode());
		}
		body.setUserCode(userCode);
		body.setFlag(flag);
		body.setLimitFlag(limitFlag);
		// Only M adds the view's getLastRelTime value as the limit time.
		if ("M".equals(limitFlag)) {
			body.setLimitTime(view.getLastRelTime());
		}
		RequestSender.getInstance().sendRequest(5009, body, new WishListCallback(this, limitFlag));
	}

	/**
	 * Shows a progress dialog before sending; this and cancelFollow read userInfo without a null
	 * check, so they require a stored userInfo.
	 */
	public void addFollow(Context context, final Integer inUser) {
		MyProgress.onCreate().show(context);
		FolwAddReqBody body = new FolwAddReqBody();
		body.setUserCode(userInfo.getUserCode());
		body.setFollowCode(inUser);
		RequestSender.getInstance().sendRequest(3007, body, new ProgressDismissCallback(this));
	}

	public void loadUserInfo(Integer inUserCode) {
		GetUserInfoReqBody body = new GetUserInfoReqBody();
		body.setCurrCode(userInfo == null ? null : userInfo.getUserCode());
		body.setUserCode(inUserCode);
		RequestSender.getInstance().sendRequest(3009, body, new UserInfoCallback(this));
	}

	public void refreshWishes(Integer inUserCode, String flag) {
		requestWishList(inUserCode, flag, "F");
	}

	public void cancelFollow(Context context, final Integer inUser) {
		MyProgress.onCreate().show(context);
		FolwCancelReqBody body = new FolwCancelReqBody();
		body.setUserCode(userInfo.getUserCode());
		body.setFollowCode(inUser);
		RequestSender.getInstance().sendRequest(3018, body, new ProgressDismissErrorCallback(this));
	}

	public void loadHomePageGifts(Integer inUserCode) {
		GiftHomePageListReqBody body = new GiftHomePageListReqBody();
		body.setUserCode(inUserCode);
		if (userInfo != null) {
			body.setCurrCode(userInfo.getUserCode());
		}
		RequestSender.getInstance().sendRequest(3012, body, new GiftListCallback(this));
	}

	public void loadMoreWishes(Integer inUserCode, String flag) {
		requestWishList(inUserCode, flag, "M");
	}

	public void refreshCount(Integer inUserCode) {
		RefreshCntReqBody body = new RefreshCntReqBody();
		body.setUserCode(inUserCode);
		RequestSender.getInstance().sendRequest(3016, body, new RefreshCountCallback(this));
	}

	public void reloadWishes(Integer inUserCode, String flag) {
		requestWishList(inUserCode, flag, "R");
	}

}
