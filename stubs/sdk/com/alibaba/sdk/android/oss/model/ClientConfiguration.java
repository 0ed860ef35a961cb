// Stand-in for the Aliyun OSS SDK's ClientConfiguration: the transfer's timeouts.
package com.alibaba.sdk.android.oss.model;

public class ClientConfiguration {

    private int connectTimeout = 15000;
    private int socketTimeout = 15000;

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    /**
     * Ignored here; each transfer opens its own connection.
     */
    public void setMaxConnections(int maxConnections) {
    }
}
