/*
 * Debounced click handler for one gift's action button. The effective click passes that gift to
 * the adapter's current callback and is skipped when none is set.
 */
package com.lanviza.ForU.ui.tabs;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.beans.gift.GiftInfo;

class GiftClickListener extends DebouncedClickListener
{
  final TabGiftAdapter adapter;
  final GiftInfo info;
  
  GiftClickListener(TabGiftAdapter adapter, GiftInfo info)
  {
    this.adapter = adapter;
    this.info = info;
  }
  
  @Override
  public void onEffectClick(View view)
  {
    if (adapter.clickCallback != null) {
      adapter.clickCallback.onGiftClick(info);
    }
  }
}
