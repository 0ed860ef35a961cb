/*
 * Request data holding two Integer codes, followCode and userCode, in the same shape as
 * FolwCancelReqBody. Either field reads back null until it is set.
 */
package com.lanviza.ForU.model.beans.user.folw;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 添加到关注列表</p>
 */
public class FolwAddReqBody extends HttpBody {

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
