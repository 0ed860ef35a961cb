/*
 * Form screen that creates or edits a shipping address. onCreate picks the mode from whether the
 * intent carries an AddrInfo, fills the form from it, and attaches a shared click listener and one
 * text watcher per input. The district picker feeds names and codes back through onDistrictSet.
 * Saving validates the form, shows progress and hands a request body to AddrPresenter, whose
 * success or error callback hides the progress again. Success also sets RESULT_OK and finishes;
 * failure leaves the form open.
 */
package com.lanviza.ForU.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.DistrictHelper;
import com.lanviza.ForU.model.beans.app.district.AreaInfo;
import com.lanviza.ForU.model.beans.app.district.CityInfo;
import com.lanviza.ForU.model.beans.app.district.ProvInfo;
import com.lanviza.ForU.model.beans.user.addr.AddrCreateReqBody;
import com.lanviza.ForU.model.beans.user.addr.AddrInfo;
import com.lanviza.ForU.model.beans.user.addr.AddrUpdateReqBody;
import com.lanviza.ForU.model.entity.DistEntity;
import com.lanviza.ForU.presenter.AddrPresenter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.me.view.AddrView;
import com.lanviza.ForU.ui.view.CityPickView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 收货地址管理：新增（无"serializable_params"）或编辑、删除、设为默认。成功后以 RESULT_OK 返回。
 */
public class MyAddrMgrActivity extends UIGeneralActivity implements AddrView, CityPickView.OnDistrictSetListener {

	/**
	 * Null in create mode. In edit mode it supplies addrId and the values shown at start.
	 */
	AddrInfo currentAddr;
	AddrPresenter presenter;
	CityPickView addrPicker;
	/**
	 * Names of the chosen province, city and district. They build the area text and preselect the
	 * picker, and stay null until a district is known.
	 */
	String province, city, district;
	/**
	 * Codes sent to the server; districtCode is the only one that checkInputs requires.
	 */
	private String provCode, cityCode, districtCode;

