// Stand-in for the Aliyun OSS SDK's OSSFile: PUTs/GETs the object over HTTP at <foru.server>oss/<bucket>/<key> (the storage stand-in), whatever OSS host the app names.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.callback.GetFileCallback;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.model.TokenGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OSSFile {

    private final OSSBucket bucket;
    private final String key;
    private String uploadPath;
    private String contentType;

    public OSSFile(OSSBucket bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }

    public void setUploadFilePath(String filePath, String contentType) throws FileNotFoundException {
        if (!new File(filePath).isFile()) {
            throw new FileNotFoundException(filePath);
        }
        uploadPath = filePath;
        this.contentType = contentType;
    }

    /**
     * Not resumable here: the whole file goes in one PUT, and a failed or cancelled upload starts
     * over on the next call, unlike the OSS SDK's multipart resumable upload.
     */
    public TaskHandler ResumableUploadInBackground(final SaveCallback callback) {
        final TaskHandler task = new TaskHandler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(uploadPath);
                    int total = (int) file.length();
                    HttpURLConnection conn = open("PUT", contentType);
                    conn.setDoOutput(true);
                    conn.setFixedLengthStreamingMode(total);
                    InputStream in = new FileInputStream(file);
                    OutputStream out = conn.getOutputStream();
                    try {
                        if (!copy(in, out, total, task, callback, null)) {
                            return;
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    check(conn);
                    if (!task.cancelled) {
                        callback.onSuccess(key);
                    }
                } catch (IOException e) {
                    if (!task.cancelled) {
                        callback.onFailure(key, new OSSException("upload of " + key + " failed: " + e.getMessage(), e));
                    }
                }
            }
        }, "oss-upload").start();
        return task;
    }

    public TaskHandler downloadToInBackground(final String localPath, final GetFileCallback callback) {
        final TaskHandler task = new TaskHandler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = open("GET", "");
                    check(conn);
                    File file = new File(localPath);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        if (!copy(in, out, conn.getContentLength(), task, null, callback)) {
                            return;
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    if (!task.cancelled) {
                        callback.onSuccess(key, localPath);
                    }
                } catch (IOException e) {
                    if (!task.cancelled) {
                        callback.onFailure(key, new OSSException("download of " + key + " failed: " + e.getMessage(), e));
                    }
                }
            }
        }, "oss-download").start();
        return task;
    }

    private HttpURLConnection open(String method, String type) throws IOException {
        String base = System.getProperty("foru.server", "http://127.0.0.1:18080/");
        String resource = "/" + bucket.name + "/" + key;
        HttpURLConnection conn = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + "oss" + resource).openConnection();
        ClientConfiguration conf = OSSServiceProvider.getService().getClientConfiguration();
        conn.setConnectTimeout(conf.getConnectTimeout());
        conn.setReadTimeout(conf.getSocketTimeout());
        conn.setRequestMethod(method);
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        conn.setRequestProperty("Date", date);
        if (type.length() > 0) {
            conn.setRequestProperty("Content-Type", type);
        }
        TokenGenerator signer = OSSServiceProvider.getService().getGlobalDefaultTokenGenerator();
        // Only PUTs are signed, with an empty MD5 and no x-oss headers, so downloads go unsigned
        // and the server must accept them as public reads.
        if (signer != null && "PUT".equals(method)) {
            conn.setRequestProperty("Authorization", signer.generateToken(method, "", type, date, "", resource));
        }
        return conn;
    }

    private static void check(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        if (code / 100 != 2) {
            throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
        }
    }

    /** Copies the bytes, reporting progress to whichever callback is given; false once cancelled. */
    private boolean copy(InputStream in, OutputStream out, int total, TaskHandler task,
            SaveCallback save, GetFileCallback get) throws IOException {
        byte[] buffer = new byte[8192];
        int done = 0;
        for (int n; (n = in.read(buffer)) != -1; ) {
            if (task.cancelled) {
                return false;
            }
            out.write(buffer, 0, n);
            done += n;
            // When the length is unknown (getContentLength gives -1), the bytes so far are
            // reported as the total, e.g. 8192 of 8192 after the first read.
            int size = total > 0 ? total : done;
            if (save != null) {
                save.onProgress(key, done, size);
            } else {
                get.onProgress(key, done, size);
            }
        }
        return !task.cancelled;
    }
}
