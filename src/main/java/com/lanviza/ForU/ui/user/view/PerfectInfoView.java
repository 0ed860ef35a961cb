package com.lanviza.ForU.ui.user.view;

import android.graphics.Bitmap;

import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.info.InitDistrictReqBody;
import com.lanviza.ForU.model.beans.user.info.PerfectInfoReqBody;

/**
 * getNickname is the only value read back from the screen; the rest push data or results into it.
 */
public interface PerfectInfoView {
    
    public String getNickname();
    
    public void setAvatar(Bitmap bitmap);
    
    public void initDistrict(InitDistrictReqBody initDistrictReq);
    
    /**
     * Gender is a boxed Integer, so null may be passed.
     */
    public void showGenderOption(Integer gender);
    
    // 完善用户信息
    public void submitPerfectInfo(PerfectInfoReqBody perfectInfoReq);
    
    // 显示用户信息
    public void fillUserInfo(UserInfo userInfo);
    
    // 操作成功
    public void onPerfectSuccess();
    
}
