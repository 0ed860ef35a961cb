/*
 * Debounced click handler bound to one advertisement, which forwards it to the owning adapter's
 * callback.
 */
package com.lanviza.ForU.ui.tabs;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.beans.app.adv.AdvInfo;

class AdvClickListener extends DebouncedClickListener
{
  final AdvListAdapter adapter;
  final AdvInfo info;
  
  AdvClickListener(AdvListAdapter adapter, AdvInfo info)
  {
    this.adapter = adapter;
    this.info = info;
  }
  
  @Override
  public void onEffectClick(View view)
  {
    // The callback is read from the adapter at click time, not at construction, and the click is
    // dropped when none is set.
    if (adapter.clickCallback != null) {
      adapter.clickCallback.onAdvClick(info);
    }
  }
}
