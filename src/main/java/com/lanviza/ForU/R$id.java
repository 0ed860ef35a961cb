/*
 * Declares named int constants whose values follow Android's packed resource id layout, so Java
 * code can refer to id resources by name instead of by number. Every value starts with 0x7f0b: the
 * top byte is the package id used for an app's own resources, and the next byte is the resource
 * type index, which leaves the low 16 bits as the entry number within that type. The type has no
 * methods and no mutable state, so callers only read the constants and there is no call order to
 * respect. Because each field is a static final int set from a literal, javac copies the number
 * into every class that reads it, so a changed value reaches those classes only when they are
 * recompiled as well.
 */
package com.lanviza.ForU;

/**
 * Public and final, so any class in the app can read the ids but none can extend the holder. The
 * dollar sign is an ordinary identifier character in Java, so source code writes R$id.about_us_tv
 * with the dollar spelled out. No constructor is declared, so Java supplies a public no-argument
 * one, but an instance would carry nothing because every field is static.
 */
public final class R$id {

    /**
     * Worked split of the layout: 0x7f0b0058 breaks into 0x7f (package), 0x0b (type) and 0x0058,
     * which is entry 88 of that type. The value is nonzero, as is every value here, so none of
     * these ids can be confused with 0, which Android treats as no resource.
     */
    public static final int about_us_tv = 0x7f0b0058;

    /**
     * These fields are constant variables in the Java sense, so they may appear as case labels in
     * a switch on a view id. A switch that listed two names holding the same number would fail to
     * compile with a duplicate case label.
     */
    public static final int account_input_edt = 0x7f0b0207;

    public static final int account_input_lay = 0x7f0b0205;

    public static final int account_number_lay = 0x7f0b004a;

    public static final int account_number_txt = 0x7f0b004b;

    public static final int achieve_task_lay = 0x7f0b01c1;

    public static final int add_image_img = 0x7f0b0278;

    public static final int addr_list_item = 0x7f0b0095;

    public static final int adv_banner_layer = 0x7f0b00f0;

    public static final int adv_picture_img = 0x7f0b006b;

    /**
     * beforeDescendants, afterDescendants and blocksDescendants hold the consecutive values
     * 0x7f0b002f, 0x7f0b0030 and 0x7f0b0031, although the alphabetical listing scatters them. The
     * numeric order comes from how the ids were generated, not from the order of the fields in
     * this class.
     */
    public static final int afterDescendants = 0x7f0b0030;

    public static final int age_txt = 0x7f0b0102;

    public static final int album_face_img = 0x7f0b006d;

    public static final int album_icon_iv = 0x7f0b008d;

    public static final int album_item = 0x7f0b006c;

    /**
     * album_list_mask (0x7f0b0244), album_list (0x0245) and album_list_btn (0x0246) sit inside one
     * contiguous run. It starts at selected_count_txt 0x0242 and picture_grid 0x0243 and continues
     * with preview_btn 0x0247, pic_position_txt 0x0248 and gallery_vp 0x0249, all with the 0x7f0b
     * prefix.
     */
    public static final int album_list = 0x7f0b0245;

    public static final int album_list_btn = 0x7f0b0246;

    public static final int album_list_mask = 0x7f0b0244;

    public static final int album_name_txt = 0x7f0b006e;

    public static final int album_size_txt = 0x7f0b006f;

    public static final int ali_pay_chk = 0x7f0b01d2;

    public static final int all = 0x7f0b002e;

    /**
     * always (0x7f0b000a), never (0x7f0b000b) and ifContentScrolls (0x7f0b0018) share their names
     * with platform attribute values, but here they are only resource ids. They cannot stand in
     * for the integer modes that Android APIs expect, which are small numbers rather than
     * 0x7f0b-prefixed values.
     */
    public static final int always = 0x7f0b000a;

    public static final int alwaysScroll = 0x7f0b0002;

    public static final int animation = 0x7f0b002c;

    /**
     * ltr 0x7f0b001e, rtl 0x001f, inherit 0x0020, locale 0x0021, firstStrong 0x0022 and anyRtl
     * 0x0023 form one contiguous block. Like the other platform-style names here, these numbers
     * identify resources and are not layout or text direction constants.
     */
    public static final int anyRtl = 0x7f0b0023;

    public static final int app_desc_txt = 0x7f0b0076;

    public static final int app_guide_txt = 0x7f0b0039;

    public static final int app_logo_img = 0x7f0b0074;

    public static final int app_name_txt = 0x7f0b0075;

    public static final int app_setting_btn = 0x7f0b00f9;

    public static final int app_start_page = 0x7f0b005b;

    public static final int app_version_txt = 0x7f0b0037;

    public static final int apply_cnt_txt = 0x7f0b01e1;

    public static final int apply_tab_rbtn = 0x7f0b01b9;

    public static final int apply_txt = 0x7f0b0201;

    public static final int arrow = 0x7f0b0088;

    public static final int auto = 0x7f0b0015;

    public static final int banner_lay = 0x7f0b00ef;

    public static final int banner_vflow = 0x7f0b00f1;

    public static final int base_detail_page = 0x7f0b013f;

    public static final int base_general_page = 0x7f0b0144;

    public static final int base_wb = 0x7f0b014e;

    public static final int beforeDescendants = 0x7f0b002f;

    public static final int bingo_img = 0x7f0b0159;

    public static final int birthday_lable = 0x7f0b021c;

    /**
     * birthday_lay 0x7f0b021b, birthday_lable 0x021c and birthday_txt 0x021d run straight into
     * complete_btn 0x021e and later_perfect_btn 0x021f. Fields here use the spelling lable in some
     * names and label in others, such as checksum_label, and each reference must match its field
     * exactly.
     */
    public static final int birthday_lay = 0x7f0b021b;

    public static final int birthday_txt = 0x7f0b021d;

    public static final int blocksDescendants = 0x7f0b0031;

    public static final int bottom_label_txt = 0x7f0b01db;

    public static final int bottom_layer = 0x7f0b0200;

    public static final int bottom_line = 0x7f0b0092;

    public static final int browse_count_txt = 0x7f0b00c1;

    public static final int btn_cancel = 0x7f0b005f;

    public static final int btn_done = 0x7f0b0060;

