/*
 * Finishes a third-party login: the LoginByThirdReqBody carried in the launching Intent under
 * "req" is shown for editing, then sent through AvatarPicker.thirdLogin. initData reads that
 * request and presets its region codes. initViews prefills nickname, gender and a remote avatar
 * from it, and every widget callback writes back into the same object. A newly picked image goes
 * through onCamera or onGallery, onActivityResult, compression and cropping, and a stored bitmap
 * makes submit upload it before logging in. Success saves the returned user and opens the main
 * screen.
 */
package com.lanviza.ForU.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.core.validate.EmojiInputFilter;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.location.LocationHelper;
import com.lanviza.ForU.core.push.PushKeyManager;
import com.lanviza.ForU.model.beans.app.district.AreaInfo;
import com.lanviza.ForU.model.beans.app.district.CityInfo;
import com.lanviza.ForU.model.beans.app.district.ProvInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.login.LoginByThirdReqBody;
import com.lanviza.ForU.user.AvatarPicker;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.view.LoginView;
import com.lanviza.ForU.ui.view.CityPickView;
import com.lanviza.ForU.ui.view.CityPickView.OnDistrictSetListener;
import com.lanviza.ForU.ui.view.DatePickView;
import com.lanviza.ForU.ui.view.DatePickView.OnDateSetListener;
import com.lanviza.ForU.ui.view.ImageChooseView;
import com.lanviza.ForU.ui.view.ImageChooseView.OnImageChooseListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.BorderImageView;
import com.lanviza.common.AppManager;
import com.lanviza.crop.ImageCropper;
import com.lanviza.util.DateUtils;
import com.lanviza.util.FileUtils;
import com.lanviza.util.ImageUtils;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.regex.Pattern;

