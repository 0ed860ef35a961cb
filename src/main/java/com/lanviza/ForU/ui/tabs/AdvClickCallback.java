/*
 * Receives the advertisement whose picture the user clicked.
 */
package com.lanviza.ForU.ui.tabs;

import com.lanviza.ForU.model.beans.app.adv.AdvInfo;

public interface AdvClickCallback
{
  public abstract void onAdvClick(AdvInfo info);
}
