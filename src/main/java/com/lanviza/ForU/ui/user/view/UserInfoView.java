package com.lanviza.ForU.ui.user.view;

import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.info.RefreshCntResBody;
import com.lanviza.ForU.model.beans.wish.WishInfo;

import java.util.List;

/**
 * Contract for the user info screen. getLastRelTime is the only method that returns a value; the others
 * push state or navigation into the screen.
 */
public interface UserInfoView {
    public String getLastRelTime();
    
    public void showLoading();
    
    public void setRefreshing(boolean refresh);
    
    public void showToast(String msg);
    
    public void refreshPage();
    
    public void hideLoading();
    
    public void finishView();
    
    public void showRefreshCount(RefreshCntResBody bean);
    
    public void showUserInfo(UserInfo msgInfo);
    
    /**
     * isTheme is passed as a String, not a boolean.
     */
    public void showWishes(String isTheme, List<WishInfo> wishInfos);
    
    public void showGifts(List<GiftInfo> giftInfos);
    
    public void showEmpty();
    
    public void onLogout();
    
    public void navigateHome();
}
