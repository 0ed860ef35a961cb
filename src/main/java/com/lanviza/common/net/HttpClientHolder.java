package com.lanviza.common.net;

import com.lanviza.common.http.HttpClientManager;

import org.apache.http.client.HttpClient;

public class HttpClientHolder {

    public static HttpClient getInstance() {
        return HttpClientManager.getInstance();
    }
}
