/*
 * Holds int IDs for color resources as public compile-time constants. The 25 values run
 * consecutively from 2131361792 to 2131361816 in declaration order, each one more than the line
 * before.
 */
package com.lanviza.ForU;

public final class R$color {
    public static final int bgDefAddr = 2131361792;
    public static final int bgPopMask = 2131361793;
    public static final int black = 2131361794;
    public static final int crop__button_bar = 2131361795;
    public static final int crop__button_text = 2131361796;
    public static final int crop__selector_focused = 2131361797;
    public static final int crop__selector_pressed = 2131361798;
    public static final int gray = 2131361799;
    public static final int green = 2131361800;
    public static final int highLight = 2131361801;
    public static final int lightBlue = 2131361802;
    public static final int lightRed = 2131361803;
    public static final int mainRed = 2131361804;
    public static final int pageBg = 2131361805;
    public static final int skyBlue = 2131361806;
    public static final int topicBlue = 2131361807;
    public static final int topicPurple = 2131361808;
    public static final int topicRed = 2131361809;
    public static final int transparent = 2131361810;
    public static final int white = 2131361811;
    public static final int yahei = 2131361812;
    public static final int yahui = 2131361813;
    /**
     * The alphabetical run from bgDefAddr ends at yahui 2131361813. The three names below restart
     * alphabetically from 2131361814, so the file is sorted as two separate groups, not as a
     * whole.
     */
    public static final int on_checked_mainred_txt_color = 2131361814;
    public static final int on_pressed_mainred_txt_color = 2131361815;
    public static final int personal_home_tab_text_color = 2131361816;
}
