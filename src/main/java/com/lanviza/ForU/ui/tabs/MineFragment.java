/*
 * Shows the user's own page: a guest view, or for a logged-in user their profile, follow and fan
 * counts, U coins, level progress, unread badge and a changeable home background. refreshView runs
 * only once the views exist and the page is visible. The presenter's results then arrive through
 * the HomeView callbacks, each starting the next request: showRefreshCount calls refreshUCoin,
 * showCoinRefresh calls refreshScore, and showTotalScore saves the user and reveals the data view.
 * A background change runs from the image chooser to the camera or gallery, through compression
 * and cropping in onActivityResult, to uploadHomeBg and then updateHomeBg in onHomeBgUploaded.
 */
package com.lanviza.ForU.ui.tabs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.core.callback.RefreshCallback;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.RetryInterval;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.home.UserInfoPresenter;
import com.lanviza.ForU.model.beans.user.info.RefreshCntResBody;
import com.lanviza.ForU.model.beans.user.info.RefreshUCoinResBody;
import com.lanviza.ForU.model.beans.user.info.UpdateHomeBgReqBody;
import com.lanviza.ForU.model.beans.user.score.TotalScoreResBody;
import com.lanviza.ForU.ui.tabs.view.HomeView;
import com.lanviza.ForU.ui.view.ImageChooseView;
import com.lanviza.ForU.ui.view.ImageChooseView.OnImageChooseListener;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.BorderImageView;
import com.lanviza.crop.ImageCropper;
import com.lanviza.util.FileUtils;
import com.lanviza.util.ImageUtils;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * “我的”界面
 */
public class MineFragment extends BaseFragment implements HomeView, OnImageChooseListener {

    /** 相册请求码 */
    private final int albumRequestCode = 0;

    /** 相机请求码 */
    private final int cameraRequestCode = 1;

    /**
     * Optional callback set by setListener; MineClickListener notifies it when the message badge
     * is cleared.
     */
    RefreshCallback listener;

    /** 相机的文件名 */
    private String cameraFileName = "camera.jpg";

    /** 主界面 */
    Activity hostActivity;

    /** 图片选择组件 */
    ImageChooseView imageChooser;

    /**
     * Temp folder for camera shots, compressed copies and the cropped background; onAttach creates
     * it.
     */
    private String iconDir;

    /**
     * Fixed path of the background image, returned by getHomeBgPath and passed to uploadHomeBg
     * after cropping. onAttach deletes any file left there.
     */
    private String bgImagePath;

    /**
     * Bitmap from showHomeBackground. Once set, bindUserInfo shows it instead of loading the
     * background URL stored in userInfo.
     */
    private Bitmap homeBgBitmap;

    private UserInfoPresenter presenter;

    /**
     * True until the first logged-in refresh, the only one that shows the progress view.
     */
    private boolean firstLoad = true;

    /**
     * refreshView needs both userVisible and viewCreated, because a ViewPager can deliver
     * setUserVisibleHint before onCreateView has looked up the views.
     */
    private boolean userVisible = false;

    private boolean viewCreated = false;

    private View rootView;

    private LoadView loadView;
    private View contentView;
    private View guestView;
    private View loggedInView, loggedInContentView;

    private ImageView homeBgView;
    private BorderImageView avatarView;
    private ImageView genderView;
    private TextView nicknameView, locationView, ageView;

    private TextView followCountView,fansCountView;

    private ProgressBar levelProgress;

    /**
     * Package-visible so MineClickListener can hide the badge directly.
     */
    TextView msgCountView;

    private TextView levelView, uCoinView, scoreView;

    private Button editButton;

    /**
     * Level and total score from the latest showTotalScore, read by MineClickListener for the
     * score screen; both are null until then.
     */
    Integer level;

    Integer totalScore;

