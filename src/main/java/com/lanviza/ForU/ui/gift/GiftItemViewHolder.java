/*
 * Package-private fields let code in this package set and read the six views of one gift row
 * without accessors.
 */
package com.lanviza.ForU.ui.gift;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 礼品列表项视图容器
 *
 */
class GiftItemViewHolder {
    ImageView thumbView;
    TextView titleView;
    TextView priceView;
    TextView countView;
    TextView timeView;
    ImageView badgeView;
}
