/*
 * Debounced click handler that opens PersonalHomeActivity from the adapter's activity for the
 * tapped fan. It hands the fan's user code to Navigator.launchWithInt.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.user.fans.FansInfo;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;

class FansHomeClickListener extends DebouncedClickListener {
    
    final MyFriendsFansAdapter adapter;
    final FansInfo info;

    FansHomeClickListener(MyFriendsFansAdapter adapter, FansInfo info) {
        this.adapter = adapter;
        this.info = info;
    }


    @Override
    public void onEffectClick(View v) {
        Navigator.launchWithInt(adapter.activity, PersonalHomeActivity.class,info.getUserCode());
    }
}
