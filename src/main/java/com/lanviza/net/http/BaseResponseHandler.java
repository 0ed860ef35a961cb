package com.lanviza.net.http;

import org.apache.http.Header;

/** Receives the answer to an AsyncClient request on the main thread. */
public abstract class BaseResponseHandler {

    /** For a 2xx status. */
    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    /** For any other status (with its body), or with status 0 when no answer came. */
    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error);
}
