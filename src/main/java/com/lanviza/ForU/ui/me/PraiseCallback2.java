/*
 * Handles the reply to praising one wish. It always hides the shared progress first. On code 200
 * it marks the wish praised, adds one to its praise count, and refreshes the adapter.
 */
package com.lanviza.ForU.ui.me;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.MyToast;

class PraiseCallback2 implements ResponseCallback {

	final MyRelsWishAdapter adapter;
	final WishInfo info;

	PraiseCallback2(MyRelsWishAdapter adapter, WishInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onCallBack(ResponseData resData) {
		MyProgress.onCreate().hide();

		// A null response only hides the progress; 305 and other codes show a toast and leave the
		// wish unchanged.
		if (resData != null) {
			switch (resData.getResCode()) {
			case 200:
				Integer count = info.getPraiseCount();
				// A null count is treated as zero, so it becomes 1; otherwise 4 becomes 5.
				if (count != null) {
					info.setIsPraised(1);
					info.setPraiseCount(count + 1);
				} else {
					info.setIsPraised(1);
					info.setPraiseCount(1);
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