    /**
     * crop_image is listed after btn_done and before cache_size_tv, out of alphabetical order, so
     * scanning the file alphabetically can miss it. Its value 0x7f0b005e sits just below
     * btn_cancel (0x7f0b005f) and btn_done (0x7f0b0060).
     */
    public static final int crop_image = 0x7f0b005e;

    public static final int cache_size_tv = 0x7f0b0055;

    public static final int camera_btn = 0x7f0b0251;

    public static final int cancel_btn = 0x7f0b027a;

    /**
     * cancle_upload_btn (0x7f0b0161) and cancel_btn (0x7f0b027a) are separate constants. The first
     * keeps its spelling as declared, and substituting one for the other would compile but resolve
     * a different resource.
     */
    public static final int cancle_upload_btn = 0x7f0b0161;

    public static final int captcha_btn = 0x7f0b0231;

    public static final int captcha_edt = 0x7f0b0230;

    public static final int captcha_label = 0x7f0b022f;

    public static final int catalog_section = 0x7f0b005d;

    public static final int catalog_txt = 0x7f0b009d;

    public static final int center = 0x7f0b0027;

    public static final int changing = 0x7f0b0009;

    public static final int chat_list_page = 0x7f0b0046;

    public static final int check_logistic_btn = 0x7f0b00a2;

    public static final int check_version_txt = 0x7f0b0038;

    public static final int check_wish_num_ftv = 0x7f0b0202;

    public static final int checked_img = 0x7f0b0072;

    public static final int checked_mask = 0x7f0b0071;

    public static final int checksum_btn = 0x7f0b0130;

    public static final int checksum_edt = 0x7f0b012f;

    public static final int checksum_label = 0x7f0b023b;

    public static final int checksum_txt = 0x7f0b012e;

    /**
     * choose_history_rgp (0x7f0b024e) starts a contiguous run: history_gift_rbtn 0x024f,
     * history_dbao_rbtn 0x0250, camera_btn 0x0251, gallery_btn 0x0252, choose_mine_rgp 0x0253,
     * my_gift_rbtn 0x0254 and my_dbao_rbtn 0x0255.
     */
    public static final int choose_history_rgp = 0x7f0b024e;

    public static final int choose_mine_rgp = 0x7f0b0253;

    public static final int circle = 0x7f0b0008;

    public static final int city_txt = 0x7f0b0101;

    public static final int clear_account_btn = 0x7f0b0208;

    public static final int clear_cache_lay = 0x7f0b0054;

    public static final int clear_invitation_btn = 0x7f0b023e;

    public static final int clear_name_btn = 0x7f0b0215;

    public static final int clear_pwd_btn = 0x7f0b020a;

    public static final int cnt = 0x7f0b01ec;

    public static final int common_btn = 0x7f0b027b;

    public static final int complete_btn = 0x7f0b021e;

    public static final int complete_img = 0x7f0b00a9;

    public static final int confirm_pay_btn = 0x7f0b01d3;

    public static final int conform_btn = 0x7f0b0182;

    public static final int contact_us_tv = 0x7f0b0059;

    public static final int content_lay = 0x7f0b008f;

    public static final int content_txt = 0x7f0b0093;

    public static final int contrl_rl = 0x7f0b01e2;

    public static final int count_lay = 0x7f0b00c0;

    public static final int current_level_txt = 0x7f0b0108;

    public static final int daily_task_lay = 0x7f0b01c0;

    public static final int data_view_lay = 0x7f0b0180;

    /**
     * The wheel ids use two spellings. year_whellView, day_whellView, left_whellView and
     * right_whellView use whell, while month_wheelView uses wheel. Their values still run in
     * sequence: 0x7f0b027c year, 0x027d month, 0x027e day, 0x027f left and 0x0280 right. Callers
     * must use each name exactly as declared.
     */
    public static final int day_whellView = 0x7f0b027e;

    public static final int def_addr_img = 0x7f0b0096;

    public static final int defaultPosition = 0x7f0b0019;

    public static final int delete_addr_btn = 0x7f0b01aa;

    public static final int delete_review_txt = 0x7f0b00e4;

    public static final int delete_txt = 0x7f0b026a;

    public static final int detail_addr_edt = 0x7f0b01a9;

    public static final int detail_addr_lable = 0x7f0b01a8;

    public static final int detail_addr_lay = 0x7f0b01a7;

    public static final int detail_addr_txt = 0x7f0b0099;

    public static final int detail_frame = 0x7f0b017c;

    public static final int detail_lay = 0x7f0b016a;

    public static final int detail_web = 0x7f0b0171;

    public static final int dialog_cancel_img = 0x7f0b015b;

    public static final int dialog_left_btn = 0x7f0b0157;

    public static final int dialog_msg_txt = 0x7f0b015a;

    public static final int dialog_right_btn = 0x7f0b0158;

    public static final int disabled = 0x7f0b0000;

    public static final int double_lv = 0x7f0b0256;

    public static final int download_btn = 0x7f0b0077;

    public static final int download_progressBar = 0x7f0b0067;

    public static final int drawing_query_txt = 0x7f0b01ca;

    public static final int edit_info_btn = 0x7f0b00f8;

    /**
     * emptyTxt uses camel case while most of its neighbours use underscores. Java names are
     * case-sensitive, so references must match this spelling exactly.
     */
    public static final int emptyTxt = 0x7f0b0196;

    public static final int empty_gift_img = 0x7f0b0227;

    public static final int empty_gift_lay = 0x7f0b0226;

    public static final int empty_gift_txt = 0x7f0b0228;

    public static final int empty_tips_lay = 0x7f0b0183;

    public static final int empty_wish_img = 0x7f0b022c;

    public static final int empty_wish_lay = 0x7f0b022b;

    public static final int empty_wish_txt = 0x7f0b022d;

    public static final int enter_app_btn = 0x7f0b0047;

    public static final int eval_content_et = 0x7f0b025c;

    public static final int extra_xlv = 0x7f0b018e;

    public static final int face_btn = 0x7f0b025b;

    public static final int face_grid_layout = 0x7f0b0257;

    public static final int face_input_view = 0x7f0b0172;

    public static final int fans_count_txt = 0x7f0b0106;

    public static final int feedback_desc_edt = 0x7f0b0042;

    public static final int feedback_tv = 0x7f0b0056;