    /**
     * Builds the presenter and image chooser on each attach and prepares the temp folder. Deleting
     * bgImagePath means an upload only sends a file written after this attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;

        presenter = new UserInfoPresenter(this);

        imageChooser = new ImageChooseView(activity, activity.getWindow().getDecorView(), this);

        iconDir = AppUtils.getTempDir() + "user_icon_bg/";
        FileUtils.createDirectory(iconDir);

        bgImagePath = iconDir + "FORU_USER_ICON_BG.jpg";
        FileUtils.deleteRecursively(new File(bgImagePath));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept across view re-creation; the lookups and listener wiring
        // below run again each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
        }

        loadView = (LoadView) rootView.findViewById(R.id.load_view);
        contentView = rootView.findViewById(R.id.content_view);
        guestView = rootView.findViewById(R.id.guest_view);
        homeBgView = (ImageView) rootView.findViewById(R.id.content_bg);

        avatarView = (BorderImageView) rootView.findViewById(R.id.img_avatar);
        genderView = (ImageView) rootView.findViewById(R.id.img_sex);

        loggedInView = rootView.findViewById(R.id.login_view);
        levelView = (TextView) rootView.findViewById(R.id.txt_level);
        loggedInContentView = rootView.findViewById(R.id.me_content_relativeLayout);

        nicknameView = (TextView) rootView.findViewById(R.id.txt_nickname);
        locationView = (TextView) rootView.findViewById(R.id.txt_location);
        ageView = (TextView) rootView.findViewById(R.id.txt_age);

        uCoinView = (TextView) rootView.findViewById(R.id.text_uCoinCount);
        scoreView = (TextView) rootView.findViewById(R.id.text_diffScore);

        followCountView = (TextView) rootView.findViewById(R.id.follow_tabLabel);
        fansCountView = (TextView) rootView.findViewById(R.id.fans_tabLabel);

        TextView myFriendsView = (TextView) rootView.findViewById(R.id.mine_connections);
        TextView myGiftView = (TextView) rootView.findViewById(R.id.my_gifts);
        View myMsgView = rootView.findViewById(R.id.tv_my_activity);
        msgCountView = (TextView) rootView.findViewById(R.id.tv_my_activity_msgCount);
        TextView myAddrView = (TextView) rootView.findViewById(R.id.tv_my_address);
        TextView recmdView = (TextView) rootView.findViewById(R.id.weiqin_love);

        Button loginButton = (Button) rootView.findViewById(R.id.buttonLogin);
        editButton = (Button) rootView.findViewById(R.id.editButton);
        Button settingButton = (Button) rootView.findViewById(R.id.settingButton);
        levelProgress = (ProgressBar) rootView.findViewById(R.id.levelProgressBar);
        // LoadView switches between its progress view and the scroll view as refreshView and
        // showTotalScore request.
        loadView.setDataView(rootView.findViewById(R.id.scrollView), null);

        // One listener serves every clickable view and dispatches on the view id.
        MineClickListener nullOnClickListener = new MineClickListener(this);
        avatarView.setOnClickListener(nullOnClickListener);
        contentView.setOnClickListener(nullOnClickListener);
        loggedInContentView.setOnClickListener(nullOnClickListener);

        uCoinView.setOnClickListener(nullOnClickListener);
        followCountView.setOnClickListener(nullOnClickListener);
        fansCountView.setOnClickListener(nullOnClickListener);
        myFriendsView.setOnClickListener(nullOnClickListener);
        myGiftView.setOnClickListener(nullOnClickListener);
        myMsgView.setOnClickListener(nullOnClickListener);
        myAddrView.setOnClickListener(nullOnClickListener);

        loginButton.setOnClickListener(nullOnClickListener);
        recmdView.setOnClickListener(nullOnClickListener);
        editButton.setOnClickListener(nullOnClickListener);
        settingButton.setOnClickListener(nullOnClickListener);

        // The coin label stays hidden until showCoinRefresh has text for it.
        uCoinView.setVisibility(View.GONE);

        // From here on refreshView may touch the views.
        viewCreated = true;

        return rootView;
    }

    /**
     * A logged-in user gets the member views, the stored unread count and the cached profile, then
     * the count request that starts the chain ending in showTotalScore. A guest gets the guest
     * view and the data view at once.
     */
    private void refreshView() {
        if (!viewCreated || !userVisible) {

            return ;
        }

        if (isLogin()) {
            editButton.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            guestView.setVisibility(View.GONE);
            loggedInView.setVisibility(View.VISIBLE);
            loggedInContentView.setVisibility(View.VISIBLE);

            // A negative value makes updateMsgCount read the stored count instead of using the
            // argument.
            updateMsgCount(-1);
            bindUserInfo();

            // Only the first logged-in refresh covers the page with the progress view; later
            // refreshes update in place over the cached values.
            if (firstLoad) {
                firstLoad = false;

                loadView.showProgressView();
            }

            presenter.refreshCount(userInfo.getUserCode());
        } else {
            guestView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            loggedInView.setVisibility(View.GONE);
            loggedInContentView.setVisibility(View.GONE);

            loadView.showDataView();
        }
    }

