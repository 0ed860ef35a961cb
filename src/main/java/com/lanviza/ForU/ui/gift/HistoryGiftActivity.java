/*
 * Hosts two history lists in one screen: a gift history fragment and a HistoryProdFragment, each
 * in its own container and switched by show/hide instead of being replaced. Tapping the title
 * opens a ChooseHistoryView. Its callbacks onChooseGift and onChooseDbao set the title text and
 * flip which fragment is visible, and dismissing it resets the title arrow icon. onActivityResult
 * also reads the title text to decide which fragment receives request code 989.
 */
package com.lanviza.ForU.ui.gift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.PopupWindow;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.prod.HistoryProdFragment;
import com.lanviza.ForU.ui.view.ChooseHistoryView;
import com.lanviza.ForU.ui.view.ChooseHistoryView.OnHistoryChooseListener;
import com.umeng.analytics.MobclickAgent;

public class HistoryGiftActivity extends UIGeneralActivity implements
		PopupWindow.OnDismissListener,OnHistoryChooseListener {

	private HistoryGiftFragment giftFragment;
	private HistoryProdFragment dbaoFragment;
	private Activity activity;

	ChooseHistoryView historyView;

	int titleResId = 2131427919;

	private boolean initialized = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = this;
		addLayout(R.layout.activity_history_gift);
		MobclickAgent.onEvent(this, "giftHistory");
		showTitle("礼物历史");
		setTitleIconRight(R.drawable.ic_arrow_gray);
		// initViews must run before the transaction below, since it creates both fragments and the
		// chooser, which is anchored to a view looked up after addLayout.
		initViews();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		this.addFragments(ft);
		// The gift history shows first, matching the "礼物历史" title set above.
		ft.show(this.giftFragment);
		ft.hide(this.dbaoFragment);
		// commitAllowingStateLoss commits even after the activity state has been saved, dropping
		// the change from saved state instead of throwing.
		ft.commitAllowingStateLoss();

		initialized = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HistoryGiftActivity");
		if (initialized)
			pref = AppPreferences.getPreferences();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("HistoryGiftActivity");
	}

    private void initViews() {
        this.giftFragment = new HistoryGiftFragment();
		this.dbaoFragment = new HistoryProdFragment();
		this.historyView = new ChooseHistoryView(activity, this.findViewById(R.id.choose_tag_layout),this);
		this.historyView.setOnDismissListener(this);
		
		this.titleView.setOnClickListener(new HistoryGiftClickListener(this));
    }

    /** 添加fragment **/
	private void addFragments(FragmentTransaction ft) {
		// Creates either fragment if it is missing. Fragments that are already added are left in
		// place, so calling this on every switch attaches each one only once and keeps its state.
		if (null == giftFragment) {
			giftFragment = new HistoryGiftFragment();
		}

		if (null == this.dbaoFragment) {
			this.dbaoFragment = new HistoryProdFragment();
		}

		if (!this.dbaoFragment.isAdded()) {
				ft.replace(R.id.fragment_dbao_container, this.dbaoFragment);
		}

		if (!this.giftFragment.isAdded()) {
			ft.replace(R.id.fragment_gift_container,this.giftFragment);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log("onActivityResult----TabWishFragment");
		if (requestCode == 989) {
			// Request code 989 is routed by the title text: "礼物历史" sends it to the gift fragment
			// and any other title sends it to the other fragment. Other request codes go to the
			// superclass.
			if (this.titleView.getText().toString().equals("礼物历史")) {
				if (this.giftFragment != null) {
					this.giftFragment.onActivityResult(requestCode, resultCode, data);
				}
			} else {
				if (this.dbaoFragment != null) {
					this.dbaoFragment.onActivityResult(requestCode, resultCode, data);
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDismiss() {
		setTitleIconRight(R.drawable.ic_arrow_gray);
	}

    @Override
    public void onChooseDbao() {
		MobclickAgent.onEvent(activity, "djdblsandcs");
		titleResId = 2131427920;
		// This title text must differ from "礼物历史", because onActivityResult uses the title to
		// route results to this fragment.
		showTitle("夺宝历史");
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		addFragments(ft);
		ft.show(this.dbaoFragment);
		ft.hide(this.giftFragment);
		ft.commitAllowingStateLoss();
    }

    @Override
    public void onChooseGift() {
		titleResId = 2131427919;
		// Resetting the title to "礼物历史" is what makes onActivityResult route 989 results to the
		// gift fragment again.
		showTitle("礼物历史");
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		addFragments(ft);
		ft.show(this.giftFragment);
		ft.hide(this.dbaoFragment);
		ft.commitAllowingStateLoss();
    }
}
