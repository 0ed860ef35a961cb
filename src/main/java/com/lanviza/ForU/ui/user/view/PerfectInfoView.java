package com.lanviza.ForU.ui.user.view;

import android.graphics.Bitmap;

import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.info.InitDistrictReqBody;
import com.lanviza.ForU.model.beans.user.info.PerfectInfoReqBody;

/**
 * getAvatarPath is the only value read back from the screen; the rest push data or results into it.
 */
public interface PerfectInfoView {
    
    public String getAvatarPath();
    
    public void setAvatar(Bitmap bitmap);
    
    public void onDistrictInitialized(InitDistrictReqBody initDistrictReq);
    
    /**
     * The result code is a boxed Integer, so null may be passed.
     */
    public void onPerfectInfoFailed(Integer resCode);
    
    // 完善用户信息
    public void submitPerfectInfo(PerfectInfoReqBody perfectInfoReq);
    
    // 完善信息成功
    public void onPerfectInfoSuccess(UserInfo userInfo);
    
    // 地区初始化失败
    public void onDistrictInitFailed();
    
}
