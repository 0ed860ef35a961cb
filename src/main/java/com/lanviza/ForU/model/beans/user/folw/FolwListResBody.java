/*
 * Response body holding a list of FolwInfo entries.
 */
package com.lanviza.ForU.model.beans.user.folw;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 关注列表</p>
 */
public class FolwListResBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private List<FolwInfo> folwList;

    public List<FolwInfo> getFolwList() {
        return folwList;
    }

    /**
     * Stores the given list reference without copying, so the caller and this body share one list.
     */
    public void setFolwList(final List<FolwInfo> folwList) {
        this.folwList = folwList;
    }

}
