/*
 * One debounced click handler for the publish, back, add-image and emoji buttons of
 * WishRelsActivity, chosen by view id. Publishing needs non-empty text. It then compresses and
 * uploads the images if there are any, or submits the text directly.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

import java.util.List;

public class WishRelsClickListener extends DebouncedClickListener {

    final WishRelsActivity activity;

    public WishRelsClickListener(WishRelsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View view) {
        switch (view.getId()) {
            case R.id.tv_uigeneral_action:
                if (activity.checkContent()) {
                    // 晒单时必须添加图片
                    if ("1".equals(activity.wishType)
                            || "2".equals(activity.wishType)) {
                        if (!ValidationUtils.isEmpty(activity.imagePaths)) {
                            activity.uploadImages();
                        } else {
                            MyToast.makeText("请添加图片");
                        }
                    } else {
                        if (!ValidationUtils.isEmpty(activity.imagePaths)) {
                            activity.uploadImages();
                        } else {
                            activity.showImages((List<String>) null);
                        }
                    }

                }
                break;
            case R.id.ib_uigeneral_back:
                activity.onBackPressed();
                break;
            case R.id.wish_rels_img_iv:
                // The keyboard is hidden before the image chooser opens, as it is before the emoji
                // grid.
                activity.dismissKeyboard(activity.activity);
                activity.imageChooser.show();
                break;
            case R.id.face_btn:
                // A tap while the grid is already showing does nothing; the grid's dismiss
                // callback restores the icon.
                if (!activity.faceGrid.isShowing()) {
                    activity.faceButton.setBackgroundResource(R.drawable.chat_keyboard);
                    activity.dismissKeyboard(activity);
                    activity.faceGrid.show();
                }
                break;
            default:
                break;
        }
    }
}
