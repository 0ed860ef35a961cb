/*
 * Shows one gift's detail: a header of native views with the cover, counts, title and a live
 * status countdown, above a web page loaded from the gift URL, plus a comment input and an apply
 * bar. refreshDetail asks GiftPresenter for the detail. showDetail fills the header, sets
 * statusFlag and starts a one-second timer, then a StatusCheckThread probes the URL so
 * GiftMessageHandler can load the page or show the error view. Touches forwarded from the activity
 * drag the header container by changing its top margin, and 200 ms translate animations finish it
 * fully open or closed. The static serverTime is advanced by the timer and drives the countdown
 * text.
 */
package com.lanviza.ForU.ui.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;
import com.lanviza.ForU.core.callback.BoundsCallback;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.callback.ToggleCallback;
import com.lanviza.ForU.core.config.ApiUrls;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.beans.gift.GiftDetailResBody;
import com.lanviza.ForU.presenter.gift.GiftPresenter;
import com.lanviza.ForU.ui.gift.view.GiftDetailView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.face.FaceInputView;
import com.lanviza.ForU.widget.BorderImageView;
import com.lanviza.ForU.widget.FontTextView;
import com.lanviza.ForU.widget.MyWebView;
import com.lanviza.util.DateUtils;
import com.lanviza.util.DensityUtil;
import com.lanviza.util.KeyboardHelper;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.Calendar;

