package com.huawei.android.hms.hwid;

public final class R {
    
    public static final class attr {
    }
    
    public static final class color {
        public static final int upsdk_black = 2131099648;
        public static final int upsdk_blue_text_007dff = 2131099649;
        public static final int upsdk_blue_text_007dff_alpha_20 = 2131099650;
        public static final int upsdk_category_button_select_pressed = 2131099651;
        public static final int upsdk_category_button_select_stroke = 2131099652;
        public static final int upsdk_half_black = 2131099653;
        public static final int upsdk_transparent = 2131099654;
        public static final int upsdk_white = 2131099655;
    }
    
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165186;
        public static final int activity_vertical_margin = 2131165187;
        public static final int upsdk_dialog_content_size = 2131165184;
        public static final int upsdk_dialog_subtitle_size = 2131165185;
    }
    
    public static final class drawable {
        public static final int app_icon = 2130837504;
        public static final int hms_game_buoy_icon_normal = 2130837505;
        public static final int hms_game_buoy_red_dot = 2130837506;
        public static final int hms_game_icon = 2130837507;
        public static final int jpmodules_sdk_image_addclock = 2130837508;
        public static final int jpmodules_sdk_image_arrowleft = 2130837509;
        public static final int jpmodules_sdk_image_arrowright = 2130837510;
        public static final int jpmodules_sdk_image_butler = 2130837511;
        public static final int jpmodules_sdk_image_dlqq = 2130837512;
        public static final int jpmodules_sdk_image_gradebg = 2130837513;
        public static final int jpmodules_sdk_image_head = 2130837514;
        public static final int jpmodules_sdk_image_headbg = 2130837515;
        public static final int jpmodules_sdk_image_headbottonbg = 2130837516;
        public static final int jpmodules_sdk_image_loading = 2130837517;
        public static final int jpmodules_sdk_image_networkerr = 2130837518;
        public static final int jpmodules_sdk_image_phonebind = 2130837519;
        public static final int jpmodules_sdk_image_viptip = 2130837520;
        public static final int pay_ic_launcher = 2130837521;
        public static final int upsdk_btn_emphasis_normal_layer = 2130837522;
        public static final int upsdk_cancel_normal = 2130837523;
        public static final int upsdk_cancel_pressed = 2130837524;
        public static final int upsdk_third_download_bg = 2130837525;
        public static final int upsdk_update_all_button = 2130837526;
    }
    
    public static final class id {
        public static final int action = 2131361802;
        public static final int action_settings = 2131361819;
        public static final int appsize_textview = 2131361813;
        public static final int cancel_imageview = 2131361805;
        public static final int content_layout = 2131361814;
        public static final int content_textview = 2131361815;
        public static final int divider = 2131361807;
        public static final int download_info_progress = 2131361795;
        public static final int half_hide_small_icon = 2131361797;
        public static final int hms_message_text = 2131361792;
        public static final int hms_progress_bar = 2131361794;
        public static final int hms_progress_text = 2131361793;
        public static final int login_notice_view = 2131361799;
        public static final int name = 2131361816;
        public static final int name_layout = 2131361808;
        public static final int name_textview = 2131361809;
        public static final int size = 2131361818;
        public static final int size_layout = 2131361812;
        public static final int small_icon = 2131361798;
        public static final int small_window_layout = 2131361796;
        public static final int third_app_dl_progress_text = 2131361803;
        public static final int third_app_dl_progressbar = 2131361806;
        public static final int third_app_warn_text = 2131361804;
        public static final int top_notice_bg = 2131361800;
        public static final int top_notice_text = 2131361801;
        public static final int version = 2131361817;
        public static final int version_layout = 2131361810;
        public static final int version_textview = 2131361811;
    }
    
    public static final class layout {
        public static final int hms_download_progress = 2130968576;
        public static final int hms_game_buoy_window_small = 2130968577;
        public static final int hms_game_top_async_login = 2130968578;
        public static final int upsdk_app_dl_progress_dialog = 2130968579;
        public static final int upsdk_ota_update_view = 2130968580;
    }
    
    public static final class menu {
        public static final int main = 2131296256;
        public static final int menu_main = 2131296257;
    }
    
    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }
    
    public static final class string {
        public static final int action_settings = 2131034170;
        public static final int app_name = 2131034168;
        public static final int boardContentString = 2131034166;
        public static final int boardGotItString = 2131034167;
        public static final int boardTitleString = 2131034165;
        public static final int cancelString = 2131034160;
        public static final int confirmString = 2131034159;
        public static final int connect_server_fail_prompt_toast = 2131034113;
        public static final int getPermissinsFailString = 2131034164;
        public static final int getPermissinsOverString = 2131034163;
        public static final int getting_message_fail_prompt_toast = 2131034114;
        public static final int goSettingContentString = 2131034162;
        public static final int goSettingTitleString = 2131034161;
        public static final int hello_world = 2131034169;
        public static final int hms_abort = 2131034115;
        public static final int hms_abort_message = 2131034116;
        public static final int hms_bindfaildlg_message = 2131034117;
        public static final int hms_bindfaildlg_title = 2131034156;
        public static final int hms_cancel = 2131034118;
        public static final int hms_check_failure = 2131034119;
        public static final int hms_check_no_update = 2131034120;
        public static final int hms_checking = 2131034121;
        public static final int hms_confirm = 2131034122;
        public static final int hms_download_failure = 2131034123;
        public static final int hms_download_no_space = 2131034124;
        public static final int hms_download_retry = 2131034125;
        public static final int hms_downloading = 2131034126;
        public static final int hms_downloading_loading = 2131034127;
        public static final int hms_downloading_new = 2131034128;
        public static final int hms_game_login_notice = 2131034112;
        public static final int hms_install = 2131034129;
        public static final int hms_install_message = 2131034130;
        public static final int hms_retry = 2131034131;
        public static final int hms_update = 2131034132;
        public static final int hms_update_message = 2131034133;
        public static final int hms_update_message_new = 2131034134;
        public static final int hms_update_title = 2131034135;
        public static final int no_available_network_prompt_toast = 2131034136;
        public static final int third_app_dl_cancel_download_prompt_ex = 2131034137;
        public static final int third_app_dl_install_failed = 2131034138;
        public static final int third_app_dl_sure_cancel_download = 2131034139;
        public static final int tipContentString = 2131034158;
        public static final int tipTitleString = 2131034157;
        public static final int upsdk_app_dl_installing = 2131034140;
        public static final int upsdk_app_download_info_new = 2131034141;
        public static final int upsdk_app_size = 2131034142;
        public static final int upsdk_app_version = 2131034143;
        public static final int upsdk_cancel = 2131034144;
        public static final int upsdk_checking_update_prompt = 2131034145;
        public static final int upsdk_choice_update = 2131034146;
        public static final int upsdk_detail = 2131034147;
        public static final int upsdk_install = 2131034148;
        public static final int upsdk_ota_app_name = 2131034149;
        public static final int upsdk_ota_cancel = 2131034150;
        public static final int upsdk_ota_force_cancel_new = 2131034151;
        public static final int upsdk_ota_notify_updatebtn = 2131034152;
        public static final int upsdk_ota_title = 2131034153;
        public static final int upsdk_update_check_no_new_version = 2131034154;
        public static final int upsdk_updating = 2131034155;
    }
    
    public static final class style {
        public static final int AppBaseTheme = 2131230722;
        public static final int Theme_Dialog_Custom = 2131230721;
        public static final int UnityThemeSelector = 2131230723;
        public static final int upsdkDlDialog = 2131230720;
    }
}
