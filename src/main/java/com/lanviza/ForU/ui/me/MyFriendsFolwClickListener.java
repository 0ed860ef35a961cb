/*
 * Debounced click handler for the follow button of a follow-list row. With a null token on the
 * adapter it opens the login screen. Otherwise it calls the adapter's unfollow when followState is
 * "T" and follow for any other value, passing the clicked view cast to TextView.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.TextView;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.entity.FolwEntity;
import com.lanviza.ForU.ui.user.UserLoginActivity;

class MyFriendsFolwClickListener extends DebouncedClickListener {

    final MyFriendsFolwAdapter adapter;
    /**
     * Fixed when the listener is built; onEffectClick does not re-read the state from the entity.
     */
    final String followState;
    final FolwEntity entity;

    MyFriendsFolwClickListener(MyFriendsFolwAdapter adapter, String followState, FolwEntity entity) {
        this.adapter = adapter;
        this.followState = followState;
        this.entity = entity;
    }

    @Override
    public void onEffectClick(View v) {
        if (adapter.token == null) {
            Navigator.launch(adapter.activity, UserLoginActivity.class);
        } else {
            if ("T".equals(followState)) {
                adapter.unfollow((TextView) v, entity);
            } else {
                adapter.follow((TextView) v, entity);
            }
        }
    }

}
