/*
 * One logistics tracking entry: a text description in context and a time kept as a server string.
 * Entries are listed in LogisticInfoResBody's data.
 */
package com.lanviza.ForU.model.beans.app.logistics;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 物流跟踪记录
 */
public class LogisticInfo extends HttpBody {

    private static final long serialVersionUID = 1L;

    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