    public static final int fileName = 0x7f0b0063;

    public static final int file_count_txt = 0x7f0b015f;

    public static final int finsh_and_logout_btn = 0x7f0b013d;

    public static final int firstStrong = 0x7f0b0022;

    public static final int first_letter_txt = 0x7f0b01b2;

    public static final int fjx = 0x7f0b0105;

    public static final int follow_btn = 0x7f0b009c;

    /**
     * folw_btn (0x7f0b0222) and follow_btn (0x7f0b009c) are separate constants with different
     * values. Using one in place of the other compiles but points at a different resource.
     */
    public static final int folw_btn = 0x7f0b0222;

    public static final int folw_count_txt = 0x7f0b0104;

    public static final int forgot_pwd_txt = 0x7f0b020c;

    public static final int frame_top = 0x7f0b0079;

    public static final int gallery_btn = 0x7f0b0252;

    public static final int gallery_vp = 0x7f0b0249;

    public static final int gender_boy_lay = 0x7f0b024a;

    public static final int gender_boy_rbtn = 0x7f0b0219;

    public static final int gender_boy_txt = 0x7f0b024b;

    public static final int gender_girl_lay = 0x7f0b024c;

    public static final int gender_girl_rbtn = 0x7f0b021a;

    public static final int gender_girl_txt = 0x7f0b024d;

    public static final int gender_lable = 0x7f0b0217;

    public static final int gender_lay = 0x7f0b0216;

    public static final int gender_rgp = 0x7f0b0218;

    public static final int general_list = 0x7f0b0198;

    public static final int general_xlv = 0x7f0b014f;

    public static final int gift_add_friends_city_rl = 0x7f0b0167;

    public static final int gift_add_friends_city_txt = 0x7f0b0168;

    public static final int gift_add_friends_clear_img = 0x7f0b0163;

    public static final int gift_add_friends_nickname_edt = 0x7f0b0164;

    public static final int gift_add_friends_sex_rl = 0x7f0b0165;

    public static final int gift_add_friends_sex_txt = 0x7f0b0166;

    public static final int gift_address_mobile_txt = 0x7f0b0084;

    public static final int gift_address_rbtn = 0x7f0b0083;

    public static final int gift_applyed_layer = 0x7f0b01f4;

    public static final int gift_detail_bottom_rl = 0x7f0b0173;

    public static final int gift_detail_frame_page = 0x7f0b017b;

    public static final int gift_detail_giftnums_txt = 0x7f0b016f;

    public static final int gift_detail_head_img = 0x7f0b0174;

    public static final int gift_detail_iwant_btn = 0x7f0b0175;

    public static final int gift_detail_persons_txt = 0x7f0b016e;

    public static final int gift_detail_pic_img = 0x7f0b016b;

    public static final int gift_detail_praise_follow_rl = 0x7f0b0176;

    public static final int gift_detail_praise_num_txt = 0x7f0b0178;

    public static final int gift_detail_ranked_num_txt = 0x7f0b017a;

    public static final int gift_detail_status_times_txt = 0x7f0b0170;

    public static final int gift_detail_title_txt = 0x7f0b016d;

    public static final int gift_detail_watchpics_txt = 0x7f0b016c;

    public static final int gift_fr = 0x7f0b0186;

    public static final int gift_hisotry_layer = 0x7f0b01f9;

    public static final int gift_hisotry_personnum_txt = 0x7f0b0082;

    public static final int gift_history_frame = 0x7f0b017e;

    public static final int gift_image_img = 0x7f0b00c6;

    public static final int gift_image_lay = 0x7f0b00c5;

    public static final int gift_img_img = 0x7f0b01f0;

    public static final int gift_info = 0x7f0b018f;

    public static final int gift_iwant_addr_list = 0x7f0b0181;

    public static final int gift_iwant_confirm_txt = 0x7f0b0185;

    public static final int gift_iwant_img = 0x7f0b0187;

    public static final int gift_iwant_share_btn = 0x7f0b018b;

    public static final int gift_iwant_title_txt = 0x7f0b0188;

    public static final int gift_list = 0x7f0b0225;

    public static final int gift_list_scrl = 0x7f0b0224;

    public static final int gift_list_top_txt = 0x7f0b0223;

    public static final int gift_logo_img = 0x7f0b009f;

    public static final int gift_ongoing_layer = 0x7f0b01f1;

    public static final int gift_rule_img = 0x7f0b007b;

    public static final int gift_search_firends_list = 0x7f0b018c;

    public static final int gift_search_head_img = 0x7f0b0087;

    public static final int gift_search_location_txt = 0x7f0b008a;

    public static final int gift_search_nickname_txt = 0x7f0b0089;

    public static final int gift_tabhost_btn = 0x7f0b014a;

    public static final int gift_time = 0x7f0b01fd;

    public static final int gift_title = 0x7f0b0190;

    public static final int gift_title_txt = 0x7f0b00a0;

    public static final int gifter_qq_txt = 0x7f0b003b;

    public static final int go_prod_btn = 0x7f0b01dd;

    /**
     * gone, invisible and visible hold 0x7f0b000e, 0x7f0b000d and 0x7f0b000c. They are resource
     * ids, not visibility flags. View.GONE is 8, View.INVISIBLE is 4 and View.VISIBLE is 0, so
     * passing one of these fields to setVisibility would supply an unrelated number.
     */
    public static final int gone = 0x7f0b000e;

    public static final int gravity = 0x7f0b0024;

    public static final int grid = 0x7f0b01ed;

    public static final int guide_close_btn = 0x7f0b0045;

    public static final int guide_vp = 0x7f0b0044;

    public static final int hardware = 0x7f0b001d;

    public static final int has_login_lay = 0x7f0b00fd;

    public static final int high = 0x7f0b0017;

    public static final int history_dbao_rbtn = 0x7f0b0250;

    public static final int history_fragment = 0x7f0b017d;

    public static final int history_gift_rbtn = 0x7f0b024f;

    public static final int history_prod_img = 0x7f0b00d2;

    public static final int history_prod_time_txt = 0x7f0b00d4;

    public static final int history_prod_title = 0x7f0b00d3;

