/*
 * Debounced click router for one wish row in WishListAdapter: it switches on the clicked view's ID
 * to praise the wish, open its detail page, open the poster's home page or show its images in a
 * gallery. Analytics event IDs are chosen by adapter.flag, and the same flag is passed on to the
 * detail page. The WishInfo is fixed at construction, so each row needs its own listener.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.widget.xGallery.XGalleryView;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 心愿列表项点击回调
 */
class WishItemClickListener extends DebouncedClickListener {
    final WishListAdapter adapter;
    private WishInfo wishInfo;

    WishItemClickListener(WishListAdapter wishListAdapter, WishInfo info) {
        this.adapter = wishListAdapter;
        this.wishInfo = info;
    }

    /**
     * Splits the wish's image path string and opens the gallery at the given index; a null or
     * empty list opens nothing.
     */
    private void openGallery(View clickedView, int index) {
        List<String> imgUrlList = StringListUtils.splitStrings(wishInfo.getImgPaths());
        if (ValidationUtils.isEmpty(imgUrlList)) {
            return;
        }
        new XGalleryView(adapter.context).show(clickedView, imgUrlList, index);
    }

    @Override
    public void onEffectClick(View view) {
        int id = view.getId();
        switch (id) {
            // This ID drives praising: after an event chosen by flag "0" or "1", a logged-in user
            // praises through the adapter only when getIsPraised is 0, while a logged-out user is
            // sent to the login screen.
            case R.id.review_count_tv:
                if (adapter.flag.equals("0")) {
                    MobclickAgent.onEvent(adapter.context, "xycdzcs");
                } else if (adapter.flag.equals("1")) {
                    MobclickAgent.onEvent(adapter.context, "hjzsdjcs");
                }
                //点赞，如果用户没有登录，就启动登录
                if (UserHelper.getUser() != null) {
                    if (wishInfo.getIsPraised() == 0) {
                        adapter.praise(wishInfo);
                    }
                } else {
                    Navigator.launch(adapter.context, UserLoginActivity.class);
                }
                break;
            // This ID opens the wish detail page, as the row root does, after logging an event
            // picked by flag.
            case R.id.praise_count_tv:
                if (adapter.flag.equals("1")) {
                    MobclickAgent.onEvent(adapter.context, "hjzspldjcs");
                } else if (adapter.flag.equals("0")) {
                    MobclickAgent.onEvent(adapter.context, "xycplcs");
                }
                Navigator.openWishDetail(adapter.context, adapter.flag, wishInfo.getWishId());
                break;
            // The avatar opens the home page of the wish's author, not of the current user.
            case R.id.avatar_iv:
                Navigator.launchWithInt(adapter.context, PersonalHomeActivity.class, wishInfo.getUserCode());
                break;
            // Each image ID maps to its position in the split URL list, 0 through 3.
            case R.id.wish_item_image0:
                openGallery(view, 0);
                break;
            case R.id.wish_item_image1:
                openGallery(view, 1);
                break;
            case R.id.wish_item_image2:
                openGallery(view, 2);
                break;
            case R.id.wish_item_image3:
                openGallery(view, 3);
                break;
            // The root view logs an event only for flag "1", but it opens the detail page for any
            // flag.
            case R.id.wish_item_root_view:
                if (adapter.flag.equals("1")) {
                    MobclickAgent.onEvent(adapter.context, "hjzsdtsdxxxqdjcs");
                }

                Navigator.openWishDetail(adapter.context, adapter.flag, wishInfo.getWishId());
                break;
        }

    }
}
