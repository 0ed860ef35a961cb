/*
 * Request body for reporting a message: the user's code, a report code, the message id, the module
 * it came from and free text. Every field is an unchecked property.
 */
package com.lanviza.ForU.model.beans.app.report;

import com.lanviza.ForU.model.beans.HttpBody;

public class ReportReqBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    private String content;
    /**
     * moduleId is text, while msgId, reportCode and userCode are boxed Integers that stay null
     * when unset.
     */
    private String moduleId;
    private Integer msgId;
    private Integer reportCode;
    private Integer userCode;
    
    public String getContent() {
        return content;
    }
    public String getModuleId() {
        return moduleId;
    }
    public Integer getMsgId() {
        return msgId;
    }
    public Integer getReportCode() {
        return reportCode;
    }
    public Integer getUserCode() {
        return userCode;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
    public void setMsgId(Integer msgId) {
        this.msgId = msgId;
    }
    public void setReportCode(Integer reportCode) {
        this.reportCode = reportCode;
    }
    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
     
}
