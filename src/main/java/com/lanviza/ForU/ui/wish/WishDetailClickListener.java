/*
 * Routes clicks on the wish detail screen. Praise needs a signed-in user and loaded details. Share
 * and report use reqFlag to tag the wish. Delete goes through a confirm dialog whose answer
 * WishDeleteConfirmListener handles. The remaining cases open the praise list or go back.
 */
package com.lanviza.ForU.ui.wish;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.share.Share;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.ui.app.ReportActivity;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.ui.view.MyDialog;
import com.umeng.analytics.MobclickAgent;

public class WishDetailClickListener extends DebouncedClickListener {
    /**
     * Shared with WishDeleteConfirmListener, which reaches the presenter and wishInfo through this
     * field.
     */
    final WishDetailActivity activity;

    public WishDetailClickListener(WishDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {
        switch (v.getId()) {
            case R.id.ib_uigeneral_right:
            case R.id.praiseCountView:
                // With no signed-in user the tap opens the login screen instead of praising, so no
                // request carries a missing user code.
                if (UserHelper.getUser() == null) {
                    Intent intent = new Intent(activity.context, UserLoginActivity.class);
                    activity.startActivity(intent);
                } else if (activity.wishInfo != null) {
                    activity.showProgressBar();
                    // wishId is held as a string and parsed to an integer for the request.
                    activity.presenter.addPraise(Integer.valueOf(activity.wishId), activity.iUserInfo.getUserCode());
                }
                break;
            case R.id.shareIcon:
                // A reqFlag of exactly "0" selects the first analytics event and share tag; any
                // other value, including null, selects the second.
                if ("0".equals(activity.reqFlag)) {
                    MobclickAgent.onEvent(activity.context, "ywxqfxandjcs");
                    Share.getInstance().shareWish(activity.context, activity.wishInfo, "WD");
                } else {
                    MobclickAgent.onEvent(activity.context, "sdxqfxandjcs");
                    Share.getInstance().shareWish(activity.context, activity.wishInfo, "SD");
                }
                break;
            case R.id.btn_report:
                MobclickAgent.onEvent(activity.context, "btnWarning");
                Intent intent = new Intent(activity.context, ReportActivity.class);
                // ReportActivity receives the whole wish and, under the key "wishType", the same
                // reqFlag.
                intent.putExtra("wishInfo", activity.wishInfo);
                intent.putExtra("wishType", activity.reqFlag);
                activity.startActivity(intent);
                break;
            case R.id.deleteLabel:
                // WishDeleteConfirmListener compares the returned text with "确定", so this confirm
                // label and that check must change together.
                MyDialog.onCreate().showDialog(activity.context, "确认删除吗？", "取消", "确定", new WishDeleteConfirmListener(this));
                break;
            case R.id.btnAddPraise:
                Intent praiseIntent = new Intent(activity.context, WishPraiseListActivity.class);
                // The praise list receives the wish id as a string plus reqFlag.
                praiseIntent.putExtra("wishId", activity.wishId);
                praiseIntent.putExtra("reqFlag", activity.reqFlag);
                activity.startActivity(praiseIntent);
                break;
            // View ids not listed here fall through the switch and do nothing.
            case R.id.ib_uigeneral_back:
                activity.onBackPressed();
                break;
        }
    }
}
