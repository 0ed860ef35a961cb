/*
 * Loads the wish list in three modes. Each mode sends one request tagged with the
 * construction-time flag and, when a user is known, that user's code. "M" adds the view's limit
 * time. WishListCallback reports the result through the package-visible view field.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.wish.WishListReqBody;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.ui.wish.callback.WishListView;

/**
 * 形成心愿单列表的逻辑
 */
public class WishListPresenter {

	WishListView view;
	//用户信息
	private UserInfo userInfo;
	//请求类型
	private String flag;

	public WishListPresenter(WishListView view, UserInfo userInfo, String flag) {
		this.view = view;
		this.userInfo = userInfo;
		this.flag = flag;
	}

	/**
	 * 加载特定用户的心愿单列表
	 *
	 * @param limitFlag
	 */
	private void loadWishes(String limitFlag) {
		WishListReqBody wishListReq = new WishListReqBody();
		wishListReq.setFlag(flag);
		wishListReq.setLimitFlag(limitFlag);
		// A null userInfo sends the request without a user code.
		if (userInfo != null) {
			wishListReq.setUserCode(userInfo.getUserCode());
		}
		// Only load-more asks the view for a limit time; refresh and reload leave it unset.
		if("M".equals(limitFlag)) {
			wishListReq.setLimitTime(view.getLimitTime());
		}
		
		RequestSender.getInstance().sendRequest(5002, wishListReq, new WishListCallback(this, limitFlag));
	}

	/**
	 * 刷新心愿单列表数据
	 */
	public void refreshWishes() {
		loadWishes("F");
	}

	/**
	 * 重新加载心愿单列表
	 */
	public void reloadWishes() {
		loadWishes("R");
	}

	/**
	 * 加载更多的心愿单
	 */
	public void loadMoreWishes() {
		loadWishes("M");
	}
}
