package com.galsania.app.mv4tv;

/**
 * Drawable resource IDs, numbered upward in alphabetical name order: arrow_large is 2130837504 and
 * umeng_update_wifi_disable is 2130837603, 100 entries in all. Adding or renaming a drawable can
 * renumber every later entry, so refer to fields, never to literal numbers.
 */
public final class R$drawable {
    /**
     * All fields are static final int, so Java copies each value into every class that reads it
     * when that class is compiled. A class not rebuilt after a change keeps the old ID.
     */
    public static final int arrow_large = 2130837504;
    public static final int arrow_small = 2130837505;
    public static final int art = 2130837506;
    public static final int back = 2130837507;
    public static final int bg_bar = 2130837508;
    public static final int bg_detail = 2130837509;
    public static final int bg_disk = 2130837510;
    public static final int bg_hot_keyword = 2130837511;
    public static final int bg_hot_keyword_nor = 2130837512;
    public static final int bg_hot_keyword_sel = 2130837513;
    public static final int bg_main = 2130837514;
    public static final int bg_other_search = 2130837515;
    public static final int bg_page = 2130837516;
    public static final int bg_page_current = 2130837517;
    public static final int bg_player_wait = 2130837518;
    public static final int bg_search_button = 2130837519;
    public static final int bg_search_keyboard = 2130837520;
    public static final int bg_start = 2130837521;
    public static final int bg_tip = 2130837522;
    public static final int bg_type = 2130837523;
    public static final int bg_type_circle = 2130837524;
    public static final int bg_update = 2130837525;
    public static final int button = 2130837526;
    public static final int button_large = 2130837527;
    public static final int button_large_nor = 2130837528;
    public static final int button_large_sel = 2130837529;
    public static final int button_sel = 2130837530;
    public static final int button_tip = 2130837531;
    public static final int button_tip_nor = 2130837532;
    public static final int button_tip_sel = 2130837533;
    public static final int button_update = 2130837534;
    public static final int button_update_nor = 2130837535;
    public static final int button_update_sel = 2130837536;
    public static final int detail_favourite = 2130837537;
    public static final int detail_separator = 2130837538;
    public static final int error = 2130837539;
    public static final int favourite = 2130837540;
    public static final int favourite_nor = 2130837541;
    public static final int favourite_sel = 2130837542;
    public static final int history = 2130837543;
    public static final int history_nor = 2130837544;
    public static final int history_sel = 2130837545;
    public static final int ic_launcher = 2130837546;
    public static final int image_default = 2130837547;
    public static final int image_default_center = 2130837548;
    public static final int image_default_round = 2130837549;
    public static final int item_home_border = 2130837550;
    public static final int loading = 2130837551;
    /**
     * loading_1 to loading_5 are five separate drawables with consecutive IDs. Code that steps
     * through them should name each field rather than add an offset to loading_1.
     */
    public static final int loading_1 = 2130837552;
    public static final int loading_2 = 2130837553;
    public static final int loading_3 = 2130837554;
    public static final int loading_4 = 2130837555;
    public static final int loading_5 = 2130837556;
    public static final int loading_circle = 2130837557;
    public static final int loading_note = 2130837558;
    public static final int loading_player = 2130837559;
    public static final int logo = 2130837560;
    public static final int logo_small = 2130837561;
    public static final int ls__bg_state_view = 2130837562;
    public static final int ls_empty = 2130837563;
    public static final int ls_error = 2130837564;
    public static final int ls_loading = 2130837565;
    public static final int pause = 2130837566;
    /**
     * R$id.play (2131296263) has the same name but a different value. Both are plain ints, so
     * passing one where the other belongs compiles but points at a different resource type.
     */
    public static final int play = 2130837567;
    public static final int player_seekbar = 2130837568;
    public static final int player_tip = 2130837569;
    public static final int qr = 2130837570;
    public static final int search = 2130837571;
    public static final int search_button_nor = 2130837572;
    public static final int search_button_sel = 2130837573;
    public static final int search_nor = 2130837574;
    public static final int search_sel = 2130837575;
    public static final int type_art = 2130837576;
    public static final int type_bg = 2130837577;
    public static final int type_disk = 2130837578;
    public static final int type_shine = 2130837579;
    public static final int umeng_common_gradient_green = 2130837580;
    public static final int umeng_common_gradient_orange = 2130837581;
    public static final int umeng_common_gradient_red = 2130837582;
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837583;
    public static final int umeng_update_btn_check_off_holo_light = 2130837584;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837585;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837586;
    public static final int umeng_update_btn_check_on_holo_light = 2130837587;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837588;
    public static final int umeng_update_button_cancel_bg_focused = 2130837589;
    public static final int umeng_update_button_cancel_bg_normal = 2130837590;
    public static final int umeng_update_button_cancel_bg_selector = 2130837591;
    public static final int umeng_update_button_cancel_bg_tap = 2130837592;
    public static final int umeng_update_button_check_selector = 2130837593;
    public static final int umeng_update_button_close_bg_selector = 2130837594;
    public static final int umeng_update_button_ok_bg_focused = 2130837595;
    public static final int umeng_update_button_ok_bg_normal = 2130837596;
    public static final int umeng_update_button_ok_bg_selector = 2130837597;
    public static final int umeng_update_button_ok_bg_tap = 2130837598;
    public static final int umeng_update_close_bg_normal = 2130837599;
    public static final int umeng_update_close_bg_tap = 2130837600;
    public static final int umeng_update_dialog_bg = 2130837601;
    public static final int umeng_update_title_bg = 2130837602;
    public static final int umeng_update_wifi_disable = 2130837603;
}
