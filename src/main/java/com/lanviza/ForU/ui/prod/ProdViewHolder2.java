/*
 * Holds the views of one product row plus the row's position.
 */
package com.lanviza.ForU.ui.prod;

import android.widget.ImageView;
import android.widget.TextView;

class ProdViewHolder2 {
    ImageView thumbnail;
    TextView nameView;
    TextView priceView;
    TextView timeView;
    TextView statusView;
    TextView quantityView;

    ImageView statusIcon;

    int position;
}
