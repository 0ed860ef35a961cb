package com.lanviza.ForU.http;

/**
 * 空白类
 */
public class Placeholder {
}
