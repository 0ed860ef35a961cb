package com.lanviza.ForU.ui.user.view;

import com.lanviza.ForU.model.beans.user.UserInfo;

public interface ProfileView {
    
    public void fillProfile(UserInfo user);
    
    public void clearProfile();

    public void saveProfile(UserInfo user);
    
    public void showAvatar();
    
    public void onSaveSuccess();
    
    /**
     * Gender is a primitive int here, so null cannot be passed.
     */
    public void selectGender(int Sex);
}
