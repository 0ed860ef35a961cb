/*
 * Wraps fastjson parsing and serialization. A JSONException is printed and turned into a null
 * return instead of being thrown, while other runtime exceptions still propagate.
 */
package com.lanviza.ForU.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/**
 * Json序列化/反序列化工具类
 */
public class JsonUtils {

    /**
     * 反序列化
     */
    public static <T> T fromJson(String text, Class<T> clazz) {
        // Stays null if parsing throws, so callers must check the result.
        T value = null;
        try {
            value = JSON.parseObject(text, clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 序列化
     */
    public static String toJson(Object value) {
        String text = null;
        try {
            text = JSON.toJSONString(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text;
    }
}