    /**
     * Fills avatar, gender icon, nickname, location, age and background from the stored user;
     * nothing changes when loadUserInfo leaves userInfo null.
     */
    private void bindUserInfo() {
        loadUserInfo();

        if (userInfo != null) {
            ImageDisplayer.getInstance().displayImage(avatarView, userInfo.getUserIcon(), 5);

            // Any gender other than "M", null included, shows the female icon.
            if ("M".equals(userInfo.getGender())) {
                genderView.setImageResource(R.drawable.male);
            } else {
                genderView.setImageResource(R.drawable.female);
            }

            nicknameView.setText(userInfo.getNickName());

            // 省&市
            StringBuilder locationBuilder = new StringBuilder();
            String provName = userInfo.getProvName();
            String cityName = userInfo.getCityName();
            // The location stays empty unless both province and city are present. For 北京, 上海, 天津
            // and 重庆 only the city is shown; for example province 上海 with city 浦东 shows "浦东".
            // Every other province, including the three listed regions, is followed by its city.
            if (!ValidationUtils.isEmpty(provName) && !ValidationUtils.isEmpty(cityName)) {
                switch (provName) {
                    case "北京":
                    case "上海":
                    case "天津":
                    case "重庆":
                        locationBuilder.append(cityName);
                        break;
                    case "台湾":
                    case "香港":
                    case "澳门":
                        locationBuilder.append(provName).append(cityName);
                        break;
                    default:
                        locationBuilder.append(provName).append("").append(cityName);
                        break;
                }
            }
            locationView.setText(locationBuilder.toString());

            // Concatenation avoids setText(int), which would treat the number as a string resource
            // id; the counts and level below use the same pattern.
            ageView.setText(userInfo.getAge() + "");

            // A bitmap from showHomeBackground takes priority over loading the background URL from
            // userInfo.
            if (homeBgBitmap == null) {
                ImageDisplayer.getInstance().displayImage(homeBgView, userInfo.getHomeBg(), 6);
            } else {
                homeBgView.setImageBitmap(homeBgBitmap);
            }
        }
    }

