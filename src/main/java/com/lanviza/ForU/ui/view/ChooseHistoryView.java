/*
 * A full-screen popup that drops down under an anchor view and offers two radio choices, gift or
 * dbao. Checking a button moves the check drawable onto it, notifies OnHistoryChooseListener and
 * dismisses the popup. show(checkId) displays the popup and can preselect a button, which runs the
 * same change path. Pressing the menu key while the popup shows dismisses it.
 */
package com.lanviza.ForU.ui.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.lanviza.ForU.R;

/**
 * 选择我兑换的 礼品和夺宝
 */
public class ChooseHistoryView extends PopupWindow implements OnKeyListener,
        OnCheckedChangeListener {

    private RadioGroup mRGP;
    private RadioButton giftRbtn;
    private RadioButton dbaoRbtn;
    private View anchor;
    private OnHistoryChooseListener mListener;

    public ChooseHistoryView(Activity activity, View anchor, OnHistoryChooseListener mListener) {
        super(activity);
        this.anchor = anchor;
        this.mListener = mListener;
        View view = View.inflate(activity, R.layout.view_dev_history_choose, null);
        mRGP = (RadioGroup) view.findViewById(R.id.view_dev_choose_rgp);
        giftRbtn = (RadioButton) view.findViewById(R.id.view_dev_choose_gift);
        dbaoRbtn = (RadioButton) view.findViewById(R.id.view_dev_choose_dbao);

        // Starts with the check drawable on the gift button and none on the other, the same state
        // onCheckedChanged sets for gift.
        giftRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.chooseview_rb_checked_check, 0);
        dbaoRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        mRGP.setOnCheckedChangeListener(this);

        // The content view must be focusable in touch mode to receive key events, so that onKey
        // can see the menu key.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);

        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        update();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The menu key dismisses the popup and consumes the event only while the popup is showing.
        // Otherwise control falls through to default and false is returned, so the key is passed
        // on.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (isShowing()) {
                    dismiss();
                    return true;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch puts the check drawable on the chosen button and clears the other before
        // notifying the listener. mListener may be null, in which case only the drawables change.
        switch (checkedId) {
            case R.id.view_dev_choose_gift:
                giftRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.chooseview_rb_checked_check, 0);
                dbaoRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (mListener != null)
                    mListener.onChooseGift();
                break;
            case R.id.view_dev_choose_dbao:
                giftRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                dbaoRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.chooseview_rb_checked_check, 0);
                if (mListener != null)
                    mListener.onChooseDbao();
                break;
            default:
                break;
        }
        // Dismisses for every checked id, including ids that match neither case.
        dismiss();
    }

    /**
     * Showing is skipped if the popup is already visible. checkId must be a button id of this
     * group; zero or a negative value leaves the selection as it is.
     */
    public void show(int checkId) {
        if (!isShowing()) {
            showAsDropDown(anchor);
        }
        if (checkId > 0) {
            // If the id differs from the one already checked, the group fires onCheckedChanged.
            // That notifies the listener and dismisses the popup that was just shown.
            mRGP.check(checkId);
        }
    }

    /**
     * 礼品和夺宝选择回调
     */
    public interface OnHistoryChooseListener {
        
        // 礼品
        public void onChooseGift();
        
        // 夺宝
        public void onChooseDbao();
    }
}
