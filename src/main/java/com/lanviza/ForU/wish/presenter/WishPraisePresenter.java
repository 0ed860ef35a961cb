/*
 * Loads a wish's praise list in pages using the wish id and flag fixed at construction. "F"
 * refreshes, "M" loads more using the view's limit time, and "R" reloads. PraisePageCallback
 * reports each reply back through the package-visible view field.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.wish.WishPraiseListReqBody;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.ui.wish.callback.WishPraiseView;

/**
 * 形成心愿单点赞列表的逻辑
 */
public class WishPraisePresenter {

	WishPraiseView view;
	//心愿单ID
	private Integer wishId;
	//请求类型
	private String flag;

	public WishPraisePresenter(WishPraiseView view, Integer wishId, String flag) {
		this.view = view;
		this.wishId = wishId;
		this.flag = flag;
	}

	/**
	 * 加载心愿单的点赞列表
	 * 
	 * @param limitFlag
	 */
	private void loadPraises(String limitFlag) {
		WishPraiseListReqBody praiseListReq = new WishPraiseListReqBody();
		praiseListReq.setFlag(flag);
		praiseListReq.setWishId(wishId);
		praiseListReq.setLimitFlag(limitFlag);
		// Only load-more reads a limit time from the view; refresh and reload send none.
		if("M".equals(limitFlag)) {
			praiseListReq.setLimitTime(view.getLimitTime());
		}
		RequestSender.getInstance().sendRequest(5007, praiseListReq, new PraisePageCallback(this,
				limitFlag));
	}

	/**
	 * 刷新点赞列表数据
	 */
	public void refreshPraises() {
		loadPraises("F");
	}

	/**
	 * 加载更多的点赞
	 */
	public void loadMorePraises() {
		loadPraises("M");
	}

	/**
	 * 重新加载点赞列表
	 */
	public void reloadPraises() {
		loadPraises("R");
	}
}
