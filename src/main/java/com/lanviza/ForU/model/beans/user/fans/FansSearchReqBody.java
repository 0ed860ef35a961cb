/*
 * Request parameters for a fans search: a keyword and userCode, plus the same limitFlag and
 * limitTime pair as FansListReqBody, but no currCode.
 */
package com.lanviza.ForU.model.beans.user.fans;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 搜索粉丝列表</p>
 */
public class FansSearchReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as given; null and empty keywords are neither rejected nor trimmed here.
     */
    private String keyword;
    /**
     * Protected, as in FansListReqBody, so same-package classes and subclasses can bypass the
     * setter.
     */
    protected String limitFlag;
    protected String limitTime;
    private Integer userCode;

    public String getKeyword() {
        return this.keyword;
    }

    public String getLimitFlag() {
        return this.limitFlag;
    }

    public String getLimitTime() {
        return this.limitTime;
    }

    public Integer getUserCode() {
        return this.userCode;
    }

    public void setKeyword(String value) {
        this.keyword = value;
    }

    public void setLimitFlag(String value) {
        this.limitFlag = value;
    }

    public void setLimitTime(String value) {
        this.limitTime = value;
    }

    public void setUserCode(Integer value) {
        this.userCode = value;
    }

}
