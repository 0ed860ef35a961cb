/*
 * Debounced click handler for the follow button of a fans row. With a null token on the adapter it
 * opens the login screen. Otherwise it calls the adapter's unfollow when followState is "T" and
 * follow for any other value, passing the clicked view cast to TextView.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.TextView;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.user.fans.FansInfo;
import com.lanviza.ForU.ui.user.UserLoginActivity;

class FansFollowClickListener extends DebouncedClickListener {

    final MyFriendsFansAdapter adapter;
    /**
     * Fixed when the listener is built; onEffectClick does not re-read the state from info.
     */
    final String followState;
    final FansInfo info;

    FansFollowClickListener(MyFriendsFansAdapter adapter, String followState, FansInfo info) {
        this.adapter = adapter;
        this.followState = followState;
        this.info = info;
    }

    @Override
    public void onEffectClick(View v) {
        if (adapter.token == null) {
            Navigator.launch(adapter.activity, UserLoginActivity.class);
        } else {
            if ("T".equals(followState)) {
                adapter.unfollow((TextView) v, info);
            } else {
                adapter.follow((TextView) v, info);
            }
        }
    }

}
