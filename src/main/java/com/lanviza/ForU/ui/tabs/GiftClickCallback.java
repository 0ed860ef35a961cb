/*
 * Receives tapped gifts and a signal that a gift countdown changed format.
 */
package com.lanviza.ForU.ui.tabs;

import com.lanviza.ForU.model.beans.gift.GiftInfo;

public interface GiftClickCallback
{
  void onGiftClick(GiftInfo info);
  
  void onGiftCountdownEnd();
}
