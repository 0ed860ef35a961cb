/*
 * Request body with two string fields, com and nu, read and written as is; it declares no
 * serialVersionUID.
 */
package com.lanviza.ForU.model.beans.app.logistics;

import com.lanviza.ForU.model.beans.HttpBody;

public class LogisticInfoReqBody extends HttpBody {
    private String com;
    private String nu;
    
    public String getCom() {
        return com;
    }
    public String getNu() {
        return nu;
    }
    public void setCom(String com) {
        this.com = com;
    }
    public void setNu(String nu) {
        this.nu = nu;
    }
     
}
