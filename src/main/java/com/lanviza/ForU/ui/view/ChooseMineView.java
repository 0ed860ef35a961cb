/*
 * A full-screen drop-down popup for picking gift or dbao orders, built like a two-button radio
 * group under an anchor view. Checking a button moves the check drawable, calls
 * OnMineChooseListener and dismisses the popup. show and setDefaultChecked accept an outside id
 * and translate it: R.id.rb_item_one selects dbao, and any other positive id selects gift. The
 * menu key dismisses the popup while it shows.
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
 * 我兑换的订单方式选择 礼品和夺宝
 */
public class ChooseMineView extends PopupWindow implements OnKeyListener,OnCheckedChangeListener{
    
    private RadioGroup mRGP;
    private RadioButton giftRbtn;
    private RadioButton dbaoRbtn;
    private View anchor;
    /**
     * Optional; when null, a choice only updates the drawables and dismisses the popup.
     */
    private OnMineChooseListener mListener;
    public ChooseMineView(Activity activity, View anchor, OnMineChooseListener mListener){
        super(activity);
        this.anchor = anchor;
        this.mListener = mListener;
        View view = View.inflate(activity, R.layout.view_dev_mine_choose, null);
        mRGP = (RadioGroup) view.findViewById(R.id.view_dev_mine_choose_rgp);
        giftRbtn = (RadioButton) view.findViewById(R.id.view_dev_mine_choose_gift);
        dbaoRbtn = (RadioButton) view.findViewById(R.id.view_dev_mine_choose_dbao);
        
        // Gift starts out marked, matching the drawable state onCheckedChanged sets for the gift
        // case.
        giftRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chooseview_rb_checked_check, 0);
        dbaoRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        
        mRGP.setOnCheckedChangeListener(this);
        
        // Lets the root view take key focus, so the menu key reaches onKey.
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
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case swaps the check drawable to the chosen button, then calls the matching
        // listener method if a listener is set.
        switch (checkedId) {
        case R.id.view_dev_mine_choose_gift:
            giftRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chooseview_rb_checked_check, 0);
            dbaoRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if(mListener!=null)
                mListener.onChooseMyGift();
            break;
        case R.id.view_dev_mine_choose_dbao:
            giftRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            dbaoRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chooseview_rb_checked_check, 0);
            if(mListener!=null)
                mListener.onChooseMyDbao();
            break;
        default:
            break;
        }
        // Runs after every change, even for an unknown id, so any check closes the popup.
        dismiss();
    }

    /**
     * The popup is shown only if not already visible. A positive checkId is then mapped rather
     * than used directly.
     */
    public void show(int checkId){
        if(!isShowing()){
            showAsDropDown(anchor);
        }
        if(checkId>0){
            // For example, passing R.id.rb_item_one checks the dbao button, and any other positive
            // id checks gift. If this changes the checked button, onCheckedChanged fires, notifies
            // the listener and dismisses the popup just shown.
            mRGP.check(checkId == R.id.rb_item_one ? R.id.view_dev_mine_choose_dbao : R.id.view_dev_mine_choose_gift);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Menu while showing dismisses the popup and returns true. In any other case control falls
        // through to default and returns false, leaving the key unhandled.
        switch (keyCode) {
        case KeyEvent.KEYCODE_MENU:
            if(isShowing()){
                dismiss();
                return true;
            }
        default:
            break;
        }
        return false;
    }
    
    /**
     * Uses the same id mapping as show but does not display the popup. The null check on mRGP and
     * the positive-id check leave the group untouched otherwise.
     */
    public void setDefaultChecked(int id){
        if(id>0 && mRGP != null)
            mRGP.check(id == R.id.rb_item_one ? R.id.view_dev_mine_choose_dbao : R.id.view_dev_mine_choose_gift);
    }

    /**
     * 我兑换的方式选择 礼品和夺宝
     */
    public interface OnMineChooseListener {
        
        // 选择礼品
        public void onChooseMyGift();
        
        // 选择夺宝
        public void onChooseMyDbao();
    }
}
