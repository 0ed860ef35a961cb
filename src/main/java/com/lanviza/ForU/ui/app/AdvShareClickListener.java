/*
 * Shares the advertisement shown by AdvDetailActivity. Every debounced click, whichever view was
 * tapped, passes the activity's context and its current advInfo to the Share singleton.
 */
package com.lanviza.ForU.ui.app;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.share.Share;

class AdvShareClickListener extends DebouncedClickListener
{
    final AdvDetailActivity activity;

    AdvShareClickListener(AdvDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View view)
    {
        Share.getInstance().shareAdv(activity.context, activity.advInfo);
    }
}
