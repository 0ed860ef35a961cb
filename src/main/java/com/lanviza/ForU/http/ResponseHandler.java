/*
 * Turns an AsyncClient reply into a ResponseCallback call through RequestSender.notifyCallback. A
 * parsed body is passed on, while a missing body, unparsable JSON, resCode 220 or a transport
 * failure each become null.
 */
package com.lanviza.ForU.http;

import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.net.http.BaseResponseHandler;

import org.apache.http.Header;

class ResponseHandler extends BaseResponseHandler {

    final int requestCode;

    final ResponseCallback callback;

    final RequestSender outer;

    ResponseHandler(RequestSender outer, int requestCode, ResponseCallback callback) {
        super();
        this.outer = outer;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if(responseBody != null) {//获取到响应体
            // Decodes the bytes with the platform default charset.
            String json = new String(responseBody);
            Logger.log("response---code=" + requestCode + "---json=" + json);
            ResponseData responseData = JsonUtils.fromJson(json, ResponseData.class);
            // A reply whose resCode is 220 is treated like a parse failure, so callbacks never see
            // that code in a non-null response from this handler.
            if(responseData != null && responseData.getResCode() != 220) {//解析成功且返回码不为220
                outer.notifyCallback(callback, responseData);
            } else {//解析失败或返回码为220
                outer.notifyCallback(callback, null);
            }
        } else {//未获取到响应体
            outer.notifyCallback(callback, null);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Logger.log("response---code=" + requestCode + "---statusCode=" + statusCode);
        Logger.log("response---code=" + requestCode + "---error=" + error.getMessage());
        // Only the status and message are logged; the caller just sees null.
        outer.notifyCallback(callback, null);
    }
}
