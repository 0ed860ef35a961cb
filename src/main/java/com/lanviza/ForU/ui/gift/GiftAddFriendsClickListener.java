/*
 * Routes debounced clicks from the add-friends screen by view id, reading and writing fields of
 * the owning GiftAddFriendsActivity directly. The search action packs the typed keyword and the
 * chosen gender and region codes into a SearchUserReqBody and passes it to
 * GiftSearchFriendsResultActivity as the "request" extra. The other ids either clear the input or
 * hide the keyboard and then open the gender or region picker.
 */
package com.lanviza.ForU.ui.gift;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.beans.user.search.SearchUserReqBody;

class GiftAddFriendsClickListener extends DebouncedClickListener {

    final GiftAddFriendsActivity activity;

    GiftAddFriendsClickListener(GiftAddFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {
        switch (v.getId()) {
            case R.id.tv_uigeneral_action:
                Intent intent = new Intent(activity.activity, GiftSearchFriendsResultActivity.class);
                SearchUserReqBody request = new SearchUserReqBody();
                request.setKeyword(activity.searchInput.getText().toString());
                request.setGender(activity.gender);
                request.setDistrictCode(activity.areaCode);
                request.setProvCode(activity.provinceCode);
                request.setCityCode(activity.cityCode);
                // The request built here always asks for page 1.
                request.setPageIndex(1);
                intent.putExtra("request", request);
                activity.startActivity(intent);
                break;
            case R.id.gift_add_friends_clear:
                activity.searchInput.setText("");
                break;
            case R.id.gift_add_friends_gender_layout:
                activity.dismissKeyboard(activity.activity);
                activity.genderPicker.show(activity.gender);
                break;
            case R.id.gift_add_friends_area_layout:
                activity.dismissKeyboard(activity.activity);
                // If any one of province, city or area is still null, the picker opens with no
                // preselection. Only when all three are set does it open on their names.
                if (activity.province == null || activity.city == null || activity.area == null) {
                    activity.cityPicker.show();
                } else {
                    activity.cityPicker.show(activity.province.getProvName(), activity.city.getCityName(), activity.area.getAreaName());
                }
                break;
        }
    }
}
