package com.lanviza.ForU.widget.pickView;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.lanviza.ForU.R;

import java.util.Arrays;

/**
 * A bottom popup with two wheels (a start and an end) and done/cancel buttons.
 */
public class PickerView extends PopupWindow implements View.OnClickListener {
    private final View parent;
    private final WheelView leftWheel;
    private final WheelView rightWheel;
    private String[] leftData;
    private String[] rightData;
    private OnConfirmedListener onConfirmedListener;

    public PickerView(Activity activity, View parent) {
        super(activity);
        this.parent = parent;
        View view = View.inflate(activity, R.layout.view_picker, null);
        leftWheel = (WheelView) view.findViewById(R.id.view_picker_left);
        rightWheel = (WheelView) view.findViewById(R.id.view_picker_right);
        leftWheel.setColumnNum(3);
        rightWheel.setColumnNum(3);
        view.findViewById(R.id.view_picker_done).setOnClickListener(this);
        view.findViewById(R.id.view_picker_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
    }

    public void setWheelData(String[] left, String[] right) {
        leftData = left;
        rightData = right;
        leftWheel.setAdapter(new ArrayWheelAdapter<>(left));
        rightWheel.setAdapter(new ArrayWheelAdapter<>(right));
    }

    public void setOnConfirmedListener(OnConfirmedListener listener) {
        onConfirmedListener = listener;
    }

    /**
     * Opens the popup with the wheels on the given items (the first item if one is not there).
     */
    public void show(String start, String end) {
        leftWheel.setCurrentItem(Arrays.asList(leftData).indexOf(start));
        rightWheel.setCurrentItem(Arrays.asList(rightData).indexOf(end));
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.view_picker_done && onConfirmedListener != null) {
            onConfirmedListener.onConfirmed(leftData[leftWheel.getCurrentItem()],
                    rightData[rightWheel.getCurrentItem()]);
        }
    }

    public interface OnConfirmedListener {
        void onConfirmed(String start, String end);
    }
}
