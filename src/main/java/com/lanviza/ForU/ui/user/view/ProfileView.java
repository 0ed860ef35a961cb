package com.lanviza.ForU.ui.user.view;

import com.lanviza.ForU.model.beans.user.UserInfo;

public interface ProfileView {
    
    public void onLoginSuccess(UserInfo user);
    
    public void hideLoading();

    public void onThirdAccountBound(UserInfo user);
    
    public void onThirdAccountNotBound();
    
    public void onCheckBindFailed();
    
    /**
     * The result code is a primitive int here, so null cannot be passed.
     */
    public void onLoginFailed(int resCode);
}
