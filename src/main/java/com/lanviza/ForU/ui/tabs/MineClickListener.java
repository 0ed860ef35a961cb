/*
 * Dispatches taps on the "mine" page by view id. Most entries record an analytics event, then open
 * the login screen for a guest or the matching screen for a logged-in user. Branches read and
 * change MineFragment's package-visible state directly (hostActivity, userInfo, level, totalScore,
 * imageChooser, msgCountView, pref, listener), so a tap relies on the fragment having been
 * attached and its view created.
 */
package com.lanviza.ForU.ui.tabs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.ui.app.SettingActivity;
import com.lanviza.ForU.ui.me.AppRecmdActivity;
import com.lanviza.ForU.ui.me.MyAddrActivity;
import com.lanviza.ForU.ui.me.MyFriendsActivity;
import com.lanviza.ForU.ui.me.MyGiftActivity;
import com.lanviza.ForU.ui.me.MyMsgActivity;
import com.lanviza.ForU.ui.me.MyRelsActivity;
import com.lanviza.ForU.ui.me.MyScoreActivity;
import com.lanviza.ForU.ui.me.UCoinDescActivity;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.ui.user.UserUpdateActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 界面点击监听器
 */
public class MineClickListener extends DebouncedClickListener {

    /**
     * Fragment whose fields and views every branch reads. onCreateView builds one instance and
     * sets it on all the page's clickable views.
     */
    final MineFragment mineFragment;

