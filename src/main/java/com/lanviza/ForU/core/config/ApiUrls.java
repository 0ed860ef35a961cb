/*
 * Builds every server URL by appending a path to one base URL. The base is read once at class load
 * from the system property, and a trailing slash is added when missing. API calls, OSS image paths
 * and the gift, share and calculation pages all start from that base. Query values are
 * concatenated in as given, with no encoding.
 */
package com.lanviza.ForU.core.config;

/**
 * 服务器地址：基址取系统属性 foru.server，默认本机
 */
public class ApiUrls {

    public static final String baseUrl = withSlash(System.getProperty("foru.server", "http://127.0.0.1:18080/"));

    public static final String appBucket = "foru-app";

    public static final String imageBucket = "foru-image";

    /**
     * Static fields initialise in textual order, so baseUrl is already set here. Moving this line
     * above baseUrl would make the URL start with "null".
     */
    public static final String imageBaseUrl = baseUrl + "oss/" + imageBucket + "/";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 所有请求码共用一个接口地址，请求码随请求体中的bc传送
     */
    public static String getApiUrl(int requestCode) {
        return baseUrl + "api";
    }

    public static String getGiftPageUrl() {
        return baseUrl + "page/gift";
    }

    public static String getGiftShareUrl(Integer giftId, Integer ruleId) {
        return baseUrl + "page/gift/share?giftId=" + giftId + "&ruleId=" + ruleId;
    }

    public static String getNumCalculationPageUrl(String prodId) {
        return baseUrl + "page/calc?prodId=" + prodId;
    }
}
