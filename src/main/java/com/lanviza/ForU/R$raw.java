/*
 * Gives the raw resource named district a fixed resource ID constant.
 */
package com.lanviza.ForU;

public final class R$raw {
    public static final int district = 2131099648;
}
