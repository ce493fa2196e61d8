package com.obrirel.app;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int button_click = 2130771992;
        public static int enter_from_left = 2130771997;
        public static int enter_from_right = 2130771998;
        public static int exit_to_left = 2130771999;
        public static int exit_to_right = 2130772000;
        public static int popup_hide = 2130772017;
        public static int popup_hide_notification = 2130772018;
        public static int popup_show = 2130772019;
        public static int popup_show_notification = 2130772020;
        public static int scale_up = 2130772021;
    }

    public static final class animator {
        private animator() {}

        public static int reduce_size = 2130837538;
        public static int regain_size = 2130837539;
    }

    public static final class array {
        private array() {}

        public static int better_graphic_lvl_array = 2130903040;
    }

    public static final class attr {
        private attr() {}

        public static int duration = 2130968966;
        public static int fromAlpha = 2130969082;
        public static int loop = 2130969265;
        public static int startOffset = 2130969526;
        public static int toAlpha = 2130969685;
    }

    public static final class color {
        private color() {}

        public static int colorAccent = 2131099693;
        public static int colorPrimary = 2131099694;
        public static int colorPrimaryDark = 2131099695;
        public static int fmc_notification_color = 2131099751;
        public static int ic_launcher_background = 2131099756;
        public static int loader_notification_color = 2131099757;
        public static int news_tab_indicator = 2131100409;
        public static int news_tab_track = 2131100410;
        public static int scrollBar = 2131100423;
        public static int selected_text_highlight = 2131100428;
        public static int separator = 2131100429;
        public static int server_first = 2131100430;
        public static int server_second = 2131100431;
        public static int speedometer_menu_text_active_color = 2131100432;
        public static int speedometer_menu_text_color = 2131100433;
        public static int textColorLight = 2131100440;
        public static int white = 2131100443;
        public static int whiteNeutral = 2131100444;
    }

    public static final class dimen {
        private dimen() {}

        public static int launcher_dialog_vertical_margin = 2131166001;
        public static int media_bar_height = 2131166421;
        public static int news_bar_height = 2131166619;
        public static int ui_notifications_button_height = 2131166650;
        public static int ui_notifications_height = 2131166651;
        public static int ui_notifications_space = 2131166652;
        public static int ui_notifications_width = 2131166653;
        public static int ui_samp_dialog_list_text_size = 2131166654;
    }

    public static final class drawable {
        private drawable() {}

        public static int background = 2131230841;
        public static int background_money = 2131230842;
        public static int background_money_xml = 2131230843;
        public static int background_xml = 2131230844;
        public static int bg_checkbox = 2131230845;
        public static int bg_edittext = 2131230846;
        public static int bg_edittext_outline = 2131230847;
        public static int bg_players_today = 2131230848;
        public static int bg_preview_news_button = 2131230849;
        public static int bg_seekbar = 2131230850;
        public static int bottom_nav_bg = 2131230851;
        public static int btn_yellow_not_enabled = 2131230860;
        public static int btn_yellow_ripple = 2131230861;
        public static int btn_yellow_ripple_outline = 2131230862;
        public static int button_grey = 2131230863;
        public static int button_grey_gradient_idle = 2131230864;
        public static int button_grey_gradient_pushed = 2131230865;
        public static int button_light = 2131230866;
        public static int button_light_gradient_idle = 2131230867;
        public static int button_light_gradient_pushed = 2131230868;
        public static int button_yellow = 2131230869;
        public static int button_yellow_gradient_idle = 2131230870;
        public static int button_yellow_gradient_pushed = 2131230871;
        public static int circle_dark = 2131230872;
        public static int circle_yellow = 2131230873;
        public static int close = 2131230874;
        public static int help_gradient = 2131230907;
        public static int ic_arrow_back_black_24dp = 2131230909;
        public static int ic_arrow_down = 2131230910;
        public static int ic_checkbox_off = 2131230911;
        public static int ic_checkbox_on = 2131230912;
        public static int ic_close_news = 2131230915;
        public static int ic_email = 2131230916;
        public static int ic_history = 2131230917;
        public static int ic_info = 2131230918;
        public static int ic_message = 2131230923;
        public static int ic_multimedia = 2131230928;
        public static int ic_news_arrow_up = 2131230929;
        public static int ic_online_high = 2131230930;
        public static int ic_online_low = 2131230931;
        public static int ic_online_medium = 2131230932;
        public static int ic_question = 2131230933;
        public static int ic_reinstall_game = 2131230934;
        public static int ic_reset_settings = 2131230935;
        public static int ic_ruble = 2131230936;
        public static int ic_server_florida = 2131230938;
        public static int ic_server_hawaii = 2131230939;
        public static int ic_server_indiana = 2131230940;
        public static int ic_server_nevada = 2131230941;
        public static int ic_server_test = 2131230942;
        public static int ic_server_texas = 2131230943;
        public static int ic_settings = 2131230944;
        public static int ic_share = 2131230945;
        public static int ic_shopping = 2131230946;
        public static int ic_site = 2131230947;
        public static int ic_site_bg = 2131230948;
        public static int ic_splash = 2131230949;
        public static int ic_telegram = 2131230950;
        public static int ic_telegram_bg = 2131230951;
        public static int ic_today_players = 2131230952;
        public static int ic_user = 2131230953;
        public static int ic_vk = 2131230954;
        public static int ic_vk_bg = 2131230955;
        public static int ic_youtube = 2131230956;
        public static int ic_youtube_bg = 2131230957;
        public static int logo = 2131230959;
        public static int logo2 = 2131230960;
        public static int no_image_available = 2131231020;
        public static int rounded_blue_bg = 2131231033;
        public static int rounded_yellow_bg = 2131231034;
        public static int samp_dialog_scroll_thumb = 2131231035;
        public static int samp_dialog_scroll_track = 2131231036;
        public static int scroll_thumb = 2131231037;
        public static int scrollbar_page = 2131231038;
        public static int shape_dialog = 2131231039;
        public static int shape_light = 2131231040;
        public static int shape_news = 2131231041;
        public static int shape_preview_news = 2131231042;
        public static int shape_question = 2131231043;
        public static int shape_seek_bar_text_thumb = 2131231044;
        public static int social_home_telegram = 2131231045;
        public static int social_home_vk = 2131231046;
        public static int splash_game = 2131231047;
        public static int ui_menu_window_bg = 2131231051;
        public static int ui_scoreboard_bg = 2131231052;
        public static int ui_scoreboard_edit_bg = 2131231053;
        public static int ui_scoreboard_head = 2131231054;
        public static int ui_scoreboard_logo = 2131231055;
        public static int ui_scoreboard_logo_bg = 2131231056;
        public static int ui_scoreboard_x2 = 2131231057;
        public static int ui_scoreboard_x3 = 2131231058;
        public static int ui_scoreboard_x4 = 2131231059;
        public static int update_apk_dialog_bg = 2131231060;
    }

    public static final class font {
        private font() {}

        public static int arial = 2131296256;
        public static int arial_bold = 2131296257;
        public static int montserrat_bold = 2131296258;
        public static int montserrat_medium = 2131296259;
        public static int roboto_bold = 2131296260;
        public static int roboto_light = 2131296261;
        public static int roboto_medium = 2131296262;
        public static int roboto_regular = 2131296263;
        public static int ttnorms_bold = 2131296264;
        public static int ttnorms_extrabold = 2131296265;
        public static int ttnorms_light = 2131296266;
        public static int ttnorms_medium = 2131296267;
        public static int ttnorms_regular = 2131296268;
    }

    public static final class id {
        private id() {}

        public static int activity_home_background = 2131361859;
        public static int activity_home_fullScreenFragment = 2131361860;
        public static int activity_home_llSettings = 2131361861;
        public static int activity_home_llShop = 2131361862;
        public static int activity_home_navBar = 2131361863;
        public static int activity_home_pageFragment = 2131361864;
        public static int activity_home_rlPlay = 2131361865;
        public static int activity_home_tvSettings = 2131361866;
        public static int activity_home_tvShop = 2131361867;
        public static int activity_home_tvShopBonus = 2131361868;
        public static int activity_install_apk_button = 2131361869;
        public static int activity_install_apk_buttonHelp = 2131361870;
        public static int activity_install_apk_fragmentContainer = 2131361871;
        public static int activity_install_apk_fragmentContainer2 = 2131361872;
        public static int activity_install_apk_fullScreenFragment = 2131361873;
        public static int activity_install_apk_title = 2131361874;
        public static int activity_install_apk_title2 = 2131361875;
        public static int activity_install_buttonHelp = 2131361876;
        public static int activity_install_download = 2131361877;
        public static int activity_install_downloadProgress = 2131361878;
        public static int activity_install_downloadProgressText = 2131361879;
        public static int activity_install_downloadProgressText2 = 2131361880;
        public static int activity_install_downloadTitle = 2131361881;
        public static int activity_install_fullScreenFragment = 2131361882;
        public static int activity_install_title = 2131361883;
        public static int activity_install_title2 = 2131361884;
        public static int activity_main_guide1 = 2131361885;
        public static int activity_main_guide2 = 2131361886;
        public static int activity_main_logo = 2131361887;
        public static int activity_main_state = 2131361888;
        public static int activity_main_surface = 2131361889;
        public static int activity_update_apk_buttonInstall = 2131361890;
        public static int activity_update_apk_buttonManualInstall = 2131361891;
        public static int activity_update_apk_dialog = 2131361892;
        public static int activity_update_apk_manualInstallTip = 2131361893;
        public static int activity_update_apk_version = 2131361894;
        public static int activity_web_view_close = 2131361895;
        public static int activity_web_view_title = 2131361896;
        public static int activity_web_view_webView = 2131361897;
        public static int close_fragment = 2131361938;
        public static int flNews = 2131362004;
        public static int fragment_advanced_settings_cbCutout = 2131362008;
        public static int fragment_advanced_settings_cbDisplayFps = 2131362009;
        public static int fragment_advanced_settings_cbHUD = 2131362010;
        public static int fragment_advanced_settings_cbRadar = 2131362011;
        public static int fragment_advanced_settings_cbTimestamp = 2131362012;
        public static int fragment_advanced_settings_cbWidgets = 2131362013;
        public static int fragment_advanced_settings_llCutout = 2131362014;
        public static int fragment_advanced_settings_llDisplayFps = 2131362015;
        public static int fragment_advanced_settings_llHUD = 2131362016;
        public static int fragment_advanced_settings_llRadar = 2131362017;
        public static int fragment_advanced_settings_llTimestamp = 2131362018;
        public static int fragment_advanced_settings_llWidgets = 2131362019;
        public static int fragment_advanced_settings_sbChat = 2131362020;
        public static int fragment_advanced_settings_sbFps = 2131362021;
        public static int fragment_advanced_settings_spinnerGraphic = 2131362022;
        public static int fragment_advanced_settings_tvCutout = 2131362023;
        public static int fragment_advanced_settings_tvDisplayFps = 2131362024;
        public static int fragment_advanced_settings_tvHUD = 2131362025;
        public static int fragment_advanced_settings_tvRadar = 2131362026;
        public static int fragment_advanced_settings_tvSpinnerGraphic = 2131362027;
        public static int fragment_advanced_settings_tvTimestamp = 2131362028;
        public static int fragment_advanced_settings_tvWidgets = 2131362029;
        public static int fragment_client = 2131362030;
        public static int fragment_client_settings_btnNameHistory = 2131362031;
        public static int fragment_client_settings_btnReinstallGame = 2131362032;
        public static int fragment_client_settings_btnResetSettings = 2131362033;
        public static int fragment_client_settings_buttonHelp = 2131362034;
        public static int fragment_client_settings_etNickName = 2131362035;
        public static int fragment_client_settings_ivMediaArrow = 2131362036;
        public static int fragment_client_settings_llMain = 2131362037;
        public static int fragment_client_settings_llMediaBar = 2131362038;
        public static int fragment_client_settings_llMediaShow = 2131362039;
        public static int fragment_client_settings_llNickName = 2131362040;
        public static int fragment_client_settings_rlSite = 2131362041;
        public static int fragment_client_settings_rlTelegram = 2131362042;
        public static int fragment_client_settings_rlVk = 2131362043;
        public static int fragment_client_settings_rlYoutube = 2131362044;
        public static int fragment_client_settings_tvVersion = 2131362045;
        public static int fragment_help_items = 2131362047;
        public static int fragment_help_main = 2131362048;
        public static int fragment_help_toolbar = 2131362049;
        public static int fragment_our_server_news = 2131362050;
        public static int fragment_our_server_servers = 2131362051;
        public static int fragment_our_server_todayPlayersIcon = 2131362052;
        public static int fragment_our_server_todayPlayersText = 2131362053;
        public static int fragment_our_server_tvOurServers = 2131362054;
        public static int fragment_preview_news = 2131362055;
        public static int fragment_preview_news_button = 2131362056;
        public static int fragment_preview_news_image = 2131362057;
        public static int fragment_preview_news_text = 2131362058;
        public static int fragment_settings_pager = 2131362059;
        public static int fragment_settings_tabs = 2131362060;
        public static int fragment_shopping_Replenish = 2131362061;
        public static int fragment_shopping_etEmail = 2131362062;
        public static int fragment_shopping_etNickName = 2131362063;
        public static int fragment_shopping_etSum = 2131362064;
        public static int fragment_shopping_spinnerServer = 2131362065;
        public static int fragment_shopping_title = 2131362066;
        public static int fragment_shopping_tvMoneyConvert = 2131362067;
        public static int fragment_shopping_tvSpinnerServer = 2131362068;
        public static int fragment_view_pager_news = 2131362069;
        public static int fragment_view_pager_news_close = 2131362070;
        public static int fragment_view_pager_news_pager = 2131362071;
        public static int fragment_view_pager_news_storyTabLayout = 2131362072;
        public static int inNewsArrow = 2131362097;
        public static int item_help_button = 2131362103;
        public static int item_help_text = 2131362104;
        public static int item_help_title = 2131362105;
        public static int item_news = 2131362106;
        public static int item_news_image = 2131362107;
        public static int item_news_text = 2131362108;
        public static int item_server_body = 2131362109;
        public static int item_server_bonusText = 2131362110;
        public static int item_server_buttonPlay = 2131362111;
        public static int item_server_icon = 2131362112;
        public static int item_server_iconImage = 2131362113;
        public static int item_server_nameText = 2131362114;
        public static int item_server_onlineText = 2131362115;
        public static int ivSocialTg = 2131362117;
        public static int ivSocialVk = 2131362118;
        public static int kill_process = 2131362121;
        public static int launcher_dialog = 2131362123;
        public static int launcher_dialog_body = 2131362124;
        public static int launcher_dialog_fragmentContainer = 2131362125;
        public static int launcher_dialog_neutralButton = 2131362126;
        public static int launcher_dialog_neutralButtonArea = 2131362127;
        public static int launcher_dialog_positiveButton = 2131362128;
        public static int launcher_dialog_positiveButtonArea = 2131362129;
        public static int launcher_dialog_text = 2131362130;
        public static int launcher_dialog_title = 2131362131;
        public static int launcher_help_dialog_contact_support = 2131362132;
        public static int launcher_help_dialog_open_help = 2131362133;
        public static int launcher_help_dialog_share_logs = 2131362134;
        public static int llNews = 2131362145;
        public static int obrirel_banner = 2131362221;
        public static int recreate = 2131362257;
        public static int rvNews = 2131362267;
        public static int seekbar_thumb_tvProgress = 2131362288;
    }

    public static final class layout {
        private layout() {}

        public static int activity_fragment_install = 2131558428;
        public static int activity_home = 2131558429;
        public static int activity_install = 2131558430;
        public static int activity_install_apk = 2131558431;
        public static int activity_main = 2131558432;
        public static int activity_update_apk = 2131558433;
        public static int activity_web_view = 2131558434;
        public static int fragment_advanced_settings = 2131558452;
        public static int fragment_client_settings = 2131558453;
        public static int fragment_help = 2131558454;
        public static int fragment_our_servers = 2131558455;
        public static int fragment_settings = 2131558456;
        public static int fragment_shopping = 2131558457;
        public static int fragment_view_news = 2131558458;
        public static int fragment_view_pager_news = 2131558459;
        public static int item_help = 2131558460;
        public static int item_news = 2131558461;
        public static int item_server = 2131558462;
        public static int launcher_dialog = 2131558463;
        public static int launcher_help_dialog = 2131558464;
        public static int news = 2131558516;
        public static int obrirel_banner = 2131558523;
        public static int obrirel_text = 2131558524;
        public static int seekbar_thumb = 2131558526;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
    }

    public static final class string {
        private string() {}

        public static int abi_support_error_text_32 = 2131886107;
        public static int abi_support_error_text_64 = 2131886108;
        public static int abi_support_error_title = 2131886109;
        public static int activity_home_nav_settings = 2131886110;
        public static int activity_home_nav_shop = 2131886111;
        public static int activity_install_apk_dialog_title = 2131886112;
        public static int activity_install_apk_title = 2131886113;
        public static int activity_install_button = 2131886114;
        public static int activity_install_title_load_apk = 2131886115;
        public static int activity_update_apk_button_install_manual = 2131886116;
        public static int activity_update_apk_button_install_manual_tip = 2131886117;
        public static int activity_update_apk_text = 2131886118;
        public static int activity_update_apk_title = 2131886119;
        public static int better_graphic = 2131886123;
        public static int better_graphic_lvl_0 = 2131886124;
        public static int better_graphic_lvl_1 = 2131886125;
        public static int better_graphic_lvl_2 = 2131886126;
        public static int cancel = 2131886133;
        public static int close = 2131886138;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886139;
        public static int dec_of_dec = 2131886158;
        public static int default_web_client_id = 2131886159;
        public static int do_not_close_app_during_load_files = 2131886160;
        public static int donate_response_error_go_to_site = 2131886161;
        public static int donate_response_error_text = 2131886162;
        public static int donate_response_error_title = 2131886163;
        public static int donate_response_http_error_text = 2131886164;
        public static int error = 2131886165;
        public static int fcm_notifications_channel_id = 2131886172;
        public static int fcm_notifications_channel_name = 2131886173;
        public static int fragment_advanced_settings_better_graphic = 2131886188;
        public static int fragment_advanced_settings_cutout = 2131886189;
        public static int fragment_advanced_settings_display_fps = 2131886190;
        public static int fragment_advanced_settings_old_hud = 2131886191;
        public static int fragment_advanced_settings_old_radar = 2131886192;
        public static int fragment_advanced_settings_old_widgets = 2131886193;
        public static int fragment_advanced_settings_pagesize = 2131886194;
        public static int fragment_advanced_settings_set_fps = 2131886195;
        public static int fragment_advanced_settings_timestamp = 2131886196;
        public static int fragment_advanced_settings_title_chat = 2131886197;
        public static int fragment_advanced_settings_title_display = 2131886198;
        public static int fragment_advanced_settings_title_graphic = 2131886199;
        public static int fragment_advanced_settings_title_interface = 2131886200;
        public static int fragment_client_settings_button_reinstall_game = 2131886201;
        public static int fragment_client_settings_button_reset_settings = 2131886202;
        public static int fragment_client_settings_desc_reinstall_game = 2131886203;
        public static int fragment_client_settings_desc_reset_settings = 2131886204;
        public static int fragment_client_settings_game_version = 2131886205;
        public static int fragment_client_settings_title_socials = 2131886206;
        public static int fragment_shopping_converter_str = 2131886207;
        public static int fragment_shopping_converter_value_str = 2131886208;
        public static int fragment_shopping_title = 2131886209;
        public static int gcm_defaultSenderId = 2131886210;
        public static int google_api_key = 2131886211;
        public static int google_app_id = 2131886212;
        public static int google_crash_reporting_api_key = 2131886213;
        public static int google_storage_bucket = 2131886214;
        public static int help = 2131886215;
        public static int help_bottom_text = 2131886216;
        public static int help_bottom_title = 2131886217;
        public static int hint_sum = 2131886219;
        public static int hint_your_email = 2131886220;
        public static int hint_your_nickname = 2131886221;
        public static int install_apk_error = 2131886223;
        public static int install_apk_file_not_found = 2131886224;
        public static int invalid_nickname_dialog_button = 2131886225;
        public static int invalid_nickname_dialog_text = 2131886226;
        public static int invalid_nickname_dialog_title = 2131886227;
        public static int item_server_button_play = 2131886228;
        public static int item_server_online_high = 2131886229;
        public static int item_server_online_low = 2131886230;
        public static int item_server_online_medium = 2131886231;
        public static int launcher_help_dialog_contact_support = 2131886233;
        public static int launcher_help_dialog_open_help = 2131886234;
        public static int launcher_help_dialog_share_logs = 2131886235;
        public static int launcher_init_error_text = 2131886236;
        public static int launcher_init_error_title = 2131886237;
        public static int load_api_error_continue_offline = 2131886238;
        public static int load_api_error_text = 2131886239;
        public static int load_api_out_off_attempts_text = 2131886240;
        public static int load_api_out_off_attempts_title = 2131886241;
        public static int load_config_api_error_title = 2131886242;
        public static int load_update_api_error_title = 2131886243;
        public static int loader_loading_file_current_of_total = 2131886244;
        public static int loader_message_loading_client = 2131886245;
        public static int loader_notifications_channel_id = 2131886246;
        public static int loader_notifications_channel_name = 2131886247;
        public static int loader_on_finish_apk_loaded = 2131886248;
        public static int loader_on_finish_files_updated = 2131886249;
        public static int loader_retry = 2131886250;
        public static int loader_starting = 2131886251;
        public static int loader_title_update_game = 2131886252;
        public static int loader_unzip_archives = 2131886253;
        public static int names_history_empty = 2131886354;
        public static int names_history_item = 2131886355;
        public static int names_history_title = 2131886356;
        public static int news = 2131886357;
        public static int no_space_error_title = 2131886358;
        public static int no_space_for_load_message = 2131886359;
        public static int no_space_for_unzip_message = 2131886360;
        public static int our_server = 2131886361;
        public static int players_today = 2131886367;
        public static int please_wait = 2131886368;
        public static int project_id = 2131886369;
        public static int reinstall = 2131886370;
        public static int reinstall_game = 2131886371;
        public static int repeat_attempt = 2131886372;
        public static int replenish = 2131886373;
        public static int section_advanced_settings = 2131886378;
        public static int section_client_settings = 2131886379;
        public static int select_server = 2131886380;
        public static int settings_was_reset = 2131886381;
        public static int share_logs_dest = 2131886382;
        public static int share_logs_error = 2131886383;
        public static int share_logs_not_found = 2131886384;
        public static int share_logs_title = 2131886385;
        public static int shop = 2131886386;
        public static int state_config_was_updated = 2131886389;
        public static int state_load_config_api = 2131886390;
        public static int state_load_update_api = 2131886391;
        public static int state_now_u_can_quit = 2131886392;
        public static int state_update_config = 2131886393;
        public static int storage_error_text = 2131886395;
        public static int storage_error_title = 2131886396;
        public static int str_of_str = 2131886397;
        public static int takes_some_time = 2131886398;
        public static int tex_type_error_text = 2131886399;
        public static int tex_type_error_title = 2131886400;
        public static int update = 2131886401;
        public static int version_of_game = 2131886402;
        public static int wait_until_response = 2131886403;
        public static int you_are_sure = 2131886404;
        public static int you_should_enter_correct_email = 2131886405;
        public static int you_should_enter_correct_nickname = 2131886406;
        public static int you_should_enter_correct_sum = 2131886407;
        public static int you_should_select_server = 2131886408;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131951627;
        public static int AppTheme_BlackStatusBar = 2131951628;
        public static int AppTheme_Starting = 2131951629;
        public static int AppTheme_WindowAnimationStyle = 2131951630;
        public static int DefaultDialog = 2131951917;
        public static int DefaultDialog_Body = 2131951918;
        public static int DefaultDialog_NegativeButton = 2131951919;
        public static int DefaultDialog_PositiveButton = 2131951920;
        public static int DefaultDialog_Title = 2131951921;
        public static int TabFont = 2131952035;
    }

    public static final class styleable {
        private styleable() {}

        public static int BlinkingTextView_duration = 0;
        public static int BlinkingTextView_fromAlpha = 1;
        public static int BlinkingTextView_loop = 2;
        public static int BlinkingTextView_startOffset = 3;
        public static int BlinkingTextView_toAlpha = 4;
        public static int[] BlinkingTextView = new int[]{2130968966, 2130969082, 2130969265, 2130969526, 2130969685};
    }

    public static final class xml {
        private xml() {}

        public static int data_extraction_rules = 2132082688;
        public static int file_paths = 2132082689;
        public static int network_security_config = 2132082691;
        public static int remote_config_defaults = 2132082692;
    }
}
