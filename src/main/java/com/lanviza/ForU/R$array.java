/*
 * Holds int IDs for array resources as public compile-time constants. The ten values run from
 * 2131296256 to 2131296265, and each *_choices name sits directly before its *_values partner, for
 * example pref_gallery_sort_choices at 2131296264 and pref_gallery_sort_values at 2131296265.
 */
package com.lanviza.ForU;

public final class R$array {
    public static final int chat_more_operation = 2131296256;
    public static final int hour = 2131296257;
    public static final int pref_gallery_size_choices = 2131296258;
    public static final int pref_gallery_size_values = 2131296259;
    public static final int pref_gallery_slideshow_interval_choices = 2131296260;
    public static final int pref_gallery_slideshow_interval_values = 2131296261;
    public static final int pref_gallery_slideshow_transition_choices = 2131296262;
    public static final int pref_gallery_slideshow_transition_values = 2131296263;
    public static final int pref_gallery_sort_choices = 2131296264;
    public static final int pref_gallery_sort_values = 2131296265;
}
