/*
 * On a debounced tap, hands the entry's type and id to Navigator.openWishRels, started from the
 * adapter's activity. Each listener is bound to one fixed entry, so every row needs its own.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.entity.MyObtainEntity;

class ObtainEffectClickListener extends DebouncedClickListener {

    final MyGiftObtainAdapter adapter;
    final MyObtainEntity entity;

    ObtainEffectClickListener(MyGiftObtainAdapter adapter, MyObtainEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onEffectClick(View v) {
        Navigator.openWishRels(adapter.activity, entity.getType(), entity.getId());
    }
}
