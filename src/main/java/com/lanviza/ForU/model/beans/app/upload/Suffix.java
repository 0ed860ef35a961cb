/*
 * Image file-name suffixes that include the leading dot, so "photo" + JPG yields "photo.jpg".
 */
package com.lanviza.ForU.model.beans.app.upload;

public class Suffix {
    //JPG格式图片的后缀名
    public static final String JPG = ".jpg";
    //BMP格式图片的后缀名
    public static final String BMP = ".bmp";
    //PNG格式图片的后缀名
    public static final String PNG = ".png";
}
