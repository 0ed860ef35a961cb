/*
 * Gives the launcher icon its mipmap resource ID as a compile-time constant.
 */
package com.lanviza.ForU;

public final class R$mipmap {
    public static final int ic_launcher = 2130903040;
}
