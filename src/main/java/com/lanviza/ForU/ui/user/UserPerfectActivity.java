/*
 * Lets a logged-in user fill in nickname, gender, birthday and region, then submits them through
 * ProfileInfoPicker. Each widget writes into perfectInfoReq as it changes: the radio group sets
 * gender, the date picker the birthday and the city picker the three region codes. submit copies
 * the trimmed nickname in just before validation. A new avatar goes from onCamera or onGallery
 * through onActivityResult, compression and cropping to presenter.loadAvatar, and a bitmap stored
 * by setAvatar makes submit upload it first. initData must run before initViews, because the
 * region label reads the names initData sets.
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
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.core.validate.EmojiInputFilter;
import com.lanviza.ForU.core.location.LocationHelper;
import com.lanviza.ForU.core.push.PushKeyManager;
import com.lanviza.ForU.model.beans.app.district.AreaInfo;
import com.lanviza.ForU.model.beans.app.district.CityInfo;
import com.lanviza.ForU.model.beans.app.district.ProvInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.info.InitDistrictReqBody;
import com.lanviza.ForU.model.beans.user.info.PerfectInfoReqBody;
import com.lanviza.ForU.user.ProfileInfoPicker;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.view.PerfectInfoView;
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

/**
 * Profile screen for a logged-in user: nickname, gender, birthday, region and an optional avatar.
 * Save sends perfectInfoReq. Back and a swipe back (onSwipeBack) send only initDistrictReq. Both paths end in
 * returnToMain once the presenter reports back.
 */
