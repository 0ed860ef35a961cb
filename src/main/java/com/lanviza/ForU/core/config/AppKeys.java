/*
 * Holds the two fixed key strings handed to the SMS verification SDK.
 */
package com.lanviza.ForU.core.config;

/**
 * 短信验证SDK的应用密钥（占位值，由SMS SDK替身接收）
 */
public class AppKeys {

    public static final String appKey = "foru-sms-app";

    public static final String signKey = "foru-sms-sign";
}
