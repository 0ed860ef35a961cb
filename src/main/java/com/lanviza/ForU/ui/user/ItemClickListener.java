/*
 * Handles taps inside one wish item of the personal home list, bound to a single WishInfo. A tap
 * on an image opens an XGalleryView over the wish's split image paths at the tapped index. Comment
 * and praise taps need a login and otherwise send the user to UserLoginActivity, and a tap on the
 * item root opens the wish detail. Praise goes through adapter.praise, which is called only while
 * the wish is not yet praised.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.widget.xGallery.XGalleryView;
import com.lanviza.util.ValidationUtils;

import java.util.List;

class ItemClickListener extends DebouncedClickListener {

    final PersonalHomeAdapter adapter;
    /**
     * Captured at construction; the listener acts only on this wish.
     */
    private WishInfo wish;


    ItemClickListener(PersonalHomeAdapter adapter, WishInfo wish) {
        super();
        this.adapter = adapter;
        this.wish = wish;
    }


    private void showImages(View view, int position) {
        // The gallery is built on the adapter's activity and anchored on the tapped view; an empty
        // image list shows nothing.
        List<String> imgs = StringListUtils.splitStrings(wish.getImgPaths());
        if (!ValidationUtils.isEmpty(imgs)) {
            final XGalleryView galleryView = new XGalleryView(adapter.activity);
            galleryView.show(view, imgs, position);
        }
    }

    @Override
    public void onEffectClick(View v) {
        switch (v.getId()) {
            // img_01 to img_04 open the gallery at positions 0 to 3.
            case R.id.img_01:
                showImages(v, 0);
                break;
            case R.id.img_02:
                showImages(v, 1);
                break;
            case R.id.img_03:
                showImages(v, 2);
                break;
            case R.id.img_04:
                showImages(v, 3);
                break;
            case R.id.timeline_reply_textview:
                // “评论”点击事件
                if (UserHelper.isLoggedIn()) {
                    Navigator.openWishDetail(adapter.activity, adapter.flag, wish.getWishId());
                } else {
                    // 点击后先跳转到登录页面
                    Navigator.launch(adapter.activity, UserLoginActivity.class);
                }
                break;
            case R.id.timeline_praise_textview: // "顶"
                if (UserHelper.isLoggedIn()) {
                    // Here a getIsPraised of 0 means not yet praised. Any other value makes the
                    // tap do nothing, so an already praised wish is not sent again.
                    if (wish.getIsPraised() == 0) {
                        adapter.praise(wish);
                    }
                } else {
                    // 点击后先跳转到登录页面
                    Navigator.launch(adapter.activity, UserLoginActivity.class);
                }
                break;
            case R.id.timeline_item_root:
                // Opens the wish without the login check that the comment button applies.
                Navigator.openWishDetail(adapter.activity, adapter.flag, wish.getWishId());
                break;
        }
    }

}
