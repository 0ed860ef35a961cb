/*
 * Response for a shipment's logistics: the carrier's icon and name, nu as given, and the list of
 * tracking entries.
 */
package com.lanviza.ForU.model.beans.app.logistics;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 物流信息 - 响应体
 */
public class LogisticInfoResBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private String comIcon;
    private String comName;
    /**
     * data stays null unless set, so code iterating the tracking entries has to check for null
     * first.
     */
    private List<LogisticInfo> data;
    private String nu;

    public String getComIcon() {
        return comIcon;
    }

    public void setComIcon(String comIcon) {
        this.comIcon = comIcon;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public List<LogisticInfo> getData() {
        return data;
    }

    public void setData(List<LogisticInfo> data) {
        this.data = data;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }
}
