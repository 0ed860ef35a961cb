/*
 * On a debounced tap, starts LogisticInfoActivity and passes the whole obtained entry under the
 * "gift" extra. For putExtra to accept it, the entity must be a type that Intent extras can carry.
 */
package com.lanviza.ForU.ui.me;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.entity.MyObtainEntity;

class ObtainLogisticClickListener extends DebouncedClickListener {

    final MyGiftObtainAdapter adapter;
    final MyObtainEntity entity;

    ObtainLogisticClickListener(MyGiftObtainAdapter adapter, MyObtainEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onEffectClick(View v) {
        Intent intent = new Intent(adapter.activity, LogisticInfoActivity.class);
        intent.putExtra("gift", entity);
        adapter.activity.startActivity(intent);
    }
}
