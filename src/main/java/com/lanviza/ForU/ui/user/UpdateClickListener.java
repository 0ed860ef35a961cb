/*
 * Dispatches taps on the profile-editing screen of UserUpdateActivity. The avatar, birthday and
 * area taps hide the keyboard, dismiss the other two pickers and open the chosen one, so only one
 * picker shows at a time. The action button does not save directly; it opens a confirm dialog
 * first.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

public class UpdateClickListener extends DebouncedClickListener {

    final UserUpdateActivity activity;

    public UpdateClickListener(UserUpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {

        switch (v.getId()) {

            case R.id.ib_uigeneral_back:
                activity.onBackPressed();
                break;
			case R.id.img_user_head:
            case R.id.txt_reset_head_icon_button: {
                // 拍照、本地图片
                activity.hideSoftInput(activity);
                activity.datePicker.dismiss();
                activity.cityPicker.dismiss();
                activity.imagePicker.show();
                break;
            }
            case R.id.txt_birthday: {
                activity.hideSoftInput(activity);
                activity.cityPicker.dismiss();
                activity.imagePicker.dismiss();
                // The date picker opens at the user's stored birthday.
                activity.datePicker.show(activity.iUserInfo.getBirthday());
                break;
            }
            case R.id.txt_area: {
                activity.hideSoftInput(activity);
                activity.datePicker.dismiss();
                activity.imagePicker.dismiss();
                // The area picker opens at the province, city and district names held on the
                // activity.
                activity.cityPicker.show(activity.provName, activity.cityName, activity.distName);
                break;
            }
            case R.id.tv_uigeneral_action: {
                activity.showConfirmDialog();
                break;
            }
            case R.id.btn_clear: {
                activity.nicknameEdit.setText("");
                break;
            }
        }
    }
}
