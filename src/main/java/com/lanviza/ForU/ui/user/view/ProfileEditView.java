package com.lanviza.ForU.ui.user.view;

import com.lanviza.ForU.model.beans.user.UserInfo;

/**
 * Edit form contract; showFormError and hideFormError toggle one error state and should be called
 * in pairs.
 */
public interface ProfileEditView {
    //完善信息
    public void updateField(String key, Integer field);
    
    //填充原本信息
    public void fillEditInfo(UserInfo msgInfo);
    
    //退出操作
    public void onCancel();

    public void onSelectOption(int region);
    
    //信息不完善错误
    public void showFormError();

    //隐藏错误
    public void hideFormError();
    
    //显示进度
    public void showSaving();

    //完成操作
    public void onSaveFinish();
}