    public MineClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onEffectClick(View view) {
        // Ids with no case reach default and do nothing.
        switch (view.getId()) {
            case R.id.content_view:
                // The image chooser opens only when loadUserInfo returns a user, so a guest
                // tapping the content area gets no response.
                if (mineFragment.loadUserInfo() != null) {
                    mineFragment.imageChooser.show();
                }
                break;
            case R.id.buttonLogin:
                // 登录
                Navigator.launch(mineFragment.hostActivity, UserLoginActivity.class);
                break;
            case R.id.img_avatar:
                // 点击头像
                if (!mineFragment.isLogin()) {
                    Navigator.launch(mineFragment.hostActivity, UserLoginActivity.class);
                } else {
                    // 进入个人主页
                    Navigator.launchWithInt(mineFragment.hostActivity, PersonalHomeActivity.class,
                            mineFragment.userInfo.getUserCode());
                }
                break;
            case R.id.me_content_relativeLayout:
                // 积分
                if (!mineFragment.isLogin()) {
                    Navigator.launch(mineFragment.hostActivity, UserLoginActivity.class);
                } else {
                    MobclickAgent.onEvent(mineFragment.hostActivity, "");
                    // level and totalScore are the values last set by showTotalScore and stay null
                    // until that callback has run.
                    Intent intent = new Intent(mineFragment.hostActivity, MyScoreActivity.class);
                    intent.putExtra("currLevel", mineFragment.level);
                    intent.putExtra("totalScore", mineFragment.totalScore);

                    mineFragment.startActivity(intent);
                }
                break;
            case R.id.text_uCoinCount:
                // 点击U币
                MobclickAgent.onEvent(mineFragment.hostActivity, "");
                Navigator.launch(mineFragment.hostActivity, UCoinDescActivity.class);
                break;
            case R.id.editButton:
                // 编辑/登录
                MobclickAgent.onEvent(mineFragment.hostActivity, "editPersonalInfo");
                // refreshView hides this button for guests, but the branch still covers both
                // states.
                if (mineFragment.isLogin()) {
                    Navigator.launch(mineFragment.hostActivity, UserUpdateActivity.class);
                } else {
                    Navigator.launch(mineFragment.hostActivity, UserLoginActivity.class);
                }
                break;
            case R.id.settingButton:
                // 设置
                MobclickAgent.onEvent(mineFragment.hostActivity, "appSetting");
                Navigator.launch(mineFragment.hostActivity, SettingActivity.class);
                break;
            case R.id.follow_tabLabel:
                // 关注
                MobclickAgent.onEvent(mineFragment.hostActivity, "myFollow");
                if (!mineFragment.isLogin()) {
                    Navigator.launch(mineFragment.hostActivity, UserLoginActivity.class);
                } else {
                    Intent intent = new Intent(mineFragment.hostActivity,MyFriendsActivity.class);
                    // The fixed tabID values, 888 for the follow label and 999 for the fans label,
                    // are the only difference between the two MyFriendsActivity launches. Both
                    // also pass the user's own code.
                    intent.putExtra("tabID",888);
                    intent.putExtra("personalCode",mineFragment.userInfo.getUserCode());
                    mineFragment.startActivity(intent);
                }
                break;
            case R.id.fans_tabLabel:
                // 粉丝
                MobclickAgent.onEvent(mineFragment.hostActivity,"myFans");
                if(!mineFragment.isLogin()){
                    Navigator.launch(mineFragment.hostActivity,UserLoginActivity.class);
                } else {
                    // Same launch as the follow branch, with tabID 999.
                    Intent intent = new Intent(mineFragment.hostActivity,MyFriendsActivity.class);
                    intent.putExtra("tabID",999);
                    intent.putExtra("personalCode",mineFragment.userInfo.getUserCode());
                    mineFragment.startActivity(intent);
                }
                break;
            case R.id.mine_connections:
                // 好友
                MobclickAgent.onEvent(mineFragment.hostActivity, "myDeiser");
                // Login gate and launch as in the other member-only entries.
                if (!mineFragment.isLogin()) {
                    Navigator.launch(mineFragment.hostActivity, UserLoginActivity.class);
                } else {
                    Navigator.launch(mineFragment.hostActivity, MyRelsActivity.class);
                }
                break;
            case R.id.my_gifts:
                // 我的赠品
                MobclickAgent.onEvent(mineFragment.hostActivity, "myGift");
                // The gift list is opened with the fixed defItem value below.
                if (!mineFragment.isLogin()) {
                    Navigator.launch(mineFragment.hostActivity, UserLoginActivity.class);
                } else {
                    // 赠品列表
                    Intent intent = new Intent(mineFragment.hostActivity, MyGiftActivity.class);
                    intent.putExtra("defItem", "myGift");
                    mineFragment.startActivity(intent);
                }
                break;
            case R.id.tv_my_activity:
                // 消息
                MobclickAgent.onEvent(mineFragment.hostActivity, "myMessage");
                if (!mineFragment.isLogin()) {
                    Navigator.launch(mineFragment.hostActivity, UserLoginActivity.class);
                } else {
                    // Opening messages clears the unread badge. The stored myMsgCount is zeroed,
                    // so refreshView's updateMsgCount(-1) keeps the badge hidden afterwards. The
                    // badge is also hidden at once. Any RefreshCallback set through setListener is
                    // then told to refresh; it is skipped when none was set.
                    mineFragment.pref = AppPreferences.getPreferences();

                    SharedPreferences.Editor editor = mineFragment.pref.edit();
                    editor.putInt("myMsgCount", 0);
                    editor.apply();

                    mineFragment.msgCountView.setVisibility(View.GONE);
                    if(mineFragment.listener != null) {
                        mineFragment.listener.onRefresh();
                    }
                    Navigator.launch(mineFragment.hostActivity, MyMsgActivity.class);
                }
                break;
            case R.id.tv_my_address:
                // 我的收货地址
                MobclickAgent.onEvent(mineFragment.hostActivity, "myReciverAddr");
                // The address screen is member-only, like the others.
                if (!mineFragment.isLogin()) {
                    Navigator.launch(mineFragment.hostActivity, UserLoginActivity.class);
                } else {
                    Navigator.launch(mineFragment.hostActivity, MyAddrActivity.class);
                }
                break;
            case R.id.weiqin_love:
                // 应用推荐
                MobclickAgent.onEvent(mineFragment.hostActivity, "");
                Navigator.launch(mineFragment.hostActivity, AppRecmdActivity.class);
                break;
            default:
                break;
        }
    }
}
