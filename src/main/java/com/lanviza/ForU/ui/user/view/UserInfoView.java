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
    
    public void showGiftsFailed();
    
    public void setRefreshing(boolean refresh);
    
    public void showWishListFailed(String flag);
    
    public void onUnfollowed();
    
    public void showLoadFailed();
    
    public void onUnfollowFailed();
    
    public void showRefreshCount(RefreshCntResBody bean);
    
    public void showUserInfo(UserInfo msgInfo);
    
    /**
     * flag is the load's F, R or M flag.
     */
    public void showWishes(String flag, List<WishInfo> wishInfos);
    
    public void showGifts(List<GiftInfo> giftInfos);
    
    public void onRefreshFailed();
    
    public void onFollowed();
    
    public void onFollowFailed();
}
