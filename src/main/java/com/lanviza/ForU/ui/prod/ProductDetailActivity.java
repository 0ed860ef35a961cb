/*
 * Shows one product's detail page and keeps its status badge counting down against the server's
 * clock. onCreate sets up the presenter, the timer handler, pixel paddings and the views, and each
 * onResume calls loadData. loadData cancels pending ticks and asks the presenter for the product.
 * showProdInfo fills the views, seeds the static serverTime from the server's time, and picks the
 * ended, upcoming or live layout from DateUtils.formatCountdown. Outside the ended state it starts
 * a one-second tick, handleMessage then refreshCountdown, which posts the next tick and reloads
 * the data when the state changes.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.prod.ProdInfo;
import com.lanviza.ForU.presenter.prod.ProdDetailPresenter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.prod.view.ProdDetailView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.widget.FontRadioButton;
import com.lanviza.ForU.widget.StickyNavLayout;
import com.lanviza.util.DateUtils;
import com.lanviza.util.DensityUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProductDetailActivity extends UIGeneralActivity implements Handler.Callback, ProdDetailView, LoadView.ReLoadDataListener {

    // server time in millis, advanced every second by the countdown timer
    public static long serverTime ;
    Integer userCode;
    String prodId;

    private LinearLayout topLayout;
    private ImageView prodImage;
    private TextView backButton2;
    private TextView titleView3;
    private RelativeLayout ongoingLayout;
    private TextView totalCountView;
    private TextView needCountView;
    private TextView joinCountView;
    private TextView applyCountView;
    private TextView applyNowView;
    private RelativeLayout endedLayout;
    private TextView shareButton;
    private ImageView ruleIcon;
    private TextView statusBadge;
    RadioGroup tabGroup;
    private FontRadioButton winnerTab;
    private FontRadioButton participantTab;
    ViewPager viewPager;
    private View appliedLayout;
    private TextView luckyNumView;
    private TextView ticketCountView;
    private TextView luckyHintView;
    private View countdownLayout;
    private TextView statusView;
    private TextView joinButton;
    private StickyNavLayout stickyNav;
    private TextView priceView;

    private LoadView loadView;

    /**
     * Marks that the live layout is shown. refreshCountdown checks it so that the live countdown's
     * first appearance triggers only one reload.
     */
    private boolean isRunning = false;
    private DebouncedClickListener clickHandler;
    private ProdDetailPresenter presenter;

    /**
     * These three pixel values are computed in onCreate from 7, 50 and 59 dp. horizontalPadding
     * pads the status badge. bottomPadding leaves room under the pager for the countdown bar.
     */
    private int horizontalPadding;
    private int navHeight;
    private int bottomPadding;

    //3:活动即将开始；1:活动正在进行中；2:活动已结束
    private int status;

    /**
     * Uses this activity as its callback. Message code 1 is the one-second countdown tick.
     */
    private Handler timerHandler;
    ProdInfo prodInfo;
    Context context;
    /**
     * Page 0 is the description fragment and page 1 is the participant fragment, in the order they
     * are added in initViews.
     */
    private List<Fragment> fragments = new ArrayList<>();
    int tabIndex = 0;
    ProdDescFragment descFragment;
    ApplyUserFragment participantFragment;

    private void initViews() {
        topLayout = (LinearLayout) findViewById(R.id.layout_top1);
        prodImage = (ImageView) findViewById(R.id.img_prod);
        backButton2 = (TextView) findViewById(R.id.btn_back2);
        titleView3 = (TextView) findViewById(R.id.tv_title3);
        ongoingLayout = (RelativeLayout) findViewById(R.id.layout_ongoing);
        totalCountView = (TextView) findViewById(R.id.tv_total_cnt);
        needCountView = (TextView) findViewById(R.id.tv_need_cnt);
        joinCountView = (TextView) findViewById(R.id.tv_join_cnt);
        applyCountView = (TextView) findViewById(R.id.tv_apply_cnt);
        ticketCountView = (TextView) findViewById(R.id.tv_ticket_cnt);
        applyNowView = (TextView) findViewById(R.id.btn_apply_now);
        endedLayout = (RelativeLayout) findViewById(R.id.layout_ended);
        luckyHintView = (TextView) findViewById(R.id.tv_lucky_num_hint);
        shareButton = (TextView) findViewById(R.id.tv_sharing);
        ruleIcon = (ImageView) findViewById(R.id.image_rule);
        statusBadge = (TextView) findViewById(R.id.tv_status);
        tabGroup = (RadioGroup) findViewById(R.id.tabs_rg);
        winnerTab = (FontRadioButton) findViewById(R.id.tab_winner);
        participantTab = (FontRadioButton) findViewById(R.id.tab_participant);
        viewPager = (ViewPager)findViewById(R.id.vp_prod_tab);
        loadView = (LoadView) findViewById(R.id.load_detail_layout);

        View dataLayout = findViewById(R.id.prod_detail_layout);
        loadView.setDataView(dataLayout, this);

        appliedLayout = findViewById(R.id.layout_applied);
        luckyNumView = (TextView) findViewById(R.id.tv_lucky_num);
        countdownLayout = findViewById(R.id.countdown);
        statusView = (TextView) findViewById(R.id.tv_status_hint);
        joinButton = (TextView) findViewById(R.id.btn_join);
        stickyNav = (StickyNavLayout) findViewById(R.id.stickynavlayout);
        priceView = (TextView) findViewById(R.id.tv_ticket_price);

        // The clicks of every view it is attached to go through this one listener. joinButton and
        // applyNowView get it later, in showProdInfo, only when their state allows it.
        clickHandler = new ProductDetailClickListener(this);
        prodImage.setClickable(true);
        prodImage.setOnClickListener(clickHandler);
        backButton2.setOnClickListener(clickHandler);
        shareButton.setClickable(true);
        shareButton.setOnClickListener(clickHandler);
        ruleIcon.setOnClickListener(clickHandler);

        participantFragment = new ApplyUserFragment();
        descFragment = new ProdDescFragment();
        fragments.add(descFragment);
        fragments.add(participantFragment);
        // With only two pages, a limit of 2 keeps both fragments alive while the other page is on
        // screen.
        viewPager.setOffscreenPageLimit(2);
        ProductPagerAdapter pagerAdapter = new ProductPagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        tabGroup.setOnCheckedChangeListener(new ProductTabCheckListener(this));
        viewPager.setOnPageChangeListener(new ProductPageChangeListener(this));

    }

    /**
     * The next tick is queued first, so ticking continues even when the views or data are not
     * ready yet. The ended and start-running branches then clear that tick and reload.
     * showProdInfo restarts the ticks.
     */
    private void refreshCountdown() {
        timerHandler.sendEmptyMessageDelayed(1, 1000);

        if (statusBadge == null || prodInfo == null)
            return;
        String countdown = DateUtils.formatCountdown(prodInfo.getStartTime(), prodInfo.getEndTime(), serverTime);
        // The ended and upcoming labels are matched exactly. Any other text counts as a live
        // countdown and is shown on the badge.
        switch (countdown) {
            case "已结束":
                statusBadge.setText("此活动已结束");
                statusBadge.setBackgroundResource(R.drawable.badge_red);
                statusBadge.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                status = 2;
                timerHandler.removeCallbacksAndMessages(null);
                loadData();
                break;
            case "活动即将开始":
                statusBadge.setText("活动即将开始");
                statusBadge.setBackgroundResource(R.drawable.badge_orange);
                statusBadge.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                break;
            default:
                // The first live tick after an upcoming state reloads the data to get the live
                // layout. showProdInfo then sets isRunning to true, so later ticks only redraw the
                // badge.
                if (!isRunning) {
                    isRunning = true;
                    status = 1;
                    timerHandler.removeCallbacksAndMessages(null);
                    loadData();
                }

                statusBadge.setText("" + countdown);
                statusBadge.setBackgroundResource(R.drawable.badge_green2);
                statusBadge.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                break;
        }

    }

    /**
     * Pending ticks are cleared so the clock does not advance while the request is in flight.
     * userCode is refreshed only when iUserInfo is set, otherwise it keeps its earlier value.
     */
    public void loadData() {
        timerHandler.removeCallbacksAndMessages(null);
        if (iUserInfo != null)
            userCode = iUserInfo.getUserCode();
        loadView.showProgressView();
        presenter.loadProdDetail(userCode, prodId);
    }

    @Override
    public void showProdInfo(ProdInfo prodInfo) {
        hideProgressBar();

        loadView.showDataView();

        this.prodInfo = prodInfo;

        titleView3.setText(prodInfo.getTitle());

        // If the server's sysTime fails to parse, the device clock set here stays as the countdown
        // reference.
        serverTime = Calendar.getInstance().getTimeInMillis();
        try {
            serverTime =  DateUtils.parseDateTime(prodInfo.getSysTime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // Only the first entry of the comma-separated image list is shown. Any failure, such
            // as a null list, displays a null image instead.
            ImageDisplayer.getInstance().displayImage(prodImage, prodInfo.getImages().split(",")[0],2);
        } catch (Exception ex) {
            ImageDisplayer.getInstance().displayImage(prodImage, null, 2);
        }

        // Example: 5.0 has int part 5, and 5.0 > 5.0 is false, so "5" is shown. 5.5 > 5 is true,
        // so "5.5" is shown.
        Double doublePrice = prodInfo.getTicketPrice();
        double intPrice = doublePrice.intValue() ;
        String price = doublePrice > intPrice ?  doublePrice + "" :  doublePrice.intValue() + "";
        priceView.setText(price + "");

        String timeStatus = DateUtils.formatCountdown(prodInfo.getStartTime(), prodInfo.getEndTime(), serverTime);

        // Only the string "1" counts as applied. In that case the apply count is shown and the
        // apply-now button gets the click listener.
        if ("1".equals(prodInfo.getIsApplied())) {
            appliedLayout.setVisibility(View.VISIBLE);
            applyCountView.setText(prodInfo.getApplyCnt() + "");
            applyNowView.setClickable(true);
            applyNowView.setOnClickListener(clickHandler);
            statusView.setText("正在进行中，继续参与...");
        } else {
            appliedLayout.setVisibility(View.GONE);
            statusView.setText("你还没有参与哦...");
        }

        // A need count of zero or less shows the grey sold-out button, which is not clickable. In
        // the other branch, setOnClickListener makes the button clickable again.
        if (prodInfo.getNeedCnt() <= 0) {
            joinButton.setClickable(false);
            joinButton.setBackgroundResource(R.drawable.button_join_grey);
            joinButton.setTextColor(getResources().getColor(R.color.text_grey));
            joinButton.setText("  抢光了");
        }else{
            joinButton.setBackgroundResource(R.drawable.button_join_red);
            joinButton.setTextColor(getResources().getColor(R.color.text_red));
            joinButton.setText("夺宝参与");
            joinButton.setOnClickListener(clickHandler);
        }

        // In the ended state the countdown bar is hidden and the pager's bottom padding is
        // removed. No tick is scheduled, so the badge stays fixed.
        if ("已结束".equals(timeStatus)) {
            ongoingLayout.setVisibility(View.GONE);
            endedLayout.setVisibility(View.VISIBLE);

            statusBadge.setText("活动已结束");
            statusBadge.setBackgroundResource(R.drawable.badge_red);
            statusBadge.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            isRunning = false;
            status = 2;

            // An empty lucky number means the draw is not published yet, so a pending hint
            // replaces the number view.
            String luckyNum = prodInfo.getLuckyNum();
            if (luckyNum == null || "".equals(luckyNum)) {
                luckyHintView.setText("开奖结果正在揭晓中...");
                luckyNumView.setVisibility(View.GONE);
            } else {
                luckyHintView.setText("幸运号码");
                luckyNumView.setText(luckyNum);
                luckyNumView.setVisibility(View.VISIBLE);
            }

            countdownLayout.setVisibility(View.GONE);
            viewPager.setPadding(viewPager.getPaddingLeft(),viewPager.getPaddingTop(),viewPager.getPaddingRight(),0);
        } else {
            // The live state shows the countdown bar and pads the pager's bottom by bottomPadding
            // so the bar does not cover it. The upcoming state hides the bar and removes the
            // padding.
            switch (timeStatus) {
                case "活动即将开始":
                    isRunning = false;
                    status = 3;
                    countdownLayout.setVisibility(View.GONE);
                    statusBadge.setText("活动即将开始");
                    statusBadge.setBackgroundResource(R.drawable.badge_orange);
                    statusBadge.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                    viewPager.setPadding(viewPager.getPaddingLeft(),viewPager.getPaddingTop(),viewPager.getPaddingRight(),0);
                    break;
                default:
                    isRunning = true;
                    status = 1;
                    statusBadge.setText("" + timeStatus);
                    statusBadge.setBackgroundResource(R.drawable.badge_green2);
                    statusBadge.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                    countdownLayout.setVisibility(View.VISIBLE);
                    viewPager.setPadding(viewPager.getPaddingLeft(),viewPager.getPaddingTop(),viewPager.getPaddingRight(),bottomPadding);
                    break;
            }

            totalCountView.setText(String.format("总需: %d人次", prodInfo.getTotalCnt()));

            // A null or non-positive need count is displayed as "0".
            Integer needCnt = prodInfo.getNeedCnt();
            if (needCnt != null && needCnt > 0)
                needCountView.setText(needCnt + "");
            else
                needCountView.setText("0");
            ongoingLayout.setVisibility(View.VISIBLE);
            endedLayout.setVisibility(View.GONE);
            // Clearing before posting keeps exactly one tick chain, even when showProdInfo runs
            // again while ticks are queued.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.sendEmptyMessageDelayed(1, 1000);
        }

        // A published lucky number switches the second tab to the winner list. Otherwise it shows
        // the participant list.
        String luckyNum = prodInfo.getLuckyNum();
        Bundle participantArgs = new Bundle();
        participantArgs.putString("prodId", prodId);
        if (luckyNum != null && !"".equals(luckyNum)) {
            participantTab.setText("获奖用户");
            participantArgs.putString("type", "winner");
        } else {
            participantTab.setText("参与用户");
            participantArgs.putString("type", "apply");
        }

        Bundle descArgs = new Bundle();
        descArgs.putString("prodId", prodId);
        descArgs.putString("desc", prodInfo.getProdDesc());
        // Both fragments receive their new arguments after the adapter refresh. They share prodId,
        // and the description page also gets the product text.
        viewPager.getAdapter().notifyDataSetChanged();
        descFragment.loadDescription(descArgs);
        participantFragment.loadArguments(participantArgs);
    }

    @Override
    public void showLoadError() {
        hideProgressBar();
        loadView.showErrorView();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Each tick advances the saved server time by 1000 ms and redraws the badge. Other message
        // codes are ignored.
        switch (message.what) {
            case 1:
                serverTime = serverTime + 1000L;
                refreshCountdown();
                break;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        addLayout(R.layout.layout_product_detail);
        showTitle("夺宝");

        // Only prodId comes from the intent. userCode is taken from iUserInfo on every loadData.
        prodId = getIntent().getStringExtra("prodId");

        presenter = new ProdDetailPresenter(this, this);
        timerHandler = new Handler(this);
        horizontalPadding = DensityUtil.dip2px(this, 7);
        navHeight = DensityUtil.dip2px(this, 50);
        bottomPadding = DensityUtil.dip2px(this, 59);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued ticks so none reach the activity after it is destroyed.
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the page is hidden. onResume reloads, and that load restarts
        // the ticks.
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh load on every resume also makes the first load happen, since onCreate does not
        // start one.
        loadData();
    }

    @Override
    public void reLoadData() {
        loadData();
    }
}