    /**
     * horizontal (0x7f0b000f) and vertical (0x7f0b0010) likewise differ from
     * LinearLayout.HORIZONTAL, which is 0, and LinearLayout.VERTICAL, which is 1. An orientation
     * setter must receive those platform constants, not these ids.
     */
    public static final int horizontal = 0x7f0b000f;

    public static final int icon_iv = 0x7f0b0061;

    /**
     * The four id_stickynavlayout_ constants take the contiguous values 0x7f0b0032 to 0x7f0b0035.
     * The id_ prefix is part of each field name and has to be written out in every reference.
     */
    public static final int id_stickynavlayout_indicator = 0x7f0b0032;

    public static final int id_stickynavlayout_innerscrollview = 0x7f0b0033;

    public static final int id_stickynavlayout_topview = 0x7f0b0034;

    public static final int id_stickynavlayout_viewpager = 0x7f0b0035;

    public static final int ifContentScrolls = 0x7f0b0018;

    public static final int image_del_btn = 0x7f0b006a;

    public static final int image_grid_lay = 0x7f0b00ba;

    public static final int inherit = 0x7f0b0020;

    public static final int input_count_txt = 0x7f0b0043;

    public static final int input_lay = 0x7f0b012a;

    public static final int insideInset = 0x7f0b0012;

    public static final int insideOverlay = 0x7f0b0011;

    public static final int integer_times_txt = 0x7f0b01ea;

    /**
     * integral_bar_01 to integral_bar_10 are ten contiguous values, 0x7f0b00ad through 0x7f0b00b6,
     * so integral_bar_01 + 9 equals integral_bar_10 in this build. Code should still name each
     * field rather than add offsets, because the numbers come from the resource build and can
     * shift when ids are added or removed.
     */
    public static final int integral_bar_01 = 0x7f0b00ad;

    public static final int integral_bar_02 = 0x7f0b00ae;

    public static final int integral_bar_03 = 0x7f0b00af;

    public static final int integral_bar_04 = 0x7f0b00b0;

    public static final int integral_bar_05 = 0x7f0b00b1;

    public static final int integral_bar_06 = 0x7f0b00b2;

    public static final int integral_bar_07 = 0x7f0b00b3;

    public static final int integral_bar_08 = 0x7f0b00b4;

    public static final int integral_bar_09 = 0x7f0b00b5;

    public static final int integral_bar_10 = 0x7f0b00b6;

    public static final int integral_bars_lay = 0x7f0b00ac;

    public static final int integral_desc_txt = 0x7f0b00aa;

    public static final int integral_rule_txt = 0x7f0b00ab;

    public static final int intro_layer = 0x7f0b01c6;

    public static final int invisible = 0x7f0b000d;

    public static final int invitation_code_edt = 0x7f0b023d;

    public static final int invitation_code_lay = 0x7f0b023c;

    public static final int invitation_code_txt = 0x7f0b013e;

    public static final int item_iv_face = 0x7f0b0078;

    public static final int iv_image = 0x7f0b025a;

    public static final int iv_zoom = 0x7f0b022e;

    public static final int iwant_share_lay = 0x7f0b0189;

    /**
     * label_A (0x7f0b01c7) and label_B (0x7f0b01c9) end in capital letters, and identifiers are
     * case-sensitive, so label_a would not resolve. participantsNum takes the value 0x01c8 between
     * them.
     */
    public static final int label_A = 0x7f0b01c7;

    public static final int label_B = 0x7f0b01c9;

    public static final int later_perfect_btn = 0x7f0b021f;

    public static final int layout_pro = 0x7f0b0062;

    public static final int left = 0x7f0b001a;

    public static final int left_whellView = 0x7f0b027f;

    public static final int leftbtn = 0x7f0b0265;

    public static final int line_h = 0x7f0b007e;

    public static final int linearLayout = 0x7f0b0100;

    public static final int list_side_bar = 0x7f0b01b3;

    public static final int listview = 0x7f0b0195;

    public static final int ll_facechoose = 0x7f0b0258;

    public static final int loadError_msg_lay = 0x7f0b0260;

    public static final int loadError_msg_tv = 0x7f0b0261;

    /**
     * loadView (0x7f0b0184), load_view (0x7f0b00ee) and loadview (0x7f0b0162) differ only in case
     * and underscore, yet they hold three different values. A reference must pick the exact one
     * intended.
     */
    public static final int loadView = 0x7f0b0184;

    public static final int load_view = 0x7f0b00ee;

    public static final int loading_bar = 0x7f0b00da;

    public static final int loadview = 0x7f0b0162;

    public static final int locale = 0x7f0b0021;

    public static final int location_lable = 0x7f0b01a6;

    public static final int location_lay = 0x7f0b01a5;

    public static final int location_txt = 0x7f0b0086;

    public static final int login_acc_txt = 0x7f0b0206;

    public static final int login_btn = 0x7f0b020b;

    public static final int login_pwd_txt = 0x7f0b0209;

    public static final int login_qq_txt = 0x7f0b020f;

    public static final int login_reg_btn = 0x7f0b00fc;

    public static final int login_sina_txt = 0x7f0b0210;

    public static final int login_wechat_txt = 0x7f0b020e;

    public static final int logistic_info = 0x7f0b0191;

    public static final int logistic_logo = 0x7f0b0192;

    public static final int logistic_name = 0x7f0b0193;

    public static final int logistic_num = 0x7f0b0194;

    public static final int logout_btn = 0x7f0b005a;

    public static final int low = 0x7f0b0016;

    public static final int ltr = 0x7f0b001e;

    public static final int luckNumTxt = 0x7f0b01fb;

    public static final int main_ll = 0x7f0b01eb;

    public static final int main_rl = 0x7f0b007c;

    public static final int make_wish_btn = 0x7f0b0118;

    public static final int me_red_point_img = 0x7f0b014d;

    public static final int me_tabhost_btn = 0x7f0b014b;

    public static final int message = 0x7f0b0150;

    public static final int middle_dot = 0x7f0b0091;

    public static final int minus_sign_ibtn = 0x7f0b01e7;

    public static final int month_wheelView = 0x7f0b027d;

    public static final int msg_content_txt = 0x7f0b00a8;

    public static final int msg_icon_rimg = 0x7f0b00a5;

    public static final int msg_time_txt = 0x7f0b00a7;

    public static final int msg_title_txt = 0x7f0b00a6;