    /**
     * Updates the unread badge. A negative count reads the stored myMsgCount; 1 to 99 shows the
     * number on the plain badge; above 99 shows the dots badge with no text; 0 hides it. For
     * example, 7 shows "7" and 120 shows only dots. Before onCreateView has run it does nothing.
     */
    public void updateMsgCount(int cnt) {
        if (msgCountView != null) {
            if (cnt < 0) {
                pref = AppPreferences.getPreferences();
                cnt = pref.getInt("myMsgCount", 0);
            }

            if (cnt > 0) {
                if (cnt > 99) {
                    msgCountView.setText("");
                    msgCountView.setBackgroundResource(R.drawable.badge_dots);
                } else {
                    msgCountView.setText(String.valueOf(cnt));
                    msgCountView.setBackgroundResource(R.drawable.badge);
                }

                msgCountView.setVisibility(View.VISIBLE);
            } else {
                msgCountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the bitmap for later bindUserInfo calls and ends the progress indicator shown by
     * onHomeBgUploaded.
     */
    @Override
    public void showHomeBackground(Bitmap response) {
        hideProgressBar();

        homeBgBitmap = response;
        homeBgView.setImageBitmap(homeBgBitmap);
    }

    public void setListener(RefreshCallback listener) {
        this.listener = listener;
    }

    /**
     * A null response keeps the cached follow and fan counts; a response overwrites them in
     * userInfo. Either way the chain moves on to the coin request, so a failed count step does not
     * stop the later ones.
     */
    @Override
    public void showRefreshCount(RefreshCntResBody response) {
        Integer followCount = userInfo.getFolwCount();
        Integer fansCount = userInfo.getFansCount();

        if (response != null) {
            followCount = response.getFollowCount();
            fansCount = response.getFansCont();

            userInfo.setFolwCount(followCount);
            userInfo.setFansCount(fansCount);
        }

        followCountView.setText("" + followCount);
        fansCountView.setText("" + fansCount);

        presenter.refreshUCoin(userInfo.getUserCode());
    }

    /**
     * Uses the same cached-value fallback as the counts. Only the number gets the colour and size
     * spans: they end four characters before the end, which skips the suffix " 个U币". For example,
     * 25 gives "25 个U币", six characters, so the spans cover indexes 0 to 2, the text "25".
     */
    @Override
    public void showCoinRefresh(RefreshUCoinResBody response) {
        Integer uCoinCnt = userInfo.getuCoinCnt();

        if (response != null) {
            uCoinCnt = response.getuCoinCnt();
            userInfo.setuCoinCnt(uCoinCnt);
        }

        int textSize = (int) getResources().getDimension(R.dimen.text_size_small);
        String text = "" + uCoinCnt + " 个U币";
        Spannable span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(-12472), 0, text.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(textSize), 0, text.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        uCoinView.setText(span);
        uCoinView.setVisibility(View.VISIBLE);

        // The score request is the last step of the chain.
        presenter.refreshScore(userInfo.getUserCode());
    }

    /**
     * Runs once the image upload has finished: shows progress and asks the presenter to store the
     * new background for the user.
     */
    @Override
    public void onHomeBgUploaded(UpdateHomeBgReqBody response) {
        showProgressBar();
        MobclickAgent.onEvent(hostActivity, "");

        presenter.updateHomeBg(hostActivity, response);
    }

    /**
     * The response is used only when it carries a positive total score. A null response, or a null
     * or zero total, falls back to the level and score cached in userInfo, and values still null
     * become 0. The values RetryInterval.getDelaySeconds returns for level and level + 1 are used
     * as the score bounds of the current level.
     */
    @Override
    public void showTotalScore(TotalScoreResBody response) {
        if (response != null) {
            level = response.getLevel();
            totalScore = response.getTotalScore();

            // 成功则刷新，失败则采用缓存数据
            if (totalScore != null && totalScore > 0) {
                userInfo.setLevel(level);
                userInfo.setTotalScore(totalScore);
            } else {
                level = userInfo.getLevel();
                totalScore = userInfo.getTotalScore();
            }
        } else {
            // 采用缓存数据
            level = userInfo.getLevel();
            totalScore = userInfo.getTotalScore();
        }

        if (totalScore == null) {
            totalScore = 0;
            userInfo.setTotalScore(totalScore);
        }

        if (level == null) {
            level = 0;
            userInfo.setLevel(level);
        }

        // For example, if level 2 starts at 100 and level 3 at 300, a total of 250 gives diff 300
        // - 250 = 50 and progress (250 - 100) / 200 * 100 = 75.
        int diff = RetryInterval.getDelaySeconds(level + 1) - totalScore;

        levelView.setText(level + "");
        scoreView.setText("" + diff + "");

        // 当前到达阈值的进度
        float min = RetryInterval.getDelaySeconds(level);//当前等级起始积分

        float max = RetryInterval.getDelaySeconds(level + 1) - min;//下一等级本级总积分

        // The value is computed in float and truncated, so 74.9 becomes 74.
        int progress = (int) ((totalScore - min) / max * 100);

        // Max 100 makes the bar read as a percentage of the current level.
        levelProgress.setMax(100);
        levelProgress.setProgress(progress);

        // Saves the counts, coins, level and score written into userInfo during the chain, then
        // ends the first-load progress view.
        UserHelper.updateUser(userInfo);

        loadView.showDataView();
    }

    /**
     * Stores the new background reference in the saved user, so the next bindUserInfo loads it
     * when no bitmap is held.
     */
    @Override
    public void onHomeBgUpdated(String response) {
        userInfo.setHomeBg(response);

        UserHelper.saveUser(userInfo);
    }

    @Override
    public String getHomeBgPath() {
        return bgImagePath;
    }

    /**
     * Ends the progress shown by onHomeBgUploaded and shows a message.
     */
    @Override
    public void onHomeBgUpdateFailed() {
        hideProgressBar();

        MyToast.makeText("");
    }

    /**
     * Removes the previous shot, then has the camera write to iconDir + cameraFileName. That is
     * the path onActivityResult compresses for cameraRequestCode.
     */
    @Override
    public void onCamera() {
        if (FileUtils.isSdCardMounted()) {//SD卡可用
            File file = new File(iconDir, cameraFileName);
            if (file.exists())
                file.delete();
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);//直接调相机
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(iconDir + cameraFileName)));
            startActivityForResult(cameraIntent, cameraRequestCode);//启动相机并获取照片
        } else {//若SD 卡不存在，提示
            MyToast.makeText(getString(R.string.hint_no_sdcard));
        }
    }

