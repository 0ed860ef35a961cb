/*
 * Empty request body for fetching an upload credential, adding no fields to HttpBody.
 */
package com.lanviza.ForU.model.beans.app.upload;

import com.lanviza.ForU.model.beans.HttpBody;

public class UploadTokenReqBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    
    public UploadTokenReqBody() {
        
    }
}
