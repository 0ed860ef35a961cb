/*
 * Exposes methods to page JavaScript through @JavascriptInterface and turns each call into a task
 * posted on the bridge's Handler. This moves the work off the WebView's calling thread onto the
 * looper of the thread that built the bridge. Query methods take the name of a page function, and
 * their tasks reply by loading a javascript: URL that calls it with the result. buildRequestJson
 * packs page data into the request envelope that RequestDataTask returns.
 */
package com.lanviza.ForU.ui.app;

import android.os.Build;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.des.DES;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.model.beans.RequestData;

public class JsBridge {

    /**
     * Created with the no-argument constructor, so it binds to the constructing thread's looper;
     * the bridge must therefore be built on a thread that has one.
     */
    public Handler jsHandler;
    final AdvDetailActivity activity;

    public JsBridge(AdvDetailActivity activity) {
        this.activity = activity;
        this.jsHandler = new Handler();
    }

    @JavascriptInterface
    public void showToast(String msg) {
        jsHandler.post(new ShowToastTask(this, msg));
    }

    @JavascriptInterface
    public void showDialog(String msg) {
        jsHandler.post(new ShowDialogTask(this, msg));
    }

    /*
        * 关闭当前界面
        */
    @JavascriptInterface
    public void closeBrowser() {
        jsHandler.post(new CloseBrowserTask(this));
    }

    /*
     * 启动登录界面
     */
    @JavascriptInterface
    public void userLogin() {
        jsHandler.post(new UserLoginTask(this));
    }

    /*
    * 对外接口，分享活动
    * */
    @JavascriptInterface
    public void shareActive(String title, String content, String iconPath) {
        jsHandler.post(new ShareActiveTask(this, title, content, iconPath));
    }

    /*
     * 对外接口，获取APP版本号
     */
    @JavascriptInterface
    public void getAppVersion(String func) {
        jsHandler.post(new AppVersionTask(this, func));
    }

    /*
         * 对外接口，获取用户及活动数据
         */
    @JavascriptInterface
    public void getAppData(String func) {
        jsHandler.post(new AppDataTask(this, func));
    }

    /*
     * 对外接口，获取APP渠道号
     */
    @JavascriptInterface
    public void getAppChannel(String func) {
        jsHandler.post(new AppChannelTask(this, func));
    }

    @JavascriptInterface
    public void getUser(String func) {
        jsHandler.post(new UserInfoTask(this, func));
    }

    @JavascriptInterface
    public void getRequestData(String data, String func) {
        jsHandler.post(new RequestDataTask(this, data, func));
    }

    @JavascriptInterface
    public void showBinGoDialog(String jsonParam, String func) {
        jsHandler.post(new BinGoDialogTask(this, jsonParam, func));
    }

    /**
     * Wraps page data in a RequestData envelope and returns it as JSON. The envelope carries the
     * stored device token if there is one, the version name, the channel, a fixed bc value, the
     * body, st, and the OS release.
     */
    final String buildRequestJson(String data) {
        RequestData requestData = new RequestData();
        String deviceToken = AppPreferences.getPreferences().getString("deviceToken", "");
        // An empty or missing stored token leaves cid unset instead of sending an empty value.
        if (!"".equals(deviceToken)) {
            requestData.setCid(deviceToken);
        }
        requestData.setCv(AppUtils.getVersionName());
        requestData.setCnl(AppUtils.getChannel());
        requestData.setBc(12345);
        // en records what body holds: 1 once DES encryption returns, and 0 when encrypt throws, in
        // which case the unencrypted data becomes the body.
        try {
            data = DES.getInstance().encrypt(data);
            requestData.setEn("1");
        } catch (Exception e) {
            e.printStackTrace();
            requestData.setEn("0");
        }
        requestData.setBody(data);
        requestData.setSt("1");
        requestData.setSv(android.os.Build.VERSION.RELEASE);
        return JsonUtils.toJson(requestData);
    }

}
