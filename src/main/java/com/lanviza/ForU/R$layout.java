/*
 * Maps each layout name to a fixed int resource ID, which Android code passes when inflating views
 * or setting a screen's content. The class holds only compile-time constants, so it has no state
 * and no call order, and each value is inlined wherever it is read. The 148 fields take every
 * integer from 2130968576 to 2130968723 exactly once, so no two names share an ID. The numbers
 * rise with the ASCII order of the names, not with their order in the file, which lists the ui_
 * and widget_ block first.
 */
package com.lanviza.ForU;

/**
 * The class serves only as a namespace for ID constants. Each value must match the app's compiled
 * resource table, or a lookup loads a different layout or fails with Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * The ui_ block runs from 2130968632 to 2130968717, starting right after topic_layout_04 at
     * 2130968631, with names compared character by character.
     */
    public static final int ui_app_bind_phone = 2130968632;
    public static final int ui_app_my_account = 2130968633;
    public static final int ui_app_set_pwd = 2130968634;
    public static final int ui_base_detail = 2130968635;
    public static final int ui_base_general = 2130968636;
    public static final int ui_base_slide = 2130968637;
    public static final int ui_base_swipe_back = 2130968638;
    public static final int ui_base_tabhost = 2130968639;
    public static final int ui_base_webview = 2130968640;
    public static final int ui_base_xlistview = 2130968641;
    public static final int ui_dialog_bingo = 2130968642;
    public static final int ui_dialog_general = 2130968643;
    public static final int ui_dialog_know = 2130968644;
    public static final int ui_dialog_progress = 2130968645;
    public static final int ui_dialog_upgrade = 2130968646;
    public static final int ui_dialog_upload = 2130968647;
    /**
     * ui_fragment_prod_appy_users gets 2130968648, one past ui_dialog_upload, because "fragment"
     * sorts after "dialog" and no ui_ name starting with e falls between them.
     */
    public static final int ui_fragment_prod_appy_users = 2130968648;
    public static final int ui_gift_add_friends = 2130968649;
    public static final int ui_gift_detail = 2130968650;
    public static final int ui_gift_detail_frame = 2130968651;
    public static final int ui_gift_hisotry = 2130968652;
    public static final int ui_gift_history_frame = 2130968653;
    public static final int ui_gift_iwant = 2130968654;
    public static final int ui_gift_iwant_footer = 2130968655;
    public static final int ui_gift_iwant_header = 2130968656;
    public static final int ui_gift_prod_header = 2130968657;
    public static final int ui_gift_prod_history_header = 2130968658;
    public static final int ui_gift_search_friends = 2130968659;
    public static final int ui_gift_topic = 2130968660;
    public static final int ui_history_prod = 2130968661;
    public static final int ui_me_app_recmd = 2130968662;
    public static final int ui_me_logisticinfo = 2130968663;
    public static final int ui_me_my_addr_list = 2130968664;
    public static final int ui_me_my_addr_mgr = 2130968665;
    public static final int ui_me_my_coin = 2130968666;
    public static final int ui_me_my_fans_list = 2130968667;
    public static final int ui_me_my_folw_list = 2130968668;
    public static final int ui_me_my_friends = 2130968669;
    public static final int ui_me_my_gift = 2130968670;
    public static final int ui_me_my_msg_list = 2130968671;
    public static final int ui_me_my_rels = 2130968672;
    public static final int ui_me_my_score = 2130968673;
    public static final int ui_me_my_wish_list = 2130968674;
    public static final int ui_me_u_coin_desc = 2130968675;
    public static final int ui_my_msg_detail = 2130968676;
    public static final int ui_pay_num_calculate = 2130968677;
    public static final int ui_prod_detail_fragment = 2130968678;
    public static final int ui_prod_pay_confirm = 2130968679;
    public static final int ui_prod_pay_results = 2130968680;
    public static final int ui_prod_prod = 2130968681;
    public static final int ui_prod_submit_trade = 2130968682;
    public static final int ui_prod_submit_trade_header = 2130968683;
    public static final int ui_prod_wishnum = 2130968684;
    /**
     * ui_product_detail (2130968685) follows ui_prod_wishnum (2130968684) because the underscore
     * after "prod" sorts before the letter u in ASCII.
     */
    public static final int ui_product_detail = 2130968685;
    public static final int ui_user_login = 2130968686;
    public static final int ui_user_perfect_info = 2130968687;
    public static final int ui_user_perfect_info_the_thirdpart = 2130968688;
    public static final int ui_user_personal_home = 2130968689;
    /**
     * Here too the underscore decides the order: ui_user_personal_home_head_view (2130968690)
     * comes before ui_user_personal_home_header (2130968691), since "_" precedes "e".
     */
    public static final int ui_user_personal_home_head_view = 2130968690;
    public static final int ui_user_personal_home_header = 2130968691;
    public static final int ui_user_personal_home_zoom_view = 2130968692;
    public static final int ui_user_pwd_forgot = 2130968693;
    public static final int ui_user_pwd_modifty = 2130968694;
    public static final int ui_user_pwd_reset = 2130968695;
    public static final int ui_user_register = 2130968696;
    public static final int ui_user_update = 2130968697;
    public static final int ui_view_album_grid = 2130968698;
    public static final int ui_view_album_prev = 2130968699;
    public static final int ui_view_choose_gender = 2130968700;
    public static final int ui_view_choose_history = 2130968701;
    public static final int ui_view_choose_image = 2130968702;
    public static final int ui_view_choose_mine = 2130968703;
    public static final int ui_view_dropdown_menu = 2130968704;
    public static final int ui_view_face_grid_view = 2130968705;
    public static final int ui_view_face_inputview = 2130968706;
    public static final int ui_view_loadview = 2130968707;
    public static final int ui_view_my_toast = 2130968708;
    public static final int ui_widget_slidebtn = 2130968709;
    /**
     * ui_wish_detail at 2130968710 follows ui_widget_slidebtn at 2130968709 because "wid" sorts
     * before "wis".
     */
    public static final int ui_wish_detail = 2130968710;
    public static final int ui_wish_detail_header = 2130968711;
    public static final int ui_wish_msg_list = 2130968712;
    public static final int ui_wish_praise_list = 2130968713;
    public static final int ui_wish_prize_show_fragment = 2130968714;
    public static final int ui_wish_rels = 2130968715;
    public static final int ui_wish_review_reminder = 2130968716;
    public static final int ui_wish_time_sort_fragment = 2130968717;
    /**
     * The widget_ names hold the six highest layout IDs, 2130968718 through 2130968723, since
     * "widget" sorts after every "ui_" name.
     */
    public static final int widget_city_picker = 2130968718;
    public static final int widget_date_picker = 2130968719;
    public static final int widget_picker_view = 2130968720;
    public static final int widget_xgallery_view = 2130968721;
    public static final int widget_xlistview_footer = 2130968722;
    public static final int widget_xlistview_header = 2130968723;
    /**
     * crop__activity_crop sits out of numeric order in the file; its value 2130968588 places it
     * between catalog_section_scho (2130968587) and download_notification (2130968589), where
     * "crop" falls alphabetically.
     */
    public static final int crop__activity_crop = 2130968588;
    /**
     * app_about_us holds the lowest layout ID, 2130968576, and the app_ names fill the first ten
     * IDs up to app_start_page at 2130968585.
     */
    public static final int app_about_us = 2130968576;
    public static final int app_contact_us = 2130968577;
    public static final int app_feedback = 2130968578;
    /**
     * The guide page and its three numbered variants take four consecutive IDs, 2130968579 to
     * 2130968582, because the suffixes _1 to _3 sort after the bare name.
     */
    public static final int app_guide_page = 2130968579;
    public static final int app_guide_page_1 = 2130968580;
    public static final int app_guide_page_2 = 2130968581;
    public static final int app_guide_page_3 = 2130968582;
    public static final int app_report = 2130968583;
    public static final int app_setting = 2130968584;
    public static final int app_start_page = 2130968585;
    public static final int catalog_section_folw = 2130968586;
    public static final int catalog_section_scho = 2130968587;
    public static final int download_notification = 2130968589;
    public static final int download_progress = 2130968590;
    /**
     * The item_ block covers 2130968591 to 2130968623, and item_prod_users comes last because
     * "item_p" sorts after every "item_for" name.
     */
    public static final int item_for_add_image = 2130968591;
    public static final int item_for_adv_list = 2130968592;
    public static final int item_for_album_grid = 2130968593;
    public static final int item_for_album_img = 2130968594;
    public static final int item_for_app_recmd = 2130968595;
    public static final int item_for_face_gird = 2130968596;
    public static final int item_for_gift_history_grid = 2130968597;
    public static final int item_for_gift_iwant_address = 2130968598;
    public static final int item_for_gift_search_firends = 2130968599;
    public static final int item_for_gift_tab_grid = 2130968600;
    public static final int item_for_icon_album = 2130968601;
    public static final int item_for_logistic = 2130968602;
    public static final int item_for_my_addr = 2130968603;
    public static final int item_for_my_fans = 2130968604;
    public static final int item_for_my_folw = 2130968605;
    public static final int item_for_my_gift_have = 2130968606;
    public static final int item_for_my_gift_want = 2130968607;
    public static final int item_for_my_msg = 2130968608;
    public static final int item_for_my_score_task = 2130968609;
    public static final int item_for_my_wish = 2130968610;
    public static final int item_for_pay_results_tickets = 2130968611;
    public static final int item_for_personal_home_gift = 2130968612;
    public static final int item_for_personal_home_wish = 2130968613;
    public static final int item_for_prod_grid = 2130968614;
    public static final int item_for_prod_history_grid = 2130968615;
    public static final int item_for_prod_wishnum = 2130968616;
    public static final int item_for_view_gallery = 2130968617;
    public static final int item_for_wish_list = 2130968618;
    public static final int item_for_wish_msg = 2130968619;
    public static final int item_for_wish_praise_list = 2130968620;
    public static final int item_for_wish_review = 2130968621;
    public static final int item_for_wish_review_reminder = 2130968622;
    public static final int item_prod_users = 2130968623;
    /**
     * The tab_page_ and topic_layout_ names fill 2130968624 to 2130968631, so the four topic
     * layouts end just before the ui_ block begins.
     */
    public static final int tab_page_gift = 2130968624;
    public static final int tab_page_gift_header = 2130968625;
    public static final int tab_page_me = 2130968626;
    public static final int tab_page_wish = 2130968627;
    public static final int topic_layout_01 = 2130968628;
    public static final int topic_layout_02 = 2130968629;
    public static final int topic_layout_03 = 2130968630;
    public static final int topic_layout_04 = 2130968631;
}
