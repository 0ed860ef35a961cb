/*
 * Screen for composing and publishing a plain wish or a gift or share post, with text, emoji and
 * images. Images come from the album (request 0) or the camera (request 1). They are shown as
 * thumbnails in imageContainer, with their paths kept in the same order in imagePaths, and camera
 * shots are told apart by "-camera" in their file name. To publish, WishRelsClickListener calls
 * uploadImages, ImageUploadThread compresses the images, and WishRelsHandler passes the result to
 * handleUploadResult, which gives it to presenter.uploadImages. showImages(List) builds and
 * submits the request from a path list, or null when there are no images. The helper listener
 * classes read and change this activity's package-private fields directly.
 */
package com.lanviza.ForU.ui.wish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.core.validate.EmojiInputFilter;
import com.lanviza.ForU.model.beans.wish.WishRelsReqBody;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.view.ImageChooseView;
import com.lanviza.ForU.ui.view.ImageChooseView.OnImageChooseListener;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.ui.view.album.AlbumGridActivity;
import com.lanviza.ForU.ui.view.album.AlbumUtil;
import com.lanviza.ForU.ui.view.album.PhotoLoader;
import com.lanviza.ForU.ui.view.face.FaceEmoji;
import com.lanviza.ForU.ui.view.face.FaceGridView;
import com.lanviza.ForU.ui.view.face.FaceGridView.OnFaceClickListener;
import com.lanviza.ForU.ui.view.face.FaceUtil;
import com.lanviza.ForU.ui.wish.callback.WishActionView;
import com.lanviza.ForU.wish.presenter.WishRelsUploader;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.common.AppManager;
import com.lanviza.util.FileUtils;
import com.lanviza.util.ImageUtils;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WishRelsActivity extends UIGeneralActivity implements
        TextWatcher, PopupWindow.OnDismissListener, RetryCallback, OnImageChooseListener,
        OnFaceClickListener, WishActionView {
    /**
     * Same object as this, set in onCreate; the pickers and helpers receive it as their context.
     */
    Activity activity;
    private EditText contentEdit;
    private TextView wordCountView;
    LinearLayout imageContainer;
    ImageView addImageView;
    private TextView nickNameView;
    Button faceButton;
    ImageChooseView imageChooser;
    FaceGridView faceGrid;
    /**
     * 压缩图片保存目录
     */
    String cameraDir;
    /**
     * Created on the main thread in onCreate, so results posted from ImageUploadThread are handled
     * there.
     */
    WishRelsHandler uploadHandler;
    /**
     * 动态添加图片列表
     */
    List<String> imagePaths;
    /**
     * 相机拍照图片保存路径
     */
    private String cameraImagePath;
    /**
     * 发布类型：0普通许愿，1礼物，2其他晒单
     */
    String wishType;
    /**
     * 晒单对象ID，用作礼物ID
     */
    private String giftId;
    /**
     * 场景提交祝福业务
     */
    private WishRelsUploader presenter;

    /**
     * Each thumbnail gets its own listener bound to its view and path, so a delete removes exactly
     * that row.
     */
    private DebouncedClickListener createDeleteListener(
            View view,
            String path) {
        return new RemoveImageListener(this, view, path);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Compressed copies and camera shots share this directory. The camera always writes to one
        // fixed file, which onActivityResult then compresses to a timestamped "-camera" copy.
        cameraDir = AppUtils.getAppDir() + "zoom_image/";
        FileUtils.makeDirs(cameraDir);
        cameraImagePath = cameraDir + "wish-rels-camera.jpg";
        RoundImageView avatarView = (RoundImageView) findViewById(R.id.reviewAvatarIV);
        contentEdit = (EditText) findViewById(R.id.wish_rels_content_et);
        wordCountView = (TextView) findViewById(R.id.wish_rels_word_count_tv);
        imageContainer = (LinearLayout) findViewById(R.id.wish_rels_img_layout);
        addImageView = (ImageView) findViewById(R.id.wish_rels_img_iv);
        nickNameView = (TextView) findViewById(R.id.reviewNicknameTV);
        faceButton = (Button) findViewById(R.id.face_btn);
        View mapContainer = findViewById(R.id.wish_rels_bottom_layout);
        // Both pop-ups anchor to the bottom layout. This activity is the dismiss and face-click
        // listener of the emoji grid and the choose listener of the image chooser.
        faceGrid = new FaceGridView(activity, mapContainer);
        imageChooser = new ImageChooseView(activity, mapContainer, this);
        faceGrid.setOnDismissListener(this);
        faceGrid.setOnFaceClick(this);

        // Emoji input is filtered out and the text is capped at 200 characters, the same limit
        // afterTextChanged and onFaceClick use.
        contentEdit
                .setFilters(new InputFilter[]{new EmojiInputFilter(),
                        new InputFilter.LengthFilter(200)});
        WishRelsClickListener clickListener = new WishRelsClickListener(this);
        backButton.setOnClickListener(clickListener);
        actionText.setOnClickListener(clickListener);
        addImageView.setOnClickListener(clickListener);
        faceButton.setOnClickListener(clickListener);
        contentEdit.addTextChangedListener(this);
        // 设置右侧btn为不可点击状态
        rightButton.setEnabled(false);
        addImageView.setTag("add_image");
        ImageDisplayer.getInstance().displayImage(avatarView,
                iUserInfo.getUserIcon(), 4);
    }

    /**
     * Message what codes: handleUploadResult acts only on ZERO_CODE, which ImageUploadThread
     * sends.
     */
    private final int ZERO_CODE = 0;
    private final int ONE_CODE = 1;

    /**
     * Values of wishType, sent as the request flag. Gift and share posts also carry giftId and
     * need at least one image.
     */
    private final String TYPE_WISH = "0";
    private final String TYPE_GIFT = "1";
    private final String TYPE_SHARE = "2";

    private DebouncedClickListener createPreviewListener(String path) {
        return new PreviewImageListener(this, path);
    }

    private void initData() {
        showTitle("许愿");
        nickNameView.setText(iUserInfo.getNickName());
        contentEdit.setHint("快来许下你最美好的愿望吧！");
        // 默认为普通发布
        wishType = TYPE_WISH;
        // Any extras at all switch the page to a share post. A type of "gift" gives TYPE_GIFT, and
        // anything else, even no type, gives TYPE_SHARE.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 场景页面的业务标识
            String type = bundle.getString("type");
            giftId = bundle.getString("objID");
            // 礼物场景
            if ("gift".equals(type)) {
                wishType = TYPE_GIFT;
            } else {// 其他晒单场景
                wishType = TYPE_SHARE;
            }
            showTitle("我要晒单");
            contentEdit.setHint("说说你拿到礼物的心情吧…");
        }
        presenter = new WishRelsUploader(activity, this);
    }

    /**
     * 校验内容
     *
     * @return boolean
     */
    final boolean checkContent() {
        // Returns true for non-empty text by ValidationUtils.isEmpty, and otherwise shows a toast.
        // Both the publish click and showImages(List) rely on it.
        boolean succ = false;
        String content = contentEdit.getText().toString();
        if (ValidationUtils.isEmpty(content)) {
            MyToast.makeText("请输入内容");
        } else {
            succ = true;
        }
        return succ;
    }

    /**
     * 压缩选中的图片后上传
     */
    final void uploadImages() {
        // Compression runs off the main thread. Its result returns through uploadHandler to
        // handleUploadResult.
        MyProgress.onCreate().show(activity);
        new ImageUploadThread(this).start();
    }

    @Override
    public void onSwipeBack() {
        onBackPressed();
    }

    /**
     * 图片压缩完成后提交
     *
     * @param result 压缩后的图片路径消息
     */
    final void handleUploadResult(Message result) {
        // Other what codes are ignored. For 0 the progress dialog from uploadImages is hidden and
        // the compressed paths, in imagePaths order, go to the presenter.
        switch (result.what) {
            case ZERO_CODE:
                MyProgress.onCreate().hide();
                String[] urlList = (String[]) result.obj;
                presenter.uploadImages(Arrays.asList(urlList));
                break;
        }
    }

    @Override
    public void showImages(List<String> paths) {
        // The text is checked again here. A null or empty list, as from a text-only wish, sends no
        // image paths.
        if (checkContent()) {
            showProgressBar();
            WishRelsReqBody reqBody = new WishRelsReqBody();
            reqBody.setUserCode(iUserInfo.getUserCode());
            reqBody.setFlag(wishType);
            reqBody.setContent(contentEdit.getText().toString());
            if (!ValidationUtils.isEmpty(paths)) {
                String imgPath = StringListUtils.joinStrings(paths);
                reqBody.setImgPaths(imgPath);
            }
            // Only gift and share posts carry the object id from the launching intent.
            if (TYPE_GIFT.equals(wishType) || TYPE_SHARE.equals(wishType)) {
                reqBody.setGiftId(giftId);
            }
            presenter.submitRels(wishType, reqBody);
        }
    }

    /**
     * 重新显示相册选择的图片，保留拍照图片
     */
    private void showImages(String[] images) {
        // The album result replaces all album images. Thumbnails are rebuilt from scratch, and
        // only camera shots are kept and re-added first. For example, one camera shot plus two old
        // album images, with three paths returned from the album, ends as the camera shot followed
        // by the three returned.
        imageContainer.removeAllViews();
        // The add button is put back as the only child, so addImage can insert each thumbnail
        // before it.
        imageContainer.addView(addImageView);
        addImageView.setVisibility(View.VISIBLE);
        // 用于显示相机返回图片
        List<String> newImgpathes = new ArrayList<>();
        for (String img : imagePaths) {
            if (img.contains("-camera")) {
                newImgpathes.add(img);
            }
        }
        // imagePaths is emptied before re-adding because addImage appends each path again.
        imagePaths.clear();
        Logger.log("showImgFromPath----------pathList.size=" + imagePaths.size());
        for (String p : newImgpathes) {
            addImage(p);
        }
        for (String img : images) {
            addImage(img);
        }
    }

    private void addImage(String path) {
        // 判断路径是否可用
        if (path == null) {
            MyToast.makeText("获取图片失败");
            return;
        }
        Logger.log("showImgFromPath---path=" + path);
        try {
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            // 路径是否存在
            File file = new File(path);
            if (file.exists()) {
                View view = getLayoutInflater().inflate(
                        R.layout.list_item_wish_rels_img, imageContainer, false);
                Button deleteButton = (Button) view
                        .findViewById(R.id.wishRelsImageDeleteBTN);
                ImageView imageview = (ImageView) view
                        .findViewById(R.id.wishRelsImageIV);
                // 显示图片
                PhotoLoader.getInstance().loadImage(path, imageview);
                // 添加删除图片的事件
                deleteButton.setOnClickListener(createDeleteListener(view, path));
                // 添加预览图片的事件
                imageview.setOnClickListener(createPreviewListener(path));
                // 把添加图片放到View最末尾
                imageContainer.addView(view, imageContainer.getChildCount() - 1);
                // 把path存到View里面
                view.setTag(path);
                // The path is recorded after its thumbnail is inserted before the add button, so
                // imagePaths and the thumbnails stay in the same order.
                imagePaths.add(path);
                Logger.log("showImgFromPath---pathList.size=" + imagePaths.size());

                // 添加图片达到上限4张时隐藏添加按钮
                if (imagePaths.size() >= 4) {
                    addImageView.setVisibility(View.GONE);
                }
            } else {
                MyToast.makeText("获取图片失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.makeText("获取图片失败");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 动态改变剩余字数
        if (editable != null) {
            String content = editable.toString();
            if (!ValidationUtils.isEmpty(content)) {
                wordCountView.setText(content.length() + "/200");
                rightButton.setEnabled(true);
            } else {
                wordCountView.setText("0/200");
                rightButton.setEnabled(false);
            }
        } else {
            wordCountView.setText("0/200");
            rightButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onPublished() {
        // A successful post closes the page with RESULT_OK, which also sends the refresh
        // broadcast.
        hideProgressBar();
        MyToast.makeText("发布成功");
        finishWithResult(RESULT_OK);
    }

    @Override
    public void onPublishFailed() {
        hideProgressBar();
        MyToast.makeText("发布失败");
    }

    /**
     * 关闭祝福发布页面
     *
     * @param resultCode 返回码
     */
    public void finishWithResult(int resultCode) {
        // Only RESULT_OK sends the REFRESH_WISH_ACTION broadcast; back and swipe-back close with
        // RESULT_CANCELED and send none.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent("com.lanviza.ForU.REFRESH_WISH_ACTION");
            sendBroadcast(intent);
        }
        setResult(resultCode, null);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here; other result codes go to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (null == data) {
                        return;
                    }
                    // Request 0 is the album: its selected paths arrive in the album_result extra
                    // and replace the album images.
                    String[] imagePaths = data
                            .getStringArrayExtra("album_result");
                    if (!ValidationUtils.isEmpty(imagePaths)) {
                        showImages(imagePaths);
                    }
                    break;
                case 1:// 发送拍照照片
                    if (FileUtils.isSdCardMounted()) {
                        // Request 1 is the camera. The shot in the fixed cameraImagePath is
                        // compressed to a timestamped copy ending in "-camera.jpg", so the next
                        // shot can reuse the fixed file and showImages can tell camera images
                        // apart.
                        String outPutPath = cameraDir
                                + System.currentTimeMillis() + "-camera.jpg";
                        String path = ImageUtils.compressImage(cameraImagePath,
                                outPutPath);
                        addImage(path);
                    } else {
                        MyToast.makeText(getString(R.string.visit_sdcard_error));
                    }
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult(RESULT_CANCELED);
    }

    @Override
    public void onBackSpace(FaceEmoji c) {
        // Deletes one character before the cursor, or a whole emoji code when the text before the
        // cursor ends with ']' and holds a '['. For example, "hi[smile]" with the cursor at the
        // end loses "[smile]" in one press.
        int selection = contentEdit.getSelectionStart();
        String text = contentEdit.getText().toString();
        // Nothing happens at position 0 or when there is no cursor (-1).
        if (selection > 0) {
            String beforeCursor = text.substring(0, selection);
            // 光标前是表情标记时整体删除
            if (beforeCursor.lastIndexOf("]") == beforeCursor.length() - 1 && beforeCursor.lastIndexOf("[") >= 0) {
                int start = beforeCursor.lastIndexOf("[");
                int end = selection;
                contentEdit.getText().delete(start, end);
                return;
            }
            contentEdit.getText().delete(selection - 1, selection);
        }
    }

    @Override
    public void onCamera() {
        if (FileUtils.isSdCardMounted()) {
            // The camera app writes to the fixed cameraImagePath, which request 1 reads back in
            // onActivityResult.
            Uri uri = Uri.fromFile(new File(cameraImagePath));
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(camera, 1);
        } else {
            MyToast.makeText(getString(R.string.visit_sdcard_error));
        }
    }

    @Override
    public void onDismiss() {
        // When the emoji grid closes, this restores the emoji button icon and brings the keyboard
        // back.
        faceButton.setBackgroundResource(R.drawable.chat_face);
        faceGrid.dismiss();
        showKeyboard();
    }

    @Override
    public void onFaceClick(FaceEmoji c) {
        SpannableString text = FaceUtil.getInstace().addFace(c.getId(), c.getCharacter());
        Editable edit = contentEdit.getEditableText();// 获取EditText的文字
        int len1 = edit.length();
        int len2 = text.length();
        // The emoji is inserted only if it fits under the 200-character cap. For example, with 195
        // characters typed, a code longer than 5 characters is dropped.
        int total = 200 - len1;
        if (total >= len2) {
            int index = contentEdit.getSelectionStart();// 获取光标所在位置
            // A cursor at the very end (index equal to the length) or a missing one (-1) falls
            // through to append.
            if (index >= 0 && index < edit.length()) {
                edit.insert(index, text);// 光标所在位置插入文字
            } else {
                edit.append(text);// 将这个表情图片显示在EditText的最后
            }
        }
    }

    @Override
    public void onGallery() {
        // Only album images are sent as the preselection, but hasSelect counts every image, camera
        // shots included, against the limit of 4.
        if (FileUtils.isSdCardMounted()) {
            String[] paths = null;
            if (!ValidationUtils.isEmpty(imagePaths)) {
                // 只传相册选择的图片，不含拍照图片
                List<String> temp = new ArrayList<>();
                for (String p : imagePaths) {
                    if (!p.contains("-camera")) {
                        temp.add(p);
                    }
                }
                paths = AlbumUtil.toArray(temp);
            }
            Intent intent = new Intent(activity, AlbumGridActivity.class);
            intent.putExtra("maxSelect", 4);
            intent.putExtra("hasSelect", imagePaths.size());
            intent.putExtra("imgPathes", paths);
            startActivityForResult(intent, 0);
        } else {
            MyToast.makeText(getString(R.string.visit_sdcard_error));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // activity and imagePaths must be set before initViews, which passes activity to the face
        // and image choosers. uploadHandler must exist before any upload starts.
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        addLayout(R.layout.ui_wish_rels);
        setActionText("确定");
        setSwipeListener(false, this);
        activity = this;
        uploadHandler = new WishRelsHandler(this);
        imagePaths = new ArrayList<>();
        initViews();
        initData();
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

    String getFileExtension(String imgPath) {
        // Returns the text after the last dot, e.g. "a/b.photo.jpg" gives "jpg"; a path with no
        // dot comes back whole.
        String[] split = imgPath.split("\\.");
        return split[split.length - 1];
    }
}
