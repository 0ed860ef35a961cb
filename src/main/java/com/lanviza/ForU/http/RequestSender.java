/*
 * Sends the app's API calls. request turns a body into JSON, wraps it in a RequestData envelope
 * with device and app details and a DES-encrypted payload, and posts it through one lazily created
 * AsyncClient, whose ResponseHandler parses the reply for a ResponseCallback. Every failure ends
 * in the callback receiving null: no network, a missing body, an entity that cannot be built, a
 * post exception or a bad reply. A device token hashed from screen size, MAC and IMEI is cached in
 * preferences on first use. uploadStatistics reuses the same build-and-post path but skips the
 * upload when neither the date nor the digest of the statistics JSON has changed since the last
 * success.
 */
package com.lanviza.ForU.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lanviza.ForU.base.BaseApplication;
import com.lanviza.ForU.core.config.ApiUrls;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.des.DES;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.util.ScreenUtil;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.HttpBody;
import com.lanviza.ForU.model.beans.RequestData;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.app.statistics.SysStatisticsReqBody;
import com.lanviza.net.http.AsyncClient;
import com.lanviza.util.DateUtils;
import com.lanviza.util.FileUtils;
import com.lanviza.util.ValidationUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class RequestSender {

    private static RequestSender instance = null;

    /**
     * Shared HTTP client, created on first use by getAsyncClient and reused for every post.
     */
    private AsyncClient asyncClient = null;

    private RequestSender() {
    }

    /**
     * Checks for an existing instance before and after taking the class lock, so the lock is only
     * taken while none exists yet.
     */
    public static RequestSender getInstance() {
        if (instance == null) {
            synchronized (RequestSender.class) {
                if (instance == null) {
                    instance = new RequestSender();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the MD5 digest of str's UTF-8 bytes as lowercase hex, two digits per byte, so a
     * 16-byte digest gives 32 characters. If the digest cannot be computed, it falls back to the
     * decimal String.hashCode of str.
     */
    private String md5(String str) {
        byte[] bs = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            bs = md.digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (bs != null && bs.length > 0) {
            StringBuilder sb = new StringBuilder(bs.length * 2);
            for (byte b : bs) {
                // Pads bytes below 0x10 with a leading zero so that every byte is two characters
                // wide; for example, 0x0A becomes "0a" rather than "a".
                if ((b & 0xFF) < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(b & 0xFF));
            }
            return sb.toString();
        }
        return String.valueOf(str.hashCode());
    }

    /**
     * 构建请求体
     */
    private HttpEntity buildEntity(int requestCode, Context context, String jsonBody) {
        Logger.log("request---code=" + requestCode + "---body=" + jsonBody);
        HttpEntity entity = null;
        try {
            // Any exception while building or serializing the envelope leaves entity null, which
            // request and uploadStatistics treat as failure.
            RequestData requestData = buildRequest(requestCode, context, jsonBody);
            String json = JsonUtils.toJson(requestData);
            Logger.log("request---code=" + requestCode + "---json=" + json);
            entity = new StringEntity(json, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * 以POST方式发送请求体
     */
    private void postEntity(Context context, int requestCode, String url, HttpEntity entity,
            ResponseCallback callback) {
        try {
            // Headers and timeouts (30 s response, 10 s connect) are set on the shared client
            // before each post.
            getAsyncClient().addHeader("Content-Type", "application/json");
            getAsyncClient().addHeader("Content-Encoding", "UTF-8");
            getAsyncClient().setResponseTimeout(30 * 1000);
            getAsyncClient().setConnectTimeout(10 * 1000);
            // ResponseHandler carries the request code and callback, so the asynchronous reply
            // reaches the right caller.
            getAsyncClient().post(context, url, entity, "application/json", new ResponseHandler(
                    this, requestCode, callback));
        } catch (Exception e) {
            // If posting throws, the caller still gets its callback, with null.
            e.printStackTrace();
            notifyCallback(callback, null);
        }
    }

    /**
     * 发送请求
     */
    public void request(int requestCode, HttpBody body, ResponseCallback callback) {
        // Each failure branch below calls back with null on the caller's thread before request
        // returns; only a successful post answers later through ResponseHandler.
        if (AppUtils.isNetworkAvailable()) {
            final String url = ApiUrls.getApiUrl(requestCode);
            Logger.log("request---code=" + requestCode + "---url=" + url);
            final Context context = BaseApplication.getInstance().getAppContext();
            if (body != null) {
                // The body goes through JSON twice: it is serialized here, then encrypted and
                // embedded as a string in the RequestData envelope, which is serialized again.
                HttpEntity entity = buildEntity(requestCode, context, JsonUtils.toJson(body));
                if (entity != null) {
                    postEntity(context, requestCode, url, entity, callback);
                } else {
                    notifyCallback(callback, null);
                }
            } else {
                notifyCallback(callback, null);
            }
        } else {
            notifyCallback(callback, null);
        }
    }

    /**
     * send and sendRequest are plain aliases of request.
     */
    public void send(int requestCode, HttpBody body, ResponseCallback callback) {
        request(requestCode, body, callback);
    }

    public void sendRequest(int requestCode, HttpBody body, ResponseCallback callback) {
        request(requestCode, body, callback);
    }

    /**
     * 通知回调
     */
    final void notifyCallback(ResponseCallback listener, ResponseData responseData) {
        // Package-private so ResponseHandler can call it. A null listener is ignored, and a null
        // responseData is forwarded as null.
        if (listener != null) {
            if (responseData != null) {
                listener.onCallBack(responseData);
            } else {
                listener.onCallBack(null);
            }
        }
    }

    /**
     * 构建请求
     */
    private RequestData buildRequest(int requestCode, Context context, String body) {
        RequestData requestData = new RequestData();
        SharedPreferences pref = AppPreferences.getPreferences();
        // The token is computed once and then read back from preferences; an empty stored value
        // triggers getDeviceToken, which also stores it.
        String deviceToken = pref.getString("deviceToken", "");
        if ("".equals(deviceToken)) {
            deviceToken = getDeviceToken(context);
        }
        requestData.setCid(deviceToken);
        requestData.setCv(AppUtils.getVersionName());
        requestData.setCnl(AppUtils.getChannel());
        requestData.setBc(requestCode);
        try {
            // If DES encryption throws, body keeps its unencrypted JSON and en is set to "0"
            // instead of "1".
            body = DES.getInstance().encrypt(body);
            requestData.setEn("1");
        } catch (Exception e) {
            e.printStackTrace();
            requestData.setEn("0");
        }
        requestData.setBody(body);
        requestData.setSt("1");
        requestData.setSv(Build.VERSION.RELEASE);
        return requestData;
    }

    /**
     * 获取设备唯一标识
     */
    private String getDeviceToken(Context context) {
        SharedPreferences pref = AppPreferences.getPreferences();
        String screen = getScreenSize();
        String mac = getMacAddress(context);
        String imei = getImei(context);
        // Hashes screen size, MAC and IMEI joined by "|", e.g. "1080x1920|<mac>|<imei>", so the
        // token stays the same as long as those three values do.
        String deviceToken = md5(screen + "|" + mac + "|" + imei);
        // apply writes asynchronously; the returned token is used right away without waiting for
        // the write.
        pref.edit().putString("deviceToken", deviceToken).apply();
        Logger.log("getDeviceToken-----token=" + deviceToken);
        return deviceToken;
    }

    /**
     * 获取异步请求客户端
     */
    private AsyncClient getAsyncClient() {
        // Same double-check pattern as getInstance, but the lock is taken on AsyncClient.class.
        if (asyncClient == null) {
            synchronized (AsyncClient.class) {
                if (asyncClient == null) {
                    asyncClient = new AsyncClient();
                }
            }
        }
        return asyncClient;
    }

    private String getMacAddress(Context context) {
        String macAddress;
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        macAddress = info.getMacAddress();
        // An empty MAC is replaced by a fixed fallback string before use in the token or the
        // statistics; getImei does the same for an empty device ID.
        if (ValidationUtils.isEmpty(macAddress)) {
            macAddress = "000000000000";
        }
        return macAddress;
    }

    private String getScreenSize() {
        return ScreenUtil.getInstance().getScreenWidth() + "x" + ScreenUtil.getInstance().getScreenHeight();
    }

    private String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        if (ValidationUtils.isEmpty(imei)) {
            imei = "000000000000000";
        }
        return imei;
    }

    /**
     * 构建统计数据
     */
    public SysStatisticsReqBody buildStatistics(Context context) {
        SysStatisticsReqBody body = new SysStatisticsReqBody();
        body.setPtf("1");
        body.setSv(Build.VERSION.RELEASE);
        body.setMod(Build.MODEL);
        body.setBrd(Build.BRAND);
        body.setMac(getMacAddress(context));
        body.setImei(getImei(context));
        body.setDspl(getScreenSize());
        Integer userCode = UserHelper.getUserCode();
        // uc is filled only for a positive user code; otherwise it is left unset.
        if(userCode>0){
            body.setUc(userCode);
        }
        return body;
    }

    /**
     * 上传统计数据，日期或数据变化时才上传
     */
    public void uploadStatistics() {
        // Without network nothing is sent and nothing is recorded, so the next call tries again.
        if (AppUtils.isNetworkAvailable()) {
            final Context context = BaseApplication.getInstance().getAppContext();
            SysStatisticsReqBody body = buildStatistics(context);
            String newJson = JsonUtils.toJson(body);
            // Despite the key name, statistics_sub_json holds the digest of the last uploaded
            // JSON, written by StatisticsCallback, not the JSON itself.
            String lastJson = AppPreferences.getPreferences().getString("statistics_sub_json", "");
            String newJsonMd5 = FileUtils.md5(newJson);
            String lastDate = AppPreferences.getPreferences().getString("statistics_sub_date", "");
            String currDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
            Logger.log("request---code=" + 10000 + "---lastDate=" + lastDate + "---lastJson="
                            + lastJson);
            Logger.log("request---code=" + 10000 + "---currDate=" + currDate + "---currJson="
                            + newJsonMd5);
            // Uploads when either the digest or the formatted day differs from the last success.
            // Unchanged device data is sent again only after the day changes, while a new screen
            // size or user code changes the digest and triggers an upload the same day.
            if (!lastJson.equals(newJsonMd5) || !currDate.equals(lastDate)) {
                int requestCode = 10000;
                String url = ApiUrls.getApiUrl(requestCode);
                Logger.log("request---code=" + requestCode + "---url=" + url);
                HttpEntity entity = buildEntity(requestCode, context, newJson);
                if (entity != null) {
                    // StatisticsCallback stores the date and digest only after a 200 reply, so a
                    // failed upload is retried on the next call.
                    postEntity(context, requestCode, url, entity, new StatisticsCallback(this,
                            currDate, newJsonMd5));
                }
            }
        }
    }
}
