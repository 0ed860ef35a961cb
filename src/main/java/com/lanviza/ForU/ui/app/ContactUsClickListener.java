/*
 * Handles a debounced click by dialing the number stored in the contact_us_tel string resource
 * through the activity's context. It does not check which view was clicked.
 */
package com.lanviza.ForU.ui.app;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.AppUtils;

class ContactUsClickListener extends DebouncedClickListener {

    final ContactUsActivity activity;

    ContactUsClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {
        AppUtils.dialPhone(activity.context,
                activity.getString(R.string.contact_us_tel));
    }
}
