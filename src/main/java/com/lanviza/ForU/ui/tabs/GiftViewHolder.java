/*
 * Caches one gift cell's child views and the list position it was last bound to.
 */
package com.lanviza.ForU.ui.tabs;

import android.widget.ImageView;
import android.widget.TextView;

class GiftViewHolder
{
  ImageView bannerImage;
  ImageView ruleImage;
  TextView statusText;
  TextView titleText;
  TextView countText;
  ImageView actionButton;
  int position;
}
