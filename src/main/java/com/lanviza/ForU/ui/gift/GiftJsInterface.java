/*
 * Bridges the gift detail page's WebView scripts to native UI and sends typed reviews. Each
 * JavaScript-facing method only packs its arguments into a runnable and posts it through
 * jsHandler, so the view changes run on the handler's thread rather than on the WebView bridge
 * thread. The runnables read and write the page's fields, including replyToId and replyToName,
 * which showInputBox sets before it posts.
 */
package com.lanviza.ForU.ui.gift;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.lanviza.ForU.core.callback.SendCallback;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.gift.ReleaseGiftAppraiseReqBody;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.util.ValidationUtils;

/**
 * WebView与Java交互接口
 */
public class GiftJsInterface implements SendCallback {
    public Handler jsHandler;
    final GiftDetailFragment page;

    public GiftJsInterface(GiftDetailFragment fragment) {
        this.page = fragment;
        // A Handler built with no Looper argument binds to the creating thread, so this object
        // must be constructed on the UI thread for the posted runnables to touch views.
        jsHandler = new Handler();
    }

    @Override
    public void onSend(String sendContent) {
        // Logged-out users are sent to the login screen instead. Otherwise the send button is
        // disabled before the request goes to the presenter.
        if (page.isLogin()) {
            page.inputView.setSendBtnEnabled(false);
            page.showProgressBar();
            ReleaseGiftAppraiseReqBody releaseGiftAppraiseReqBody = new ReleaseGiftAppraiseReqBody();
            releaseGiftAppraiseReqBody.setGiftId(page.giftId);
            releaseGiftAppraiseReqBody.setContent(sendContent);
            releaseGiftAppraiseReqBody.setUserCode(page.loadUserInfo().getUserCode());
            // A reply id is attached only when it is positive, so a null or zero id posts a
            // top-level review.
            if (page.replyToId != null && page.replyToId > 0) {
                releaseGiftAppraiseReqBody.setReplyId(page.replyToId);
            }

            page.presenter.releaseAppraise(releaseGiftAppraiseReqBody);
        } else {
            Navigator.launch(page.context, UserLoginActivity.class);
        }
    }

    /**
     * 显示我想要Box
     *
     * @param flag T：显示，F：隐藏
     */
    @JavascriptInterface
    public void showIWantBox(String flag) {
        jsHandler.post(new ShowIWantBoxRunnable(this, flag));
    }

    /**
     * 点赞Box
     *
     * @param flag        T：显示，F：隐藏
     * @param praiseCount 礼品点赞总数量
     * @param readCount   浏览量
     */
    @JavascriptInterface
    public void showPraiseBox(String flag, String praiseCount, String readCount) {
        jsHandler.post(new ShowPraiseBoxRunnable(this, flag, praiseCount, readCount));
    }

    /**
     * 显示评论输入框
     *
     * @param flag   F：隐藏，T：显示
     * @param userId 回复评论的某个人的ID
     * @param nick   回复评论的某个人的昵称
     */
    @JavascriptInterface
    public void showInputBox(String flag, String userId, String nick) {
        // Empty values keep the previous reply target. For example, showInputBox("T", "42", "Bob")
        // sets replyToId to 42, and the input hint then shows Bob.
        if (!ValidationUtils.isEmpty(userId)) {
            page.replyToId = Integer.parseInt(userId);
        }

        if (!ValidationUtils.isEmpty(nick)) {
            page.replyToName = nick;
        }
        jsHandler.post(new ShowInputBoxRunnable(this, flag));
    }

    /**
     * 显示登陆UI
     */
    @JavascriptInterface
    public void showLoginUI() {
        jsHandler.post(new ShowLoginRunnable(this));
    }

    /**
     * 显示Toast
     */
    @JavascriptInterface
    public void showToast(String message) {
        jsHandler.post(new ShowToastRunnable(this, message));
    }

    /**
     * 显示Alert
     */
    @JavascriptInterface
    public void showDialog(String message) {
        jsHandler.post(new ShowDialogRunnable(this, message));
    }

    /**
     * 进入某人主页
     */
    @JavascriptInterface
    public void startPersonalHome(String userCode) {
        // The id is parsed before posting, so a non-numeric userCode throws NumberFormatException
        // on the calling thread and nothing is posted.
        final Integer userId = Integer.parseInt(userCode);
        jsHandler.post(new StartPersonalHomeRunnable(this, userId));
    }
}
