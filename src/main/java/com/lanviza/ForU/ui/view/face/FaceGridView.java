/*
 * Shows the emoji keyboard as a full-width popup anchored to the bottom of a given parent view.
 * The constructor inflates the popup layout, finds the FaceGridLayout inside it, and forwards both
 * emoji taps and delete-key taps to the single OnFaceClickListener set through setOnFaceClick.
 */
package com.lanviza.ForU.ui.view.face;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanviza.ForU.R;

public class FaceGridView extends PopupWindow {
    /**
     * Read at tap time, so it can be set or replaced after construction; while it is null, taps
     * are ignored.
     */
    OnFaceClickListener onFaceClick;

    public interface OnFaceClickListener {
        void onFaceClick(FaceEmoji emoji);

        void onBackSpace(FaceEmoji emoji);
    }

    private View parent = null;

    public FaceGridView(final Context mContext, View parent) {
        super(mContext);
        this.parent = parent;
        // Inflating this layout runs FaceGridLayout.onFinishInflate, so the pages already exist
        // when the listeners are attached below.
        View view = View.inflate(mContext, R.layout.popup_face, null);
        FaceGridLayout layout_face = (FaceGridLayout) view.findViewById(R.id.layout_face);
        layout_face.setOnFaceClick(new FaceGridLayout.OnFaceClick() {
            @Override
            public void onFaceClick(FaceEmoji emoji) {
                if (onFaceClick != null) {
                    onFaceClick.onFaceClick(emoji);
                }
            }
        });
        layout_face.setOnBackSpace(new FaceGridLayout.OnBackSpace() {
            @Override
            public void onBackSpace(FaceEmoji emoji) {
                if (onFaceClick != null) {
                    onFaceClick.onBackSpace(emoji);
                }
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.take_photo_anim);
        update();
    }

    public void setOnFaceClick(OnFaceClickListener onFaceClick) {
        this.onFaceClick = onFaceClick;
    }

    public void show() {
        // Guarding on isShowing means repeated calls do not show the window a second time.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

}
