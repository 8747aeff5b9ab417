package com.galsania.app.mv4tv;

/**
 * View IDs for findViewById. A lookup returns null when the current layout has no view with that
 * ID, so each ID only works against layouts that declare it.
 */
public final class R$id {
    /**
     * IDs count up by one from 2131296256, so a value says nothing about which layout defines the
     * view.
     */
    public static final int bg = 2131296256;
    public static final int bar = 2131296257;
    public static final int loadingLayout = 2131296258;
    public static final int top = 2131296259;
    public static final int image = 2131296260;
    public static final int title = 2131296261;
    public static final int controls = 2131296262;
    /**
     * This differs from R$drawable.play (2130837567); passing the drawable field to findViewById
     * finds no view.
     */
    public static final int play = 2131296263;
    public static final int favourite = 2131296264;
    public static final int source_label = 2131296265;
    public static final int source = 2131296266;
    public static final int duration_label = 2131296267;
    public static final int duration = 2131296268;
    public static final int score_label = 2131296269;
    public static final int score = 2131296270;
    public static final int list = 2131296271;
    public static final int clear = 2131296272;
    public static final int content = 2131296273;
    public static final int indicator = 2131296274;
    public static final int grid = 2131296275;
    public static final int arrow_left = 2131296276;
    public static final int arrow_right = 2131296277;
    public static final int history = 2131296278;
    public static final int search = 2131296279;
    public static final int big = 2131296280;
    public static final int top1 = 2131296281;
    public static final int top2 = 2131296282;
    public static final int bottom1 = 2131296283;
    public static final int bottom2 = 2131296284;
    public static final int surface = 2131296285;
    public static final int watermark = 2131296286;
    public static final int controller = 2131296287;
    /**
     * Shares its name with R$layout.stub_control_landscape (2130903065) but has a different value
     * (2131296288). Use this one to find the view and the layout field to inflate.
     */
    public static final int stub_control_landscape = 2131296288;
    public static final int edit = 2131296289;
    public static final int text = 2131296290;
    public static final int ok = 2131296291;
    public static final int cancel = 2131296292;
    public static final int border = 2131296293;
    public static final int rotate = 2131296294;
    public static final int disk = 2131296295;
    public static final int control_landscape = 2131296296;
    public static final int control_bottom = 2131296297;
    public static final int progress = 2131296298;
    public static final int time = 2131296299;
    public static final int seekto = 2131296300;
    public static final int control_top = 2131296301;
    public static final int control_wait = 2131296302;
    public static final int wait = 2131296303;
    public static final int speed = 2131296304;
    public static final int control_pre_wait = 2131296305;
    public static final int player_next_title = 2131296306;
    public static final int state = 2131296307;
    public static final int umeng_common_icon_view = 2131296308;
    public static final int umeng_common_notification_controller = 2131296309;
    public static final int umeng_common_rich_notification_continue = 2131296310;
    public static final int umeng_common_rich_notification_cancel = 2131296311;
    public static final int umeng_common_notification = 2131296312;
    public static final int umeng_common_title = 2131296313;
    public static final int umeng_common_progress_text = 2131296314;
    public static final int umeng_common_progress_bar = 2131296315;
    public static final int umeng_update_wifi_indicator = 2131296316;
    public static final int umeng_update_id_close = 2131296317;
    public static final int umeng_update_content = 2131296318;
    public static final int umeng_update_id_check = 2131296319;
    public static final int umeng_update_id_ok = 2131296320;
    public static final int umeng_update_id_cancel = 2131296321;
    public static final int umeng_update_id_ignore = 2131296322;
}
