/*
 * Response body that wraps the list of AdvInfo entries.
 */
package com.lanviza.ForU.model.beans.app.adv;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 广告列表
 */
public class AdvListResBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    private List<AdvInfo> advList;

    public List<AdvInfo> getAdvList() {
        return advList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getAdvList.
     */
    public void setAdvList(List<AdvInfo> advList) {
        this.advList = advList;
    }

}
