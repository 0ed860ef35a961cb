/*
 * Screen for applying for a gift. It shows the gift from the gift intent extra in a list header,
 * lists the user's addresses below it, and lets the user mark one address as default.
 * ApplyGiftPresenter loads the addresses on every resume and reports through the ApplyGiftView
 * methods. Those methods fill the list, toggle the empty view and switch the LoadView between its
 * progress, data and error states. Back presses and swipe-backs open a confirmation dialog instead
 * of leaving at once, and apply results arrive through onApplied and onApplyFailed.
 */
package com.lanviza.ForU.ui.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.model.beans.user.addr.AddrInfo;
import com.lanviza.ForU.presenter.gift.ApplyGiftPresenter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.gift.view.ApplyGiftView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.FontTextView;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/*
 * 我想要
 */
public class GiftIWantActivity extends UIGeneralActivity implements
		 View.OnTouchListener,
		AdapterView.OnItemClickListener, RetryCallback, ApplyGiftView, LoadView.ReLoadDataListener {

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels MyDialog dialogs once the screen stops, so none stays open over a hidden
		// activity.
		MyDialog.onCreate().cancelAllDialogs();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	// our viewholder
	private View emptyView;
	private LoadView loadView;
	private LayoutInflater inflater;
	FontTextView titleText;

	// our adapter
	private GiftIWantAdapter adapter;
	// our data
	GiftInfo gift;
	/**
	 * The adapter shares this list and it is refilled in place, so the adapter keeps seeing the
	 * same instance.
	 */
	List<AddrInfo> addrList = new ArrayList<>();

	// our presenter
	ApplyGiftPresenter presenter;

	// actions
	private final DebouncedClickListener clickListener = new GiftIWantClickHandler(
			this);

	/**
	 * Needs gift and inflater to be set first, which onCreate does before calling this method.
	 */
	private void initViews() {
		loadView = (LoadView) findViewById(R.id.gift_iwant_load);
		emptyView = findViewById(R.id.gift_iwant_empty_layout);
		titleText = (FontTextView) findViewById(R.id.gift_iwant_title);

		final ListView addrListView = (ListView) findViewById(R.id.gift_iwant_list);
		View headerView = inflater.inflate(R.layout.layout_gift_iwant_header,
				addrListView, false);
		View footerView = inflater.inflate(R.layout.layout_gift_iwant_footer,
				addrListView, false);
		ImageView giftImageView = (ImageView) headerView
				.findViewById(R.id.gift_iwant_image);
		TextView giftNameText = (TextView) headerView
				.findViewById(R.id.gift_iwant_name);
		View giftRuleLayout = headerView.findViewById(R.id.gift_iwant_rule);
		Button addAddrButton = (Button) headerView
				.findViewById(R.id.gift_iwant_add_addr);
		// The header and footer take ListView positions 0 and addrList.size() + 1, and onItemClick
		// depends on that layout.
		addrListView.addHeaderView(headerView);
		addrListView.addFooterView(footerView);

		loadView.setDataView(findViewById(R.id.gift_iwant_content),this);
		backButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
		titleText.setOnClickListener(clickListener);
		addAddrButton.setOnClickListener(clickListener);
		addrListView.setOnItemClickListener(this);
		emptyView.setOnTouchListener(this);

		// The rule section is shown only when the gift's rule id is 1.
		if (gift.getRuleId() == 1) {
			giftRuleLayout.setVisibility(View.VISIBLE);
		} else {
			giftRuleLayout.setVisibility(View.GONE);
		}
		// Only the first comma-separated image path is shown: a.jpg,b.jpg gives a.jpg, and a null
		// path list passes null to the displayer.
		String imgPath = gift.getImgPaths() == null ? null : gift
				.getImgPaths().split(",")[0];
		giftNameText.setText(gift.getTitle());
		ImageDisplayer.getInstance().displayImage(giftImageView, imgPath, 2);

		adapter = new GiftIWantAdapter(addrList, this);
		addrListView.setAdapter(adapter);
	}

	private void loadAddrs() {
		loadView.showProgressView();
        // Requires a logged-in user from getUserInfo. This runs from onResume, so the addresses
        // are fetched again each time the screen comes back to the front.
        presenter.loadAddrList(getUserInfo().getUserCode());
	}

    @Override
    public void onSwipeBack() {
        onBackPressed();
    }

    @Override
    public void onApplyFailed(Integer result) {
        titleText.setEnabled(true);
        hideProgressBar();
        switch (result){
            case 310:
                MyToast.makeText("礼物已过期");
                break;
            case 316:
                MyToast.makeText("礼物还没开始");
                break;
            default:
                MyToast.makeText("申请失败");
                break;
        }
    }

	@Override
	public void showAddrList(List<AddrInfo> addrList) {
		// An empty result leaves the old entries in place and only shows the empty view. In both
		// cases the data view then replaces the progress view.
		if (!ValidationUtils.isEmpty(addrList)) {
			this.addrList.clear();
			this.addrList.addAll(addrList);
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		loadView.showDataView();
	}

	@Override
	public void showEmptyAddr() {
		// Shows LoadView's error view; a reload from there arrives through reLoadData and runs
		// loadAddrs again.
		loadView.showErrorView();
	}

	@Override
	public void showLoading() {
		hideProgressBar();
	}

	@Override
	public void hideLoading() {
		hideProgressBar();
	}

	@Override
	public void onApplied() {
        titleText.setEnabled(true);
        hideProgressBar();
        MyToast.makeText("申请成功");
        setResult(RESULT_OK);
        finish();
	}

    @Override
    public void onBackPressed() {
        // Asks for confirmation instead of leaving; the ConfirmFinishListener passed here receives
        // the user's answer.
        MyDialog.onCreate().showDialog(
                this,getString(R.string.selected_giftInfo_dialog_message),
                getString(R.string.selected_giftInfo_dialog_btn_confirm),
                getString(R.string.selected_giftInfo_dialog_btn_cancel),
                new ConfirmFinishListener(this));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.activity_gift_i_want);
		showTitle("我想要");
		setRightIcon(R.drawable.icon_ask);
        setSwipeListener(true,this);

		// The gift extra must be present, because initViews dereferences it straight away.
		gift = (GiftInfo) getIntent().getSerializableExtra("gift");
		inflater = LayoutInflater.from(this);
		// create our presenter
		presenter = new ApplyGiftPresenter(this);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Ignores taps on the header (position 0) and the footer (position addrList.size() + 1),
		// and ignores every tap while the list is empty.
		if (ValidationUtils.isEmpty(addrList) || position == 0
				|| position == addrList.size() + 1) {
			return;
		}
		// The tapped address becomes the only default, or is switched off if it already was. For
		// example, with three addresses a tap at position 2 flips index 1, and indices 0 and 2
		// become N.
		for (int i = 0; i < this.addrList.size(); i++) {
			if (i == position - 1) {
				if ("Y".equals(this.addrList.get(i).getIsDefault())) {
					this.addrList.get(i).setIsDefault("N");
				} else {
					this.addrList.get(i).setIsDefault("Y");
				}
			} else {
				this.addrList.get(i).setIsDefault("N");
			}
		}
		adapter.notifyDataSetChanged();
	}


	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reloads after the analytics call on every resume, so the list reflects the latest
		// addresses each time the screen returns.
		loadAddrs();
	}

	@Override
	public void reLoadData() {
		loadAddrs();
	}
}
