/*
 * Response body that wraps the list of recommended apps; the list is stored by reference and stays
 * null until it is set.
 */
package com.lanviza.ForU.model.beans.app.appRecmd;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 信息列表
 */
public class AppRecmdResBody extends HttpBody {    
    private List<AppRecmdInfo> appList;

    public List<AppRecmdInfo> getAppList() {
        return appList;
    }

    public void setAppList(List<AppRecmdInfo> appList) {
        this.appList = appList;
    }
}
