/*
 * Acts on the upgrade dialog's button choice by comparing its text with the version_upgrade
 * string. A match makes AboutUsActivity download the APK URL. Any other button does nothing for
 * type "P", but for type "F" exits the whole app through AppManager.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.TextCallback;
import com.lanviza.common.AppManager;

class UpgradeDialogListener implements TextCallback
{
    final CheckVersionCallback owner;

    final String apkUrl;

    final String upgradeType;

    UpgradeDialogListener(CheckVersionCallback owner, String apkUrl, String upgradeType)
    {
        this.owner = owner;
        this.apkUrl = apkUrl;
        this.upgradeType = upgradeType;
    }

    @Override
    public void onText(String btnText)
    {
        String upgradeBtnText = owner.activity.getString(R.string.version_upgrade);
        if (btnText.equals(upgradeBtnText))
        {
            owner.activity.downloadApk(apkUrl);
        }
        else
        {
            if (upgradeType.equals("F"))
            {
                AppManager.getInstance().exitApp();
            }
        }
    }
}
