package com.lanviza.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanviza.common.http.HttpClientManager;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Sends requests on worker threads and answers each handler on the main looper. */
public class AsyncClient {

    private static final ExecutorService executor = Executors.newCachedThreadPool(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "AsyncClient");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    private int connectTimeout = 10 * 1000;

    private int responseTimeout = 30 * 1000;

    /** A header of the same name replaces the earlier one. */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public void setResponseTimeout(int millis) {
        responseTimeout = millis;
    }

    public void post(Context context, String url, HttpEntity entity, String contentType,
            final BaseResponseHandler handler) {
        final HttpPost post = new HttpPost(url);
        post.setConfig(RequestConfig.custom().setConnectTimeout(connectTimeout)
                .setSocketTimeout(responseTimeout).build());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            post.setHeader(header.getKey(), header.getValue());
        }
        if (contentType != null) {
            post.setHeader("Content-Type", contentType);
        }
        post.setEntity(entity);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                Header[] responseHeaders = null;
                byte[] body = null;
                Throwable error = null;
                try (CloseableHttpResponse response = HttpClientManager.getInstance().execute(post)) {
                    status = response.getStatusLine().getStatusCode();
                    responseHeaders = response.getAllHeaders();
                    if (response.getEntity() != null) {
                        body = EntityUtils.toByteArray(response.getEntity());
                    }
                    if (status < 200 || status >= 300) {
                        error = new HttpResponseException(status,
                                response.getStatusLine().getReasonPhrase());
                    }
                } catch (Exception e) {
                    error = e;
                }
                deliver(handler, status, responseHeaders, body, error);
            }
        });
    }

    private void deliver(final BaseResponseHandler handler, final int status,
            final Header[] responseHeaders, final byte[] body, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    handler.onSuccess(status, responseHeaders, body);
                } else {
                    handler.onFailure(status, responseHeaders, body, error);
                }
            }
        });
    }
}