    public static final int msg_top_rlay = 0x7f0b00a4;

    /**
     * none, singleChoice, multipleChoice and multipleChoiceModal occupy 0x7f0b0003 to 0x7f0b0006.
     * AbsListView's choice-mode constants run from 0 to 3, so these ids must not be passed to
     * setChoiceMode.
     */
    public static final int multipleChoice = 0x7f0b0005;

    public static final int multipleChoiceModal = 0x7f0b0006;

    public static final int my_addr_list_page = 0x7f0b0197;

    public static final int my_addr_mgr_page = 0x7f0b019c;

    public static final int my_addr_txt = 0x7f0b0112;

    public static final int my_dates_page = 0x7f0b01b6;

    public static final int my_dbao_rbtn = 0x7f0b0255;

    public static final int my_fans_xlist = 0x7f0b01af;

    public static final int my_folw_item = 0x7f0b009e;

    public static final int my_folw_plist = 0x7f0b01b1;

    public static final int my_friends_page = 0x7f0b01b4;

    public static final int my_friends_vp = 0x7f0b01b5;

    public static final int my_gift_lay = 0x7f0b00a3;

    public static final int my_gift_rbtn = 0x7f0b0254;

    public static final int my_gift_tab_rgp = 0x7f0b01b8;

    public static final int my_gift_txt = 0x7f0b010f;

    public static final int my_gift_vp = 0x7f0b01b7;

    public static final int my_imageview = 0x7f0b00d9;

    public static final int my_integral_scrl = 0x7f0b01bd;

    public static final int my_integral_txt = 0x7f0b0109;

    public static final int my_msg_lay = 0x7f0b0110;

    public static final int my_msg_txt = 0x7f0b0111;

    public static final int my_msg_xlist = 0x7f0b01bb;

    public static final int my_prod_btn = 0x7f0b01dc;

    public static final int my_range_lay = 0x7f0b0107;

    public static final int my_rels_txt = 0x7f0b010e;

    public static final int my_rels_vp = 0x7f0b01bc;

    public static final int my_score_pgbar = 0x7f0b010a;

    public static final int my_u_coin_cnt_txt = 0x7f0b01c3;

    public static final int my_u_coin_desc_txt = 0x7f0b01c5;

    public static final int my_u_coin_use_txt = 0x7f0b01c4;

    public static final int my_wish_item = 0x7f0b00b7;

    public static final int mycoin_num_txt = 0x7f0b01ad;

    public static final int need_label = 0x7f0b01f2;

    public static final int need_num_txt = 0x7f0b01f3;

    public static final int need_score_txt = 0x7f0b01bf;

    public static final int never = 0x7f0b000b;

    public static final int new_addr_btn = 0x7f0b019a;

    public static final int new_addr_lay = 0x7f0b0199;

    public static final int new_addr_tip_img = 0x7f0b019b;

    public static final int new_passwd_edt = 0x7f0b0237;

    public static final int new_passwd_lay = 0x7f0b0235;

    public static final int new_passwd_txt = 0x7f0b0236;

    public static final int nick_name_edt = 0x7f0b0214;

    public static final int nick_name_lable = 0x7f0b0213;

    public static final int nick_name_lay = 0x7f0b0131;

    public static final int nick_name_txt = 0x7f0b0041;

    public static final int nicknm_txt = 0x7f0b00e6;

    /**
     * nike_name_txt (0x7f0b0085), nick_name_txt (0x7f0b0041) and nicknm_txt (0x7f0b00e6) hold
     * unrelated values despite their near-identical names. nick_name_edt, nick_name_lable and
     * nick_name_lay add three more distinct values.
     */
    public static final int nike_name_txt = 0x7f0b0085;

    public static final int no = 0x7f0b002b;
    public static final int none = 0x7f0b0003;

    public static final int noData_msg_lay = 0x7f0b025e;

    public static final int noData_msg_tv = 0x7f0b025f;

    /**
     * disabled 0x7f0b0000, normal 0x0001 and alwaysScroll 0x0002 are adjacent. AbsListView's
     * transcript modes are the plain integers 0, 1 and 2, so these fields, which carry the 0x7f0b
     * prefix, are not interchangeable with them even though disabled has a low half of zero.
     */
    public static final int normal = 0x7f0b0001;

    public static final int not_login_lay = 0x7f0b00fb;

    public static final int novice_task_lay = 0x7f0b01c2;

    public static final int numTxt = 0x7f0b00d7;

    public static final int num_calculate_txt = 0x7f0b01fc;

    public static final int num_image_txt = 0x7f0b0283;

    public static final int obtain_tab_rbtn = 0x7f0b01ba;

    public static final int office_qq_group_txt = 0x7f0b003a;

    public static final int old_passwd_edt = 0x7f0b0234;

    public static final int old_passwd_lay = 0x7f0b0232;

    public static final int old_passwd_txt = 0x7f0b0233;

    public static final int order_top_img = 0x7f0b00dc;

    public static final int other_pay_fee_txt = 0x7f0b01d1;

    /**
     * insideOverlay 0x7f0b0011, insideInset 0x0012, outsideOverlay 0x0013 and outsideInset 0x0014
     * are consecutive. View's SCROLLBARS_ style constants are different numbers
     * (SCROLLBARS_INSIDE_OVERLAY is 0), so these ids cannot select a scrollbar style.
     */
    public static final int outsideInset = 0x7f0b0014;

    public static final int outsideOverlay = 0x7f0b0013;

    public static final int padding_top_view = 0x7f0b0073;

    public static final int page_content_lay = 0x7f0b0140;

    public static final int page_title_txt = 0x7f0b00eb;

    public static final int participantsNum = 0x7f0b01c8;

    public static final int parttext = 0x7f0b020d;

    public static final int passwd_input_edt = 0x7f0b013c;

    public static final int passwd_input_lay = 0x7f0b013a;

    public static final int passwd_input_txt = 0x7f0b013b;

    public static final int personal_home_item = 0x7f0b00c8;

    public static final int personal_home_sbtn = 0x7f0b022a;

    public static final int phone_input_edt = 0x7f0b012d;

    public static final int phone_input_lay = 0x7f0b012b;

    public static final int phone_input_txt = 0x7f0b012c;

    public static final int phone_num_lay = 0x7f0b0132;

