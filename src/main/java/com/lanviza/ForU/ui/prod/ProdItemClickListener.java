/*
 * Debounced click for one product item. It forwards the item's ProdInfo to the adapter's listener,
 * which is read at click time and skipped when null.
 */
package com.lanviza.ForU.ui.prod;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.beans.prod.ProdInfo;

class ProdItemClickListener extends DebouncedClickListener {
    final ProdAdapter adapter;

    final ProdInfo info;

    ProdItemClickListener(ProdAdapter prodAdapter, ProdInfo prodInfo) {
        adapter = prodAdapter;
        info = prodInfo;
    }

    @Override
    public void onEffectClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onProdSelected(info);
        }
    }
}
