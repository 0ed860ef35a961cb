/*
 * Holds a ticket cell's text view together with the adapter that owns it.
 */
package com.lanviza.ForU.ui.prod;

import android.widget.TextView;

class TicketsViewHolder {
    TextView textView;

    final PayResultsActivity.TicketsGridAdapter adapter;

    TicketsViewHolder(PayResultsActivity.TicketsGridAdapter adapter) {
        this.adapter = adapter;
    }
}