    public static final int phone_number_edt = 0x7f0b01a1;

    public static final int phone_number_lable = 0x7f0b0133;

    public static final int phone_number_lay = 0x7f0b01a0;

    public static final int phone_number_txt = 0x7f0b0098;

    public static final int pic_position_txt = 0x7f0b0248;

    public static final int picture_grid = 0x7f0b0243;

    public static final int picture_img = 0x7f0b0070;

    public static final int pinned_header_parent = 0x7f0b01b0;

    public static final int plus_minus_lay = 0x7f0b01e5;

    public static final int plus_sign_ibtn = 0x7f0b01e9;

    public static final int position_view = 0x7f0b00f2;

    public static final int postal_code_edt = 0x7f0b01a4;

    public static final int postal_code_lable = 0x7f0b01a3;

    public static final int postal_code_lay = 0x7f0b01a2;

    public static final int praise_count_txt = 0x7f0b00c2;

    public static final int praise_gift_btn = 0x7f0b00c7;

    public static final int praise_more_btn = 0x7f0b0272;

    public static final int praise_scrl_lay = 0x7f0b026b;

    public static final int preview_btn = 0x7f0b0247;

    public static final int privacy_rules_cb = 0x7f0b0240;

    public static final int privacy_rules_tv = 0x7f0b0241;

    public static final int prod_apply_personnum_txt = 0x7f0b00d6;

    public static final int prod_grid = 0x7f0b01de;

    public static final int prod_history_frame = 0x7f0b017f;

    public static final int prod_history_grid = 0x7f0b018d;

    public static final int prod_img = 0x7f0b00ca;

    public static final int prod_iwish_img = 0x7f0b00d1;

    public static final int prod_neednum_label = 0x7f0b00cf;

    public static final int prod_neednum_txt = 0x7f0b00d0;

    public static final int prod_needperson_num = 0x7f0b00d5;

    public static final int prod_pic_img = 0x7f0b01cc;

    public static final int prod_picture_img = 0x7f0b01e3;

    public static final int prod_time_txt = 0x7f0b00cd;

    public static final int prod_title = 0x7f0b00cc;

    public static final int prod_title_txt = 0x7f0b01cd;

    public static final int prod_total_need_num_txt = 0x7f0b00ce;

    /**
     * icon_iv 0x7f0b0061, layout_pro 0x0062, fileName 0x0063, progress 0x0064, rate 0x0065,
     * progressBar_lay 0x0066, download_progressBar 0x0067 and txt_rate 0x0068 form one contiguous
     * run, although the alphabetical listing spreads them across the file.
     */
    public static final int progress = 0x7f0b0064;

    public static final int progressBar_lay = 0x7f0b0066;

    public static final int progressBar_msg_tv = 0x7f0b0262;

    public static final int push_switch_Btn = 0x7f0b004f;

    public static final int push_time_label = 0x7f0b0051;

    public static final int push_time_lay = 0x7f0b0050;

    public static final int push_time_tv = 0x7f0b0052;

    public static final int pwd_input_edt = 0x7f0b0139;

    public static final int pwd_input_lay = 0x7f0b0137;

    public static final int pwd_input_txt = 0x7f0b0138;

    public static final int pwd_modify_tv = 0x7f0b0053;

    public static final int rate = 0x7f0b0065;

    /**
     * reciver_name_lay, reciver_name_lable and reciver_name_edt take 0x7f0b019d to 0x7f0b019f,
     * while reciver_name_txt is 0x7f0b0097. A shared name prefix does not imply neighbouring
     * values.
     */
    public static final int reciver_name_edt = 0x7f0b019f;

    public static final int reciver_name_lable = 0x7f0b019e;

    public static final int reciver_name_lay = 0x7f0b019d;

    public static final int reciver_name_txt = 0x7f0b0097;

    public static final int recommend_app_txt = 0x7f0b0113;

    public static final int reg_perfect_info_page = 0x7f0b0211;

    public static final int register_txt = 0x7f0b023f;

    public static final int rels_time_txt = 0x7f0b00b9;

    public static final int reminder_btn = 0x7f0b0115;

    public static final int reminder_count_txt = 0x7f0b0116;

    public static final int rep_passwd_edt = 0x7f0b023a;

    public static final int rep_passwd_lay = 0x7f0b0238;

    public static final int rep_passwd_txt = 0x7f0b0239;

    public static final int report_desc_edt = 0x7f0b0048;

    public static final int report_img = 0x7f0b0269;

    public static final int result_lay = 0x7f0b01d4;

    public static final int review_content_lay = 0x7f0b00de;

    public static final int review_count_txt = 0x7f0b00c3;

    public static final int review_reminder_xlist = 0x7f0b0279;

    public static final int review_text_txt = 0x7f0b00df;

    public static final int review_time_txt = 0x7f0b00e0;

    public static final int right = 0x7f0b001b;

    public static final int right_whellView = 0x7f0b0280;

    public static final int rightbtn = 0x7f0b0266;

    public static final int rootF = 0x7f0b0169;

    public static final int rootView = 0x7f0b01ee;

    public static final int rtl = 0x7f0b001f;

    public static final int save_image_btn = 0x7f0b0282;

    public static final int save_image_lay = 0x7f0b0281;

    public static final int scrolling = 0x7f0b002d;

    public static final int scrollview = 0x7f0b0036;

    public static final int selected_count_txt = 0x7f0b0242;

    public static final int send_btn = 0x7f0b025d;

    public static final int service_number_lay = 0x7f0b003e;

    public static final int service_number_txt = 0x7f0b003f;

    public static final int set_default_lay = 0x7f0b01ab;

    public static final int set_default_txt = 0x7f0b01ac;

    public static final int set_name = 0x7f0b004e;

    public static final int set_pwd_label = 0x7f0b0135;

    public static final int set_pwd_lay = 0x7f0b0134;

    public static final int set_pwd_tv = 0x7f0b0136;

    public static final int setting_page = 0x7f0b0049;

    public static final int share_app_tv = 0x7f0b0057;

    public static final int share_number_lay = 0x7f0b004c;

    public static final int share_number_txt = 0x7f0b004d;

    public static final int share_txt = 0x7f0b018a;

    public static final int show_gift_btn = 0x7f0b00a1;

