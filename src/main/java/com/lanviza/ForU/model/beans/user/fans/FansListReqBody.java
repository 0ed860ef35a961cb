/*
 * Request parameters for a fans list: userCode and currCode as boxed Integers and two String
 * fields, limitFlag and limitTime, each with plain accessors.
 */
package com.lanviza.ForU.model.beans.user.fans;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 粉丝列表</p>
 */
public class FansListReqBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private Integer currCode;
    /**
     * Protected, unlike the private fields, so subclasses and classes in this package can read and
     * write it directly without going through the setter.
     */
    protected String limitFlag;
    protected String limitTime;
    private Integer userCode;

    public Integer getCurrCode() {
        return this.currCode;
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

    public void setCurrCode(Integer value) {
        this.currCode = value;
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
