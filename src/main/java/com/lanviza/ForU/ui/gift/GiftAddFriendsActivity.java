/*
 * Screen for entering friend-search criteria: a keyword, a gender and a region. initViews attaches
 * one debounced click listener to the gender row, the region row, the clear button and the
 * title-bar search action. It also adds a text watcher to the keyword field and builds both
 * pickers over the window's decor view. The gender picker reports through the DialogCallback
 * methods and the region picker through onDistrictSet. Each stores the text shown on screen and
 * the code values kept for the search.
 */
package com.lanviza.ForU.ui.gift;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.callback.DialogCallback;
import com.lanviza.ForU.model.beans.app.district.AreaInfo;
import com.lanviza.ForU.model.beans.app.district.CityInfo;
import com.lanviza.ForU.model.beans.app.district.ProvInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.view.CityPickView;
import com.lanviza.ForU.ui.view.GenderChooseView;
import com.umeng.analytics.MobclickAgent;

public class GiftAddFriendsActivity extends UIGeneralActivity implements
		DialogCallback, CityPickView.OnDistrictSetListener {

	CityPickView cityPicker;
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume, so the analytics agent can time each
		// visit to this screen.
		MobclickAgent.onPause(this);
	}

	// our viewholder
	EditText searchInput;
	GenderChooseView genderPicker;
	ImageView clearButton;
	private TextView areaText;
	private TextView genderText;

	// 添加选择器
	ProvInfo province;
	CityInfo city;
	AreaInfo area;
	/**
	 * Region codes are set only by onDistrictSet, where a null city or area code means that level
	 * was not narrowed. gender is M or F once chosen and null before that.
	 */
	String provinceCode, cityCode, areaCode, gender;
	Activity activity;

	// actions
	private final DebouncedClickListener clickListener = new GiftAddFriendsClickListener(
			this);

	private void initViews() {
		searchInput = (EditText) findViewById(R.id.gift_add_friends_keyword);
		genderText = (TextView) findViewById(R.id.gift_add_friends_gender);
		findViewById(R.id.gift_add_friends_gender_layout).setClickable(true);
		findViewById(R.id.gift_add_friends_gender_layout).setOnClickListener(
				clickListener);
		areaText = (TextView) findViewById(R.id.gift_add_friends_area);
		findViewById(R.id.gift_add_friends_area_layout).setClickable(true);
		findViewById(R.id.gift_add_friends_area_layout).setOnClickListener(
				clickListener);
		clearButton = (ImageView) findViewById(R.id.gift_add_friends_clear);
		// The clear button starts hidden and is wired to the shared click listener like the rows
		// above.
		clearButton.setVisibility(View.GONE);
		clearButton.setClickable(true);
		clearButton.setOnClickListener(clickListener);
		searchInput.addTextChangedListener(new KeywordTextWatcher(this));
		View rootView = getWindow().getDecorView();
		// The pickers are built last, anchored on the window's decor view, with this activity
		// passed as the receiver of their choices.
		cityPicker = new CityPickView(this, rootView, true, this);
		genderPicker = new GenderChooseView(this, rootView, this);
	}

	/**
	 * The gender picker's accept choice means male: it shows 男 and stores M.
	 */
	@Override
	public void onAccept() {
		genderText.setText("男");
		gender = "M";
	}

	/**
	 * Cancel is a choice here, not a dismissal: it selects female, showing 女 and storing F.
	 */
	@Override
	public void onCancel() {
		genderText.setText("女");
		gender = "F";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is added before setActionText and initViews because the views they look up
		// belong to it.
		addLayout(R.layout.activity_gift_add_friends);
		activity = this;
		showTitle("添加好友");

		setActionText("搜索");
		actionText.setClickable(true);
		actionText.setOnClickListener(clickListener);

		initViews();
	}

	@Override
	public void onDistrictSet(ProvInfo province, CityInfo city, AreaInfo area) {
		this.province = province;
		this.city = city;
		this.area = area;
		// The code chooses between three levels of detail. When the city code equals 9999999, only
		// the province name and code are kept and the city and area codes are cleared. When the
		// area code equals 9898989, province and city are kept and the area code is cleared.
		// Otherwise all three names and codes are kept.
		if ("9999999".equals(city.getCityCode())) {
			areaText.setText(province.getProvName());
			provinceCode = province.getProvCode();
			cityCode = null;
			areaCode = null;
		} else if ("9898989".equals(area.getAreaCode())) {
			areaText.setText(province.getProvName() + " "
					+ city.getCityName());
			provinceCode = province.getProvCode();
			cityCode = city.getCityCode();
			areaCode = null;
		} else {
			areaText.setText(province.getProvName() + " "
					+ city.getCityName() + " " + area.getAreaName());
			provinceCode = province.getProvCode();
			cityCode = city.getCityCode();
			areaCode = area.getAreaCode();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
