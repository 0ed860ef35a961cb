/*
 * Fills the region on UserPerfectByThirdActivity from a location fix. The area code is resolved
 * through DistrictHelper. On a hit, the province, city and district names are stored on the
 * activity, their codes are set on thirdLoginReq, and regionText shows the formatted names. A null
 * fix is only logged, and an empty code or unknown district changes nothing.
 */
package com.lanviza.ForU.ui.user;

import com.lanviza.ForU.core.location.LocationCallback;
import com.lanviza.ForU.core.util.DistrictHelper;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.entity.DistEntity;
import com.lanviza.ForU.model.entity.MyLocation;
import com.lanviza.util.ValidationUtils;

class ThirdPermissionCallback implements LocationCallback {
    final UserPerfectByThirdActivity activity;

    ThirdPermissionCallback(UserPerfectByThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(MyLocation myLocation) {
        Logger.log("MultyLocation-->UserPerfectByThirdActivity-->LocationCallback");
        if (myLocation != null) {
            Logger.log("MultyLocation-->纬度: " + myLocation.getLat());
            Logger.log("MultyLocation-->经度: " + myLocation.getLon());
            Logger.log("MultyLocation-->区域编码: " + myLocation.getAdCode());

            String distCode = myLocation.getAdCode();
            // A fix without an area code is not looked up, so coordinates alone leave the region
            // unset.
            if (!ValidationUtils.isEmpty(distCode)) {
                DistEntity area = DistrictHelper.getInstance().getDistrict(distCode);
                if (area != null) {
                    activity.provName = area.getProvName();
                    activity.cityName = area.getCityName();
                    activity.areaName = area.getDistName();

                    activity.thirdLoginReq.setProvCode(area.getProvCode());
                    activity.thirdLoginReq.setCityCode(area.getCityCode());
                    activity.thirdLoginReq.setDistrictCode(area.getDistCode());

                    // The label is built from the fields just stored, so it matches the names the
                    // region picker will start from.
                    activity.regionText.setText(activity.formatRegion(activity.provName, activity.cityName, activity.areaName));
                }
            }
        } else {
            Logger.log("MultyLocation-->定位失败");
        }
    }
}
