/*
 * Handles debounced clicks on the gift detail screen. Tapping the cover image or its label opens a
 * gallery of the gift's comma-separated image paths, starting at the first picture. The apply
 * button runs its eligibility checks in a fixed order: login, district, apply limit, then region.
 * Each failed check ends the click with a redirect or a toast. Only a user who passes every check
 * reaches the apply screen, which gets a copy of the gift's fields, and its answer comes back
 * through the fragment's onActivityResult.
 */
package com.lanviza.ForU.ui.gift;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.ui.user.UserUpdateActivity;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xGallery.XGalleryView;
import com.lanviza.util.ValidationUtils;

import java.util.List;

    class GiftClickListener extends DebouncedClickListener {
        final GiftDetailFragment fragment;

        GiftClickListener(GiftDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onEffectClick(View source) {
            switch (source.getId()) {
                case R.id.coverImageView:
                case R.id.coverLabelView:
                    List<String> list = StringListUtils.splitStrings(fragment
                            .getGiftDetail().getImgPaths());
                    // No gallery opens when the image path string yields an empty list.
                    if (!ValidationUtils.isEmpty(list)) {
                        XGalleryView galleryView = new XGalleryView(
                                fragment.detailActivity);
                        galleryView.show(source, list, 0);
                    }
                    break;
                case R.id.btn_apply:
                    UserInfo user = fragment.loadUserInfo();
                    if (user != null) {

                        // A logged-in user with no district code is sent to update their profile
                        // instead of applying.
                        if (user.getDistCode() == null) {
                            Navigator.launch(fragment.context, UserUpdateActivity.class);
                            break;
                        }
                        // A limit flag of "1" blocks the application with a toast and nothing is
                        // launched.
                        if ("1".equals(fragment.getGiftDetail()
                                .getLimitApplyFlag())) {
                            MyToast.makeText("不符合此礼物的参与条件哦，试试其他礼物吧");
                            break;
                        }
                        // A gift that names a city admits only users in that same city. With no
                        // city, a province code that is set and is not "9999" must match the
                        // user's province. For example, a gift with no city and province "9999"
                        // passes this check for every region.
                        if (!ValidationUtils.isEmpty(fragment.getGiftDetail()
                                .getCityCode())) {
                            if (!fragment.getGiftDetail().getCityCode()
                                    .equals(user.getCityCode())) {
                                MyToast.makeText("礼物还未对您所在地区开发，敬请期待哦");
                                break;
                            }
                        } else if (!ValidationUtils.isEmpty(fragment
                                .getGiftDetail().getProvinceCode())
                                && !"9999".equals(fragment.getGiftDetail()
                                .getProvinceCode())
                                && !fragment.getGiftDetail()
                                .getProvinceCode()
                                .equals(user.getProvCode())) {
                            MyToast.makeText("礼物还未对您所在地区开发，敬请期待哦");
                            break;
                        }
                        Intent intent = new Intent(fragment.context,
                                GiftIWantActivity.class);
                        // A fresh GiftInfo carries only the fields copied below from the detail
                        // response, so the apply screen receives those and nothing else.
                        GiftInfo gift = new GiftInfo();
                        gift.setGiftId(fragment.getGiftDetail().getGiftId());
                        gift.setRuleId(fragment.getGiftDetail().getRuleId());
                        gift.setImgPaths(fragment.getGiftDetail().getImgPaths());
                        gift.setTitle(fragment.getGiftDetail().getTitle());
                        gift.setGiftCount(fragment.getGiftDetail().getGiftCount());
                        gift.setStartTime(fragment.getGiftDetail().getStartTime());
                        gift.setEndTime(fragment.getGiftDetail().getEndTime());
                        gift.setSysTime(fragment.getGiftDetail().getSysTime());
                        gift.setJoinCount(fragment.getGiftDetail().getJoinCount());
                        gift.setProvinceCode(fragment.getGiftDetail()
                                .getProvinceCode());
                        gift.setCityCode(fragment.getGiftDetail().getCityCode());
                        intent.putExtra("gift", gift);
                        // Request code 10 is not checked on return; onActivityResult reloads the
                        // detail on any RESULT_OK.
                        fragment.startActivityForResult(intent, 10);
                    } else {
                        // With no logged-in user the login screen opens and none of the checks
                        // run.
                        Navigator.launch(fragment.context, UserLoginActivity.class);
                    }
                    break;
            }
        }
    }