public class UserPerfectActivity extends UIGeneralActivity implements TextWatcher, OnFocusChangeListener, OnCheckedChangeListener, RetryCallback, PerfectInfoView, OnDistrictSetListener,
        OnDateSetListener, OnImageChooseListener {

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

    DatePickView datePicker;
    CityPickView cityPicker;

    ImageChooseView imageChooser;

    /**
     * iconDir is the temp folder for the camera capture and the compressed copies; iconPath is the
     * fixed avatar file that getAvatarPath returns and that submit passes to uploadAvatar.
     */
    private String iconDir;
    private String iconPath;

    /**
     * Null until setAvatar runs; submit uses it to choose between uploading the avatar first and
     * submitting at once.
     */
    private Bitmap iconBitmap;

    /**
     * These are display names for regionText only; the matching codes live in perfectInfoReq.
     */
    String provName;
    String cityName;
    String areaName;

    /**
     * perfectInfoReq gathers the profile that Save sends; initDistrictReq is the request that Back
     * sends.
     */
    PerfectInfoReqBody perfectInfoReq;
    InitDistrictReqBody initDistrictReq;

    private ProfileInfoPicker presenter;

    /**
     * 用来标识请求相册
     */
    private final int galleryRequest = 0;
    /**
     * 用来标识请求拍照
     */
    private final int cameraRequest = 1;

    /**
     * Fixed file name inside iconDir; the camera app writes to it and onActivityResult reads it
     * back.
     */
    private String cameraFileName = "camera.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built before initViews attaches any listener, and initData runs before
        // initViews because refreshRegionText reads the names it sets.
        super.onCreate(savedInstanceState);
        this.addLayout(R.layout.activity_user_perfect_info);
        this.setBackgroundColorRes(R.color.grey_light);
        this.showTitle("完善资料");
        this.setSwipeListener(true, this);
        activity = this;
        presenter = new ProfileInfoPicker(this, this);
        initData();
        initViews();
        checkPermission();
    }

    /**
     * 拼接省、市、区的显示文字，直辖市不显示省名
     */
    final String formatRegion(String p, String c, String a) {
        // Parts are joined by two spaces. A null p throws NullPointerException from the string
        // switch.
        StringBuilder sb = new StringBuilder();
        switch (p) {
            case "北京":
            case "上海":
            case "天津":
            case "重庆":
                // Municipalities show only the city: ("北京", "北京市", "朝阳区") gives "北京市  朝阳区".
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
                // These regions keep their bare name with no province suffix, followed by the
                // city.
                sb.append(p).append("  ").append(c);
                break;
            default:
                // Every other name gets the province suffix: the defaults ("陕西", "西安市", "新城区")
                // give "陕西省  西安市  新城区".
                sb.append(p).append("省").append("  ").append(c);
                break;
        }
        sb.append("  ").append(a);
        return sb.toString();
    }

    private void initData() {
        // The directory is created before anything is written into it.
        iconDir = AppUtils.getTempDir() + "user_icon/";
        FileUtils.createDirectory(iconDir);
        iconPath = iconDir + "FORU_USER_ICON.jpg";
        // Clears any avatar file left from an earlier visit, so the screen starts without one.
        FileUtils.deleteRecursively(new File(iconPath));
        // 默认地区：陕西省、西安市、新城区
        initDistrictReq = new InitDistrictReqBody();
        initDistrictReq.setUserCode(iUserInfo.getUserCode());
        // The same default codes go into both requests and pair with the names set below. Changing
        // the default means changing all three places, so that the label, Back and Save agree.
        initDistrictReq.setProvCode("290");
        initDistrictReq.setCityCode("610100");
        initDistrictReq.setDistCode("610102");
        perfectInfoReq = new PerfectInfoReqBody();
        perfectInfoReq.setUserCode(iUserInfo.getUserCode());
        perfectInfoReq.setProvCode("290");
        perfectInfoReq.setCityCode("610100");
        perfectInfoReq.setDistrictCode("610102");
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
        saveButton = (Button) findViewById(R.id.save_button);
        RadioGroup genderGroup = (RadioGroup) findViewById(R.id.gender_group);
        Button skipButton = (Button) findViewById(R.id.skip_button);
        Button laterButton = (Button) findViewById(R.id.later_button);
        TextView modifyText = (TextView) findViewById(R.id.modify_text);

        // All three pop-up views are anchored to the root view and report back through the
        // listener interfaces this activity implements.
        datePicker = new DatePickView(activity, mainView, true, this);
        cityPicker = new CityPickView(activity, mainView, false, this);
        imageChooser = new ImageChooseView(activity, mainView, this);
        // Emoji are filtered out and nicknames are capped at 15 characters before the text watcher
        // sees the text.
        nickNameInput.setFilters(new InputFilter[]{new EmojiInputFilter(), new LengthFilter(15)});
        nickNameInput.addTextChangedListener(this);
        nickNameInput.setOnFocusChangeListener(this);
        // One listener object serves every clickable view, including the inherited backButton.
        PerfectClickListener listener = new PerfectClickListener(this);
        backButton.setOnClickListener(listener);
        iconView.setOnClickListener(listener);
        modifyText.setOnClickListener(listener);
        birthdayText.setOnClickListener(listener);
        regionText.setOnClickListener(listener);
        skipButton.setOnClickListener(listener);
        laterButton.setOnClickListener(listener);
        saveButton.setOnClickListener(listener);
        genderGroup.setOnCheckedChangeListener(this);
        modifyText.setText("点击上传头像");
        // Shows the default region before the user opens the city picker.
        refreshRegionText();
    }

    private void refreshRegionText() {
        regionText.setText(formatRegion(provName, cityName, areaName));
    }

    final void submit() {
        // Trimming here means a nickname made only of spaces becomes empty and is rejected by
        // validateInput.
        perfectInfoReq.setNickName(nickNameInput.getText().toString().trim());
        if (this.validateInput()) {
            // With a picked avatar the presenter uploads iconPath first; otherwise the profile is
            // submitted at once.
            if (iconBitmap != null) {
                presenter.uploadAvatar(perfectInfoReq, iconPath);
            } else {
                this.submitPerfectInfo(perfectInfoReq);
            }
        }
    }


    private boolean validateInput() {
        // Checks run in a fixed order (nickname, gender, birthday, region), and only the first
        // missing field gets a toast. initData presets the region codes, so that branch fires only
        // if a picker reports an empty code.
        boolean checkpass = false;
        if (ValidationUtils.isEmpty(perfectInfoReq.getNickName())) {
            MyToast.makeText(getString(R.string.str_reg_prompt_0));
        } else if (ValidationUtils.isEmpty(perfectInfoReq.getGender())) {
            MyToast.makeText(getString(R.string.str_reg_prompt_4));
        } else if (ValidationUtils.isEmpty(perfectInfoReq.getBirthday())) {
            MyToast.makeText(getString(R.string.str_reg_prompt_1));
        } else if (ValidationUtils.isEmpty(perfectInfoReq.getProvCode()) || ValidationUtils.isEmpty(perfectInfoReq.getCityCode())
                || ValidationUtils.isEmpty(perfectInfoReq.getDistrictCode())) {
            MyToast.makeText(getString(R.string.str_reg_prompt_2));
        } else {
            checkpass = true;
        }
        return checkpass;
    }

    private void checkPermission() {
        // Starts the location request at creation. PerfectPermissionCallback receives the result,
        // and nothing in this class waits on it.
        LocationHelper.getInstance().requestLocation(activity, new PerfectPermissionCallback(this));
    }

    @Override
    public void onSwipeBack() {
        // A swipe back goes through onBackPressed, so it also sends initDistrictReq instead of
        // closing the screen.
        onBackPressed();
    }

    @Override
    public void setAvatar(Bitmap bitmap) {
        // Keeping the bitmap makes the next submit upload the avatar.
        iconBitmap = bitmap;
        this.iconView.setImageBitmap(iconBitmap);
    }

    @Override
    public void onPerfectInfoSuccess(UserInfo iUserInfo) {
        // The returned UserInfo replaces the inherited iUserInfo. It is then persisted and the
        // push key synced, all before the screen leaves.
        this.hideProgressBar();
        MyToast.makeText("信息修改成功");
        this.iUserInfo = iUserInfo;
        UserHelper.saveUser(this.iUserInfo);
        PushKeyManager.getInstance().syncPushKey();
        this.returnToMain();
    }

    @Override
    public void onDistrictInitialized(InitDistrictReqBody initDistrictReq) {
        this.hideProgressBar();
        // Only the three codes are copied onto the stored user; its other fields stay as they
        // were.
        iUserInfo.setCityCode(initDistrictReq.getCityCode());
        iUserInfo.setProvCode(initDistrictReq.getProvCode());
        iUserInfo.setDistCode(initDistrictReq.getDistCode());
        UserHelper.saveUser(iUserInfo);
        PushKeyManager.getInstance().syncPushKey();
        this.returnToMain();
    }

    @Override
    public void submitPerfectInfo(PerfectInfoReqBody perfectInfoReq) {
        // The progress bar shown here is hidden by onPerfectInfoSuccess or onPerfectInfoFailed.
        this.showProgressBar();
        presenter.perfectInfo(perfectInfoReq);
    }

    @Override
    public void onPerfectInfoFailed(Integer retCode) {
        this.hideProgressBar();
        // Only -1, 220 and 304 produce a message; any other code just hides the progress bar. A
        // null retCode throws when it is unboxed for the switch.
        switch (retCode) {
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
        // Save is visible only while the nickname has text; clearing the field hides it.
        if (!ValidationUtils.isEmpty(nickNameInput.getText())) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getAvatarPath() {
        return iconPath;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onDistrictInitFailed() {
        // The screen stays open, so the user can press Back again.
        this.hideProgressBar();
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
                        // The picked image is resolved to a file path and compressed into a
                        // timestamped copy in iconDir. The path returned by compressImage is the
                        // one that gets cropped.
                        String loadPath = presenter.getImagePath(data.getData());
                        String savePath = iconDir + System.currentTimeMillis() + "-album.jpg";
                        loadPath = ImageUtils.compressImage(loadPath, savePath);
                        Uri uri = Uri.fromFile(new File(loadPath));
                        presenter.cropImage(uri);
                    }
                    break;
                case cameraRequest:// 拍照
                    if (FileUtils.isSdCardMounted()) {
                        // Reads the fixed capture file written by the camera app and compresses it
                        // into a timestamped copy before cropping.
                        String savePath = iconDir + System.currentTimeMillis() + "-camera.jpg";
                        savePath = ImageUtils.compressImage(iconDir + cameraFileName, savePath);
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
    public void onBackPressed() {
        // Back does not finish immediately. It sends initDistrictReq, which onDistrictSet never
        // changes, and the screen leaves through onDistrictInitialized and then returnToMain.
        this.showProgressBar();
        presenter.initDistrict(initDistrictReq);
    }

    @Override
    public void onCamera() {
        if (FileUtils.isSdCardMounted()) {
            // Deleting an old capture first means the file read in onActivityResult comes from
            // this shot.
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
            // Only these two ids map to a gender code; any other id leaves the previous value.
            case R.id.man_radio:// 男
                perfectInfoReq.setGender("M");
                break;
            case R.id.woman_radio:// 女
                perfectInfoReq.setGender("F");
                break;
        }
    }

    @Override
    public void onDateSet(String dateText) {
        // The label uses the compact form, while the request always gets yyyy-MM-dd.
        birthdayText.setText(DateUtils.compactDate(dateText));
        perfectInfoReq.setBirthday(DateUtils.reformatDate(dateText, "yyyy-MM-dd"));
    }

    @Override
    public void onDistrictSet(ProvInfo provInfo, CityInfo cityInfo, AreaInfo areaInfo) {
        // The names for the label and the three codes in perfectInfoReq are updated together.
        provName = provInfo.getProvName();
        cityName = cityInfo.getCityName();
        areaName = areaInfo.getAreaName();
        regionText.setText(formatRegion(provName, cityName, areaName));

        perfectInfoReq.setProvCode(provInfo.getProvCode());
        perfectInfoReq.setCityCode(cityInfo.getCityCode());
        perfectInfoReq.setDistrictCode(areaInfo.getAreaCode());
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        // Save shows only while the nickname field has both focus and text; losing focus hides it
        // even if text remains.
        if (view.getId() == R.id.nickname_input) {
            Editable str = nickNameInput.getText();
            if (isFocus && !ValidationUtils.isEmpty(str)) {
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onGallery() {
        if (FileUtils.isSdCardMounted()) {
            // Picks from external images; the choice comes back to onActivityResult under
            // galleryRequest.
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
        // Strips newlines, for example from pasted text: "ab\ncd" becomes "abcd" with the cursor
        // at 4. setText fires this watcher again, but the second pass finds no newline and stops.
        String editable = nickNameInput.getText().toString();
        String str = Pattern.compile("[\\n]").matcher(editable).replaceAll("");
        if (!editable.equals(str)) {
            nickNameInput.setText(str);
            nickNameInput.setSelection(str.length());
        }
    }

}
