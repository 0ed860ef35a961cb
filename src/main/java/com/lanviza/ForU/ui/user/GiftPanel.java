/*
 * Builds and drives a profile section that shows a user's gifts as a horizontal strip with praise
 * buttons, together with empty and tips messages and a wish/showcase slider. The constructor only
 * inflates the root; bind must run before showGifts or showTips, because bind looks up the child
 * views and sets isSelf. Each gift cell gets a GiftDetailClickListener and a
 * GiftPraiseClickListener. The praise listener calls praiseGift or cancelPraise, whose callbacks
 * update the GiftInfo and call refreshGiftList to rebuild every cell from the shared gifts list.
 */
package com.lanviza.ForU.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.gift.GiftCancelPraisedReqBody;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.model.beans.gift.GiftPraiseReqBody;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.widget.SlideButton;
import com.lanviza.util.DensityUtil;
import com.lanviza.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GiftPanel
{
  /**
   * Set by bind to true only when the owner and login user codes match. showGifts uses it to
   * decide on filtering, and showGifts and showTips use it to pick their wording.
   */
  private boolean isSelf = false;
  /**
   * Name spliced into the header, slider and message texts shown for another user's page. It is
   * not changed anywhere in this class.
   */
  private String targetName = "TA";

  private UserInfo ownerUser;
  private UserInfo loginUser;
  /**
   * Gifts currently drawn. refreshGiftList rebuilds the strip from this list, and showGifts sets
   * it to null when there is nothing to show.
   */
  private List<GiftInfo> gifts;

  private View rootView;
  private HorizontalScrollView giftScroll;
  private LinearLayout giftContainer;

  private View emptyLayout;
  private TextView emptyText;

  private View tipsLayout;
  private TextView tipsText;

  /**
   * Package-visible so the click listeners can start activities from it.
   */
  Context context;


  /**
   * Right-hand gap between gift cells: 6.5dp converted to pixels once, when the panel is built.
   */
  private int gapPx;

  public GiftPanel(Context context)
  {
    this.context = context;
    this.gapPx = DensityUtil.dpToPx(context, 6.5F);
    // Only the root view is inflated here. The child views are looked up later, in bind.
    this.rootView = View.inflate(context, 2130968691, null);
  }

  /**
   * Inflates one gift cell, sets the praise button's visibility and background, shows the first
   * image and wires both listeners. With a null gift, the bare inflated cell is returned with no
   * listeners attached.
   */
  private View createGiftView(GiftInfo giftInfo)
  {
    View giftView = View.inflate(this.context, 2130968612, null);
    ImageView imageView = (ImageView)giftView.findViewById(R.id.images_iv_gift);
    Button button = (Button)giftView.findViewById(R.id.images_btn_praise);
    if (giftInfo != null)
    {
      if (this.ownerUser != null) {
        // The button is hidden on one's own page and for gifts whose ruleId is 1. When there is no
        // owner user, it stays visible.
        if (UserHelper.isSameCode(this.ownerUser.getUserCode(), this.loginUser.getUserCode()))
          button.setVisibility(View.GONE);
        else if ((giftInfo.getRuleId() != null) && (giftInfo.getRuleId().intValue() == 1))
          button.setVisibility(View.GONE);
        else
          button.setVisibility(View.VISIBLE);
      } else {
        button.setVisibility(View.VISIBLE);
      }

      // Image paths arrive as one string. Only the first split entry is displayed; an empty split
      // shows the load-failure drawable instead.
      List<String> imagePaths = StringListUtils.splitStrings(giftInfo.getImgPaths());
      if (!ValidationUtils.isEmpty(imagePaths))
        ImageDisplayer.getInstance().displayImage(imageView, imagePaths.get(0), 2);
      else
        imageView.setImageResource(R.drawable.img_load_fail);

      String isPraised = giftInfo.getIsPraised();
      // Only the exact value "T" counts as praised. Null or any other value gets the unpraised
      // background.
      if ("T".equals(isPraised)) {
        button.setBackgroundResource(2130837823);
      } else {
        button.setBackgroundResource(2130837822);
      }
      imageView.setOnClickListener(new GiftDetailClickListener(this, giftInfo));
      // The listener keeps the praise state read at this moment. After a praise change, the cell
      // must therefore be rebuilt by refreshGiftList so that the next tap toggles the other way.
      button.setOnClickListener(new GiftPraiseClickListener(this, isPraised, giftInfo));
    }

    return giftView;
  }

  /**
   * Discards and recreates every cell from gifts, so gifts must be non-null and bind must already
   * have run.
   */
  final void refreshGiftList()
  {
    this.giftContainer.removeAllViews();

    int index = 0;
    int lastIndex = this.gifts.size() - 1;

    for (Iterator<GiftInfo> iterator = this.gifts.iterator(); iterator.hasNext(); ) { GiftInfo gift = iterator.next();

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
      params.setMargins(0, 0, this.gapPx, 0);

      // Every cell keeps gapPx on its right except the last. For example, with 3 gifts lastIndex
      // is 2, so cells 0 and 1 keep the gap and cell 2 gets zero margins.
      if (index >= lastIndex) {
        params.setMargins(0, 0, 0, 0);
      }
      this.giftContainer.addView(createGiftView(gift), params);

      index++;
    }
  }

  /**
   * Without a logged-in user, this opens the login screen and returns. Otherwise it shows the
   * progress dialog and sends request 4006 with the gift id, the login user's code and, when an
   * owner is known, the owner's code as currCode. PraiseCallback2 handles the reply.
   */
  final void praiseGift(GiftInfo gift)
  {
    if (UserHelper.getUser() == null) {
      Intent intent = new Intent(this.context, UserLoginActivity.class);
      this.context.startActivity(intent);
      return;
    }

    MyProgress.onCreate().show(this.context);
    GiftPraiseReqBody reqBody = new GiftPraiseReqBody();
    reqBody.setGiftId(gift.getGiftId());
    // Login is checked through UserHelper.getUser(), but the code sent here comes from the
    // loginUser passed to bind.
    reqBody.setUserCode(this.loginUser.getUserCode());
    if (this.ownerUser != null) {
      reqBody.setCurrCode(this.ownerUser.getUserCode());
    }

    RequestSender.getInstance().send(4006, reqBody, new PraiseCallback2(this, gift));
  }

  /**
   * Mirrors praiseGift, but builds a cancel body and sends request 4005. CancelPraiseCallback
   * handles the reply.
   */
  final void cancelPraise(GiftInfo gift)
  {
    if (UserHelper.getUser() == null) {
      Intent intent = new Intent(this.context, UserLoginActivity.class);
      this.context.startActivity(intent);
      return;
    }
    MyProgress.onCreate().show(this.context);
    GiftCancelPraisedReqBody reqBody = new GiftCancelPraisedReqBody();
    reqBody.setGiftId(gift.getGiftId());
    reqBody.setUserCode(this.loginUser.getUserCode());
    if (this.ownerUser != null) {
      reqBody.setCurrCode(this.ownerUser.getUserCode());
    }
    RequestSender.getInstance().send(4005, reqBody, new CancelPraiseCallback(this, gift));
  }

  public View getRootView()
  {
    return this.rootView;
  }

  /**
   * Stores both users, looks up every child view and attaches the slider listener. It then picks
   * the labels: "my" wording when the owner and login codes match, otherwise wording built from
   * targetName, which is also used when owner is null.
   */
  public void bind(UserInfo ownerUser, UserInfo loginUser, SlideButton.OnSlidingFinishedListener listener)
  {
    this.ownerUser = ownerUser;
    this.loginUser = loginUser;

    TextView headerText = (TextView)this.rootView.findViewById(R.id.giftpanel_tv_tag);
    this.giftScroll = ((HorizontalScrollView)this.rootView.findViewById(R.id.giftpanel_scrollview_gift));
    this.giftContainer = ((LinearLayout)this.rootView.findViewById(R.id.giftpanel_ll_gift_container));

    this.emptyLayout = this.rootView.findViewById(R.id.giftpanel_linear_empty);
    this.emptyText = ((TextView)this.rootView.findViewById(R.id.giftpanel_tv_empty));

    this.tipsLayout = this.rootView.findViewById(R.id.giftpanel_linear_tips);
    this.tipsText = ((TextView)this.rootView.findViewById(R.id.giftpanel_tv_tips));

    this.wishSlider = ((SlideButton)this.rootView.findViewById(R.id.giftpanel_sb_wish));
    this.wishSlider.setOnSlidingFinishedListener(listener);
    this.wishSlider.setInsidePage(true);

    if (this.ownerUser != null) {
      if (!this.ownerUser.getUserCode().equals(this.loginUser.getUserCode())) {
        this.isSelf = false;
        headerText.setText("帮" + this.targetName + "拿礼物");
        this.wishSlider.setLeftText(this.targetName + "的愿望");
        this.wishSlider.setRightText(this.targetName + "的晒单");
      } else {
        this.isSelf = true;
        headerText.setText("我参与的礼物");
        this.wishSlider.setLeftText("我的愿望");
        this.wishSlider.setRightText("我的晒单");
      }
    } else {
      this.isSelf = false;
      headerText.setText("帮" + this.targetName + "拿礼物");
      this.wishSlider.setLeftText(this.targetName + "的愿望");
      this.wishSlider.setRightText(this.targetName + "的晒单");
    }
  }

  private SlideButton wishSlider;
  /**
   * On one's own page, the list is used exactly as given. On another user's page, only gifts with
   * a non-null ruleId other than 1 are kept; for example, ruleIds [1, 2, null] leave just the gift
   * with 2. If the result is empty, the strip is hidden, gifts is set to null and the empty text
   * is shown.
   */
  public void showGifts(List<GiftInfo> giftList)
  {
    if (this.isSelf) {
      this.gifts = giftList;
    } else if (!ValidationUtils.isEmpty(giftList)) {
      this.gifts = new ArrayList<GiftInfo>();
      for (GiftInfo gift : giftList)
        if ((gift.getRuleId() != null) && (gift.getRuleId().intValue() != 1))
          this.gifts.add(gift);
    }

    if (!ValidationUtils.isEmpty(this.gifts)) {
      this.giftScroll.setVisibility(View.VISIBLE);
      this.emptyLayout.setVisibility(View.GONE);
      refreshGiftList();
    } else {
      this.gifts = null;
      this.giftScroll.setVisibility(View.GONE);
      this.emptyLayout.setVisibility(View.VISIBLE);
      if (this.isSelf)
        this.emptyText.setText("您还没有正在参与的礼物，多多加油哦！");
      else
        this.emptyText.setText(this.targetName + "还没参与礼物");
    }
  }

  /**
   * s selects the message: "0" gives the no-wish text, and any other value gives the no-showcase
   * text. s must be non-null when showTips is true, because equals is called on it.
   */
  public void showTips(boolean showTips, String s)
  {
    if (showTips)
    {
      this.tipsLayout.setVisibility(View.VISIBLE);
      if (this.isSelf) {
        if (s.equals("0"))
          this.tipsText.setText("您还没有愿望哦，快去许愿吧！");
        else
          this.tipsText.setText("您还没有晒单哦，快去晒单吧！");
      } else if (s.equals("0"))
        this.tipsText.setText(this.targetName + "还没有愿望哦");
      else
        this.tipsText.setText(this.targetName + "还没有晒单哦");
    }
    else {
      this.tipsLayout.setVisibility(View.GONE);
    }
  }
}
