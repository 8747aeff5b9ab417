package com.galsania.app.mv4tv;

/**
 * String resource IDs. getString turns one into text, while String.valueOf or concatenation on the
 * field yields the number instead, e.g. "2131099648" for app_name.
 */
public final class R$string {
    /**
     * app_name (2131099648) is below action_settings (2131099649) although it is declared after
     * it. Values follow the resource table, not this listing.
     */
    public static final int action_settings = 2131099649;
    public static final int app_name = 2131099648;
    public static final int hello_world = 2131099650;
    public static final int loading_loading = 2131099651;
    public static final int loading_empty = 2131099652;
    public static final int loading_error = 2131099653;
    public static final int loading_error2 = 2131099654;
    public static final int app_channel = 2131099655;
    public static final int umeng_app_key = 2131099656;
    public static final int net_work_fail = 2131099657;
    public static final int qq = 2131099658;
    public static final int type_art = 2131099659;
    public static final int back_to_home = 2131099660;
    public static final int back_to_search = 2131099661;
    public static final int title_history = 2131099662;
    public static final int title_favourite = 2131099663;
    public static final int title_search_result = 2131099664;
    public static final int title_detail = 2131099665;
    public static final int clear_history = 2131099666;
    public static final int clear_favourite = 2131099667;
    public static final int detail_swipe_download = 2131099668;
    public static final int detail_play = 2131099669;
    public static final int detail_favourite = 2131099670;
    public static final int detail_favourited = 2131099671;
    public static final int detail_source = 2131099672;
    public static final int detail_duration = 2131099673;
    public static final int detail_score = 2131099674;
    public static final int detail_add_favourite = 2131099675;
    public static final int detail_del_favourite = 2131099676;
    public static final int player_press_again = 2131099677;
    public static final int player_next_video = 2131099678;
    public static final int search_hot = 2131099679;
    public static final int search_hint = 2131099680;
    public static final int keyboard_chinese = 2131099681;
    public static final int keyboard_blank = 2131099682;
    public static final int keyboard_clear = 2131099683;
    public static final int keyboard_backspace = 2131099684;
    public static final int keyboard_search = 2131099685;
    public static final int content_count = 2131099686;
    public static final int content_count_search = 2131099687;
    public static final int tip_ok = 2131099688;
    public static final int tip_cancel = 2131099689;
    public static final int tip_quit = 2131099690;
    public static final int tip_quit_player = 2131099691;
    public static final int tip_clear_favourite = 2131099692;
    public static final int tip_clear_history = 2131099693;
    public static final int update_title = 2131099694;
    public static final int umeng_common_action_info_exist = 2131099695;
    public static final int umeng_common_info_interrupt = 2131099696;
    public static final int umeng_common_action_pause = 2131099697;
    public static final int umeng_common_action_continue = 2131099698;
    public static final int umeng_common_action_cancel = 2131099699;
    public static final int umeng_common_download_notification_prefix = 2131099700;
    public static final int umeng_common_pause_notification_prefix = 2131099701;
    public static final int umeng_common_start_download_notification = 2131099702;
    public static final int umeng_common_start_patch_notification = 2131099703;
    public static final int umeng_common_network_break_alert = 2131099704;
    public static final int umeng_common_download_failed = 2131099705;
    public static final int umeng_common_download_finish = 2131099706;
    public static final int umeng_common_patch_finish = 2131099707;
    public static final int umeng_common_silent_download_finish = 2131099708;
    public static final int umeng_common_icon = 2131099709;
    /**
     * Names from here on use mixed case, such as UMBreak_Network and UMToast_IsUpdating. A field
     * name equals its resource name exactly, so keep the casing when referencing one.
     */
    public static final int UMBreak_Network = 2131099710;
    public static final int UMUpdateTitle = 2131099711;
    public static final int UMNewVersion = 2131099712;
    public static final int UMUpdateContent = 2131099713;
    public static final int UMUpdateSize = 2131099714;
    public static final int UMTargetSize = 2131099715;
    public static final int UMGprsCondition = 2131099716;
    public static final int UMUpdateNow = 2131099717;
    public static final int UMAppUpdate = 2131099718;
    public static final int UMNotNow = 2131099719;
    public static final int UMIgnore = 2131099720;
    public static final int UMToast_IsUpdating = 2131099721;
    public static final int UMDialog_InstallAPK = 2131099722;
    public static final int UMUpdateCheck = 2131099723;
}
