/*
 * Request data with the same two Integer codes as FolwAddReqBody. Nothing here checks that they
 * are set or that they differ from each other.
 */
package com.lanviza.ForU.model.beans.user.folw;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 取消关注</p>
 */
public class FolwCancelReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer followCode;
    private Integer userCode;

    public Integer getFollowCode() {
        return this.followCode;
    }

    public Integer getUserCode() {
        return this.userCode;
    }

    public void setFollowCode(Integer value) {
        this.followCode = value;
    }

    public void setUserCode(Integer value) {
        this.userCode = value;
    }

}
