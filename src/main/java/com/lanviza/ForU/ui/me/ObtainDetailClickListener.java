/*
 * After debouncing, opens the detail screen for a tapped obtained entry from the adapter's
 * activity. Type "gift" starts GiftDetailActivity; any other type starts ProductDetailActivity.
 */
package com.lanviza.ForU.ui.me;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.entity.MyObtainEntity;
import com.lanviza.ForU.ui.gift.GiftDetailActivity;
import com.lanviza.ForU.ui.prod.ProductDetailActivity;

class ObtainDetailClickListener extends DebouncedClickListener {

    final MyGiftObtainAdapter adapter;
    final MyObtainEntity entity;

    ObtainDetailClickListener(MyGiftObtainAdapter adapter, MyObtainEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onEffectClick(View v) {
        Intent intent;

        if ("gift".equals(entity.getType())) {
            intent = new Intent(adapter.activity, GiftDetailActivity.class);
            // The gift screen receives the id as an Integer under "giftId", while the product
            // screen gets it as returned under "prodId".
            intent.putExtra("giftId", Integer.valueOf(entity.getId()));
            adapter.activity.startActivity(intent);
        } else {
            intent = new Intent(adapter.activity, ProductDetailActivity.class);
            intent.putExtra("prodId", entity.getId());
            adapter.activity.startActivity(intent);
        }
    }
}