public class GiftDetailFragment extends BaseFragment implements
        Handler.Callback,
        View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener, Animation.AnimationListener,
        BoundsCallback, ToggleCallback, GiftDetailView,
        LoadView.ReLoadDataListener {
    /**
     * Server clock in milliseconds, seeded from the detail's sysTime and advanced 1000 per timer
     * tick; it is static, so every instance of this fragment shares it.
     */
    public static long serverTime;
    /**
     * Set on the first global layout, after which containerHeight and contentTopMargin are no
     * longer read from the layout.
     */
    private boolean layoutReady = false;
    private View scrollContainer;
    private View dataView;
    /**
     * Makes onResume request the detail only on the first resume.
     */
    private boolean initialLoaded = false;
    private Handler timerHandler;
    MyWebView webView;
    /**
     * Height of scrollContainer measured on first layout; a top margin of minus this value means
     * fully collapsed.
     */
    int containerHeight;
    LoadView loadView;
    /**
     * 是否正在滑动
     */
    private boolean animating = false;
    /**
     * Y of the previous move event, used for per-event drag deltas, while downY keeps the press
     * position for the overall direction and the slop test.
     */
    private float lastY = 0;
    private float downY = 0;
    /**
     * Mirror of scrollContainer's top margin, kept between -containerHeight (collapsed) and 0
     * (open).
     */
    private int contentTopMargin = 0;
    /**
     * False while the status is upcoming or ended; its change from false to a running countdown
     * inside updateCountdown triggers a reload.
     */
    private boolean countdownActive = false;
    private int touchSlop;
    int minTopMargin, maxTopMargin;
    GiftMessageHandler messageHandler;
    Integer giftId;
    GiftDetailResBody giftDetail;
    private ImageView coverImage;
    private TextView coverLabel, joinCountView, giftCountView, statusView,
            titleView;
    FaceInputView inputView;
    /**
     * Target of the comment being written; resetInput sets it to -1 with a null name when the
     * input is empty.
     */
    Integer replyToId;
    String replyToName;
    View bottomBar;
    FontTextView applyButton;
    private int smallPadding;
    RelativeLayout.LayoutParams webLayoutParams;
    TextView ruleTitleView, ruleContentView;
    View footerView;
    /**
     * Sent as the flag query parameter: showDetail sets 2 when ended, 3 when upcoming and 1
     * otherwise, and updateCountdown moves it to 1 or 2 as the status changes.
     */
    private int statusFlag;
    GiftPresenter presenter;
    public final WebChromeClient chromeClient = new ProgressChromeClient(this);
    public WebViewClient webViewClient = new GiftWebViewClient(this);


    /**
     * One debounced listener shared by the cover image and the cover label, attached in
     * showDetail.
     */
    final DebouncedClickListener clickListener = new GiftClickListener(this);

    /**
     * Returns true when the gesture moves the header and false to let the touch reach other views;
     * nothing is consumed while an animation runs. Moves follow the finger through offsetContent.
     * A release beyond touchSlop either animates the header open (pulled down, not already open,
     * web page at its top) or collapses it (pushed up, not already collapsed).
     */
    boolean handleTouch(MotionEvent event) {
        if (animating) {
            return false;
        }
        int action = event.getAction();
        float y = event.getY();
        float deltaY;
        boolean move = false;
        switch (action) {
            // The press is recorded but not consumed, so taps still reach child views.
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                return false;
            case MotionEvent.ACTION_MOVE:
                // deltaY is measured per event, but the direction comes from the press point: move
                // is true when the finger is below where it went down.
                deltaY = y - lastY;
                lastY = y;
                move = (y - downY > 0);
                // Pushing up when already collapsed, or pulling down while the web page is
                // scrolled, is left to the web view.
                if (!move && contentTopMargin <= -containerHeight) {
                    return false;
                } else if (move && webView.getScrollY() != 0) {
                    return false;
                }
                offsetContent((int) deltaY);
                break;
            case MotionEvent.ACTION_UP:
                // Gestures shorter than touchSlop count as taps and are not consumed.
                if (Math.abs(downY - y) < touchSlop) {
                    return false;
                }
                move = (y - downY > 0);
                if (move && contentTopMargin != 0
                        && webView.getScrollY() == 0) {
                    // The distance runs from the container to the data view on screen; for
                    // example, a container at y 300 and a data view at y 500 give an offset of
                    // 200.
                    int[] src = new int[2];
                    int[] dst = new int[2];
                    scrollContainer.getLocationOnScreen(src);
                    dataView.getLocationOnScreen(dst);
                    int offset = dst[1] - src[1];
                    Animation translateAnimation = new TranslateAnimation(0, 0,
                            0, offset);
                    // setAnimationListener keeps only the last listener set. The container's
                    // animation therefore reports to ExpandAnimationListener, which sets the
                    // margin to 0, and the web view's animation, still pointing at this fragment,
                    // clears animating.
                    translateAnimation.setAnimationListener(this);
                    translateAnimation.setFillEnabled(true);
                    // With fill after off, both views return to their layout position when the
                    // animation ends, and the margin change takes over the final placement.
                    translateAnimation.setFillAfter(false);
                    translateAnimation.setFillBefore(true);
                    translateAnimation
                            .setInterpolator(new AccelerateDecelerateInterpolator());
                    translateAnimation.setDuration(200);
                    translateAnimation
                            .setAnimationListener(new ExpandAnimationListener(this));
                    Animation translateAnimation2 = new TranslateAnimation(0, 0,
                            0, offset);
                    translateAnimation2.setAnimationListener(this);
                    translateAnimation2.setFillEnabled(true);
                    translateAnimation2.setFillAfter(false);
                    translateAnimation2.setFillBefore(true);
                    translateAnimation2
                            .setInterpolator(new AccelerateDecelerateInterpolator());
                    translateAnimation2.setDuration(200);
                    // Set before starting so that handleTouch ignores touches until
                    // onAnimationEnd.
                    animating = true;
                    webView.startAnimation(translateAnimation2);
                    scrollContainer.startAnimation(translateAnimation);
                } else if (!move && contentTopMargin > -containerHeight) {
                    collapseContent();
                } else
                    return false;
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 重新加载网页
     */
    final void reloadWebPage() {
        // Clearing the cache, history and form data first makes the page load fresh instead of
        // from the web view's cache; GiftMessageHandler calls this once the status check gets a
        // 200.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();

        webView.loadUrl(buildGiftUrl());
    }

    /**
     * Builds the page URL from ruleId, the optional userCode, giftId and statusFlag, e.g.
     * ...?ruleId=5&userCode=u1&giftId=9&flag=1. It needs giftDetail set and also runs on
     * StatusCheckThread.
     */
    final String buildGiftUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append(ApiUrls.getGiftPageUrl());
        builder.append("?ruleId=").append(giftDetail.getRuleId());
        if (loadUserInfo() != null) {
            builder.append("&userCode=").append(loadUserInfo().getUserCode());
        }
        builder.append("&giftId=").append(giftDetail.getGiftId());
        builder.append("&flag=").append(statusFlag);
        String url = builder.toString();
        Logger.log("getHtmlUrl---url=" + url);
        return url;
    }

    /**
     * Gives the activity a delegate so that its touch events reach handleTouch.
     */
    private void registerTouchDelegate() {
        detailActivity.setTouchListener(new GiftTouchDelegate(this));
    }

    /**
     * Animates both the container and the web view by the distance from the web view to the data
     * view. CollapseAnimationListener then sets the margin to -containerHeight, and the web view's
     * animation clears animating.
     */
    private void collapseContent() {
        int[] src = new int[2];
        int[] dst = new int[2];
        webView.getLocationOnScreen(src);
        dataView.getLocationOnScreen(dst);
        int offset = dst[1] - src[1];
        Animation translateAnimation = new TranslateAnimation(0, 0, 0, offset);
        translateAnimation.setAnimationListener(this);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(false);
        translateAnimation.setFillBefore(true);
        translateAnimation
                .setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(200);
        translateAnimation
                .setAnimationListener(new CollapseAnimationListener(this));
        Animation translateAnimation2 = new TranslateAnimation(0, 0, 0, offset);
        translateAnimation2.setAnimationListener(this);
        translateAnimation2.setFillEnabled(true);
        translateAnimation2.setFillAfter(false);
        translateAnimation2.setFillBefore(true);
        translateAnimation2
                .setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation2.setDuration(200);
        animating = true;
        scrollContainer.startAnimation(translateAnimation);
        webView.startAnimation(translateAnimation2);
    }

    /**
     * Runs on each timer tick after serverTime has moved on. The next tick is queued first, so the
     * chain keeps going even while the views or the detail are missing.
     */
    private void updateCountdown() {
        timerHandler.sendEmptyMessageDelayed(1, 1000);
        if (statusView == null || giftDetail == null)
            return;
        String status = DateUtils.formatCountdown(giftDetail.getStartTime(),
                giftDetail.getEndTime(), serverTime);
        switch (status) {
            // Ending removes every queued tick, including the one just sent, sets flag 2 and
            // reloads the detail so the page is rebuilt with that flag.
            case "已结束":
                statusView.setText("  此活动已结束");
                statusView.setBackgroundResource(R.drawable.bg_tag_gray);
                statusView.setPadding(smallPadding, 0, smallPadding, 0);
                statusFlag = 2;
                timerHandler.removeCallbacksAndMessages(null);
                refreshDetail();
                break;
            case "活动即将开始":
                statusView.setText("  活动即将开始");
                statusView.setBackgroundResource(R.drawable.bg_tag_orange);
                statusView.setPadding(smallPadding, 0, smallPadding, 0);
                break;
            default:
                // The first tick that sees a running countdown after an upcoming state switches to
                // flag 1, stops the ticks and reloads; showDetail then restarts the timer with
                // countdownActive true.
                if (!countdownActive) {
                    countdownActive = true;
                    statusFlag = 1;
                    timerHandler.removeCallbacksAndMessages(null);
                    refreshDetail();
                }
                statusView.setText("  " + status);
                statusView.setBackgroundResource(R.drawable.bg_tag_orange);
                statusView.setPadding(smallPadding, 0, smallPadding, 0);
                break;
        }
    }

    /**
     * Drops the reply target and the hint only when nothing is typed, so a draft keeps its target;
     * the face panel and the keyboard are hidden in every case.
     */
    final void resetInput() {
        if (ValidationUtils.isEmpty(inputView.getText())) {
            replyToId = -1;
            replyToName = null;
            inputView.setHint(null);
        }
        inputView.hideFaceView();
        inputView.hideKeyboard();
    }

    /**
     * Moves the container by offset pixels within -containerHeight..0. With containerHeight 600
     * and a margin of -100, an offset of +150 gives min(50, 0) = 0. An offset of -550 would reach
     * -650, beyond the height, so the margin stays -100.
     */
    public void offsetContent(int offset) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollContainer
                .getLayoutParams();
        if (Math.abs(contentTopMargin + offset) <= containerHeight
                && params.topMargin <= 0) {
            params.topMargin = Math.min(contentTopMargin + offset, 0);
        }
        // contentTopMargin is re-read from the params so it matches what is laid out.
        contentTopMargin = params.topMargin;
        scrollContainer.setLayoutParams(params);
    }

    @Override
    public void onBoundsChanged(int left, int top, int right, int bottom) {
        resetInput();
    }

    @Override
    public void showDetail(GiftDetailResBody bean) {
        // A null body shows the error view; otherwise the header is filled, the status and timer
        // are set up, and the page status check starts.
        if (bean != null) {
            this.giftDetail = bean;
            // The cover is the first of the comma-separated image paths, or null when imgPaths is
            // null.
            String coverUrl = giftDetail.getImgPaths() == null ? null
                    : giftDetail.getImgPaths().split(",")[0];
            ImageDisplayer.getInstance().displayImage(coverImage, coverUrl, 7);
            coverImage.setOnClickListener(clickListener);
            coverLabel.setOnClickListener(clickListener);
            String joinCount = giftDetail.getJoinCount() == null ? "0人参与"
                    : giftDetail.getJoinCount() + "人参与";
            joinCountView.setText(joinCount);
            // A missing or non-positive count shows a fixed label instead of a number.
            Integer giftCount = giftDetail.getGiftCount();
            if (giftCount != null && giftCount > 0) {
                giftCountView.setText(giftCount + "个礼物");
            } else {
                giftCountView.setText("不限");
            }
            titleView.setText(giftDetail.getTitle());
            // Device time is the fallback, and a sysTime that fails to parse leaves it in place.
            serverTime = Calendar.getInstance().getTimeInMillis();
            try {
                serverTime = DateUtils.parseDateTime(giftDetail.getSysTime())
                        .getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String status = DateUtils.formatCountdown(giftDetail.getStartTime(),
                    giftDetail.getEndTime(), serverTime);
            // An ended gift gets flag 2 and no timer. An upcoming gift gets flag 3 and a running
            // one flag 1, and both restart the timer after clearing old messages, so only one tick
            // chain runs.
            if ("已结束".equals(status)) {
                statusView.setText("  此活动已结束");
                statusView.setBackgroundResource(R.drawable.bg_tag_gray);
                statusView.setPadding(smallPadding, 0, smallPadding, 0);
                countdownActive = false;
                statusFlag = 2;
            } else {
                switch (status) {
                    case "活动即将开始":
                        countdownActive = false;
                        statusFlag = 3;
                        break;
                    default:
                        countdownActive = true;
                        statusFlag = 1;
                        break;
                }
                timerHandler.removeCallbacksAndMessages(null);
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            }
            checkPageStatus();
        } else {
            loadView.showErrorView();
        }
    }

    private void checkPageStatus() {
        new StatusCheckThread(this).start();
    }

    @Override
    public void onToggle(boolean show) {
        // Collapses the header when the input view is shown while the header is not fully
        // collapsed; together the two margin checks mean the margin is greater than
        // -containerHeight.
        if (show && inputView.getVisibility() == View.VISIBLE
                && contentTopMargin != -containerHeight
                && contentTopMargin >= -containerHeight) {
            collapseContent();
        }
    }

    /**
     * Sets both the layout margin and its mirror field; the animation listeners call it once their
     * animation ends.
     */
    public void setContentTopMargin(int contentTopMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollContainer
                .getLayoutParams();
        params.topMargin = contentTopMargin;
        this.contentTopMargin = contentTopMargin;
        scrollContainer.setLayoutParams(params);
    }

    public GiftDetailResBody getGiftDetail() {
        return giftDetail;
    }

    /**
     * Resets the screen to a loading state: it hides the bottom bar, apply button, footer and
     * input and drops the web view's bottom margin. It then asks the presenter, built with this
     * fragment as its view, for the detail, passing the user code or null when logged out.
     */
    public void refreshDetail() {
        webLayoutParams = (RelativeLayout.LayoutParams) webView
                .getLayoutParams();
        webLayoutParams.bottomMargin = 0;
        webView.setLayoutParams(webLayoutParams);
        bottomBar.setVisibility(View.GONE);
        applyButton.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        inputView.setVisibility(View.GONE);
        loadView.showProgressView();
        presenter.loadGiftDetail(giftId,
                this.loadUserInfo() == null ? null : this.loadUserInfo()
                        .getUserCode());
    }

    @Override
    public void showLoadError() {
        loadView.showErrorView();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void onReviewAnswered() {
        hideProgressBar();
    }

    @Override
    public void onReviewFailed() {
        inputView.setSendBtnEnabled(true);
        Toast.makeText(context, "评论发布失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReviewPosted() {
        inputView.setSendBtnEnabled(true);
        // Runs the page's ajaxEval function so the web content picks up the new review. clearText
        // comes before resetInput so that the emptied input lets resetInput drop the reply target.
        webView.loadUrl("javascript:ajaxEval()");
        inputView.clearText();
        this.resetInput();
    }

    /**
     * A timer tick (what 1) advances the local server clock by one second before updating the
     * countdown; returning false lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                serverTime += 1000;
                updateCountdown();
                break;
        }
        return false;
    }

    /**
     * Any RESULT_OK, whatever the request code, reloads the detail, as after the apply screen
     * returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                refreshDetail();
                break;
        }
    }

    /**
     * Only the web view's animations report here, clearing the flag that makes handleTouch ignore
     * touches.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    GiftDetailActivity detailActivity;
    Context context;

    /**
     * The host must be a GiftDetailActivity or the cast throws. timerHandler uses this fragment as
     * its callback, and both handlers bind to the main thread that calls onAttach, so messages
     * sent from StatusCheckThread run their UI work there.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.detailActivity = (GiftDetailActivity) activity;
        this.context = activity;
        smallPadding = DensityUtil.dpToPx(this.context, 7.0F);
        minTopMargin = DensityUtil.dpToPx(this.context, 50.0F);
        maxTopMargin = DensityUtil.dpToPx(this.context, 59.0F);
        presenter = new GiftPresenter(this);
        timerHandler = new Handler(this);
        messageHandler = new GiftMessageHandler(this);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is absent.
        giftId = getArguments().getInt("giftId");
        return inflater.inflate(R.layout.frag_gift_detail, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the timer stops once the fragment is destroyed.
        timerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Only the first layout is read; later layouts leave containerHeight and contentTopMargin to
     * the drag and animation code.
     */
    @Override
    public void onGlobalLayout() {
        if (!layoutReady) {
            containerHeight = scrollContainer.getHeight();
            contentTopMargin = ((RelativeLayout.LayoutParams) scrollContainer
                    .getLayoutParams()).topMargin;
        }
        layoutReady = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GiftDetailFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GiftDetailFragment");
        if (KeyboardHelper.isKeyboardShowing(detailActivity)) {
            KeyboardHelper.hideKeyboard(detailActivity);
        }
        // Later resumes refresh only through onActivityResult or reLoadData.
        if (!initialLoaded) {
            initialLoaded = true;
            refreshDetail();
        }
    }

    /**
     * Consumes every touch on the bottom bar so it does not pass through to the views beneath.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollContainer = view.findViewById(R.id.scrollContainer);
        webView = (MyWebView) view.findViewById(R.id.webView);
        loadView = (LoadView) view.findViewById(R.id.loadingView);

        // A transparent colour plus zero background alpha leaves the web view drawing no
        // background of its own.
        webView.setBackgroundColor(Color.TRANSPARENT);
        Drawable bg = webView.getBackground();
        if (bg != null) {
            bg.setAlpha(0);
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.setOnWebScrollListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The same interface object is both the page's "jsInstance" bridge and the input's send
        // listener.
        GiftJsInterface jsInterface = new GiftJsInterface(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 关闭硬件加速
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.addJavascriptInterface(jsInterface, "jsInstance");
        dataView = view.findViewById(R.id.layout_data);
        loadView.setDataView(dataView, this);
        coverImage = (ImageView) view.findViewById(R.id.coverImageView);
        coverLabel = (TextView) view.findViewById(R.id.coverLabelView);
        joinCountView = (TextView) view.findViewById(R.id.joinCountView);
        giftCountView = (TextView) view.findViewById(R.id.giftCountView);
        statusView = (TextView) view.findViewById(R.id.statusView);
        titleView = (TextView) view.findViewById(R.id.titleView);
        inputView = (FaceInputView) view.findViewById(R.id.commentInputView);
        inputView.setOnSendContentListener(jsInterface);
        inputView.setOnChangedListener(this);
        bottomBar = view.findViewById(R.id.bottomBar);
        applyButton = (FontTextView) view.findViewById(R.id.btn_apply);
        applyButton.setClickable(true);
        BorderImageView faceView = (BorderImageView) view
                .findViewById(R.id.faceImageView);
        if (loadUserInfo() != null) {
            ImageDisplayer.getInstance().displayImage(faceView,
                    loadUserInfo().getUserIcon(), 5);
        }
        ruleTitleView = (TextView) view.findViewById(R.id.ruleTitleView);
        ruleContentView = (TextView) view
                .findViewById(R.id.ruleContentTextView);
        footerView = view.findViewById(R.id.ruleFooterTextView);

        ruleTitleView.getPaint().setFakeBoldText(true);
        ruleContentView.getPaint().setFakeBoldText(true);

        // Registered after the views are found, so onGlobalLayout can measure scrollContainer.
        scrollContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
        bottomBar.setOnTouchListener(this);
        registerTouchDelegate();
    }

    /**
     * A retry from the load view's error state repeats the full detail request.
     */
    @Override
    public void reLoadData() {
        this.refreshDetail();
    }

}
