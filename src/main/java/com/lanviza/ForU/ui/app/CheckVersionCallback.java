/*
 * Handles the reply to the version check started from AboutUsActivity. It hides the progress bar
 * and parses the JSON body into CheckVersionResBody. It then either tells the user the version is
 * current or shows an upgrade dialog, whose button choice goes to UpgradeDialogListener. A null
 * reply or a result code other than 200 shows a failure toast instead.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.R;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.app.version.CheckVersionResBody;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;

class CheckVersionCallback implements ResponseCallback
{
    final AboutUsActivity activity;

    CheckVersionCallback(AboutUsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCallBack(ResponseData respData)
    {
        activity.hideProgressBar();
        if (respData != null && respData.getResCode() == 200)
        {
            if (!ValidationUtils.isEmpty(respData.getBody()))
            {

                CheckVersionResBody respBody = JsonUtils.fromJson(respData.getBody(), CheckVersionResBody.class);
                final String upType = respBody.getType();
                final String downloadUrl = respBody.getApkUrl();
                final String newVersion = respBody.getVersion();
                final String releaseNote = respBody.getUpDesc();

                // An empty update type means no upgrade is offered, with the same toast as an
                // empty body or an unrecognised type.
                if (ValidationUtils.isEmpty(upType))
                {
                    MyToast.makeText("当前版本为最新，感谢您的关注");
                    return;
                }

                // Only types "P" and "F" open the dialog. The type goes to both the dialog and
                // UpgradeDialogListener, which exits the app when an "F" dialog is declined.
                if (upType.equals("P") || upType.equals("F"))
                {
                    UpgradeDialogListener listener = new UpgradeDialogListener(this, downloadUrl, upType);
                    String msg = activity.getString(R.string.upgrade_dialog_msg);
                    // upgrade_dialog_msg is a template: every "XX" becomes the new version and
                    // every "AA" the release notes. For example, version "2.1" turns "XX" into
                    // "2.1".
                    msg = msg.replace("XX", newVersion);
                    msg = msg.replace("AA", releaseNote);
                    MyDialog.onCreate().showUpgradeDialog(activity.context, msg, upType, listener);
                }
                else
                {
                    MyToast.makeText("当前版本为最新，感谢您的关注");

                }
            }
            else
            {
                MyToast.makeText("当前版本为最新，感谢您的关注");
            }
        }
        else
        {
            MyToast.makeText("版本检测失败，请稍后重试");
        }
    }
}
