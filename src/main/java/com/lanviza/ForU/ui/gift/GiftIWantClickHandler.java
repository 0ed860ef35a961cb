/*
 * Routes taps on the I-want screen to going back, submitting the gift application, sharing the
 * gift and opening address management. The submit path reads the activity's address list, gift and
 * user info, then hands a filled request to the activity's presenter.
 */
package com.lanviza.ForU.ui.gift;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.share.Share;
import com.lanviza.ForU.core.util.DistrictHelper;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.gift.ApplyForGiftReqBody;
import com.lanviza.ForU.model.beans.user.addr.AddrInfo;
import com.lanviza.ForU.model.entity.DistEntity;
import com.lanviza.ForU.ui.me.MyAddrMgrActivity;
import com.lanviza.ForU.ui.view.MyToast;
import com.umeng.analytics.MobclickAgent;

class GiftIWantClickHandler extends DebouncedClickListener {
    final GiftIWantActivity activity;

    GiftIWantClickHandler(GiftIWantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {
        switch (v.getId()) {
            case R.id.ib_uigeneral_back:
                activity.onBackPressed();
                break;
            case R.id.gift_iwant_title:
                // The title is disabled first so repeated taps cannot send a second application,
                // and every early exit below must re-enable it.
                activity.titleText.setEnabled(false);

                AddrInfo defAddrInfo = null;
                // Uses the first address flagged "Y" as the default. Later flagged addresses are
                // ignored, and an empty list leaves no default.
                for (int i = 0; i < activity.addrList.size(); i++) {
                    AddrInfo addrInfo = activity.addrList.get(i);
                    if ("Y".equals(addrInfo.getIsDefault())) {
                        defAddrInfo = addrInfo;
                        break;
                    }
                }

                // With no default address the title is re-enabled and a toast asks for a shipping
                // address, so no request is sent.
                if (defAddrInfo == null) {
                    activity.titleText.setEnabled(true);
                    MyToast.makeText("请选择一个收货地址");
                    return;
                }

                activity.showProgressBar();
                ApplyForGiftReqBody reqBody = new ApplyForGiftReqBody();
                reqBody.setUserCode(activity.getUserInfo().getUserCode());
                reqBody.setGiftId(activity.gift.getGiftId());
                reqBody.setPhoneNumber(defAddrInfo.getPhoneNumber());
                reqBody.setPostCode(defAddrInfo.getPostCode());
                reqBody.setReceiver(defAddrInfo.getReceiver());
                reqBody.setDetailAddr(defAddrInfo.getDetailAddr());
                // The region text is rebuilt from the district code by DistrictHelper, with the
                // province, city and district names joined with no separator.
                DistEntity entity = DistrictHelper.getInstance().getDistrict(defAddrInfo.getDistrictCode());
                reqBody.setAddress(entity.getProvName() + entity.getCityName() + entity.getDistName());
                activity.presenter.applyForGift(reqBody);
                break;
            case R.id.ib_uigeneral_right:
                // Sharing needs the loaded gift, so taps before it is set do nothing.
                if (activity.gift != null) {
                    MobclickAgent.onEvent(activity, "wxyymfxanddjcs");
                    Share.getInstance().shareGift(activity, activity.gift, "GW");
                }

                break;
            case R.id.gift_iwant_add_addr:
                MobclickAgent.onEvent(activity, "wxyymdzbjanddjcs");
                Navigator.launch(activity, MyAddrMgrActivity.class);
                break;
        }
    }
}
