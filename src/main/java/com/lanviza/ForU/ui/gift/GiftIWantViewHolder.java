/*
 * Holds the title, phone, address and default-radio views of one address row, together with the
 * adapter that owns it.
 */
package com.lanviza.ForU.ui.gift;

import android.widget.RadioButton;
import android.widget.TextView;

class GiftIWantViewHolder {
    final GiftIWantAdapter adapter;

    GiftIWantViewHolder(GiftIWantAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView phoneView;
    TextView addressView;
    RadioButton defaultRadio;
}
