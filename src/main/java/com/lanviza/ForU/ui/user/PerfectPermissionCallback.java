/*
 * Applies a location fix to the profile-completion screen. The fix's area code is looked up
 * through DistrictHelper. On a match, the province, city and district names go into the activity's
 * name fields, the matching codes go into both perfectInfoReq and initDistrictReq, and regionText
 * shows the formatted names. A null fix is only logged, and an empty code or an unknown district
 * leaves everything unchanged.
 */
package com.lanviza.ForU.ui.user;

import com.lanviza.ForU.core.location.LocationCallback;
import com.lanviza.ForU.core.util.DistrictHelper;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.entity.DistEntity;
import com.lanviza.ForU.model.entity.MyLocation;
import com.lanviza.util.ValidationUtils;

class PerfectPermissionCallback implements LocationCallback {
    final UserPerfectActivity activity;

    PerfectPermissionCallback(UserPerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(MyLocation myLocation) {
        Logger.log("MultyLocation-->UserPerfectActivity-->LocationCallback");
        if (myLocation != null) {
            Logger.log("MultyLocation-->纬度: " + myLocation.getLat());
            Logger.log("MultyLocation-->经度: " + myLocation.getLon());
            Logger.log("MultyLocation-->区域编码: " + myLocation.getAdCode());

            String distCode = myLocation.getAdCode();
            // Without an area code no lookup is tried, so a fix that has only coordinates changes
            // nothing on screen.
            if (!ValidationUtils.isEmpty(distCode)) {
                DistEntity area = DistrictHelper.getInstance().getDistrict(distCode);
                if (area != null) {
                    activity.provName = area.getProvName();
                    activity.cityName = area.getCityName();
                    activity.areaName = area.getDistName();

                    activity.perfectInfoReq.setProvCode(area.getProvCode());
                    activity.perfectInfoReq.setCityCode(area.getCityCode());
                    activity.perfectInfoReq.setDistrictCode(area.getDistCode());

                    // The setter names differ: perfectInfoReq takes setDistrictCode and
                    // initDistrictReq takes setDistCode, both with the same district code.
                    activity.initDistrictReq.setProvCode(area.getProvCode());
                    activity.initDistrictReq.setCityCode(area.getCityCode());
                    activity.initDistrictReq.setDistCode(area.getDistCode());

                    activity.regionText.setText(activity.formatRegion(activity.provName, activity.cityName, activity.areaName));
                }
            }
        } else {
            Logger.log("MultyLocation-->定位失败");
        }
    }
}
