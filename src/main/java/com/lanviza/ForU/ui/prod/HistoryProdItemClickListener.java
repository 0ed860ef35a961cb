/*
 * Opens the detail screen for a tapped product in the history grid. The ProdInfo is read from the
 * grid's adapter at the clicked position, and its id is passed with a history flag.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.model.beans.prod.ProdInfo;
import com.lanviza.ForU.widget.xGridView.PLA_AdapterView;

class HistoryProdItemClickListener implements PLA_AdapterView.OnItemClickListener {

    final HistoryProdFragment fragment;

    HistoryProdItemClickListener(HistoryProdFragment prod) {
        fragment = prod;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        ProdInfo prodInfo = (ProdInfo) parent.getAdapter()
                .getItem(position);

        // Started from the fragment, which must be attached for its activity field to be set.
        Intent intent = new Intent(fragment.activity, ProductDetailActivity.class);
        intent.putExtra("prodId", prodInfo.getProdId());
        intent.putExtra("history", "yes");
        fragment.startActivity(intent);
    }
}
