/*
 * Debounced click handler that opens PersonalHomeActivity from the adapter's activity for the
 * tapped entry. It hands the entity's user code to Navigator.launchWithInt.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.entity.FolwEntity;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;

class FolwHomeClickListener extends DebouncedClickListener {
    
    final MyFriendsFolwAdapter adapter;
    final FolwEntity entity;

    FolwHomeClickListener(MyFriendsFolwAdapter adapter, FolwEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }


    @Override
    public void onEffectClick(View v) {
        Navigator.launchWithInt(adapter.activity, PersonalHomeActivity.class,entity.getUserCode());
    }
}
