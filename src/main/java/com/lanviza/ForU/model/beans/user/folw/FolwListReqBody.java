/*
 * Request data with userCode and currCode as boxed Integers. Unlike FansListReqBody, it has no
 * limitFlag or limitTime fields.
 */
package com.lanviza.ForU.model.beans.user.folw;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 关注列表</p>
 */
public class FolwListReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer currCode;
    private Integer userCode;

    public Integer getCurrCode() {
        return this.currCode;
    }

    public Integer getUserCode() {
        return this.userCode;
    }

    public void setCurrCode(Integer value) {
        this.currCode = value;
    }

    public void setUserCode(Integer value) {
        this.userCode = value;
    }

}
