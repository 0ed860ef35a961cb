/*
 * Handles debounced clicks inside one wish row by view id. The root and outer box open the wish
 * detail, the four image views open a gallery at positions 0 to 3, and the inner box praises the
 * wish.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.widget.xGallery.XGalleryView;
import com.lanviza.util.ValidationUtils;

import java.util.List;

class MyRelsWishClickListener extends DebouncedClickListener {
	final MyRelsWishAdapter adapter;

	// 愿望信息
	private WishInfo wishInfo;

	MyRelsWishClickListener(MyRelsWishAdapter adapter, WishInfo info) {
		this.adapter = adapter;
		this.wishInfo = info;
	}

	/**
	 * Splits the wish's imgPaths into URLs and shows the gallery starting at defPos; with no URLs,
	 * nothing opens.
	 */
	private void openGallery(View view, int defPos) {
		List<String> urls = StringListUtils.splitStrings(wishInfo.getImgPaths());
		if (!ValidationUtils.isEmpty(urls)) {
			XGalleryView galleryView = new XGalleryView(adapter.activity);
			galleryView.show(view, urls, defPos);
		}
	}

	@Override
	public void onEffectClick(View view) {
		switch (view.getId()) {
		// 点击进入愿望详情
		case R.id.myrels_wish_item_root:
		case R.id.myrels_wish_item_outbox:
			Navigator.openWishDetail(adapter.activity, "0", wishInfo.getWishId());
			break;
		case R.id.myrels_h1_img1:
			openGallery(view, 0);
			break;
		case R.id.myrels_h1_img2:
			openGallery(view, 1);
			break;
		case R.id.myrels_h1_img3:
			openGallery(view, 2);
			break;
		case R.id.myrels_h1_img4:
			openGallery(view, 3);
			break;
		// 顶
		case R.id.myrels_wish_item_inbox:
			// Praising needs a user, and without one the login screen opens. Otherwise only a wish
			// whose isPraised is 0 goes to the adapter, so a second tap on a praised wish is
			// ignored.
			if (adapter.userInfo != null) {
				if (wishInfo.getIsPraised() == 0) {
					adapter.praiseWish(wishInfo);
				}
			} else {
				Navigator.launch(adapter.activity, UserLoginActivity.class);
			}
			break;
		}
	}
}