    public static final int show_tab_rbtn = 0x7f0b01ff;

    public static final int sina_account_txt = 0x7f0b003d;

    public static final int singleChoice = 0x7f0b0004;

    public static final int slideBtn = 0x7f0b0117;

    public static final int slideView = 0x7f0b0264;

    public static final int snl = 0x7f0b01ef;

    /**
     * software (0x7f0b001c) and hardware (0x7f0b001d) are ids, whereas View.LAYER_TYPE_SOFTWARE is
     * 1 and View.LAYER_TYPE_HARDWARE is 2. setLayerType needs the platform values.
     */
    public static final int software = 0x7f0b001c;

    public static final int split_line = 0x7f0b008b;

    public static final int split_line_lay = 0x7f0b026c;

    public static final int split_line_left = 0x7f0b026f;

    public static final int split_line_right = 0x7f0b026d;

    public static final int square = 0x7f0b0007;

    public static final int start_page_iv = 0x7f0b005c;

    public static final int submit_trade_addr_list = 0x7f0b01df;

    public static final int submit_trade_btn = 0x7f0b01e0;

    public static final int tab_gift_grid = 0x7f0b00ed;

    public static final int tab_gift_img = 0x7f0b007a;

    public static final int tab_gift_iwant_img = 0x7f0b008c;

    public static final int tab_gift_num = 0x7f0b0080;

    public static final int tab_gift_time_txt = 0x7f0b007f;

    public static final int tab_gift_title = 0x7f0b007d;

    public static final int tab_host_rgp = 0x7f0b0148;

    public static final int tab_host_vp = 0x7f0b0147;

    public static final int tab_me_scrl = 0x7f0b00fa;

    public static final int tab_page_wish_wtl = 0x7f0b0114;

    public static final int tab_wish_vp = 0x7f0b0119;

    public static final int tabhost = 0x7f0b0146;

    /**
     * gravity 0x7f0b0024, textStart 0x0025, textEnd 0x0026, center 0x0027, viewStart 0x0028 and
     * viewEnd 0x0029 are contiguous. View's text alignment constants are small integers, so these
     * fields cannot replace them.
     */
    public static final int textEnd = 0x7f0b0026;

    public static final int textStart = 0x7f0b0025;

    public static final int ticketPriceTxt = 0x7f0b00cb;

    public static final int ticket_cnt_choose_lay = 0x7f0b01e6;

    public static final int ticket_cnt_edt = 0x7f0b01e8;

    public static final int ticket_num_txt = 0x7f0b00c4;

    public static final int tickets_cnt_txt = 0x7f0b01d7;

    /**
     * tickets_grid_lay 0x7f0b01d8, tickets_grid_label 0x01d9 and tickets_gird 0x01da are
     * neighbours. The last is spelled gird in its name, and references must use that spelling.
     */
    public static final int tickets_gird = 0x7f0b01da;

    public static final int tickets_grid_label = 0x7f0b01d9;

    public static final int tickets_grid_lay = 0x7f0b01d8;

    public static final int time_txt = 0x7f0b0094;

    public static final int timeline = 0x7f0b008e;

    public static final int tip_msg_txt = 0x7f0b01d6;

    public static final int tip_title_txt = 0x7f0b01d5;

    public static final int title_addfriends_btn = 0x7f0b00ea;

    public static final int title_back_btn = 0x7f0b0141;

    public static final int title_gift_hisotry_btn = 0x7f0b00ec;

    /**
     * title_header_proBar (0x7f0b0221) sits between zoom_listview (0x0220) and folw_btn (0x0222)
     * in value, far from the other title_ ids, which lie in 0x00e9 to 0x00ec and 0x0141 to 0x0145.
     */
    public static final int title_header_proBar = 0x7f0b0221;

    public static final int title_lay = 0x7f0b00e9;

    public static final int title_right_btn = 0x7f0b0142;

    public static final int title_right_txt = 0x7f0b0143;

    public static final int title_slideBtn = 0x7f0b0145;

    public static final int toast_msg_tv = 0x7f0b0263;

    public static final int top_line = 0x7f0b0090;

    public static final int top_login_ll = 0x7f0b0204;

    /**
     * Worked example of how values interleave. topic_01 is 0x7f0b011a, topic_logo_img_01 is
     * 0x011b, topic_title_txt_01 is 0x011c and topic_desc_txt_01 is 0x011d, and topic_02 then
     * follows at 0x011e. The same step of four repeats for topic_03 at 0x0122 and topic_04 at
     * 0x0126.
     */
    public static final int topic_01 = 0x7f0b011a;

    public static final int topic_02 = 0x7f0b011e;

    public static final int topic_03 = 0x7f0b0122;

    public static final int topic_04 = 0x7f0b0126;

    public static final int topic_desc_txt_01 = 0x7f0b011d;

    public static final int topic_desc_txt_02 = 0x7f0b0121;

    public static final int topic_desc_txt_03 = 0x7f0b0125;

    public static final int topic_desc_txt_04 = 0x7f0b0129;

    public static final int topic_lay = 0x7f0b00f3;

    public static final int topic_logo_img_01 = 0x7f0b011b;

    public static final int topic_logo_img_02 = 0x7f0b011f;

    public static final int topic_logo_img_03 = 0x7f0b0123;

    public static final int topic_logo_img_04 = 0x7f0b0127;

    public static final int topic_title_txt_01 = 0x7f0b011c;

    public static final int topic_title_txt_02 = 0x7f0b0120;

    public static final int topic_title_txt_03 = 0x7f0b0124;

    public static final int topic_title_txt_04 = 0x7f0b0128;

    /**
     * topic_view_01 to topic_view_04 form a separate contiguous set, 0x7f0b00f4 to 0x7f0b00f7,
     * well below the topic_01 group. The two sets hold different values even where the numbers
     * after the names match.
     */
    public static final int topic_view_01 = 0x7f0b00f4;

    public static final int topic_view_02 = 0x7f0b00f5;

    public static final int topic_view_03 = 0x7f0b00f6;

    public static final int topic_view_04 = 0x7f0b00f7;

    public static final int total_fee_txt = 0x7f0b01ce;

    public static final int total_need_cnt_txt = 0x7f0b01e4;

    public static final int total_participate_label = 0x7f0b01f5;

