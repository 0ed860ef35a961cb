/*
 * Holds each animation resource's int ID as a public compile-time constant. The 13 values run
 * consecutively from 2131034112 to 2131034124 in declaration order, so each entry is the previous
 * one plus one.
 */
package com.lanviza.ForU;

public final class R$anim {
    public static final int anim_alpha_in = 2131034112;
    public static final int anim_alpha_out = 2131034113;
    public static final int anim_down_in = 2131034114;
    public static final int anim_down_out = 2131034115;
    public static final int anim_trans_in_from_left = 2131034116;
    public static final int anim_trans_in_from_right = 2131034117;
    public static final int anim_trans_out_to_left = 2131034118;
    public static final int anim_trans_out_to_right = 2131034119;
    public static final int anim_x_gallery_in = 2131034120;
    public static final int anim_x_gallery_out = 2131034121;
    public static final int swipe_back_slide_remain = 2131034122;
    public static final int swipe_back_slide_right_in = 2131034123;
    public static final int swipe_back_slide_right_out = 2131034124;
}
