/*
 * Opens GiftDetailActivity for the tapped gift image, passing the gift's id under the "giftId"
 * extra. The activity is started from the owning panel's context, which is read when the click
 * happens rather than when the listener is built.
 */
package com.lanviza.ForU.ui.user;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.ui.gift.GiftDetailActivity;

class GiftDetailClickListener extends DebouncedClickListener
{
  final GiftPanel panel;
  final GiftInfo giftInfo;

  GiftDetailClickListener(GiftPanel panel, GiftInfo giftInfo)
  {
    this.panel = panel;
    this.giftInfo = giftInfo;
  }
  @Override
  public void onEffectClick(View v) {
    Intent intent = new Intent(panel.context, GiftDetailActivity.class);
    intent.putExtra("giftId", this.giftInfo.getGiftId());
    this.panel.context.startActivity(intent);
  }
}
