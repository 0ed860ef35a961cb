/*
 * Describes one province by its code and its name.
 */
package com.lanviza.ForU.model.beans.app.district;

import com.lanviza.ForU.model.beans.HttpBody;

public class ProvInfo extends HttpBody {
    private static final long serialVersionUID = 1L;
    /**
     * The key that CityInfo.provCode points at; as a string, it must be matched with equals.
     */
    private String provCode;
    private String provName;
    
    public String getProvCode() {
        return provCode;
    }
    public String getProvName() {
        return provName;
    }
    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }
    public void setProvName(String provName) {
        this.provName = provName;
    }

}
