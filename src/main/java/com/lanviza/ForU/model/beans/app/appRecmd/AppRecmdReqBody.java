/*
 * Request body for one page of the app recommendation list. pageIndex is a boxed Integer, so it
 * stays null when never set.
 */
package com.lanviza.ForU.model.beans.app.appRecmd;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 应用推荐列表 - 请求体
 */
public class AppRecmdReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer pageIndex;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }
}
