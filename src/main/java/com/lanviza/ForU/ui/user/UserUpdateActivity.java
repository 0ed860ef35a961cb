/*
 * Edits the current user's profile: nickname, avatar, gender, birthday and area. initData copies
 * the stored user into reqBody and caches the area names. initViews then wires the views and shows
 * the current values through bindUserInfo. The picker, radio-group and date callbacks write their
 * choices into reqBody. An avatar taken with the camera or picked from the album is compressed
 * into imageDir and cropped through AvatarManager, and the result arrives in setAvatarImage.
 * checkInput validates reqBody and showConfirmDialog asks before saving. submitUpdate sends the
 * body through AvatarManager, and onUserUpdated or onUpdateFailed reports the outcome.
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
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.user.AvatarManager;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.core.validate.EmojiInputFilter;
import com.lanviza.ForU.core.push.PushKeyManager;
import com.lanviza.ForU.model.beans.app.district.AreaInfo;
import com.lanviza.ForU.model.beans.app.district.CityInfo;
import com.lanviza.ForU.model.beans.app.district.ProvInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.info.UpdateInfoReqBody;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.user.view.UpdateInfoView;
import com.lanviza.ForU.ui.view.CityPickView;
import com.lanviza.ForU.ui.view.DatePickView;
import com.lanviza.ForU.ui.view.ImageChooseView;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.BorderImageView;
import com.lanviza.crop.ImageCropper;
import com.lanviza.util.DateUtils;
import com.lanviza.util.FileUtils;
import com.lanviza.util.ImageUtils;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 用户个人资料编辑界面
 */
