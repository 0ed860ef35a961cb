/*
 * Routes debounced taps inside one MyRelsShowAdapter row by view id. The row or the review arrow
 * opens the wish detail. The praise arrow praises or sends the user to login. The four image views
 * open a gallery of the wish's pictures.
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

class WishClickListener extends DebouncedClickListener {

	final MyRelsShowAdapter adapter;
	private WishInfo wish;

	WishClickListener(MyRelsShowAdapter adapter, WishInfo wish) {
		this.adapter = adapter;
		this.wish = wish;
	}

	@Override
	public void onEffectClick(View v) {
		switch (v.getId()) {
			case R.id.item:
			case R.id.show_arrow_left2:
				// The row and the review count both open the wish detail with type "1".
				Navigator.openWishDetail(adapter.activity, "1", wish.getWishId());
				break;

			// Without a user, the login screen opens. With one, praise is sent only when isPraised
			// is 0, so a tap on an already praised wish is ignored.
			case R.id.show_arrow_left1:
				if (adapter.user != null) {
					if (wish.getIsPraised().intValue() == 0) {
						adapter.praise(wish);
					}
				} else {
					Navigator.launch(adapter.activity, UserLoginActivity.class);
				}
				break;

			// myshow_img1 to myshow_img4 open the gallery at image 0 to 3.
			case R.id.myshow_img1:
				showGallery(v, 0);
				break;

			case R.id.myshow_img2:
				showGallery(v, 1);
				break;

			case R.id.myshow_img3:
				showGallery(v, 2);
				break;

			case R.id.myshow_img4:
				showGallery(v, 3);
				break;
		}
	}

	/**
	 * Splits the wish's image path string into a list and opens the gallery at the given index
	 * over the tapped view. Nothing opens when the list is empty.
	 */
	private void showGallery(View v, int index) {
		List<String> imgList = StringListUtils.splitStrings(wish.getImgPaths());
		if (!ValidationUtils.isEmpty(imgList)) {
			new XGalleryView(adapter.activity).show(v, imgList, index);
		}
	}
}
