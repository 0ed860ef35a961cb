/*
 * Dispatches taps on the profile-completion screen of UserPerfectActivity. The avatar, birthday
 * and region taps follow one pattern: hide the soft keyboard, dismiss the other two pickers, then
 * show the chosen one. After such a tap, imageChooser, datePicker and cityPicker are not left open
 * on top of each other. Back, skip and later all leave through onBackPressed.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

public class PerfectClickListener extends DebouncedClickListener {
    final UserPerfectActivity activity;

    public PerfectClickListener(UserPerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View view) {
        switch (view.getId()) {
            case R.id.ib_uigeneral_back:
                activity.onBackPressed();
                break;
            case R.id.icon_view:
            case R.id.modify_text: {
                // 拍照、本地图片
                activity.hideSoftInput(activity);
                activity.datePicker.dismiss();
                activity.cityPicker.dismiss();
                activity.imageChooser.show();
                break;
            }
            case R.id.birthday_text: {
                // 生日
                activity.hideSoftInput(activity);
                activity.cityPicker.dismiss();
                activity.imageChooser.dismiss();
                // The date picker opens at the birthday stored in iUserInfo.
                activity.datePicker.show(activity.iUserInfo.getBirthday());
                break;
            }
            case R.id.region_text: {
                // 地区
                activity.hideSoftInput(activity);
                activity.datePicker.dismiss();
                activity.imageChooser.dismiss();
                // The region picker opens at the province, city and area names held on the
                // activity, which PerfectPermissionCallback fills from a location fix.
                activity.cityPicker.show(activity.provName, activity.cityName, activity.areaName);
                break;
            }
            case R.id.save_button: {
                // 下一步
                activity.submit();
                break;
            }
            case R.id.ib_activity_user_perfect_info_clear: {
                activity.nickNameInput.setText("");
                break;
            }
            case R.id.skip_button:
            case R.id.later_button: {
                activity.onBackPressed();
                break;
            }

        }
    }
}
