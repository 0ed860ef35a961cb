/*
 * Builds the header shown above the gift grid: an auto-scrolling ad carousel and a block of one to
 * four topics. refreshAdvs and refreshTopics either redraw cached lists or send requests. The
 * callbacks for those requests, AdvListCallback and TopicListCallback, fill advList or topicList
 * and then call showAdvs or showTopics. Each section is hidden while its list is empty. Ad taps
 * come back through onAdvClick, which records an analytics event and applies login and new-user
 * checks.
 */
package com.lanviza.ForU.ui.tabs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.app.adv.AdvInfo;
import com.lanviza.ForU.model.beans.app.adv.AdvListReqBody;
import com.lanviza.ForU.model.beans.topic.TopicInfo;
import com.lanviza.ForU.model.beans.topic.TopicListReqBody;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.app.AdvDetailActivity;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.ui.view.banner.LayersLayout;
import com.lanviza.ForU.ui.view.banner.PositionView;
import com.lanviza.ForU.ui.view.banner.ViewFlow;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TopBannerView implements AdvClickCallback {
    Context context;
    /**
     * advList and topicList are written by the two callbacks after a successful response. Until
     * then they are empty, which makes the non-forced refreshes send requests.
     */
    List<AdvInfo> advList;
    List<TopicInfo> topicList;

    /**
     * advContainer and topicContainer wrap the two sections and are shown or hidden as a whole.
     */
    private View rootView, advContainer, topicContainer;
    private ViewFlow viewFlow;
    private PositionView positionView;
    private LayersLayout layersLayout;
    /**
     * There is one prepared layout per topic count, and showTopics shows only the one that matches
     * the list size.
     */
    private View topicLayout1, topicLayout2, topicLayout3, topicLayout4;

    /**
     * Set only in the constructor. The ad login check and ad requests read the current user.
     */
    private UserInfo userInfo;

    /**
     * Inflates the header without a parent. TabGiftFragment adds it to the grid as a header view.
     */
    public TopBannerView(Context context, UserInfo userInfo) {
        this.context = context;
        this.userInfo = userInfo;
        this.rootView = View.inflate(context, R.layout.x_tab_gift_top, null);
        // advs
        this.advContainer = rootView.findViewById(R.id.top_adv_container);
        this.viewFlow = (ViewFlow) rootView.findViewById(R.id.top_viewFlow);
        this.positionView = (PositionView) rootView.findViewById(R.id.top_position);
        this.layersLayout = (LayersLayout) rootView.findViewById(R.id.top_darkCover);

        // topics
        this.topicContainer = rootView.findViewById(R.id.top_topic_container);
        this.topicLayout1 = rootView.findViewById(R.id.top_top1);
        this.topicLayout2 = rootView.findViewById(R.id.top_top2);
        this.topicLayout3 = rootView.findViewById(R.id.top_top3);
        this.topicLayout4 = rootView.findViewById(R.id.top_top4);

        // All topic layouts start hidden until a topic list arrives.
        topicLayout1.setVisibility(View.GONE);
        topicLayout2.setVisibility(View.GONE);
        topicLayout3.setVisibility(View.GONE);
        topicLayout4.setVisibility(View.GONE);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Chooses the layout by topic count. Topic 0 always fills the left "fp" slot, and topics 1 to
     * 3 fill the right slots sp1 to sp3 in order; with 3 topics, layout 3 shows one left item and
     * two right items. Every visible item shares one TopicItemClickListener bound to this view.
     */
    final void showTopics() {
        // A null or empty list hides the whole topic block.
        if (!ValidationUtils.isEmpty(topicList)) {
            TopicItemClickListener clickListener = new TopicItemClickListener(this);
            topicContainer.setVisibility(View.VISIBLE);
            int size = topicList.size();

            // Each case hides the other three layouts, so a change in size between responses still
            // leaves only one layout showing.
            switch (size) {
                case 1:
                    topicLayout1.setVisibility(View.VISIBLE);
                    topicLayout2.setVisibility(View.GONE);
                    topicLayout3.setVisibility(View.GONE);
                    topicLayout4.setVisibility(View.GONE);

                    // The single-topic layout uses only the left slot.
                    TopicInfo topic1 = topicList.get(0);
                    View pItem1 = topicLayout1.findViewById(R.id.x_tab_gift_topic_top_containerLeft);
                    ImageView pIcon1 = (ImageView) topicLayout1.findViewById(R.id.x_tab_gift_topic_top_fp_logo);
                    TextView pTitle1 = (TextView) topicLayout1.findViewById(R.id.x_tab_gift_topic_top_fp_title);
                    TextView pDescription1 = (TextView) topicLayout1.findViewById(R.id.x_tab_gift_topic_top_fp_description);
                    pItem1.setOnClickListener(clickListener);
                    ImageDisplayer.getInstance().displayImage(pIcon1, topic1.getTopicLogo(), 2);
                    pTitle1.setText(topic1.getTopicName());
                    pDescription1.setText(topic1.getTopicDesc());
                    break;
                case 2:
                    topicLayout1.setVisibility(View.GONE);
                    topicLayout2.setVisibility(View.VISIBLE);
                    topicLayout3.setVisibility(View.GONE);
                    topicLayout4.setVisibility(View.GONE);

                    // Two topics: the left slot plus the first right slot.
                    TopicInfo topic2_1 = topicList.get(0);
                    TopicInfo topic2_2 = topicList.get(1);
                    View pItem2_1 = topicLayout2.findViewById(R.id.x_tab_gift_topic_top_containerLeft);
                    View pItem2_1_1 = topicLayout2.findViewById(R.id.x_tab_gift_topic_top_containerRight1);
                    ImageView pIcon2_1 = (ImageView) topicLayout2.findViewById(R.id.x_tab_gift_topic_top_fp_logo);
                    TextView pTitle2_1 = (TextView) topicLayout2.findViewById(R.id.x_tab_gift_topic_top_fp_title);
                    TextView pDescription2_1 = (TextView) topicLayout2.findViewById(R.id.x_tab_gift_topic_top_fp_description);
                    ImageView pIcon2_1_1 = (ImageView) topicLayout2.findViewById(R.id.x_tab_gift_topic_top_sp1_logo);
                    TextView pTitle2_1_1 = (TextView) topicLayout2.findViewById(R.id.x_tab_gift_topic_top_sp1_title);
                    TextView pDescription2_1_1 = (TextView) topicLayout2.findViewById(R.id.x_tab_gift_topic_top_sp1_description);

                    pItem2_1.setOnClickListener(clickListener);
                    pItem2_1_1.setOnClickListener(clickListener);

                    ImageDisplayer.getInstance().displayImage(pIcon2_1, topic2_1.getTopicLogo(), 2);
                    pTitle2_1.setText(topic2_1.getTopicName());
                    pDescription2_1.setText(topic2_1.getTopicDesc());

                    ImageDisplayer.getInstance().displayImage(pIcon2_1_1, topic2_2.getTopicLogo(), 2);
                    pTitle2_1_1.setText(topic2_2.getTopicName());
                    pDescription2_1_1.setText(topic2_2.getTopicDesc());
                    break;
                case 3:
                    topicLayout1.setVisibility(View.GONE);
                    topicLayout2.setVisibility(View.GONE);
                    topicLayout3.setVisibility(View.VISIBLE);
                    topicLayout4.setVisibility(View.GONE);

                    // Three topics: the left slot plus right slots 1 and 2.
                    TopicInfo topic3_1 = topicList.get(0);
                    TopicInfo topic3_2 = topicList.get(1);
                    TopicInfo topic3_3 = topicList.get(2);
                    View pItem3_1 = topicLayout3.findViewById(R.id.x_tab_gift_topic_top_containerLeft);
                    View pItem3_1_1 = topicLayout3.findViewById(R.id.x_tab_gift_topic_top_containerRight1);
                    View pItem3_1_2 = topicLayout3.findViewById(R.id.x_tab_gift_topic_top_containerRight2);
                    ImageView pIcon3_1 = (ImageView) topicLayout3.findViewById(R.id.x_tab_gift_topic_top_fp_logo);
                    TextView pTitle3_1 = (TextView) topicLayout3.findViewById(R.id.x_tab_gift_topic_top_fp_title);
                    TextView pDescription3_1 = (TextView) topicLayout3.findViewById(R.id.x_tab_gift_topic_top_fp_description);
                    ImageView pIcon3_1_1 = (ImageView) topicLayout3.findViewById(R.id.x_tab_gift_topic_top_sp1_logo);
                    TextView pTitle3_1_1 = (TextView) topicLayout3.findViewById(R.id.x_tab_gift_topic_top_sp1_title);
                    TextView pDescription3_1_1 = (TextView) topicLayout3.findViewById(R.id.x_tab_gift_topic_top_sp1_description);
                    ImageView pIcon3_1_2 = (ImageView) topicLayout3.findViewById(R.id.x_tab_gift_topic_top_sp2_logo);
                    TextView pTitle3_1_2 = (TextView) topicLayout3.findViewById(R.id.x_tab_gift_topic_top_sp2_title);
                    TextView pDescription3_1_2 = (TextView) topicLayout3.findViewById(R.id.x_tab_gift_topic_top_sp2_description);

                    pItem3_1.setOnClickListener(clickListener);
                    pItem3_1_1.setOnClickListener(clickListener);
                    pItem3_1_2.setOnClickListener(clickListener);

                    ImageDisplayer.getInstance().displayImage(pIcon3_1, topic3_1.getTopicLogo(), 2);
                    pTitle3_1.setText(topic3_1.getTopicName());
                    pDescription3_1.setText(topic3_1.getTopicDesc());

                    ImageDisplayer.getInstance().displayImage(pIcon3_1_1, topic3_2.getTopicLogo(), 2);
                    pTitle3_1_1.setText(topic3_2.getTopicName());
                    pDescription3_1_1.setText(topic3_2.getTopicDesc());

                    ImageDisplayer.getInstance().displayImage(pIcon3_1_2, topic3_3.getTopicLogo(), 2);
                    pTitle3_1_2.setText(topic3_3.getTopicName());
                    pDescription3_1_2.setText(topic3_3.getTopicDesc());
                    break;
                case 4:
                    topicLayout1.setVisibility(View.GONE);
                    topicLayout2.setVisibility(View.GONE);
                    topicLayout3.setVisibility(View.GONE);
                    topicLayout4.setVisibility(View.VISIBLE);

                    // Four topics fill the left slot and all three right slots.
                    TopicInfo topic4_1 = topicList.get(0);
                    TopicInfo topic4_2 = topicList.get(1);
                    TopicInfo topic4_3 = topicList.get(2);
                    TopicInfo topic4_4 = topicList.get(3);
                    View pItem4_1 = topicLayout4.findViewById(R.id.x_tab_gift_topic_top_containerLeft);
                    View pItem4_1_1 = topicLayout4.findViewById(R.id.x_tab_gift_topic_top_containerRight1);
                    View pItem4_1_2 = topicLayout4.findViewById(R.id.x_tab_gift_topic_top_containerRight2);
                    View pItem4_1_3 = topicLayout4.findViewById(R.id.x_tab_gift_topic_top_containerRight3);
                    ImageView pIcon4_1 = (ImageView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_fp_logo);
                    TextView pTitle4_1 = (TextView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_fp_title);
                    TextView pDescription4_1 = (TextView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_fp_description);
                    ImageView pIcon4_1_1 = (ImageView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_sp1_logo);
                    TextView pTitle4_1_1 = (TextView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_sp1_title);
                    TextView pDescription4_1_1 = (TextView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_sp1_description);
                    ImageView pIcon4_1_2 = (ImageView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_sp2_logo);
                    TextView pTitle4_1_2 = (TextView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_sp2_title);
                    TextView pDescription4_1_2 = (TextView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_sp2_description);
                    ImageView pIcon4_1_3 = (ImageView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_sp3_logo);
                    TextView pTitle4_1_3 = (TextView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_sp3_title);
                    TextView pDescription4_1_3 = (TextView) topicLayout4.findViewById(R.id.x_tab_gift_topic_top_sp3_description);
                    pItem4_1.setOnClickListener(clickListener);
                    pItem4_1_1.setOnClickListener(clickListener);
                    pItem4_1_2.setOnClickListener(clickListener);
                    pItem4_1_3.setOnClickListener(clickListener);

                    ImageDisplayer.getInstance().displayImage(pIcon4_1, topic4_1.getTopicLogo(), 2);
                    pTitle4_1.setText(topic4_1.getTopicName());
                    pDescription4_1.setText(topic4_1.getTopicDesc());

                    ImageDisplayer.getInstance().displayImage(pIcon4_1_1, topic4_2.getTopicLogo(), 2);
                    pTitle4_1_1.setText(topic4_2.getTopicName());
                    pDescription4_1_1.setText(topic4_2.getTopicDesc());

                    ImageDisplayer.getInstance().displayImage(pIcon4_1_2, topic4_3.getTopicLogo(), 2);
                    pTitle4_1_2.setText(topic4_3.getTopicName());
                    pDescription4_1_2.setText(topic4_3.getTopicDesc());

                    ImageDisplayer.getInstance().displayImage(pIcon4_1_3, topic4_4.getTopicLogo(), 2);
                    pTitle4_1_3.setText(topic4_4.getTopicName());
                    pDescription4_1_3.setText(topic4_4.getTopicDesc());
                    break;
            }
        } else {
            topicContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Ads that don't need login open directly. An ad that needs login opens only for a logged-in
     * user, when its new-user flag is "Y" and its applied flag is "N"; otherwise a toast explains
     * why. Without a user, the login screen opens.
     */
    @Override
    public void onAdvClick(AdvInfo bean) {
        // The event is recorded for every tap, including a null ad and taps that end in a toast or
        // the login screen.
        MobclickAgent.onEvent(context, "lwybannerdjcs");
        if (bean != null) {
            String isNeedLogin = bean.getLoginFlag();// 是否需要登录
            String isApply = bean.getIsApplied();// 是否已申请过
            String isNewUser = bean.getIsNewUser();// 是否只针对新用户
            if ("Y".equals(isNeedLogin)) {// 需要登录
                // The gating matches TabGiftFragment.onAdvClick, with different wording for the
                // new-user toast.
                if (UserHelper.getUser() != null) {// 已经登录
                    if ("Y".equals(isNewUser)) {// 针对新用户
                        if ("N".equals(isApply)) {// 未参与过
                            Navigator.launchWithBody(context, AdvDetailActivity.class, bean);
                        } else {
                            MyToast.makeText("对不起，您已参与过该活动");
                        }
                    } else {
                        MyToast.makeText("此活动只针对新用户，给您带来的不便请谅解");
                    }
                } else {
                    Navigator.launch(context, UserLoginActivity.class);
                }
            } else {
                Navigator.launchWithBody(context, AdvDetailActivity.class, bean);
            }
        }
    }

    final void showAdvs() {
        // A null or empty list hides the carousel. Otherwise a new adapter is built on every call,
        // with positionView and this view as the ad click callback.
        if (!ValidationUtils.isEmpty(advList)) {
            int size = advList.size();
            advContainer.setVisibility(View.VISIBLE);
            AdvListAdapter adapter = new AdvListAdapter(context, advList, positionView, this);
            viewFlow.setAdapter(adapter);
            // The side buffer equals the ad count, and pages change every 5000 ms.
            viewFlow.setmSideBuffer(size);
            viewFlow.setTimeSpan(5000);
            // Starts at a large multiple of the ad count: with 3 ads the selection is 3000, a
            // position that is 0 modulo 3.
            viewFlow.setSelection(size * 1000);
            // Any running timer is stopped first and restarted only with two or more ads, so a
            // single ad stays still.
            viewFlow.stopAutoFlowTimer();
            if (size > 1) {
                viewFlow.startAutoFlowTimer();
            }
            layersLayout.setView(viewFlow);
        } else {
            advContainer.setVisibility(View.GONE);
        }
    }

    /**
     * force always sends a request. Otherwise a non-empty cached list is redrawn without a network
     * call, and only an empty one is requested. The fragment forces on a full reload and on pull
     * refresh, but not on resume.
     */
    public void refreshTopics(boolean force) {
        if (force) {
            requestTopics();
        } else {
            if (ValidationUtils.isEmpty(topicList)) {
                requestTopics();
            } else {
                showTopics();
            }
        }
    }

    /**
     * Same rule as refreshTopics, applied to the ads.
     */
    public void refreshAdvs(boolean force) {
        if (force) {
            requestAdvs();
        } else {
            if (ValidationUtils.isEmpty(advList)) {
                requestAdvs();
            } else {
                // A redraw rebuilds the adapter and resets the carousel position and timer.
                showAdvs();
            }
        }
    }

    private void requestTopics() {
        TopicListReqBody body = new TopicListReqBody();
        // The topic request carries an empty body; TopicListCallback stores and shows the result.
        RequestSender.getInstance().send(6001, body, new TopicListCallback(this));
    }

    private void requestAdvs() {
        AdvListReqBody body = new AdvListReqBody();
        // The user code is sent only when a user is logged in. The channel is always sent.
        UserInfo userInfo = UserHelper.getUser();
        if (userInfo != null) {
            body.setUserCode(userInfo.getUserCode());
        }
        body.setChannelCode(AppUtils.getChannel());
        // The ad list is fetched as request 1003 and handled by AdvListCallback.
        RequestSender.getInstance().send(1003, body, new AdvListCallback(this));
    }
}
