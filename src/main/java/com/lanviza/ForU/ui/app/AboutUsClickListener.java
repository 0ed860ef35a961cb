/*
 * Handles debounced clicks on the AboutUsActivity screen by switching on the clicked view's id.
 * The upgrade entry runs a version check through the activity unless DownloadNotifier reports a
 * download already in progress, in which case it only shows a toast. The guide entry opens
 * AppGuideActivity with the string "setting". Other ids have no effect.
 */
package com.lanviza.ForU.ui.app;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.AppGuideActivity;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.update.DownloadNotifier;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.ui.view.MyToast;

class AboutUsClickListener extends DebouncedClickListener
{
    final AboutUsActivity activity;

    AboutUsClickListener(AboutUsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View view)
    {
        switch (view.getId())
        {
        case R.id.versionUpgrade:
            if (DownloadNotifier.isDownloading)
            {
                MyToast.makeText("正在下载最新版本，请稍候...");
            }
            else
            {
                activity.checkVersion();
            }
            break;
        case R.id.guide:
            Navigator.launchWithString(activity.context, AppGuideActivity.class, "setting");
            break;
        }
    }
}
