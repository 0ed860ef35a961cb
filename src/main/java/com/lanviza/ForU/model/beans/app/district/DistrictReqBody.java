/*
 * Empty request body: this request sends no parameters.
 */
package com.lanviza.ForU.model.beans.app.district;

import com.lanviza.ForU.model.beans.HttpBody;

public class DistrictReqBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    
}