public class UserPerfectByThirdActivity extends UIGeneralActivity implements TextWatcher, OnFocusChangeListener, OnCheckedChangeListener,
        LoginView, OnDistrictSetListener, OnDateSetListener, OnImageChooseListener {

    /**
     * Same object as this; it is passed to the pickers, LocationHelper and AppUtils.openTabHost as
     * their Activity.
     */
    private Activity activity;

    private Button saveButton;

    EditText nickNameInput;

    private BorderImageView iconView;

    TextView regionText;

    private TextView birthdayText;

    /**
     * Kept as a field because initViews checks a radio to match the incoming gender.
     */
    private RadioGroup genderGroup;

    DatePickView datePicker;
    CityPickView cityPicker;

    ImageChooseView imageChooser;

    /**
     * iconDir holds the camera capture and the compressed copies; iconPath is the avatar file that
     * getAvatarPath returns and that submit passes to uploadAvatar.
     */
    private String iconDir;
    private String iconPath;

    /**
     * Set only by showAvatarImage. The remote avatar drawn by ImageDisplayer leaves it null, so
     * that avatar is not uploaded.
     */
    private Bitmap iconBitmap;

    /**
     * These are display names for regionText; the codes live in thirdLoginReq.
     */
    String provName;
    String cityName;
    String areaName;

    /**
     * The single request object that the whole screen edits and that submit sends.
     */
    LoginByThirdReqBody thirdLoginReq;

    private AvatarPicker presenter;

    /**
     * 用来标识请求相册
     */
    private final int galleryRequest = 0;
    /**
     * 用来标识请求拍照
     */
    private final int cameraRequest = 1;

    /**
     * Fixed capture file name inside iconDir, shared by onCamera and onActivityResult.
     */
    private String cameraFileName = "camera.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No swipe listener is set here. initData must run before initViews, because thirdLoginReq
        // and the region names are read there.
        super.onCreate(savedInstanceState);
        this.addLayout(R.layout.activity_user_login_prefest);
        this.setBackgroundColorRes(R.color.grey_light);
        this.showTitle("完成登录");
        activity = this;
        presenter = new AvatarPicker(this, this);
        initData();
        initViews();
        checkPermission();
    }


    /**
     * 拼接省、市、区的显示文字，直辖市不显示省名
     */
    final String formatRegion(String p, String c, String a) {
        // Municipalities show only the city, the listed regions keep their bare name, and other
        // names get the province suffix. The defaults give "陕西省  西安市  新城区". A null p throws from
        // the string switch.
        StringBuilder sb = new StringBuilder();
        switch (p) {
            case "北京":
            case "上海":
            case "天津":
            case "重庆":
                sb.append(c);
                break;
            case "台湾":
            case "香港":
            case "澳门":
            case "内蒙古":
            case "广西":
            case "西藏":
            case "宁夏":
            case "新疆":
                sb.append(p).append("  ").append(c);
                break;
            default:
                sb.append(p).append("省").append("  ").append(c);
                break;
        }
        sb.append("  ").append(a);
        return sb.toString();
    }

    private void initData() {
        iconDir = AppUtils.getTempDir() + "user_icon/";
        FileUtils.createDirectory(iconDir);
        iconPath = iconDir + "FORU_USER_ICON.jpg";
        // Removes any earlier avatar file, so the screen starts without one.
        FileUtils.deleteRecursively(new File(iconPath));

        // The launching Intent must carry the request under "req". Its region codes are then
        // overwritten with the defaults, whatever it held.
        thirdLoginReq = (LoginByThirdReqBody) getIntent().getSerializableExtra("req");
        thirdLoginReq.setProvCode("290");
        thirdLoginReq.setCityCode("610100");
        thirdLoginReq.setDistrictCode("610102");

        // These names pair with the default codes above, so the label matches what would be sent.
        provName = "陕西";
        cityName = "西安市";
        areaName = "新城区";
    }

    private void initViews() {
        View mainView = findViewById(R.id.root_view);
        iconView = (BorderImageView) findViewById(R.id.icon_view);
        nickNameInput = (EditText) findViewById(R.id.nickname_input);
        birthdayText = (TextView) findViewById(R.id.birthday_text);
        regionText = (TextView) findViewById(R.id.region_text);
        genderGroup = (RadioGroup) findViewById(R.id.gender_group);
        saveButton = (Button) findViewById(R.id.save_button);
        Button skipButton = (Button) findViewById(R.id.skip_button);
        TextView modifyText = (TextView) findViewById(R.id.modify_text);

        datePicker = new DatePickView(activity, mainView, true, this);
        cityPicker = new CityPickView(activity, mainView, false, this);
        imageChooser = new ImageChooseView(activity, mainView, this);
        ThirdClickListener listener = new ThirdClickListener(this);
        // Filters are set before the prefill, so an incoming nickname with emoji or longer than 15
        // characters is filtered too.
        nickNameInput.setFilters(new InputFilter[]{new EmojiInputFilter(), new LengthFilter(15)});
        // The prefill happens before the text watcher is attached, so afterTextChanged does not
        // react to it.
        if (!ValidationUtils.isEmpty(thirdLoginReq.getNickName())) {
            nickNameInput.setText(thirdLoginReq.getNickName());
        }
        // Any non-empty gender other than "F" checks the man radio. The checked-change listener is
        // attached only later, so the request keeps the incoming value: "X" shows as man but is
        // still sent as "X".
        if (!ValidationUtils.isEmpty(thirdLoginReq.getGender())) {
            if ("F".equals(thirdLoginReq.getGender())) {
                genderGroup.check(R.id.woman_radio);
            } else {
                genderGroup.check(R.id.man_radio);
            }
        }
        nickNameInput.addTextChangedListener(this);
        nickNameInput.setOnFocusChangeListener(this);
        backButton.setOnClickListener(listener);
        iconView.setOnClickListener(listener);
        // The remote icon is only displayed. iconBitmap stays null, so submit logs in without an
        // upload unless a new image is picked.
        ImageDisplayer.getInstance().displayImage(iconView, thirdLoginReq.getUserIcon(), 4);
        modifyText.setOnClickListener(listener);
        birthdayText.setOnClickListener(listener);
        regionText.setOnClickListener(listener);
        skipButton.setOnClickListener(listener);
        saveButton.setOnClickListener(listener);
        genderGroup.setOnCheckedChangeListener(this);
        modifyText.setText("点击上传头像");
        refreshRegionText();
    }

    private void refreshRegionText() {
        regionText.setText(formatRegion(provName, cityName, areaName));
    }

    final void submit() {
        // Trimming means a nickname made only of spaces becomes empty and fails validation.
        thirdLoginReq.setNickName(nickNameInput.getText().toString().trim());
        if (this.validateInput()) {
            // A picked image is uploaded first; otherwise the login request goes out at once.
            if (iconBitmap != null) {
                presenter.uploadAvatar(thirdLoginReq, iconPath);
            } else {
                this.loginByThird(thirdLoginReq);
            }
        }
    }

    private boolean validateInput() {
        // Nickname and gender are required. An empty birthday is filled with 1980-01-01 rather
        // than rejected, even when the region check then fails. The region codes are preset, so
        // that check fails only if a picker reports an empty code.
        boolean checkpass = false;
        if (ValidationUtils.isEmpty(thirdLoginReq.getNickName())) {
            MyToast.makeText(getString(R.string.str_reg_prompt_0));
        } else if (ValidationUtils.isEmpty(thirdLoginReq.getGender())) {
            MyToast.makeText(getString(R.string.str_reg_prompt_4));
        } else {
            if (ValidationUtils.isEmpty(thirdLoginReq.getBirthday())) {
                thirdLoginReq.setBirthday("1980-01-01");
            }
            if (ValidationUtils.isEmpty(thirdLoginReq.getProvCode()) || ValidationUtils.isEmpty(thirdLoginReq.getCityCode())
                    || ValidationUtils.isEmpty(thirdLoginReq.getDistrictCode())) {
                MyToast.makeText(getString(R.string.str_reg_prompt_2));
            } else {
                checkpass = true;
            }
        }
        return checkpass;
    }

    private void checkPermission() {
        // Starts the location request; ThirdPermissionCallback receives the result.
        LocationHelper.getInstance().requestLocation(activity, new ThirdPermissionCallback(this));
    }

    @Override
    public String getAvatarPath() {
        return iconPath;
    }

    @Override
    public void showAvatarImage(Bitmap bitmap) {
        // The picked bitmap replaces the shown remote image and makes the next submit upload it.
        iconBitmap = bitmap;
        iconView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoginSuccess(UserInfo iUserInfo, boolean report) {
        // report only decides whether the success toast shows; saving, the push-key sync and
        // leaving happen either way.
        this.hideProgressBar();
        if (report) {
            MyToast.makeText("登录成功");
        }
        this.iUserInfo = iUserInfo;
        UserHelper.saveUser(this.iUserInfo);
        PushKeyManager.getInstance().syncPushKey();
        this.returnToMain();
    }

    @Override
    public void loginByThird(LoginByThirdReqBody thirdBody) {
        // The progress bar is hidden by onLoginSuccess or onThirdLoginFailed.
        this.showProgressBar();
        presenter.thirdLogin(thirdBody, true);
    }

    @Override
    public void onThirdLoginFailed(Integer resCode, boolean report) {
        this.hideProgressBar();
        // Calls without report only hide the progress bar.
        if (!report) {
            return;
        }
        // -1 and 220 show a generic retry message and 304 a duplicate-nickname message. Any other
        // code shows nothing. A null resCode throws when unboxed.
        switch (resCode) {
            case -1:
            case 220:
                MyToast.makeText("数据提交失败，请稍后重试");
                break;
            case 304:
                MyToast.makeText("昵称已存在");
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Save is visible only while the nickname has text.
        if (!ValidationUtils.isEmpty(nickNameInput.getText())) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    /**
     * 返回到主界面
     */
    public void returnToMain() {
        // Asks AppManager to finish the login and register screens, opens the tab host, then
        // finishes this screen.
        AppManager.getInstance().finishActivity(UserLoginActivity.class);
        AppManager.getInstance().finishActivity(UserRegisterActivity.class);
        AppUtils.openTabHost(activity);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case galleryRequest:// 相册
                    if (data != null) {
                        // The picked image is resolved to a path and compressed into a timestamped
                        // copy, and that copy is cropped.
                        String loadPath = presenter.getImagePath(data.getData());
                        String savePath = this.iconDir + System.currentTimeMillis() + "-album.jpg";
                        loadPath = ImageUtils.compressImage(loadPath, savePath);
                        Uri uri = Uri.fromFile(new File(loadPath));
                        presenter.cropImage(uri);
                    }
                    break;
                case cameraRequest:// 拍照
                    if (FileUtils.isSdCardMounted()) {
                        // Compresses the fixed capture file into a timestamped copy before
                        // cropping.
                        String savePath = this.iconDir + System.currentTimeMillis() + "-camera.jpg";
                        savePath = ImageUtils.compressImage(this.iconDir + cameraFileName, savePath);
                        Uri uri = Uri.fromFile(new File(savePath));
                        presenter.cropImage(uri);
                    } else {
                        MyToast.makeText(getString(R.string.str_sdcard_prompt));
                    }
                    break;
                case ImageCropper.REQUEST_CROP:
                    // Only a crop result that carries data loads the avatar.
                    if (data != null) {
                        presenter.loadAvatar();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCamera() {
        if (FileUtils.isSdCardMounted()) {
            // Deleting an old capture means the file read afterwards comes from this shot.
            File cameraFile = new File(iconDir, cameraFileName);
            if (cameraFile.exists()) {
                cameraFile.delete();
            }
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // 这里开启相机，拍完照片后会回到onActivityResult，然后进行后续操作
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(iconDir + cameraFileName)));
            startActivityForResult(intent, cameraRequest);
        } else {
            MyToast.makeText(getString(R.string.str_sdcard_prompt));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Only these two ids map to "M" or "F"; any other id leaves the value unchanged.
            case R.id.man_radio:// 男
                thirdLoginReq.setGender("M");
                break;
            case R.id.woman_radio:// 女
                thirdLoginReq.setGender("F");
                break;
        }
    }

    @Override
    public void onDateSet(String dateText) {
        // The label gets the compact form, and the request gets yyyy-MM-dd.
        birthdayText.setText(DateUtils.compactDate(dateText));
        thirdLoginReq.setBirthday(DateUtils.reformatDate(dateText, "yyyy-MM-dd"));
    }

    @Override
    public void onDistrictSet(ProvInfo provInfo, CityInfo cityInfo, AreaInfo areaInfo) {
        // The names for the label and the three codes in thirdLoginReq are updated together.
        provName = provInfo.getProvName();
        cityName = cityInfo.getCityName();
        areaName = areaInfo.getAreaName();
        regionText.setText(formatRegion(provName, cityName, areaName));
        thirdLoginReq.setProvCode(provInfo.getProvCode());
        thirdLoginReq.setCityCode(cityInfo.getCityCode());
        thirdLoginReq.setDistrictCode(areaInfo.getAreaCode());
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        // Save shows only while the field has both focus and text; losing focus hides it.
        Editable str = nickNameInput.getText();
        if (isFocus && !ValidationUtils.isEmpty(str)) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGallery() {
        if (FileUtils.isSdCardMounted()) {
            // Picks from external images; the choice comes back under galleryRequest.
            Uri selectedImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, selectedImageUri);
            startActivityForResult(intent, galleryRequest);
        } else {
            MyToast.makeText(getString(R.string.str_sdcard_prompt));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume to bracket analytics for this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Strips newlines: "ab\ncd" becomes "abcd" with the cursor at 4. The setText call
        // re-enters this watcher, but the second pass finds nothing to strip.
        String editStr = nickNameInput.getText().toString();
        String str = Pattern.compile("[\\n]").matcher(editStr).replaceAll("");
        if (!editStr.equals(str)) {
            nickNameInput.setText(str);
            nickNameInput.setSelection(str.length());
        }
    }

}
