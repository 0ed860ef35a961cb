/*
 * Holds one int constant per named style, so code can refer to a style by a fixed name instead of
 * a raw number. The class has only static final fields and no methods, so it keeps no state and
 * needs no call order. All 98 values are distinct and form one unbroken run from 2131492864 to
 * 2131492961. Field order in the source does not fully match numeric order, so do not infer one
 * from the other.
 */
package com.lanviza.ForU;

public final class R$style {
    /**
     * Crop holds the lowest value. The five Crop_ fields below take the next numbers, 2131492865
     * to 2131492869. CropImageTheme, listed before them, comes after them at 2131492870.
     */
    public static final int Crop = 2131492864;
    public static final int CropImageTheme = 2131492870;
    public static final int Crop_ActionButton = 2131492865;
    public static final int Crop_ActionButtonText = 2131492866;
    public static final int Crop_ActionButtonText_Cancel = 2131492867;
    public static final int Crop_ActionButtonText_Done = 2131492868;
    public static final int Crop_DoneCancelBar = 2131492869;
    /**
     * Dialog_Translucent and Widget_CropImageView pick up numerically where CropImageTheme left
     * off, at 2131492871 and 2131492872.
     */
    public static final int Dialog_Translucent = 2131492871;
    public static final int Widget_CropImageView = 2131492872;
    /**
     * From this field to the end of the class, source order and numeric order agree: each value is
     * exactly one above the field before it.
     */
    public static final int bottom_view_anim_style = 2131492873;
    public static final int catalog_style_folw = 2131492874;
    public static final int catalog_style_scho = 2131492875;
    public static final int contentOverlay = 2131492876;
    public static final int forced_offline_dialog_style = 2131492877;
    public static final int info_item_edit_style = 2131492878;
    public static final int info_item_layout_style = 2131492879;
    public static final int info_item_left_style = 2131492880;
    public static final int info_item_right_style = 2131492881;
    /**
     * The size in names such as margin_horizontal_30px is only part of the identifier. The
     * constant's value is its place in the run, 2131492882 for margin_all, and has no relation to
     * that size.
     */
    public static final int margin_all = 2131492882;
    public static final int margin_horizontal = 2131492883;
    public static final int margin_horizontal_30px = 2131492884;
    public static final int margin_horizontal_36px = 2131492885;
    public static final int margin_vertical = 2131492886;
    public static final int margin_vertical_30px = 2131492887;
    public static final int padding_all = 2131492888;
    public static final int padding_all_30px = 2131492889;
    public static final int padding_horizontal = 2131492890;
    public static final int padding_horizontal_30px = 2131492891;
    public static final int padding_horizontal_60px = 2131492892;
    public static final int padding_vertical = 2131492893;
    public static final int padding_vertical_30px = 2131492894;
    public static final int padding_vertical_60px = 2131492895;
    public static final int popup_mask_anim_style = 2131492896;
    public static final int tabhost_btn_style = 2131492897;
    /**
     * In text_ names the trailing number, such as 25 in text_black_25, is likewise only part of
     * the name. This field's value, 2131492898, is 34 above Crop.
     */
    public static final int text_black_25 = 2131492898;
    public static final int text_black_28 = 2131492899;
    public static final int text_black_32 = 2131492900;
    public static final int text_black_34 = 2131492901;
    public static final int text_black_35 = 2131492902;
    public static final int text_black_40 = 2131492903;
    public static final int text_black_46 = 2131492904;
    public static final int text_gray_25 = 2131492905;
    public static final int text_gray_28 = 2131492906;
    public static final int text_gray_30 = 2131492907;
    public static final int text_gray_32 = 2131492908;
    public static final int text_gray_35 = 2131492909;
    public static final int text_gray_40 = 2131492910;
    public static final int text_lightBlue_25 = 2131492911;
    public static final int text_lightBlue_28 = 2131492912;
    public static final int text_lightBlue_30 = 2131492913;
    public static final int text_lightBlue_32 = 2131492914;
    public static final int text_lightBlue_35 = 2131492915;
    public static final int text_lightBlue_40 = 2131492916;
    public static final int text_lightRed_25 = 2131492917;
    public static final int text_lightRed_28 = 2131492918;
    public static final int text_lightRed_30 = 2131492919;
    public static final int text_lightRed_32 = 2131492920;
    public static final int text_lightRed_35 = 2131492921;
    public static final int text_lightRed_40 = 2131492922;
    public static final int text_mainRed_25 = 2131492923;
    public static final int text_mainRed_28 = 2131492924;
    public static final int text_mainRed_30 = 2131492925;
    public static final int text_mainRed_32 = 2131492926;
    public static final int text_mainRed_34 = 2131492927;
    public static final int text_mainRed_35 = 2131492928;
    public static final int text_mainRed_40 = 2131492929;
    public static final int text_page_title = 2131492930;
    public static final int text_skyBlue_25 = 2131492931;
    public static final int text_skyBlue_28 = 2131492932;
    public static final int text_skyBlue_30 = 2131492933;
    public static final int text_skyBlue_32 = 2131492934;
    public static final int text_skyBlue_35 = 2131492935;
    public static final int text_skyBlue_40 = 2131492936;
    public static final int text_white_20 = 2131492937;
    public static final int text_white_25 = 2131492938;
    public static final int text_white_26 = 2131492939;
    public static final int text_white_28 = 2131492940;
    public static final int text_white_32 = 2131492941;
    public static final int text_white_35 = 2131492942;
    public static final int text_white_40 = 2131492943;
    public static final int text_yahei_20 = 2131492944;
    public static final int text_yahei_24 = 2131492945;
    public static final int text_yahei_25 = 2131492946;
    public static final int text_yahei_27 = 2131492947;
    public static final int text_yahei_28 = 2131492948;
    public static final int text_yahei_30 = 2131492949;
    public static final int text_yahei_32 = 2131492950;
    public static final int text_yahei_35 = 2131492951;
    public static final int text_yahei_40 = 2131492952;
    public static final int text_yahui_25 = 2131492953;
    public static final int text_yahui_28 = 2131492954;
    public static final int text_yahui_30 = 2131492955;
    public static final int text_yahui_32 = 2131492956;
    public static final int text_yahui_34 = 2131492957;
    public static final int text_yahui_35 = 2131492958;
    public static final int text_yahui_40 = 2131492959;
    /**
     * theme_startPage is second to last at 2131492960.
     */
    public static final int theme_startPage = 2131492960;
    /**
     * x_gallery_anim_style holds the highest value, 2131492961. That is 97 above Crop, giving 98
     * constants in all with no gaps.
     */
    public static final int x_gallery_anim_style = 2131492961;
}