    /**
     * Opens a picker over external images; the chosen Uri returns under albumRequestCode.
     */
    @Override
    public void onGallery() {
        if (FileUtils.isSdCardMounted()) {//SD卡可用
            Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, uri);
            startActivityForResult(intent, albumRequestCode);//启动相册并获取图片
        } else {//若SD 卡不存在，提示
            MyToast.makeText(getString(R.string.hint_no_sdcard));
        }
    }

    /**
     * Only RESULT_OK is handled, so cancelled picks, shots and crops do nothing. The album and
     * camera results are compressed into a new file in iconDir and sent to cropping. The crop
     * result, under ImageCropper.REQUEST_CROP, uploads bgImagePath for the current user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The two request codes are final fields with constant initialisers, which is what
            // lets them serve as case labels.
            switch (requestCode) {
                case albumRequestCode:
                    //通过相册获取
                    if (data != null) {
                        Uri originalUri = data.getData();
                        // The presenter turns the content Uri into a file path for compression.
                        String fileName = presenter.getImagePath(hostActivity, originalUri);

                        // 压缩图片
                        String destName = iconDir + System.currentTimeMillis() + "-album.jpg";
                        // 压缩成功后，执行裁剪
                        String dest = ImageUtils.compressImage(fileName, destName);
                        if (!ValidationUtils.isEmpty(dest)) {
                            presenter.startCrop(Uri.fromFile(new File(dest)), hostActivity);
                        } else {
                            MyToast.makeText("");
                        }
                    }
                    break;
                case cameraRequestCode:
                    //通过照相获取
                    if (FileUtils.isSdCardMounted()) {
                        // The current time in milliseconds keeps each compressed copy's name
                        // distinct from earlier ones.
                        String destName = iconDir + System.currentTimeMillis() + "-camera.jpg";
                        String dest = ImageUtils.compressImage(iconDir + cameraFileName, destName);
                        // An empty result means compression failed, so no crop starts.
                        if (!ValidationUtils.isEmpty(dest)) {
                            presenter.startCrop(Uri.fromFile(new File(dest)), hostActivity);
                        } else {
                            MyToast.makeText("");
                        }
                    } else {
                        MyToast.makeText(getString(R.string.hint_no_sdcard));
                    }
                    break;
                case ImageCropper.REQUEST_CROP:
                    // This local body shadows the userInfo field; only the user code is set on it,
                    // and the image goes as the file at bgImagePath.
                    if (data != null) {
                        //后续更新、传递图片
                        UpdateHomeBgReqBody userInfo = new UpdateHomeBgReqBody();
                        userInfo.setUserCode(loadUserInfo().getUserCode());

                        presenter.uploadHomeBg(userInfo, bgImagePath, hostActivity);
                    }
                    break;
            }
        }
    }

    /**
     * The page start and end analytics are paired under the name TabMeFragment.
     */
    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("TabMeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("TabMeFragment");
    }

    /**
     * Records visibility and refreshes each time the page becomes visible; refreshView itself
     * waits until the views exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            userVisible = true;
            refreshView();
        } else {
            userVisible = false;
        }
    }

}
