package com.ralrelio.epicdefense0;

public final class R {

    public static final class anim {
        public static final int rotate = 2130968576;
        public static final int umeng_fb_slide_in_from_left = 2130968577;
        public static final int umeng_fb_slide_in_from_right = 2130968578;
        public static final int umeng_fb_slide_out_from_left = 2130968579;
        public static final int umeng_fb_slide_out_from_right = 2130968580;
    }

    public static final class attr {
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 2131099648;
        public static final int ga_reportUncaughtExceptions = 2131099649;
    }

    public static final class color {
        public static final int error_message = 2131165185;
        public static final int screen_background = 2131165184;
        public static final int umeng_fb_color_btn_normal = 2131165187;
        public static final int umeng_fb_color_btn_pressed = 2131165186;
    }

    public static final class drawable {
        public static final int ic_coins = 2130837504;
        public static final int icon = 2130837505;
        public static final int splash = 2130837506;
        public static final int umeng_common_gradient_green = 2130837507;
        public static final int umeng_common_gradient_orange = 2130837508;
        public static final int umeng_common_gradient_red = 2130837509;
        public static final int umeng_fb_arrow_right = 2130837510;
        public static final int umeng_fb_back_normal = 2130837511;
        public static final int umeng_fb_back_selected = 2130837512;
        public static final int umeng_fb_back_selector = 2130837513;
        public static final int umeng_fb_bar_bg = 2130837514;
        public static final int umeng_fb_btn_bg_selector = 2130837515;
        public static final int umeng_fb_conversation_bg = 2130837516;
        public static final int umeng_fb_gradient_green = 2130837517;
        public static final int umeng_fb_gradient_orange = 2130837518;
        public static final int umeng_fb_gray_frame = 2130837519;
        public static final int umeng_fb_list_item = 2130837520;
        public static final int umeng_fb_list_item_pressed = 2130837521;
        public static final int umeng_fb_list_item_selector = 2130837522;
        public static final int umeng_fb_logo = 2130837523;
        public static final int umeng_fb_point_new = 2130837524;
        public static final int umeng_fb_point_normal = 2130837525;
        public static final int umeng_fb_reply_left_bg = 2130837526;
        public static final int umeng_fb_reply_right_bg = 2130837527;
        public static final int umeng_fb_see_list_normal = 2130837528;
        public static final int umeng_fb_see_list_pressed = 2130837529;
        public static final int umeng_fb_see_list_selector = 2130837530;
        public static final int umeng_fb_statusbar_icon = 2130837531;
        public static final int umeng_fb_submit_selector = 2130837532;
        public static final int umeng_fb_tick_normal = 2130837533;
        public static final int umeng_fb_tick_selected = 2130837534;
        public static final int umeng_fb_tick_selector = 2130837535;
        public static final int umeng_fb_top_banner = 2130837536;
        public static final int umeng_fb_user_bubble = 2130837537;
        public static final int umeng_fb_write_normal = 2130837538;
        public static final int umeng_fb_write_pressed = 2130837539;
        public static final int umeng_fb_write_selector = 2130837540;
        public static final int widget = 2130837541;
    }

    public static final class id {
        public static final int analogClock1 = 2131230765;
        public static final int bg = 2131230729;
        public static final int btn = 2131230764;
        public static final int editText1 = 2131230723;
        public static final int gameView = 2131230726;
        public static final int icon = 2131230734;
        public static final int imageButton1 = 2131230722;
        public static final int imageButton2 = 2131230725;
        public static final int imageView1 = 2131230721;
        public static final int item_name = 2131230732;
        public static final int item_quantity = 2131230733;
        public static final int list = 2131230740;
        public static final int loading = 2131230730;
        public static final int logo = 2131230731;
        public static final int message = 2131230720;
        public static final int relativeLayout1 = 2131230735;
        public static final int tapjoyAd = 2131230728;
        public static final int textView1 = 2131230724;
        public static final int title = 2131230739;
        public static final int txtfavname = 2131230736;
        public static final int txtfavpath = 2131230737;
        public static final int txtstatus = 2131230738;
        public static final int umeng_common_icon_view = 2131230741;
        public static final int umeng_common_notification = 2131230745;
        public static final int umeng_common_notification_controller = 2131230742;
        public static final int umeng_common_progress_bar = 2131230748;
        public static final int umeng_common_progress_text = 2131230747;
        public static final int umeng_common_rich_notification_cancel = 2131230744;
        public static final int umeng_common_rich_notification_continue = 2131230743;
        public static final int umeng_common_title = 2131230746;
        public static final int umeng_fb_back = 2131230750;
        public static final int umeng_fb_contact_header = 2131230749;
        public static final int umeng_fb_contact_info = 2131230752;
        public static final int umeng_fb_contact_update_at = 2131230753;
        public static final int umeng_fb_conversation_contact_entry = 2131230755;
        public static final int umeng_fb_conversation_header = 2131230754;
        public static final int umeng_fb_conversation_list_wrapper = 2131230756;
        public static final int umeng_fb_conversation_umeng_logo = 2131230761;
        public static final int umeng_fb_list_reply_header = 2131230762;
        public static final int umeng_fb_reply_content = 2131230760;
        public static final int umeng_fb_reply_content_wrapper = 2131230758;
        public static final int umeng_fb_reply_date = 2131230763;
        public static final int umeng_fb_reply_list = 2131230757;
        public static final int umeng_fb_save = 2131230751;
        public static final int umeng_fb_send = 2131230759;
        public static final int wapsAd = 2131230727;
    }

