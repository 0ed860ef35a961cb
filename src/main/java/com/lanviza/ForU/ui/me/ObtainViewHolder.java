/*
 * Holds one obtained-entry row's icon, title and two buttons, plus the adapter it was built for.
 */
package com.lanviza.ForU.ui.me;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ObtainViewHolder {

    final MyGiftObtainAdapter adapter;
    ImageView icon;
    TextView titleView;
    Button statusButton;
    Button actionButton;

    ObtainViewHolder(MyGiftObtainAdapter adapter) {
        this.adapter = adapter;
    }
}
