/*
 * Receives a request's parsed ResponseData, or null when the request failed.
 */
package com.lanviza.ForU.http;

import com.lanviza.ForU.model.beans.ResponseData;

public interface ResponseCallback {

    void onCallBack(ResponseData responseData);
}