    public static final class layout {
        public static final int billing_not_supported = 2130903040;
        public static final int cap_share = 2130903041;
        public static final int game = 2130903042;
        public static final int item_row = 2130903043;
        public static final int promo_gameitem = 2130903044;
        public static final int promo_gamelist = 2130903045;
        public static final int umeng_common_download_notification = 2130903046;
        public static final int umeng_fb_activity_contact = 2130903047;
        public static final int umeng_fb_activity_conversation = 2130903048;
        public static final int umeng_fb_list_header = 2130903049;
        public static final int umeng_fb_list_item = 2130903050;
        public static final int umeng_fb_new_reply_alert_dialog = 2130903051;
        public static final int widgetlayout = 2130903052;
        public static final int widgetprovider = 2130903053;
    }

    public static final class string {
        public static final int app_launch = 2131034121;
        public static final int app_name = 2131034120;
        public static final int billing_not_supported_message = 2131034122;
        public static final int buy_100000_points = 2131034129;
        public static final int buy_10000_points = 2131034125;
        public static final int buy_20000_points = 2131034126;
        public static final int buy_3000_points = 2131034124;
        public static final int buy_45000_points = 2131034127;
        public static final int buy_72000_points = 2131034128;
        public static final int email = 2131034133;
        public static final int ga_trackingId = 2131034112;
        public static final int purchasefailed = 2131034147;
        public static final int share_email_title = 2131034132;
        public static final int share_game_title = 2131034123;
        public static final int share_title = 2131034131;
        public static final int str_alreadyget = 2131034116;
        public static final int str_buypoints = 2131034138;
        public static final int str_buypts = 2131034150;
        public static final int str_cancel = 2131034143;
        public static final int str_cancelled = 2131034149;
        public static final int str_confirm = 2131034119;
        public static final int str_download = 2131034114;
        public static final int str_entername = 2131034141;
        public static final int str_feedback = 2131034155;
        public static final int str_freePoints = 2131034152;
        public static final int str_freepts = 2131034144;
        public static final int str_get = 2131034118;
        public static final int str_getmoney = 2131034154;
        public static final int str_getpts = 2131034115;
        public static final int str_gift = 2131034153;
        public static final int str_knowthat = 2131034139;
        public static final int str_listtitle = 2131034113;
        public static final int str_mw = 2131034146;
        public static final int str_no = 2131034136;
        public static final int str_notget = 2131034117;
        public static final int str_ok = 2131034142;
        public static final int str_player = 2131034140;
        public static final int str_pleasewait = 2131034148;
        public static final int str_purchasefinishing = 2131034151;
        public static final int str_rate = 2131034156;
        public static final int str_share = 2131034130;
        public static final int str_sureexit = 2131034134;
        public static final int str_tips = 2131034137;
        public static final int str_tryother = 2131034145;
        public static final int str_yes = 2131034135;
        public static final int umeng_common_action_cancel = 2131034161;
        public static final int umeng_common_action_continue = 2131034160;
        public static final int umeng_common_action_info_exist = 2131034157;
        public static final int umeng_common_action_pause = 2131034159;
        public static final int umeng_common_download_failed = 2131034167;
        public static final int umeng_common_download_finish = 2131034168;
        public static final int umeng_common_download_notification_prefix = 2131034162;
        public static final int umeng_common_icon = 2131034171;
        public static final int umeng_common_info_interrupt = 2131034158;
        public static final int umeng_common_network_break_alert = 2131034166;
        public static final int umeng_common_patch_finish = 2131034169;
        public static final int umeng_common_pause_notification_prefix = 2131034163;
        public static final int umeng_common_silent_download_finish = 2131034170;
        public static final int umeng_common_start_download_notification = 2131034164;
        public static final int umeng_common_start_patch_notification = 2131034165;
        public static final int umeng_fb_back = 2131034174;
        public static final int umeng_fb_contact_info = 2131034177;
        public static final int umeng_fb_contact_info_hint = 2131034172;
        public static final int umeng_fb_contact_title = 2131034176;
        public static final int umeng_fb_contact_update_at = 2131034173;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131034185;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131034184;
        public static final int umeng_fb_notification_ticker_text = 2131034183;
        public static final int umeng_fb_powered_by = 2131034182;
        public static final int umeng_fb_reply_content_default = 2131034180;
        public static final int umeng_fb_reply_content_hint = 2131034178;
        public static final int umeng_fb_reply_date_default = 2131034181;
        public static final int umeng_fb_send = 2131034179;
        public static final int umeng_fb_title = 2131034175;
    }
}
