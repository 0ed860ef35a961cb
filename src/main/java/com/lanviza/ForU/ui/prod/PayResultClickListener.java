/*
 * Handles clicks on the pay results screen with debounce. Both back buttons log an event and go
 * back, and the look button opens MyGiftActivity on its myProd item.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.ui.me.MyGiftActivity;
import com.umeng.analytics.MobclickAgent;

public class PayResultClickListener extends DebouncedClickListener {

    final PayResultsActivity activity;

    public PayResultClickListener(PayResultsActivity resultsActivity) {
        activity = resultsActivity;
    }

    @Override
    public void onEffectClick(View view) {
        switch (view.getId()) {
            case R.id.navigator_btn_back:
            case R.id.backButton:
                MobclickAgent.onEvent(activity, "dbjgymdjjxdbandcs");
                activity.onBackPressed();
                break;
            case R.id.lookButton:
                MobclickAgent.onEvent(activity, "dbjgymdjdbjlandcs");
                Intent intent = new Intent(activity,
                        MyGiftActivity.class);
                intent.putExtra("defItem", "myProd");
                activity.startActivity(intent);
                break;
        }
    }
}
