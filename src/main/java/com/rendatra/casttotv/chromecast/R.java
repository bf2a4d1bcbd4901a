package com.rendatra.casttotv.chromecast;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int bounce = 0x7f01000c;
        public static final int scale_down = 0x7f010025;
        public static final int scale_up = 0x7f010026;

        private anim() {
        }
    }

    public static final class array {
        public static final int array_dot_active = 0x7f030000;
        public static final int array_dot_inactive = 0x7f030001;
        public static final int play_back_speed = 0x7f030004;
        public static final int videourl_filters = 0x7f030005;

        private array() {
        }
    }

    public static final class attr {
        public static final int bubbleColor = 0x7f04007b;
        public static final int bubbleSize = 0x7f04007c;
        public static final int bubbleTextColor = 0x7f04007d;
        public static final int bubbleTextSize = 0x7f04007e;
        public static final int fontName = 0x7f040212;
        public static final int handleColor = 0x7f040228;
        public static final int hideScrollbar = 0x7f040233;
        public static final int showBubble = 0x7f040418;
        public static final int showTrack = 0x7f04041f;
        public static final int srb_clearRatingEnabled = 0x7f040437;
        public static final int srb_clickable = 0x7f040438;
        public static final int srb_drawableEmpty = 0x7f040439;
        public static final int srb_drawableFilled = 0x7f04043a;
        public static final int srb_isIndicator = 0x7f04043b;
        public static final int srb_minimumStars = 0x7f04043c;
        public static final int srb_numStars = 0x7f04043d;
        public static final int srb_rating = 0x7f04043e;
        public static final int srb_scrollable = 0x7f04043f;
        public static final int srb_starHeight = 0x7f040440;
        public static final int srb_starPadding = 0x7f040441;
        public static final int srb_starWidth = 0x7f040442;
        public static final int srb_stepSize = 0x7f040443;
        public static final int trackColor = 0x7f040505;

        private attr() {
        }
    }

    public static final class color {
        public static final int bg_ads = 0x7f060021;
        public static final int bg_ads_1 = 0x7f060022;
        public static final int bg_conner_ads = 0x7f060023;
        public static final int bg_drawer = 0x7f060024;
        public static final int bg_main = 0x7f060025;
        public static final int bg_splash1 = 0x7f060026;
        public static final int bg_toolbar = 0x7f060027;
        public static final int black = 0x7f060028;
        public static final int black_60 = 0x7f060029;
        public static final int black_70 = 0x7f06002a;
        public static final int black_blur = 0x7f06002b;
        public static final int colorRippleEffect = 0x7f060051;
        public static final int color_ads = 0x7f060052;
        public static final int color_audio = 0x7f060053;
        public static final int color_bg_3 = 0x7f060054;
        public static final int color_bg_content_screen = 0x7f060055;
        public static final int color_bg_toolbar = 0x7f060056;
        public static final int color_bg_toolbar_opacity = 0x7f060057;
        public static final int color_bg_toolbar_red = 0x7f060058;
        public static final int color_button_default = 0x7f060059;
        public static final int color_button_default_2 = 0x7f06005a;
        public static final int color_button_screen_mirror = 0x7f06005b;
        public static final int color_click_button = 0x7f06005c;
        public static final int color_content_main = 0x7f06005d;
        public static final int color_ip_address = 0x7f06005e;
        public static final int color_photos = 0x7f06005f;
        public static final int color_primary_transparent = 0x7f060060;
        public static final int color_text_content = 0x7f060061;
        public static final int color_text_default = 0x7f060062;
        public static final int color_text_default_1 = 0x7f060063;
        public static final int color_text_default_1_80 = 0x7f060064;
        public static final int color_text_default_60 = 0x7f060065;
        public static final int color_text_default_80 = 0x7f060066;
        public static final int color_text_default_type_2 = 0x7f060067;
        public static final int color_title_button = 0x7f060068;
        public static final int color_title_button_60 = 0x7f060069;
        public static final int color_title_chromecast = 0x7f06006a;
        public static final int color_title_screen_mirroring = 0x7f06006b;
        public static final int color_video = 0x7f06006c;
        public static final int color_view = 0x7f06006d;
        public static final int green = 0x7f0600a7;
        public static final int green_blur = 0x7f0600a8;
        public static final int line_divider = 0x7f0600ad;
        public static final int mat_color = 0x7f0601f5;
        public static final int md_divider_black = 0x7f06025e;
        public static final int md_grey_200 = 0x7f06025f;
        public static final int md_grey_300 = 0x7f060260;
        public static final int md_grey_400 = 0x7f060261;
        public static final int md_grey_500 = 0x7f060262;
        public static final int md_grey_600 = 0x7f060263;
        public static final int md_grey_700 = 0x7f060264;
        public static final int md_grey_800 = 0x7f060265;
        public static final int pb_progress = 0x7f0602b1;
        public static final int pb_progress_ads = 0x7f0602b2;
        public static final int primaryText = 0x7f0602b3;
        public static final int purple_200 = 0x7f0602bc;
        public static final int purple_500 = 0x7f0602bd;
        public static final int purple_700 = 0x7f0602be;
        public static final int secondaryText = 0x7f0602c1;
        public static final int teal_200 = 0x7f0602cc;
        public static final int teal_700 = 0x7f0602cd;
        public static final int white = 0x7f060306;
        public static final int white_60 = 0x7f060307;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0702e5;
        public static final int activity_vertical_margin = 0x7f0702e6;
        public static final int dots_height = 0x7f07034c;
        public static final int dots_margin_bottom = 0x7f07034d;
        public static final int fastscroll_bubble_padding = 0x7f07034e;
        public static final int fastscroll_bubble_padding_small = 0x7f07034f;
        public static final int fastscroll_bubble_radius = 0x7f070350;
        public static final int fastscroll_bubble_radius_small = 0x7f070351;
        public static final int fastscroll_bubble_size = 0x7f070352;
        public static final int fastscroll_bubble_size_small = 0x7f070353;
        public static final int fastscroll_bubble_text_size = 0x7f070354;
        public static final int fastscroll_bubble_text_size_small = 0x7f070355;
        public static final int fastscroll_handle_height = 0x7f070357;
        public static final int fastscroll_handle_radius = 0x7f070358;
        public static final int fastscroll_handle_width = 0x7f070359;
        public static final int fastscroll_scrollbar_margin_bottom = 0x7f07035c;
        public static final int fastscroll_scrollbar_margin_top = 0x7f07035d;
        public static final int fastscroll_scrollbar_padding_end = 0x7f07035e;
        public static final int fastscroll_scrollbar_padding_start = 0x7f07035f;
        public static final int fastscroll_track_width = 0x7f070360;
        public static final int normal_icon_size = 0x7f070535;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_bottom_dialog_white = 0x7f080083;
        public static final int bg_hd_1 = 0x7f080084;
        public static final int bg_hd_2 = 0x7f080085;
        public static final int bg_hd_3 = 0x7f080086;
        public static final int bg_hd_4 = 0x7f080087;
        public static final int bg_hd_5 = 0x7f080088;
        public static final int bg_round_corner_bg_main = 0x7f080089;
        public static final int bg_round_corner_grey = 0x7f08008a;
        public static final int bg_round_corner_grey_1 = 0x7f08008b;
        public static final int bg_round_corner_grey_2 = 0x7f08008c;
        public static final int bg_round_corner_light_grey = 0x7f08008d;
        public static final int bg_round_corner_white = 0x7f08008e;
        public static final int bg_rounded_corner_color_black_mate = 0x7f08008f;
        public static final int bg_rounded_corner_color_primary = 0x7f080090;
        public static final int bg_rounded_corner_color_primary1 = 0x7f080091;
        public static final int bg_splash = 0x7f080092;
        public static final int bg_splash_1 = 0x7f080093;
        public static final int fastscroll_bubble = 0x7f0800ec;
        public static final int fastscroll_bubble_small = 0x7f0800ed;
        public static final int fastscroll_handle = 0x7f0800ee;
        public static final int fastscroll_track = 0x7f0800ef;
        public static final int ic_15secnext = 0x7f0800f2;
        public static final int ic_15secpre = 0x7f0800f3;
        public static final int ic_1star = 0x7f0800f4;
        public static final int ic_2star = 0x7f0800f5;
        public static final int ic_3star = 0x7f0800f6;
        public static final int ic_4star = 0x7f0800f7;
        public static final int ic_5star = 0x7f0800f8;
        public static final int ic_add_app = 0x7f0800f9;
        public static final int ic_audio = 0x7f0800fa;
        public static final int ic_back = 0x7f0800fd;
        public static final int ic_browser = 0x7f0800fe;
        public static final int ic_buzzvideo = 0x7f0800ff;
        public static final int ic_cast = 0x7f080100;
        public static final int ic_cast_chromecast = 0x7f080101;
        public static final int ic_cast_connected = 0x7f080102;
        public static final int ic_cast_connected_white = 0x7f080103;
        public static final int ic_cast_screen = 0x7f080104;
        public static final int ic_cast_white = 0x7f080105;
        public static final int ic_chrome_cast = 0x7f080107;
        public static final int ic_close = 0x7f080109;
        public static final int ic_close_black = 0x7f08010a;
        public static final int ic_copy = 0x7f08010b;
        public static final int ic_dailymotion = 0x7f08010c;
        public static final int ic_defaultstar = 0x7f08010d;
        public static final int ic_empty_view = 0x7f080110;
        public static final int ic_espn = 0x7f080111;
        public static final int ic_facebook = 0x7f080112;
        public static final int ic_feedback_nav = 0x7f080113;
        public static final int ic_fill_star = 0x7f080114;
        public static final int ic_google = 0x7f080115;
        public static final int ic_help = 0x7f080136;
        public static final int ic_help_cast = 0x7f080137;
        public static final int ic_helppp = 0x7f080138;
        public static final int ic_helppp2 = 0x7f080139;
        public static final int ic_helppp3 = 0x7f08013a;
        public static final int ic_helppp4 = 0x7f08013b;
        public static final int ic_history = 0x7f08013c;
        public static final int ic_home = 0x7f08013d;
        public static final int ic_image_placeholder = 0x7f08013e;
        public static final int ic_images = 0x7f08013f;
        public static final int ic_imdb = 0x7f080140;
        public static final int ic_launcher_background = 0x7f080142;
        public static final int ic_launcher_foreground = 0x7f080143;
        public static final int ic_left_arrow = 0x7f080144;
        public static final int ic_logo = 0x7f080145;
        public static final int ic_logo_ac_remote = 0x7f080146;
        public static final int ic_logo_app = 0x7f080147;
        public static final int ic_logo_tv_android = 0x7f080148;
        public static final int ic_logo_tv_lg = 0x7f080149;
        public static final int ic_logo_tv_remote = 0x7f08014a;
        public static final int ic_logo_tv_samsung = 0x7f08014b;
        public static final int ic_logo_tv_sony = 0x7f08014c;
        public static final int ic_menu = 0x7f080156;
        public static final int ic_minus = 0x7f080157;
        public static final int ic_more = 0x7f080158;
        public static final int ic_more_circle = 0x7f080159;
        public static final int ic_more_menu = 0x7f08015a;
        public static final int ic_music_placeholder = 0x7f0801e0;
        public static final int ic_next = 0x7f0801e1;
        public static final int ic_next_wbg = 0x7f0801e2;
        public static final int ic_pause = 0x7f0801e3;
        public static final int ic_pause_circle_white_80dp = 0x7f0801e4;
        public static final int ic_pause_wbg = 0x7f0801e5;
        public static final int ic_photos = 0x7f0801e6;
        public static final int ic_play = 0x7f0801e7;
        public static final int ic_play_color_accent = 0x7f0801e8;
        public static final int ic_play_grey = 0x7f0801e9;
        public static final int ic_play_wbg = 0x7f0801ea;
        public static final int ic_plus = 0x7f0801eb;
        public static final int ic_previous = 0x7f0801ec;
        public static final int ic_previous_wbg = 0x7f0801ed;
        public static final int ic_privacy_nav = 0x7f0801ee;
        public static final int ic_privacy_policy = 0x7f0801ef;
        public static final int ic_question = 0x7f0801f0;
        public static final int ic_queue = 0x7f0801f1;
        public static final int ic_rate_us = 0x7f0801f2;
        public static final int ic_refresh = 0x7f0801f3;
        public static final int ic_refresh_black = 0x7f0801f4;
        public static final int ic_repeat = 0x7f0801f5;
        public static final int ic_repeat_one = 0x7f0801f6;
        public static final int ic_resolution = 0x7f0801f7;
        public static final int ic_reviews_nav = 0x7f0801f8;
        public static final int ic_right = 0x7f0801f9;
        public static final int ic_right_arrow = 0x7f0801fa;
        public static final int ic_search = 0x7f0801fb;
        public static final int ic_selected = 0x7f0801fc;
        public static final int ic_share = 0x7f0801fd;
        public static final int ic_share_nav = 0x7f0801fe;
        public static final int ic_shuffle = 0x7f0801ff;
        public static final int ic_soundcloud = 0x7f080200;
        public static final int ic_speed = 0x7f080201;
        public static final int ic_spotify = 0x7f080202;
        public static final int ic_sto_wbg = 0x7f080203;
        public static final int ic_stop = 0x7f080204;
        public static final int ic_thumbnail = 0x7f080205;
        public static final int ic_tiktok = 0x7f080206;
        public static final int ic_tv = 0x7f080207;
        public static final int ic_twitch = 0x7f080208;
        public static final int ic_twitter = 0x7f080209;
        public static final int ic_unfill_star = 0x7f08020b;
        public static final int ic_up_left = 0x7f08020c;
        public static final int ic_video = 0x7f08020d;
        public static final int ic_video_placeholder = 0x7f08020e;
        public static final int ic_videos = 0x7f08020f;
        public static final int ic_vimeo = 0x7f080210;
        public static final int ic_vol_mute = 0x7f080211;
        public static final int ic_vol_unmute = 0x7f080218;
        public static final int ic_volume = 0x7f080219;
        public static final int ic_yahoo = 0x7f08021a;
        public static final int ic_youtube = 0x7f08021b;
        public static final int ic_zingmp3 = 0x7f08021c;
        public static final int img = 0x7f08021d;
        public static final int selector_bg_audio = 0x7f0802a9;
        public static final int selector_bg_browser = 0x7f0802aa;
        public static final int selector_bg_image = 0x7f0802ab;
        public static final int selector_bg_photos = 0x7f0802ac;
        public static final int selector_bg_video = 0x7f0802ad;
        public static final int selector_button_connect = 0x7f0802ae;
        public static final int selector_button_how_to_use = 0x7f0802af;
        public static final int selector_button_item_remote_ads = 0x7f0802b0;
        public static final int selector_button_item_remote_ads_1 = 0x7f0802b1;
        public static final int selector_button_screen_mirroring = 0x7f0802b2;
        public static final int selector_button_screen_mirroring_8dp = 0x7f0802b3;
        public static final int selector_button_screen_mirroring_red = 0x7f0802b4;
        public static final int selector_button_share = 0x7f0802b5;
        public static final int selector_button_tablayout = 0x7f0802b6;
        public static final int selector_screen_mirror = 0x7f0802b7;
        public static final int selector_screen_mirror_3 = 0x7f0802b8;
        public static final int selector_view_contain_button_remote_add = 0x7f0802b9;
        public static final int shadow_view = 0x7f0802ba;
        public static final int shape_ads_top = 0x7f0802bb;
        public static final int shape_ads_top_1 = 0x7f0802bc;
        public static final int shape_ads_top_main = 0x7f0802bd;
        public static final int shape_bg_browser = 0x7f0802be;
        public static final int shape_bg_browser_menu = 0x7f0802bf;
        public static final int shape_bg_splash = 0x7f0802c0;
        public static final int shape_button_ads_medium = 0x7f0802c1;
        public static final int shape_button_ads_square = 0x7f0802c2;
        public static final int shape_button_ads_square_1 = 0x7f0802c3;
        public static final int shape_button_next = 0x7f0802c4;
        public static final int shape_circle = 0x7f0802c5;
        public static final int shape_conner = 0x7f0802c6;
        public static final int shape_dialog_exit_browser = 0x7f0802c7;
        public static final int shape_icon_ads = 0x7f0802c8;
        public static final int shape_indicator = 0x7f0802c9;
        public static final int shape_media_view_ads = 0x7f0802ca;
        public static final int shape_view_ads_native = 0x7f0802cb;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto_regular = 0x7f090000;

        private font() {
        }
    }

    public static final class id {
        public static final int actionCast = 0x7f0a0031;
        public static final int actionOk = 0x7f0a0034;
        public static final int action_refresh = 0x7f0a0046;
        public static final int bt_ad_call_to_action = 0x7f0a0079;
        public static final int bt_call_action = 0x7f0a007a;
        public static final int bt_cast = 0x7f0a007b;
        public static final int bt_connect = 0x7f0a007c;
        public static final int bt_disconnect = 0x7f0a007d;
        public static final int bt_ok = 0x7f0a007e;
        public static final int bt_share_ip = 0x7f0a007f;
        public static final int bt_smart_tv = 0x7f0a0080;
        public static final int bt_start_mirror = 0x7f0a0081;
        public static final int bt_watch_ad = 0x7f0a0082;
        public static final int bt_web_browser = 0x7f0a0083;
        public static final int ci3 = 0x7f0a00b1;
        public static final int cl = 0x7f0a00b4;
        public static final int cl_contain_browser = 0x7f0a00b5;
        public static final int cl_contain_images = 0x7f0a00b6;
        public static final int cl_contain_logo = 0x7f0a00b7;
        public static final int cl_contain_media = 0x7f0a00b8;
        public static final int cl_contain_mn_add_app = 0x7f0a00b9;
        public static final int cl_contain_mn_feedback = 0x7f0a00ba;
        public static final int cl_contain_mn_privacy = 0x7f0a00bb;
        public static final int cl_contain_mn_reviews = 0x7f0a00bc;
        public static final int cl_contain_mn_share = 0x7f0a00bd;
        public static final int cl_images = 0x7f0a00be;
        public static final int cl_item = 0x7f0a00bf;
        public static final int cl_screen_mirror = 0x7f0a00c0;
        public static final int cl_search = 0x7f0a00c1;
        public static final int cl_tutorial = 0x7f0a00c2;
        public static final int current_time_text = 0x7f0a00d9;
        public static final int cv_icon_device = 0x7f0a00dd;
        public static final int dl_main = 0x7f0a00f4;
        public static final int dotLayout = 0x7f0a00f5;
        public static final int et = 0x7f0a010d;
        public static final int et_search = 0x7f0a010e;
        public static final int fast_scroller = 0x7f0a0114;
        public static final int fastscroll_bubble = 0x7f0a0115;
        public static final int fastscroll_handle = 0x7f0a0116;
        public static final int fastscroll_scrollbar = 0x7f0a0117;
        public static final int fastscroll_track = 0x7f0a0118;
        public static final int fl = 0x7f0a0123;
        public static final int fl_ad_placeholder_cast_full_image = 0x7f0a0124;
        public static final int fl_ad_placeholder_cast_list = 0x7f0a0125;
        public static final int fl_ad_placeholder_cast_video = 0x7f0a0126;
        public static final int fl_ad_placeholder_guide = 0x7f0a0127;
        public static final int fl_ad_placeholder_help = 0x7f0a0128;
        public static final int fl_ad_placeholder_photos = 0x7f0a0129;
        public static final int fl_ad_placeholder_screen_mirror = 0x7f0a012a;
        public static final int fl_ad_placeholder_screen_mirror_cast = 0x7f0a012b;
        public static final int fl_ad_placeholder_search = 0x7f0a012c;
        public static final int fl_ad_placeholder_web_browser = 0x7f0a012d;
        public static final int icon = 0x7f0a014a;
        public static final int iv = 0x7f0a015f;
        public static final int iv_ad_app_icon = 0x7f0a0160;
        public static final int iv_back = 0x7f0a0161;
        public static final int iv_chromecast = 0x7f0a0162;
        public static final int iv_close = 0x7f0a0163;
        public static final int iv_close_foreground = 0x7f0a0164;
        public static final int iv_close_rate = 0x7f0a0165;
        public static final int iv_copy = 0x7f0a0166;
        public static final int iv_empty = 0x7f0a0167;
        public static final int iv_folder_image = 0x7f0a0168;
        public static final int iv_full_image = 0x7f0a0169;
        public static final int iv_home = 0x7f0a016a;
        public static final int iv_ic1 = 0x7f0a016b;
        public static final int iv_icon = 0x7f0a016c;
        public static final int iv_log_nav = 0x7f0a016d;
        public static final int iv_log_splash = 0x7f0a016e;
        public static final int iv_logo_ads = 0x7f0a016f;
        public static final int iv_mn_1 = 0x7f0a0170;
        public static final int iv_mn_4 = 0x7f0a0171;
        public static final int iv_mn_5 = 0x7f0a0172;
        public static final int iv_mn_6 = 0x7f0a0173;
        public static final int iv_mn_7 = 0x7f0a0174;
        public static final int iv_mode = 0x7f0a0175;
        public static final int iv_more = 0x7f0a0176;
        public static final int iv_mute = 0x7f0a0177;
        public static final int iv_next = 0x7f0a0178;
        public static final int iv_next_15 = 0x7f0a0179;
        public static final int iv_pause = 0x7f0a017a;
        public static final int iv_play = 0x7f0a017b;
        public static final int iv_prev = 0x7f0a017c;
        public static final int iv_prev_15s = 0x7f0a017d;
        public static final int iv_question = 0x7f0a017e;
        public static final int iv_queue = 0x7f0a017f;
        public static final int iv_refresh = 0x7f0a0180;
        public static final int iv_screen_mirror = 0x7f0a0181;
        public static final int iv_selected = 0x7f0a0182;
        public static final int iv_speed = 0x7f0a0183;
        public static final int iv_stop = 0x7f0a0184;
        public static final int iv_thumbnail = 0x7f0a0185;
        public static final int iv_thumbnail_view = 0x7f0a0186;
        public static final int iv_up_left = 0x7f0a0187;
        public static final int iv_volume_down = 0x7f0a0188;
        public static final int iv_volume_up = 0x7f0a0189;
        public static final int lav = 0x7f0a018d;
        public static final int lav_guide_1 = 0x7f0a018e;
        public static final int lav_mirror = 0x7f0a018f;
        public static final int ll = 0x7f0a019d;
        public static final int ll_1 = 0x7f0a019e;
        public static final int ll_111 = 0x7f0a019f;
        public static final int ll_1_1 = 0x7f0a01a0;
        public static final int ll_2 = 0x7f0a01a1;
        public static final int ll_222 = 0x7f0a01a2;
        public static final int ll_3 = 0x7f0a01a3;
        public static final int ll_333 = 0x7f0a01a4;
        public static final int ll_4 = 0x7f0a01a5;
        public static final int ll_ac_remote = 0x7f0a01a6;
        public static final int ll_bottom = 0x7f0a01a7;
        public static final int ll_browser = 0x7f0a01a8;
        public static final int ll_buzz = 0x7f0a01a9;
        public static final int ll_contain_ip_address = 0x7f0a01aa;
        public static final int ll_contain_title = 0x7f0a01ab;
        public static final int ll_control = 0x7f0a01ac;
        public static final int ll_dailymotion = 0x7f0a01ad;
        public static final int ll_espn = 0x7f0a01ae;
        public static final int ll_facebook = 0x7f0a01af;
        public static final int ll_google = 0x7f0a01b0;
        public static final int ll_imdb = 0x7f0a01b1;
        public static final int ll_mode = 0x7f0a01b2;
        public static final int ll_more = 0x7f0a01b3;
        public static final int ll_music = 0x7f0a01b4;
        public static final int ll_open_control = 0x7f0a01b5;
        public static final int ll_photo = 0x7f0a01b6;
        public static final int ll_play_back = 0x7f0a01b7;
        public static final int ll_soundcloud = 0x7f0a01b8;
        public static final int ll_speed = 0x7f0a01b9;
        public static final int ll_spotify = 0x7f0a01ba;
        public static final int ll_tb = 0x7f0a01bb;
        public static final int ll_tiktok = 0x7f0a01bc;
        public static final int ll_title = 0x7f0a01bd;
        public static final int ll_tv_all = 0x7f0a01be;
        public static final int ll_tv_android = 0x7f0a01bf;
        public static final int ll_tv_lg = 0x7f0a01c0;
        public static final int ll_tv_samsung = 0x7f0a01c1;
        public static final int ll_tv_sony = 0x7f0a01c2;
        public static final int ll_twitch = 0x7f0a01c3;
        public static final int ll_twitter = 0x7f0a01c4;
        public static final int ll_video = 0x7f0a01c5;
        public static final int ll_video_layout = 0x7f0a01c6;
        public static final int ll_vimeo = 0x7f0a01c7;
        public static final int ll_yahoo = 0x7f0a01c8;
        public static final int ll_youtube = 0x7f0a01c9;
        public static final int ll_zing_mp3 = 0x7f0a01ca;
        public static final int media_connect = 0x7f0a01e5;
        public static final int media_route_menu_item = 0x7f0a01e7;
        public static final int mn_help = 0x7f0a01eb;
        public static final int mv_ads = 0x7f0a0241;
        public static final int nad_view = 0x7f0a0242;
        public static final int navView = 0x7f0a0243;
        public static final int nav_about_us = 0x7f0a0244;
        public static final int nav_more_app = 0x7f0a0245;
        public static final int nav_privacy_policy = 0x7f0a0246;
        public static final int nav_rate = 0x7f0a0247;
        public static final int nav_share = 0x7f0a0248;
        public static final int next = 0x7f0a0253;
        public static final int normal = 0x7f0a0257;
        public static final int pb = 0x7f0a026e;
        public static final int pb_load = 0x7f0a026f;
        public static final int pb_loader = 0x7f0a0270;
        public static final int queueListView = 0x7f0a027a;
        public static final int queueText = 0x7f0a027b;
        public static final int rb_rate = 0x7f0a0280;
        public static final int recycler_view = 0x7f0a0283;
        public static final int rv_devices = 0x7f0a028e;
        public static final int rv_photos = 0x7f0a028f;
        public static final int rv_resolution = 0x7f0a0290;
        public static final int rv_search = 0x7f0a0291;
        public static final int sb = 0x7f0a0296;
        public static final int seek_bar = 0x7f0a02a8;
        public static final int siv_1 = 0x7f0a02b5;
        public static final int siv_2 = 0x7f0a02b6;
        public static final int siv_3 = 0x7f0a02b7;
        public static final int siv_4 = 0x7f0a02b8;
        public static final int siv_5 = 0x7f0a02b9;
        public static final int skipButton = 0x7f0a02ba;
        public static final int small = 0x7f0a02c0;
        public static final int tb = 0x7f0a02f2;
        public static final int titleText = 0x7f0a0308;
        public static final int total_time_text = 0x7f0a0311;
        public static final int tv_1 = 0x7f0a0438;
        public static final int tv_2 = 0x7f0a0439;
        public static final int tv_ad = 0x7f0a043a;
        public static final int tv_ad_ac_remote = 0x7f0a043b;
        public static final int tv_ad_body = 0x7f0a043c;
        public static final int tv_ad_headline = 0x7f0a043d;
        public static final int tv_ad_tv_all = 0x7f0a043e;
        public static final int tv_ad_tv_android = 0x7f0a043f;
        public static final int tv_ad_tv_lg = 0x7f0a0440;
        public static final int tv_ad_tv_samsung = 0x7f0a0441;
        public static final int tv_ad_tv_sony = 0x7f0a0442;
        public static final int tv_album_name = 0x7f0a0443;
        public static final int tv_app_name = 0x7f0a0444;
        public static final int tv_cancel = 0x7f0a0445;
        public static final int tv_content = 0x7f0a0446;
        public static final int tv_content_guide = 0x7f0a0447;
        public static final int tv_content_mode = 0x7f0a0448;
        public static final int tv_content_need_wifi = 0x7f0a0449;
        public static final int tv_content_notification = 0x7f0a044a;
        public static final int tv_content_splash = 0x7f0a044b;
        public static final int tv_des_ads = 0x7f0a044c;
        public static final int tv_device_name = 0x7f0a044d;
        public static final int tv_exit = 0x7f0a044e;
        public static final int tv_file_name = 0x7f0a044f;
        public static final int tv_file_size = 0x7f0a0450;
        public static final int tv_folder_name = 0x7f0a0451;
        public static final int tv_guide_1 = 0x7f0a0452;
        public static final int tv_guide_2 = 0x7f0a0453;
        public static final int tv_guide_3 = 0x7f0a0454;
        public static final int tv_image_count = 0x7f0a0455;
        public static final int tv_ip_address = 0x7f0a0456;
        public static final int tv_mn_1 = 0x7f0a0457;
        public static final int tv_mn_4 = 0x7f0a0458;
        public static final int tv_mn_5 = 0x7f0a0459;
        public static final int tv_mn_6 = 0x7f0a045a;
        public static final int tv_mn_7 = 0x7f0a045b;
        public static final int tv_name_ads = 0x7f0a045c;
        public static final int tv_not_now = 0x7f0a045d;
        public static final int tv_rate = 0x7f0a045e;
        public static final int tv_recent = 0x7f0a045f;
        public static final int tv_search = 0x7f0a0460;
        public static final int tv_searching = 0x7f0a0461;
        public static final int tv_select = 0x7f0a0462;
        public static final int tv_skip = 0x7f0a0463;
        public static final int tv_sub_title = 0x7f0a0464;
        public static final int tv_title = 0x7f0a0465;
        public static final int tv_title_browser = 0x7f0a0466;
        public static final int tv_title_exit = 0x7f0a0467;
        public static final int tv_title_notification = 0x7f0a0468;
        public static final int tv_title_splash = 0x7f0a0469;
        public static final int tv_title_tv = 0x7f0a046a;
        public static final int tv_user_guide_1 = 0x7f0a046b;
        public static final int tv_user_guide_2 = 0x7f0a046c;
        public static final int tv_user_guide_3 = 0x7f0a046d;
        public static final int tv_user_guide_4 = 0x7f0a046e;
        public static final int tv_user_guide_5 = 0x7f0a046f;
        public static final int tv_video_name = 0x7f0a0470;
        public static final int tv_video_size = 0x7f0a0471;
        public static final int tv_video_type = 0x7f0a0472;
        public static final int v = 0x7f0a0478;
        public static final int v_divider = 0x7f0a0479;
        public static final int vp = 0x7f0a0485;
        public static final int vp2 = 0x7f0a0486;
        public static final int web_view = 0x7f0a048d;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_cast_device_list = 0x7f0d001c;
        public static final int activity_cast_for_smart_tv_activity = 0x7f0d001d;
        public static final int activity_cast_for_web_browser = 0x7f0d001e;
        public static final int activity_full_image_view = 0x7f0d001f;
        public static final int activity_guide = 0x7f0d0020;
        public static final int activity_help = 0x7f0d0021;
        public static final int activity_main = 0x7f0d0022;
        public static final int activity_photos = 0x7f0d0023;
        public static final int activity_select_screen_mirroring_type = 0x7f0d0024;
        public static final int activity_splash_screen = 0x7f0d0025;
        public static final int activity_video_play = 0x7f0d0026;
        public static final int activity_web = 0x7f0d0027;
        public static final int dialog_exit_browser = 0x7f0d0042;
        public static final int dialog_feedback = 0x7f0d0043;
        public static final int dialog_no_resource_found = 0x7f0d0044;
        public static final int dialog_queue_layout = 0x7f0d0045;
        public static final int dialog_rate_us = 0x7f0d0046;
        public static final int dialog_rewarded_ads = 0x7f0d0047;
        public static final int fast_scroller = 0x7f0d0049;
        public static final int fragment_bottom_sheet_video_quality = 0x7f0d004a;
        public static final int fragment_search = 0x7f0d004b;
        public static final int item_cast_device = 0x7f0d004d;
        public static final int item_folder_image = 0x7f0d004e;
        public static final int item_full_image = 0x7f0d004f;
        public static final int item_images = 0x7f0d0050;
        public static final int item_music = 0x7f0d0051;
        public static final int item_search_browser = 0x7f0d0052;
        public static final int item_web_video = 0x7f0d0053;
        public static final int layout_ads_native_custom_1 = 0x7f0d0054;
        public static final int layout_ads_native_custom_medium = 0x7f0d0055;
        public static final int layout_ads_native_custom_medium_2 = 0x7f0d0056;
        public static final int layout_ads_native_custom_medium_new = 0x7f0d0057;
        public static final int layout_custom_notification = 0x7f0d0058;
        public static final int layout_help_1 = 0x7f0d0059;
        public static final int layout_help_2 = 0x7f0d005a;
        public static final int layout_help_3 = 0x7f0d005b;
        public static final int layout_help_4 = 0x7f0d005c;
        public static final int layout_help_5 = 0x7f0d005d;
        public static final int layout_navigation_header = 0x7f0d005e;
        public static final int layout_smart_tv_guide_1 = 0x7f0d005f;
        public static final int layout_smart_tv_guide_2 = 0x7f0d0060;
        public static final int layout_smart_tv_guide_3 = 0x7f0d0061;
        public static final int layout_smart_tv_guide_4 = 0x7f0d0062;

        private layout() {
        }
    }

    public static final class menu {
        public static final int browse = 0x7f0f0000;
        public static final int menu_cast_device = 0x7f0f0001;
        public static final int menu_help = 0x7f0f0002;
        public static final int menu_main = 0x7f0f0003;
        public static final int menu_navigation = 0x7f0f0004;
        public static final int menu_screen_mirror = 0x7f0f0005;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_round = 0x7f100001;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f13001d;
        public static final int default_web_client_id = 0x7f13006d;
        public static final int description_no_resource_found = 0x7f13006e;
        public static final int description_of_search_devices = 0x7f13006f;
        public static final int firebase_database_url = 0x7f130078;
        public static final int gcm_defaultSenderId = 0x7f130079;
        public static final int google_api_key = 0x7f13007a;
        public static final int google_app_id = 0x7f13007b;
        public static final int google_crash_reporting_api_key = 0x7f13007c;
        public static final int google_storage_bucket = 0x7f13007d;
        public static final int guide_menu_title = 0x7f13007e;
        public static final int help_1 = 0x7f13007f;
        public static final int image_generator_on_device = 0x7f130082;
        public static final int image_generator_press = 0x7f130083;
        public static final int main_activity_toast_cast_permission_deny = 0x7f130090;
        public static final int media_route_menu_title = 0x7f1300a6;
        public static final int no_more = 0x7f1300fb;
        public static final int pref_key_client_con_timeout = 0x7f130109;
        public static final int pref_key_jpeg_quality = 0x7f13010a;
        public static final int pref_key_server_port = 0x7f13010b;
        public static final int project_id = 0x7f13010c;
        public static final int rate_us_description_1 = 0x7f13010d;
        public static final int rate_us_description_2 = 0x7f13010e;
        public static final int text_ac_remote = 0x7f130119;
        public static final int text_add_app = 0x7f13011a;
        public static final int text_add_tv = 0x7f13011b;
        public static final int text_ads = 0x7f13011c;
        public static final int text_all_tvs = 0x7f13011d;
        public static final int text_already_last_video = 0x7f13011e;
        public static final int text_android_tv = 0x7f13011f;
        public static final int text_audio = 0x7f130120;
        public static final int text_browser = 0x7f130121;
        public static final int text_browser_mirroring = 0x7f130122;
        public static final int text_button_cast_video = 0x7f130123;
        public static final int text_buzz = 0x7f130124;
        public static final int text_cancel = 0x7f130125;
        public static final int text_choose_tools = 0x7f130126;
        public static final int text_choose_tools_ip = 0x7f130127;
        public static final int text_choose_tools_share_app = 0x7f130128;
        public static final int text_connect = 0x7f130129;
        public static final int text_connect_condition = 0x7f13012a;
        public static final int text_connect_successfully = 0x7f13012b;
        public static final int text_connecting = 0x7f13012c;
        public static final int text_content_button_screen_mirror = 0x7f13012d;
        public static final int text_content_high_rate = 0x7f13012e;
        public static final int text_content_low_rate = 0x7f13012f;
        public static final int text_content_mode = 0x7f130130;
        public static final int text_content_stream = 0x7f130131;
        public static final int text_continue = 0x7f130132;
        public static final int text_copy_successful = 0x7f130133;
        public static final int text_dailymotion = 0x7f130134;
        public static final int text_device_not_support = 0x7f130135;
        public static final int text_disconnect = 0x7f130136;
        public static final int text_disconnect_message = 0x7f130137;
        public static final int text_email_device = 0x7f130138;
        public static final int text_email_sdk = 0x7f130139;
        public static final int text_espn = 0x7f13013a;
        public static final int text_exit = 0x7f13013b;
        public static final int text_exit_the_browser = 0x7f13013c;
        public static final int text_facebook = 0x7f13013d;
        public static final int text_feedback = 0x7f13013e;
        public static final int text_finish = 0x7f13013f;
        public static final int text_google = 0x7f130140;
        public static final int text_guide = 0x7f130141;
        public static final int text_guide_1 = 0x7f130142;
        public static final int text_guide_1_1 = 0x7f130143;
        public static final int text_guide_2 = 0x7f130144;
        public static final int text_guide_2_2 = 0x7f130145;
        public static final int text_guide_3 = 0x7f130146;
        public static final int text_guide_3_3 = 0x7f130147;
        public static final int text_guide_4 = 0x7f130148;
        public static final int text_guide_5 = 0x7f130149;
        public static final int text_hint_rate_app = 0x7f13014a;
        public static final int text_home = 0x7f13014b;
        public static final int text_how_to_use = 0x7f13014c;
        public static final int text_i_got_it = 0x7f13014d;
        public static final int text_image_item = 0x7f13014e;
        public static final int text_imdb = 0x7f13014f;
        public static final int text_lg_tv = 0x7f130150;
        public static final int text_maybe_later = 0x7f130151;
        public static final int text_mirror_web_browser = 0x7f130152;
        public static final int text_mode = 0x7f130153;
        public static final int text_more = 0x7f130154;
        public static final int text_need_feedback = 0x7f130155;
        public static final int text_next = 0x7f130156;
        public static final int text_no_history = 0x7f130157;
        public static final int text_ok = 0x7f130158;
        public static final int text_permission_guide = 0x7f130159;
        public static final int text_photo = 0x7f13015a;
        public static final int text_please_select_tv = 0x7f13015b;
        public static final int text_privacy_policy = 0x7f13015c;
        public static final int text_queue = 0x7f13015d;
        public static final int text_rate = 0x7f13015e;
        public static final int text_rate_google_play = 0x7f13015f;
        public static final int text_rate_now = 0x7f130160;
        public static final int text_ready_to_stream = 0x7f130161;
        public static final int text_recent_search = 0x7f130162;
        public static final int text_recommend = 0x7f130163;
        public static final int text_recommend1 = 0x7f130164;
        public static final int text_refresh = 0x7f130165;
        public static final int text_remote = 0x7f130166;
        public static final int text_resolution = 0x7f130167;
        public static final int text_review = 0x7f130168;
        public static final int text_route_mode = 0x7f130169;
        public static final int text_samsung_tv = 0x7f13016a;
        public static final int text_screen_mirroring = 0x7f13016b;
        public static final int text_screen_share_to_chromebook_pc_ps4_screen_only_no_audio = 0x7f13016c;
        public static final int text_screen_transmisstion = 0x7f13016d;
        public static final int text_search_samsung = 0x7f13016e;
        public static final int text_searching = 0x7f13016f;
        public static final int text_seek_to = 0x7f130170;
        public static final int text_select_connection = 0x7f130171;
        public static final int text_select_resolution = 0x7f130172;
        public static final int text_send_feedback = 0x7f130173;
        public static final int text_send_feedback_2 = 0x7f130174;
        public static final int text_share = 0x7f130175;
        public static final int text_share_app_title = 0x7f130176;
        public static final int text_sharee = 0x7f130177;
        public static final int text_skip = 0x7f130178;
        public static final int text_smart_tv = 0x7f130179;
        public static final int text_song_item = 0x7f13017a;
        public static final int text_sony_tv = 0x7f13017b;
        public static final int text_soundcloud = 0x7f13017c;
        public static final int text_speed = 0x7f13017d;
        public static final int text_spotify = 0x7f13017e;
        public static final int text_start = 0x7f13017f;
        public static final int text_start_mirroring = 0x7f130180;
        public static final int text_step_2_instructions = 0x7f130181;
        public static final int text_step_3_instructions = 0x7f130182;
        public static final int text_step_4_instructions = 0x7f130183;
        public static final int text_stop = 0x7f130184;
        public static final int text_stop_mirroring = 0x7f130185;
        public static final int text_submit = 0x7f130186;
        public static final int text_tiktok = 0x7f130187;
        public static final int text_title_button_screen_mirror = 0x7f130188;
        public static final int text_title_cast_chromecast = 0x7f130189;
        public static final int text_title_cast_devices_list = 0x7f13018a;
        public static final int text_title_high_rate = 0x7f13018b;
        public static final int text_title_low_rate = 0x7f13018c;
        public static final int text_title_photos = 0x7f13018d;
        public static final int text_title_screen_mirror = 0x7f13018e;
        public static final int text_title_video = 0x7f13018f;
        public static final int text_twitch = 0x7f130190;
        public static final int text_twitter = 0x7f130191;
        public static final int text_use_guide = 0x7f130192;
        public static final int text_video = 0x7f130193;
        public static final int text_video_item = 0x7f130194;
        public static final int text_vimeo = 0x7f130195;
        public static final int text_volume = 0x7f130196;
        public static final int text_watch_a_short_video_to_enable_this_feature = 0x7f130197;
        public static final int text_watch_ad = 0x7f130198;
        public static final int text_web_browser = 0x7f130199;
        public static final int text_yahoo = 0x7f13019a;
        public static final int text_youtube = 0x7f13019b;
        public static final int text_zing_mp3 = 0x7f13019c;
        public static final int title_how_to_use = 0x7f13019d;
        public static final int title_no_resource_found = 0x7f13019e;
        public static final int tv_content_splash = 0x7f13022c;

        private string() {
        }
    }

    public static final class style {
        public static final int MineCustomTabText = 0x7f14012a;
        public static final int Theme_CastTVChromecast = 0x7f140219;
        public static final int TransparentDialog = 0x7f1402db;
        public static final int WideDialog = 0x7f1402dc;
        public static final int roundedCornersImageView = 0x7f140447;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BaseRatingBar_srb_clearRatingEnabled = 0x00000000;
        public static final int BaseRatingBar_srb_clickable = 0x00000001;
        public static final int BaseRatingBar_srb_drawableEmpty = 0x00000002;
        public static final int BaseRatingBar_srb_drawableFilled = 0x00000003;
        public static final int BaseRatingBar_srb_isIndicator = 0x00000004;
        public static final int BaseRatingBar_srb_minimumStars = 0x00000005;
        public static final int BaseRatingBar_srb_numStars = 0x00000006;
        public static final int BaseRatingBar_srb_rating = 0x00000007;
        public static final int BaseRatingBar_srb_scrollable = 0x00000008;
        public static final int BaseRatingBar_srb_starHeight = 0x00000009;
        public static final int BaseRatingBar_srb_starPadding = 0x0000000a;
        public static final int BaseRatingBar_srb_starWidth = 0x0000000b;
        public static final int BaseRatingBar_srb_stepSize = 0x0000000c;
        public static final int CustomTextView_fontName = 0x00000000;
        public static final int FastScroller_bubbleColor = 0x00000000;
        public static final int FastScroller_bubbleSize = 0x00000001;
        public static final int FastScroller_bubbleTextColor = 0x00000002;
        public static final int FastScroller_bubbleTextSize = 0x00000003;
        public static final int FastScroller_handleColor = 0x00000004;
        public static final int FastScroller_hideScrollbar = 0x00000005;
        public static final int FastScroller_showBubble = 0x00000006;
        public static final int FastScroller_showTrack = 0x00000007;
        public static final int FastScroller_trackColor = 0x00000008;
        public static final int[] BaseRatingBar = {
                0x7f040437, 0x7f040438, 0x7f040439, 0x7f04043a, 0x7f04043b, 0x7f04043c, 0x7f04043d, 0x7f04043e,
                0x7f04043f, 0x7f040440, 0x7f040441, 0x7f040442, 0x7f040443
        };
        public static final int[] CustomTextView = {
                0x7f040212
        };
        public static final int[] FastScroller = {
                0x7f04007b, 0x7f04007c, 0x7f04007d, 0x7f04007e, 0x7f040228, 0x7f040233, 0x7f040418, 0x7f04041f,
                0x7f040505
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        public static final int network_security_config = 0x7f160003;
        public static final int provider_paths = 0x7f160004;

        private xml() {
        }
    }
}
