/*
 * Handles the server reply to a praise request for one wish. It always hides the shared progress
 * dialog first. A null reply then does nothing else.
 */
package com.lanviza.ForU.ui.me;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.MyToast;

/**
 * 用户点赞的callback
 */
class PraiseCallback  implements ResponseCallback {

	final MyRelsShowAdapter adapter;
	final WishInfo wish;

	PraiseCallback(MyRelsShowAdapter adapter, WishInfo wish) {
		this.adapter = adapter;
		this.wish = wish;
	}

	@Override
	public void onCallBack(ResponseData responseData) {
		MyProgress.onCreate().hide();
		if (responseData != null) {
			switch (responseData.getResCode()) {
				// Code 200 marks the wish praised and adds one to its count, treating a missing
				// count as 0. It then redraws the adapter so the row shows the change. Code 305
				// and all other codes only show a toast.
				case 200:
					Integer count = wish.getPraiseCount();
					if (count != null) {
						wish.setIsPraised(1);
						wish.setPraiseCount(count + 1);
					} else {
						wish.setIsPraised(1);
						wish.setPraiseCount(1);
					}
					adapter.notifyDataSetChanged();
					MyToast.makeText("您成功顶了这个愿望");
					break;
				case 305:
					MyToast.makeText("您已经过这个愿望了");
					break;
				default:
					MyToast.makeText("失败啦，稍后重顶");
					break;
			}
		}
	}
}
