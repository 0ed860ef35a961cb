/*
 * Sets the fragment's letterHint to GONE when run. It touches a view, so it has to run on the UI
 * thread.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

class FragmentHideRunnable implements Runnable {

    final MyFriendsFolwFragment fragment;

    FragmentHideRunnable(MyFriendsFolwFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.letterHint.setVisibility(View.GONE);
    }
}
