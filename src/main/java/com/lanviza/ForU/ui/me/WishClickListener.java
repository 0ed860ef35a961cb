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

/**
 * Handles every clickable view of a wish row and dispatches on the view id.
 */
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
			case R.id.rels_title:
			case R.id.rels_goto:
				// The title and the go-to view both open the relations screen with type "1".
				Navigator.openWishRels(adapter.activity, "1", wish.getWishId());
				break;

			case R.id.praiseTV:
				// Logged-out users go to login instead of praising.
				if (adapter.user != null) {
					// Praising happens only while not yet praised. A second tap on a praised wish
					// does nothing.
					if (wish.getIsPraised().intValue() == 0) {
						adapter.praise(wish);
					}
				} else {
					Navigator.launch(adapter.activity, UserLoginActivity.class);
				}
				break;

			// pic01 to pic04 open the gallery at image 0 to 3.
			case R.id.pic01:
				showGallery(v, 0);
				break;

			case R.id.pic02:
				showGallery(v, 1);
				break;

			case R.id.pic03:
				showGallery(v, 2);
				break;

			case R.id.pic04:
				showGallery(v, 3);
				break;
		}
	}

	private void showGallery(View v, int index) {
		// Images come from splitting the stored path string. The gallery opens only when this
		// yields at least one image.
		List<String> imgList = StringListUtils.splitStrings(wish.getImgPaths());
		if (!ValidationUtils.isEmpty(imgList)) {
			new XGalleryView(adapter.activity).show(v, imgList, index);
		}
	}
}