	EditText nameInput, phoneInput, addrInput, detailInput;
	TextView areaInput;
	Button saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.activity_my_addr_mgr);
		presenter = new AddrPresenter(this);
		// A missing extra yields null and so create mode; the same test picks the title below.
		currentAddr = (AddrInfo) getIntent().getSerializableExtra("serializable_params");
		showTitle(currentAddr == null ? "新增收货地址" : "编辑收货地址");

		nameInput = (EditText) findViewById(R.id.maddr_mgr_name);
		phoneInput = (EditText) findViewById(R.id.maddr_mgr_phone);
		detailInput = (EditText) findViewById(R.id.maddr_mgr_detail);
		addrInput = (EditText) findViewById(R.id.maddr_mgr_post);
		areaInput = (TextView) findViewById(R.id.address_district);
		saveButton = (Button) findViewById(R.id.maddr_mgr_save_addr_btn);
		View deleteButton = findViewById(R.id.maddr_mgr_delete_btn);
		View defaultButton = findViewById(R.id.maddr_mgr_default_btn);
		// The picker is attached to the form root, and this activity receives the chosen district
		// through onDistrictSet.
		addrPicker = new CityPickView(this, findViewById(R.id.maddr_mgr_root), false, this);

		MyAddrMgrClickListener listener = new MyAddrMgrClickListener(this);
		// Back, save, delete, set-default, the setting row and the area field all share one
		// listener built around this activity.
		for (View v : new View[]{backButton, saveButton, deleteButton, defaultButton,
				findViewById(R.id.setting_two_layout), areaInput}) {
			v.setOnClickListener(listener);
		}
		// Each watcher is tied to its own input. The area text gets one too, although it changes
		// through setText rather than typing.
		for (TextView input : new TextView[]{nameInput, phoneInput, addrInput, detailInput, areaInput}) {
			input.addTextChangedListener(new AddrTextWatcher(this, input));
		}

		if (currentAddr != null) {
			deleteButton.setVisibility(View.VISIBLE);
			// Set-as-default appears only when isDefault is not "Y"; delete appears for every
			// existing address.
			if (!"Y".equals(currentAddr.getIsDefault())) {
				defaultButton.setVisibility(View.VISIBLE);
			}
			provCode = currentAddr.getProvCode();
			cityCode = currentAddr.getCityCode();
			districtCode = currentAddr.getDistrictCode();
			// Names are looked up from the saved district code, so the area text and the picker's
			// preselection match the codes. Without a code the names stay null.
			if (!ValidationUtils.isEmpty(districtCode)) {
				DistEntity dist = DistrictHelper.getInstance().getDistrict(districtCode);
				province = dist.getProvName();
				city = dist.getCityName();
				district = dist.getDistName();
				areaInput.setText(province + city + district);
			}
			nameInput.setText(currentAddr.getReceiver());
			phoneInput.setText(currentAddr.getPhoneNumber());
			detailInput.setText(currentAddr.getDetailAddr());
			addrInput.setText(currentAddr.getPostCode());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	void chooseArea() {
		dismissKeyboard(this);
		// Closes the keyboard first, then opens the picker at the current names, which are null
		// for a new address.
		addrPicker.show(province, city, district);
	}

	/** Receiver, phone, district and detail are required; shows the progress when they are all given. */
	private boolean checkInputs() {
		// The postcode is optional. On failure no progress appears; on success the progress stays
		// until a presenter callback calls done or failed.
		if (ValidationUtils.isEmpty(nameInput.getText()) || ValidationUtils.isEmpty(phoneInput.getText())
				|| ValidationUtils.isEmpty(districtCode) || ValidationUtils.isEmpty(detailInput.getText())) {
			MyToast.makeText("请填写完整的收货信息");
			return false;
		}
		dismissKeyboard(this);
		showProgressBar();
		return true;
	}

	void createAddr() {
		if (checkInputs()) {
			AddrCreateReqBody body = new AddrCreateReqBody();
			body.setReceiver(nameInput.getText().toString().trim());
			body.setPhoneNumber(phoneInput.getText().toString().trim());
			body.setProvCode(provCode);
			body.setCityCode(cityCode);
			body.setDistrictCode(districtCode);
			body.setDetailAddr(detailInput.getText().toString().trim());
			body.setPostCode(addrInput.getText().toString().trim());
			// Only creation names the owner; the update body is keyed by addrId instead.
			body.setUserCode(iUserInfo.getUserCode());
			presenter.createAddr(body);
		}
	}

	void updateAddr() {
		if (checkInputs()) {
			AddrUpdateReqBody body = new AddrUpdateReqBody();
			// Requires edit mode, because currentAddr is null when creating.
			body.setAddrId(currentAddr.getAddrId());
			body.setReceiver(nameInput.getText().toString().trim());
			body.setPhoneNumber(phoneInput.getText().toString().trim());
			body.setProvCode(provCode);
			body.setCityCode(cityCode);
			body.setDistrictCode(districtCode);
			body.setDetailAddr(detailInput.getText().toString().trim());
			body.setPostCode(addrInput.getText().toString().trim());
			presenter.updateAddr(body);
		}
	}

	@Override
	public void onDistrictSet(ProvInfo prov, CityInfo city, AreaInfo area) {
		province = prov.getProvName();
		// The parameter city shadows the field, hence this.city.
		this.city = city.getCityName();
		district = area.getAreaName();
		provCode = prov.getProvCode();
		cityCode = city.getCityCode();
		districtCode = area.getAreaCode();
		areaInput.setText(province + this.city + district);
	}

	/**
	 * Shared success path for create, update, delete and set-default.
	 */
	private void done(String message) {
		hideProgressBar();
		MyToast.makeText(message);
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Error path keeps the screen open with the entered values for another try.
	 */
	private void failed(String message) {
		hideProgressBar();
		MyToast.makeText(message);
	}

	@Override
	public void showCreateSuccess() {
		done("添加成功");
	}

	@Override
	public void showCreateError() {
		failed("添加失败，请稍后重试");
	}

	@Override
	public void showUpdateSuccess() {
		done("保存成功");
	}

	@Override
	public void showUpdateError() {
		failed("保存失败，请稍后重试");
	}

	@Override
	public void showDeleteSuccess() {
		done("删除成功");
	}

	@Override
	public void showDeleteError() {
		failed("删除失败，请稍后重试");
	}

	@Override
	public void showDefaultSuccess() {
		done("设置成功");
	}

	@Override
	public void showDefaultError() {
		failed("设置失败，请稍后重试");
	}
}
