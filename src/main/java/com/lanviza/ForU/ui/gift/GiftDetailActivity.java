/*
 * Gift detail screen. It hosts a GiftDetailFragment built from the giftId and history intent
 * extras, puts a share button in the title bar, and lets a registered listener watch touch events
 * while FaceInputView is not being touched. Analytics calls wrap onPause and onResume, and a
 * giftDetail event is logged when the screen is created.
 */
package com.lanviza.ForU.ui.gift;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import com.lanviza.ForU.R;
import com.lanviza.ForU.ui.UIDetailActivity;
import com.lanviza.ForU.ui.view.face.FaceInputView;
import com.umeng.analytics.MobclickAgent;

/*
 * 礼物详情
 */
public class GiftDetailActivity extends UIDetailActivity {

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	// our viewholder
	GiftDetailFragment detailFragment;
	private TouchEventListener touchListener;

	// 设置触摸事件监听接口
	public void setTouchListener(TouchEventListener touchListener) {
		this.touchListener = touchListener;
	}

	/**
	 * The listener only observes each event: dispatch always continues to the normal handling, and
	 * the listener is skipped while FaceInputView.onTouch is set or no listener is registered.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!FaceInputView.onTouch && touchListener != null) {
			touchListener.handleTouch(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.activity_gift_detail);
		MobclickAgent.onEvent(this, "giftDetail");
        setRightIcon(R.drawable.share);
        showTitle("礼物详情");
		// Defaults to -1 when the extra is missing, so the fragment then receives a giftId of -1.
		int giftId = getIntent().getIntExtra("giftId", -1);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		detailFragment = new GiftDetailFragment();
		Bundle args = new Bundle();
		args.putInt("giftId", giftId);
        args.putString("history", getIntent().getStringExtra("history"));
		detailFragment.setArguments(args);
		// replace removes any fragment already in the container before adding this one, so the
		// container holds only this detail fragment.
		ft.replace(R.id.gift_detail_container, detailFragment);
		ft.commit();

        rightButton.setOnClickListener(new GiftShareClickListener(this));
	}

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
