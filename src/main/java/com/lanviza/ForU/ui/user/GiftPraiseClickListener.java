/*
 * Toggles a gift's praise on tap, using the state captured when the cell was built. "T" calls
 * cancelPraise and anything else calls praiseGift; the panel then checks login and sends the
 * request.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.beans.gift.GiftInfo;

class GiftPraiseClickListener extends DebouncedClickListener
{
  final GiftPanel panel;
  final String isPraised;
  final GiftInfo giftInfo;

  GiftPraiseClickListener(GiftPanel panel, String isPraised, GiftInfo giftInfo)
  {
    this.panel = panel;
    this.isPraised = isPraised;
    this.giftInfo = giftInfo;
  }
  @Override
  public void onEffectClick(View v) {
    // isPraised is not re-read from giftInfo here, so it stays valid only until refreshGiftList
    // replaces this listener with a new one.
    if ("T".equals(this.isPraised)) {
      this.panel.cancelPraise(this.giftInfo);
    } else {
      this.panel.praiseGift(this.giftInfo);
    }
  }
}
