package com.lanviza.common.http;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * The one HTTP client of the app, shared by all threads. It speaks plain http only: httpclient's
 * https factory can't load under Robolectric, whose android-all carries older org.apache.http.conn.ssl
 * classes, and every URL the app reaches here is http on this machine.
 */
public class HttpClientManager {

    private static CloseableHttpClient client;

    public static synchronized CloseableHttpClient getInstance() {
        if (client == null) {
            PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(
                    RegistryBuilder.<ConnectionSocketFactory>create()
                            .register("http", PlainConnectionSocketFactory.getSocketFactory())
                            .build());
            connections.setMaxTotal(20);
            connections.setDefaultMaxPerRoute(10);
            client = HttpClients.custom().setConnectionManager(connections)
                    .setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(10 * 1000)
                            .setSocketTimeout(30 * 1000).build())
                    .build();
        }
        return client;
    }
}
