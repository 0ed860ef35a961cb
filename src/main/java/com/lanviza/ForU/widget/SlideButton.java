/*
 * Two-option toggle: a left and a right button sit over a slider view that moves sideways to mark
 * the chosen side. A click calls toLeft or toRight, which runs a 200 ms translationX animation,
 * while setCurrentState jumps with a 1 ms one. When an animation ends, currentState is updated,
 * the button colors are swapped in inside-page mode and the listener gets the new side.
 * setInsidePage switches between two looks and also changes how far the slider travels to the
 * right.
 */
package com.lanviza.ForU.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lanviza.ForU.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideButton extends RelativeLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    Button leftBtn, rightBtn;
    private View slideView;

    /**
     * How far the slider travels for the right position, read from a dimension resource in init.
     */
    private float width;
    /**
     * Gap placed beside each button in inside-page mode; it is counted twice in the travel to the
     * right.
     */
    private float margin;

    /**
     * Last side the slider finished at, LEFT at first. It changes only in onAnimationEnd, not when
     * an animation starts.
     */
    int currentState = 0;
    /**
     * Set by setInsidePage. It controls the text recoloring after a slide and the extra travel of
     * 2 * margin.
     */
    boolean isInsidePage = false;

    private int white;
    int mainRed;
    int yahei;

    /**
     * May be null, in which case slides finish without notifying anyone.
     */
    OnSlidingFinishedListener mListener;

    public SlideButton(Context context) {
        super(context);
        init(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Animates the slider back to translationX 0. It does nothing when the last finished state is
     * already LEFT, so the listener is not called then.
     */
    private void slideToLeft(int duration) {
        if (currentState != LEFT) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(slideView, "translationX", 0);
            animator.setDuration(duration);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator arg0) {

                }

                @Override
                public void onAnimationRepeat(Animator arg0) {

                }

                // State, colors and the listener are updated only here, after the slide completes,
                // so the listener sees the final position.
                @Override
                public void onAnimationEnd(Animator arg0) {
                    currentState = LEFT;
                    if (isInsidePage) {
                        leftBtn.setTextColor(mainRed);
                        rightBtn.setTextColor(yahei);
                    }
                    if (mListener != null) {
                        mListener.onSlidingFinished(LEFT);
                    }
                }

                @Override
                public void onAnimationCancel(Animator arg0) {

                }
            });
            animator.start();
        }
    }

    private void slideToRight(int duration) {
        if (currentState != RIGHT) {
            // Example: a width of 120 px and a margin of 8 px gives a target of 120 in the normal
            // look but 136 inside a page, because setInsidePage puts a margin after the left
            // button and another before the right one.
            float animateTo = width;
            if (isInsidePage) {
                animateTo += 2 * margin;
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(slideView, "translationX", animateTo);
            animator.setDuration(duration);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator arg0) {

                }

                @Override
                public void onAnimationRepeat(Animator arg0) {

                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    currentState = RIGHT;
                    if (isInsidePage) {
                        leftBtn.setTextColor(yahei);
                        rightBtn.setTextColor(mainRed);
                    }
                    if (mListener != null) {
                        mListener.onSlidingFinished(RIGHT);
                    }
                }

                @Override
                public void onAnimationCancel(Animator arg0) {

                }
            });
            animator.start();
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * Called from every constructor, so the buttons, colors and sizes exist before any setter
     * runs. attrs is null for the code-only constructor.
     */
    public void init(Context context, AttributeSet attrs) {
        white = context.getResources().getColor(R.color.white);
        yahei = context.getResources().getColor(R.color.yahei);
        mainRed = context.getResources().getColor(R.color.main_red);

        margin = context.getResources().getDimension(R.dimen.four_dp);
        width = context.getResources().getDimension(R.dimen.mine_left_width);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlideButton);
        String leftText = ta.getString(R.styleable.SlideButton_leftText);
        String rightText = ta.getString(R.styleable.SlideButton_rightText);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the layout to this view, so rootView is this view and the
        // lookups search the inflated children.
        View rootView = inflater.inflate(R.layout.slide_button_layout, this);

        leftBtn = (Button) rootView.findViewById(R.id.left_btn);
        rightBtn = (Button) rootView.findViewById(R.id.right_btn);
        slideView = rootView.findViewById(R.id.silide_view);

        leftBtn.setText(leftText);
        rightBtn.setText(rightText);
        leftBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                toLeft();
            }
        });
        rightBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                toRight();
            }
        });

        // The TypedArray is recycled only after both texts have been read from it.
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Jumps with a 1 ms animation instead of the 200 ms used by clicks. The cases 0 and 1 match
     * LEFT and RIGHT, and any other value is ignored.
     */
    public void setCurrentState(int currentState) {
        switch (currentState) {
            case 0:
                slideToLeft(1);
                break;
            case 1:
                slideToRight(1);
                break;
            default:
                break;
        }
    }

    /**
     * The casts expect RelativeLayout.LayoutParams on both buttons. Inside a page, the buttons get
     * facing margins and start with the colors of the left position. Otherwise both texts are
     * white on a different slider background.
     */
    public void setInsidePage(boolean isInsidePage) {
        this.isInsidePage = isInsidePage;
        if (isInsidePage) {
            LayoutParams params1 = (LayoutParams) leftBtn.getLayoutParams();
            LayoutParams params2 = (LayoutParams) rightBtn.getLayoutParams();
            params1.setMargins(0, 0, (int) margin, 0);
            params2.setMargins((int) margin, 0, 0, 0);

            leftBtn.setLayoutParams(params1);
            rightBtn.setLayoutParams(params2);

            leftBtn.setTextColor(mainRed);
            rightBtn.setTextColor(yahei);
            slideView.setBackgroundResource(R.drawable.shape_voucher_slide);
        } else {
            leftBtn.setTextColor(white);
            rightBtn.setTextColor(white);
            slideView.setBackgroundResource(R.drawable.corner_rectangle_bg);
        }
    }

    public void setLeftText(int resid) {
        leftBtn.setText(resid);
    }

    public void setLeftText(String text) {
        leftBtn.setText(text);
    }

    public void setOnSlidingFinishedListener(OnSlidingFinishedListener listener) {
        mListener = listener;
    }

    public void setRightText(int resid) {
        rightBtn.setText(resid);
    }

    public void setRightText(String text) {
        rightBtn.setText(text);
    }

    public void toLeft() {
        slideToLeft(200);
    }

    public void toRight() {
        slideToRight(200);
    }

    /**
     * Called with LEFT or RIGHT only after a slide animation has actually run and ended.
     */
    public interface OnSlidingFinishedListener {
        void onSlidingFinished(int state);
    }

}
