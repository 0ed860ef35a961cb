/*
 * Request body for one piece of user feedback: the text, contact details, the sender's client and
 * OS versions, a time and the user's numeric code. Every field is a plain property with no checks
 * or defaults.
 */
package com.lanviza.ForU.model.beans.app.feedback;

import com.lanviza.ForU.model.beans.HttpBody;

public class FeedbackReqBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    private String clientVersion;
    private String contacts;
    private String content;
    private String osType;
    private String osVersion;
    /**
     * The time is kept as free text, so its format is whatever the sender writes; nothing here
     * parses or validates it.
     */
    private String time;
    /**
     * Boxed Integer, so feedback sent without a user leaves this null.
     */
    private Integer userCode;
    
    public String getClientVersion() {
        return clientVersion;
    }
    public String getContacts() {
        return contacts;
    }
    public String getContent() {
        return content;
    }
    public String getOsType() {
        return osType;
    }
    public String getOsVersion() {
        return osVersion;
    }
    public String getTime() {
        return time;
    }
    public Integer getUserCode() {
        return userCode;
    }
    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
    public void setContacts(String contacts) {
        this.contacts = contacts;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setOsType(String osType) {
        this.osType = osType;
    }
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
     
}