    public static final int total_participate_num_txt = 0x7f0b01f6;

    public static final int total_participate_unit = 0x7f0b01f7;

    public static final int total_praise_lable = 0x7f0b0177;

    public static final int total_ranked_lable = 0x7f0b0179;

    public static final int total_score_txt = 0x7f0b01be;

    public static final int touch_preview = 0x7f0b00d8;

    public static final int txt_rate = 0x7f0b0068;

    public static final int u_coin_cnt_txt = 0x7f0b0103;

    public static final int u_coin_pay_chk = 0x7f0b01d0;

    public static final int u_coin_pay_txt = 0x7f0b01cf;

    public static final int upgrade_title_tv = 0x7f0b015c;

    public static final int upload_icon_txt = 0x7f0b0212;

    public static final int upload_msg_txt = 0x7f0b015e;

    public static final int upload_progressBar = 0x7f0b015d;

    public static final int upload_rate_txt = 0x7f0b0160;

    public static final int user_addr_edt = 0x7f0b0156;

    public static final int user_addr_txt = 0x7f0b0155;

    public static final int user_gender_img = 0x7f0b010d;

    public static final int user_home_bg_img = 0x7f0b00fe;

    public static final int user_icon_bimg = 0x7f0b010c;

    public static final int user_icon_lay = 0x7f0b010b;

    public static final int user_icon_rimg = 0x7f0b0040;

    /**
     * user_icon_riv (0x7f0b009a), user_icon_rimg (0x7f0b0040) and user_icon_bimg (0x7f0b010c)
     * differ only in suffix and have unrelated values.
     */
    public static final int user_icon_riv = 0x7f0b009a;

    public static final int user_info_lay = 0x7f0b00ff;

    public static final int user_login_page = 0x7f0b0203;

    /**
     * user_name_txt 0x7f0b0151 and user_name_edt 0x0152 are adjacent, and user_phone_txt 0x0153,
     * user_phone_edt 0x0154, user_addr_txt 0x0155 and user_addr_edt 0x0156 continue the run.
     * user_name_tv, at 0x7f0b009b, lies elsewhere.
     */
    public static final int user_name_edt = 0x7f0b0152;

    public static final int user_name_tv = 0x7f0b009b;

    public static final int user_name_txt = 0x7f0b0151;

    public static final int user_phone_edt = 0x7f0b0154;

    public static final int user_phone_txt = 0x7f0b0153;

    public static final int userhead_img = 0x7f0b00e5;

    public static final int vertical = 0x7f0b0010;

    public static final int viewEnd = 0x7f0b0029;

    public static final int viewStart = 0x7f0b0028;

    public static final int visible = 0x7f0b000c;

    public static final int vline = 0x7f0b0081;

    public static final int vp_contains = 0x7f0b0259;

    public static final int watch_mynum_txt = 0x7f0b01f8;

    public static final int watch_wish_num_txt = 0x7f0b00e8;

    public static final int webview = 0x7f0b01ae;

    public static final int weichat_account_txt = 0x7f0b003c;

    public static final int wining_num_label = 0x7f0b01fa;

    public static final int wining_num_txt = 0x7f0b01cb;

    public static final int wish_cnt_txt = 0x7f0b00e7;

    public static final int wish_desc_edt = 0x7f0b0275;

    public static final int wish_desc_txt = 0x7f0b00bf;

    public static final int wish_detail_page = 0x7f0b0267;

    public static final int wish_detail_xlv = 0x7f0b0268;

    /**
     * wish_image_img11, img12, img21 and img22 hold 0x7f0b00bb to 0x7f0b00be in that order, and
     * wish_desc_txt follows at 0x00bf.
     */
    public static final int wish_image_img11 = 0x7f0b00bb;

    public static final int wish_image_img12 = 0x7f0b00bc;

    public static final int wish_image_img21 = 0x7f0b00bd;

    public static final int wish_image_img22 = 0x7f0b00be;

    public static final int wish_img_add_lay = 0x7f0b0277;

    public static final int wish_img_add_scrl = 0x7f0b0276;

    public static final int wish_info_lay = 0x7f0b00e1;

    public static final int wish_list_item = 0x7f0b00db;

    public static final int wish_msg_item = 0x7f0b00dd;

    public static final int wish_picture_img = 0x7f0b0069;

    public static final int wish_praise_arrow = 0x7f0b026e;

    public static final int wish_praise_lay = 0x7f0b0271;

    public static final int wish_praise_scrl = 0x7f0b0270;

    public static final int wish_praise_xlist = 0x7f0b0273;

    public static final int wish_red_point_img = 0x7f0b014c;

    public static final int wish_rels_page = 0x7f0b0274;

    public static final int wish_review_item = 0x7f0b00e3;

    public static final int wish_show_tab_rgp = 0x7f0b0229;

    public static final int wish_tab_rbtn = 0x7f0b01fe;

    public static final int wish_tabhost_btn = 0x7f0b0149;

    public static final int wish_text_txt = 0x7f0b00e2;

    public static final int wish_time_txt = 0x7f0b00c9;

    public static final int xlv_footer_content = 0x7f0b0284;

    public static final int xlv_footer_hint_tv = 0x7f0b0285;

    public static final int xlv_footer_proBar = 0x7f0b0286;

    /**
     * The xlv_header_ ids are listed in a different order from their values: content 0x7f0b0287,
     * text 0x0288, hint_tv 0x0289, time 0x028a, arrow 0x028b and proBar 0x028c. The xlv_footer_
     * ids just before them run from 0x0284 to 0x0286.
     */
    public static final int xlv_header_arrow = 0x7f0b028b;

    public static final int xlv_header_content = 0x7f0b0287;

    public static final int xlv_header_hint_tv = 0x7f0b0289;

    public static final int xlv_header_text = 0x7f0b0288;

    public static final int xlv_header_time = 0x7f0b028a;

    public static final int xlv_header_proBar = 0x7f0b028c;

    public static final int year_month_txt = 0x7f0b00b8;

    public static final int year_whellView = 0x7f0b027c;

    public static final int yes = 0x7f0b002a;

    /**
     * New ids appended to this class need names not already used here, because Java rejects two
     * fields with the same name in one class.
     */
    public static final int zoom_listview = 0x7f0b0220;
}