public class UserUpdateActivity extends UIGeneralActivity implements
        TextWatcher, View.OnFocusChangeListener, RadioGroup
                .OnCheckedChangeListener, UpdateInfoView,
        CityPickView.OnDistrictSetListener, DatePickView
                .OnDateSetListener, ImageChooseView.OnImageChooseListener {
    EditText nicknameEdit;
    private Activity activity;
    private Button clearNicknameButton;
    private BorderImageView avatarView;
    private RadioGroup genderGroup;
    private TextView birthdayView;
    private TextView areaView;
    /**
     * Request codes that onActivityResult uses to tell album results from camera results.
     */
    private final int REQUEST_ALBUM = 0;
    private final int REQUEST_CAMERA = 1;
    /**
     * The camera writes its photo to this name inside imageDir.
     */
    private String cameraFileName = "camera.jpg";
    private String imageDir;

    // 日期选择器，省市区域选择器
    DatePickView datePicker;
    CityPickView cityPicker;
    ImageChooseView imagePicker;

    // 用户修改个人资料临时文件地址
    String iconPath;
    // 用户头像图片对象，拍照或从相册中选择后获取的对象
    Bitmap avatarBitmap;

    // 用户选择的所在地的省、市、区名
    String provName;
    String cityName;
    String distName;
    /**
     * The body submitted on save. It starts as a copy of the stored user and is updated by each
     * picker and the gender group.
     */
    UpdateInfoReqBody reqBody;
    /**
     * Created in onCreate with this activity as both arguments; it handles image paths, cropping,
     * bitmap loading and the update request.
     */
    AvatarManager service;

    /**
     * 格式化省市区名后显示成一个字符串
     */
    private String formatArea(String prov, String city, String area) {
        StringBuilder areaNameBuilder = new StringBuilder();
        // prov must not be null, because a switch on a null String throws NullPointerException.
        // ("广东","广州","天河") gives "广东省  广州  天河"; ("新疆","乌鲁木齐","天山") gives "新疆  乌鲁木齐  天山"; the four
        // municipalities show only the city, then the area.
        switch (prov) {
            case "北京":
            case "重庆":
            case "上海":
            case "天津":
                areaNameBuilder.append(city);
                break;

            case "台湾":
            case "香港":
            case "澳门":
            case "内蒙古":
            case "广西":
            case "西藏":
            case "宁夏":
            case "新疆":
                areaNameBuilder.append(prov).append("  ").append(city);
                break;

            default:
                areaNameBuilder.append(prov).append("省").append("  ").append
                        (city);
                break;
        }
        areaNameBuilder.append("  ").append(area);
        return areaNameBuilder.toString();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 初始化用户头像临时存放地址
        imageDir = AppUtils.getTempDir() + "user_icon/";
        // The directory is created up front so the camera, compression and crop steps can write
        // into it.
        FileUtils.createDirectory(imageDir);
        iconPath = imageDir + "FORU_USER_ICON.jpg";
        // Each edit session starts without a leftover avatar file at iconPath.
        FileUtils.deleteRecursively(new File(iconPath));
        // 本地缓存当前用户信息用于提交数据更新
        reqBody = new UpdateInfoReqBody();
        // Every editable field is copied, so an unchanged field is still sent with its current
        // value.
        reqBody.setUserCode(iUserInfo.getUserCode());
        reqBody.setUserIcon(iUserInfo.getUserIcon());
        reqBody.setBirthday(iUserInfo.getBirthday());
        reqBody.setNickName(iUserInfo.getNickName());
        reqBody.setGender(iUserInfo.getGender());
        reqBody.setProvCode(iUserInfo.getProvCode());
        reqBody.setCityCode(iUserInfo.getCityCode());
        reqBody.setDistrictCode(iUserInfo.getDistCode());
        // 缓存省市区名
        provName = iUserInfo.getProvName();
        cityName = iUserInfo.getCityName();
        distName = iUserInfo.getDistName();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        View rootView = findViewById(R.id.root_view);
        avatarView = (BorderImageView) findViewById(R.id.img_user_head);
        nicknameEdit = (EditText) findViewById(R.id.txt_edit_nickname);
        clearNicknameButton = (Button) findViewById(R.id.btn_clear);
        birthdayView = (TextView) findViewById(R.id.txt_birthday);
        areaView = (TextView) findViewById(R.id.txt_area);
        genderGroup = (RadioGroup) findViewById(R.id.ra_group);
        TextView resetHeadButton = (TextView) findViewById(R.id
                .txt_reset_head_icon_button);
        datePicker = new DatePickView(activity, rootView, true, this);
        cityPicker = new CityPickView(activity, rootView, false, this);
        imagePicker = new ImageChooseView(activity, rootView, this);
        UpdateClickListener clickListener = new UpdateClickListener(this);
        // 设置文本过滤器
        nicknameEdit.setFilters(new InputFilter[]{new EmojiInputFilter(),
                new InputFilter.LengthFilter(15)});
        // 设置点击事件
        backButton.setOnClickListener(clickListener);
        avatarView.setOnClickListener(clickListener);
        resetHeadButton.setOnClickListener(clickListener);
        birthdayView.setOnClickListener(clickListener);
        areaView.setOnClickListener(clickListener);
        actionText.setOnClickListener(clickListener);
        clearNicknameButton.setOnClickListener(clickListener);
        genderGroup.setOnCheckedChangeListener(this);
        nicknameEdit.addTextChangedListener(this);
        nicknameEdit.setOnFocusChangeListener(this);
        showTitle("编辑资料");
        resetHeadButton.setText("重新上传头像");
        // This runs after the listeners are attached, so setting the nickname fires the text
        // watcher, and checking a gender fires onCheckedChanged, which writes the gender into
        // reqBody.
        bindUserInfo();
    }

    /**
     * 绑定用户资料显示到视图
     */
    private void bindUserInfo() {
        // 加载头像图片
        ImageDisplayer.getInstance().displayImage(avatarView, iUserInfo
                .getUserIcon(), 5);
        // 设置昵称
        nicknameEdit.setText(iUserInfo.getNickName());
        // 设置性别
        if ("M".equals(iUserInfo.getGender())) {
            genderGroup.check(R.id.rd_male);
        } else {
            genderGroup.check(R.id.rd_female);
        }
        // 设置生日
        birthdayView.setText(DateUtils.compactDate(iUserInfo.getBirthday()));
        // 设置所在地区
        if (!ValidationUtils.isEmpty(iUserInfo.getDistCode())) {
            areaView.setText(formatArea(iUserInfo.getProvName(), iUserInfo
                    .getCityName(), iUserInfo.getDistName()));
        } else {
            areaView.setText("");
        }
    }

    /**
     * 弹出修改确认对话框
     */
    final void showConfirmDialog() {
        String confirm = getString(R.string.confirm);
        String cancel = getString(R.string.cancel);
        // The outcome is handed to UpdateNicknameCallback, together with the confirm label.
        MyDialog.onCreate().showDialog(activity, "个人资料每个月只能修改一次哦，是否确认修改？",
                confirm, cancel, new UpdateNicknameCallback(this, confirm));
    }

    /**
     * 检验用户输入合法性
     */
    final boolean checkInput() {
        // Validates reqBody, not the input boxes, in order: nickname, gender, birthday, then all
        // three area codes. The first missing value shows its prompt and returns false.
        if (ValidationUtils.isEmpty(reqBody.getNickName())) {
            MyToast.makeText(getString(R.string.nickname_invalid_prompt));
            return false;
        }
        if (ValidationUtils.isEmpty(reqBody.getGender())) {
            MyToast.makeText(getString(R.string.form_invalid_gender));
            return false;
        }
        if (ValidationUtils.isEmpty(reqBody.getBirthday())) {
            MyToast.makeText(getString(R.string.form_invalid_birthday));
            return false;
        }
        if (ValidationUtils.isEmpty(reqBody.getProvCode())
                || ValidationUtils.isEmpty(reqBody.getCityCode())
                || ValidationUtils.isEmpty(reqBody.getDistrictCode())) {
            MyToast.makeText(getString(R.string.form_invalid_area));
            return false;
        }
        return true;
    }

    @Override
    public String getAvatarPath() {
        return iconPath;
    }

    @Override
    public void setAvatarImage(Bitmap bitmap) {
        // The bitmap is kept as well as shown on the avatar view.
        avatarBitmap = bitmap;
        avatarView.setImageBitmap(bitmap);
    }

    @Override
    public void onUserUpdated(UserInfo userInfo) {
        hideProgressBar();
        MyToast.makeText("信息修改成功");
        this.iUserInfo = userInfo;
        UserHelper.saveUser(userInfo);
        PushKeyManager.getInstance().syncPushKey();
        // Runs after the new info is saved and the push key is synced.
        finishActivity();
    }

    @Override
    public void submitUpdate(UpdateInfoReqBody reqBody) {
        showProgressBar();
        service.updateUserInfo(reqBody);
    }

    @Override
    public void onUpdateFailed(Integer retCode) {
        hideProgressBar();
        // retCode is unboxed by the switch, so a null code would throw NullPointerException. Codes
        // -1 and 220 ask the user to retry, 304 means the nickname exists and 311 is the
        // once-a-month limit. Any other code only hides the progress bar.
        switch (retCode) {
            case -1:
            case 220:
                MyToast.makeText("资料提交失败，请稍后重试");
                break;
            case 304:
                MyToast.makeText("昵称已存在");
                break;
            case 311:
                MyToast.makeText("个人资料每个月只能修改一次");
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!ValidationUtils.isEmpty(nicknameEdit.getText())) {
            clearNicknameButton.setVisibility(View.VISIBLE);
        } else {
            clearNicknameButton.setVisibility(View.INVISIBLE);
        }
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int
            after) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        Uri imageUri;
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            String imagePath;
            switch (requestCode) {
                case REQUEST_ALBUM:
                    if (data != null) {
                        // The picked Uri is turned into a file path, compressed into a timestamped
                        // "-album.jpg" copy in imageDir, and that copy is cropped.
                        imagePath = service.getImagePath(data.getData());
                        imagePath = ImageUtils.compressImage(imagePath,
                                imageDir + System.currentTimeMillis() +
                                        "-album" + ".jpg");
                        imageUri = Uri.fromFile(new File(imagePath));
                        service.cropImage(imageUri);
                    }
                    break;

                case REQUEST_CAMERA:
                    // Reads the photo the camera wrote to imageDir/camera.jpg (see onCamera) and
                    // compresses it into a timestamped "-camera.jpg" file before cropping.
                    if (FileUtils.isSdCardMounted()) {
                        imagePath = imageDir + System.currentTimeMillis() +
                                "-camera" + ".jpg";
                        imagePath = ImageUtils.compressImage(imageDir +
                                cameraFileName, imagePath);
                        imageUri = Uri.fromFile(new File(imagePath));
                        service.cropImage(imageUri);
                    } else {
                        MyToast.makeText(getString(R.string.nodetected_sdcard));
                    }
                    break;

                case ImageCropper.REQUEST_CROP:
                    if (data != null) {
                        // The cropped image is loaded through AvatarManager.
                        service.loadBitmap();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Skips the default back handling and finishes directly.
        finishActivity();
    }

    @Override
    public void onDateSet(String date) {
        // Shows the compact form of the date but stores it reformatted as yyyy-MM-dd.
        birthdayView.setText(DateUtils.compactDate(date));
        reqBody.setBirthday(DateUtils.reformatDate(date, "yyyy-MM-dd"));
    }

    @Override
    public void onDistrictSet(ProvInfo prov, CityInfo city, AreaInfo area) {
        // Names are cached for display and the matching codes go into reqBody for submission.
        provName = prov.getProvName();
        cityName = city.getCityName();
        distName = area.getAreaName();
        areaView.setText(formatArea(provName, cityName, distName));
        reqBody.setProvCode(prov.getProvCode());
        reqBody.setCityCode(city.getCityCode());
        reqBody.setDistrictCode(area.getAreaCode());
    }

    @Override
    public void onCamera() {
        if (FileUtils.isSdCardMounted()) {
            File imageFile = new File(imageDir, cameraFileName);
            if (imageFile.exists()) {
                // Deletes any earlier photo so the camera writes a fresh camera.jpg.
                imageFile.delete();
            }
            // 调用系统相机
            Intent cameraIntent = new Intent(MediaStore
                    .ACTION_IMAGE_CAPTURE);
            Uri imageUri = Uri.fromFile(new File(imageDir + cameraFileName));
            // EXTRA_OUTPUT makes the camera save the full image to this file, which REQUEST_CAMERA
            // handling then reads.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            MyToast.makeText(getString(R.string.nodetected_sdcard));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the stored gender unchanged.
        switch (checkedId) {
            case R.id.rd_male:
                reqBody.setGender("M");
                break;

            case R.id.rd_female:
                reqBody.setGender("F");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化视图
        addLayout(R.layout.activity_user_update_info);
        setBackgroundColorRes(R.color.white);
        setActionText("完成");
        activity = this;
        service = new AvatarManager(this, this);
        // initData must run before initViews. bindUserInfo's gender check writes into reqBody, and
        // the image directory must exist before any picker is used.
        initData();
        initViews();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.txt_edit_nickname) {
            Editable et = nicknameEdit.getText();
            // 获得焦点
            if (hasFocus && !ValidationUtils.isEmpty(et)) {
                clearNicknameButton.setVisibility(View.VISIBLE);
            } else {
                clearNicknameButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onGallery() {
        if (FileUtils.isSdCardMounted()) {
            // 打开相册
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, imageUri);
            startActivityForResult(galleryIntent, REQUEST_ALBUM);
        } else {
            MyToast.makeText(getString(R.string.nodetected_sdcard));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any open dialog, including the save confirmation, when the screen stops.
        MyDialog.onCreate().cancelAllDialogs();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int
            count) {
        String originStr = nicknameEdit.getText().toString();
        // Strips line breaks. For example, "ab\ncd" becomes "abcd" with the cursor at 4. The
        // setText call re-enters this method, but that pass finds no line break, so it stops
        // there.
        Pattern pattern = Pattern.compile("[\\n]");
        String replacedStr = pattern.matcher(originStr).replaceAll("");

        // 若过滤了换行符则更新输入框内容
        if (!originStr.equals(replacedStr)) {
            nicknameEdit.setText(replacedStr);
            nicknameEdit.setSelection(replacedStr.length());
        }
    }
}
