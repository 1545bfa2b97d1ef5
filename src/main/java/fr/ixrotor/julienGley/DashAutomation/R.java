package fr.ixrotor.julienGley.DashAutomation;

public final class R {
    public static final class anim {
        public static final int error_frame_in = 2130968576;
        public static final int error_x_in = 2130968577;
        public static final int fab_scale_down = 2130968578;
        public static final int fab_scale_up = 2130968579;
        public static final int fab_slide_in_from_left = 2130968580;
        public static final int fab_slide_in_from_right = 2130968581;
        public static final int fab_slide_out_to_left = 2130968582;
        public static final int fab_slide_out_to_right = 2130968583;
        public static final int modal_in = 2130968584;
        public static final int modal_out = 2130968585;
        public static final int success_bow_roate = 2130968586;
        public static final int success_mask_layout = 2130968587;

        public anim() {
        }
    }

    public static final class attr {
        public static final int adSize = 2130771974;
        public static final int adSizes = 2130771975;
        public static final int adUnitId = 2130771976;
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771970;
        public static final int colorScheme = 2130771972;
        public static final int coordinatorLayoutStyle = 2130771977;
        public static final int fab_colorDisabled = 2130771997;
        public static final int fab_colorNormal = 2130771995;
        public static final int fab_colorPressed = 2130771996;
        public static final int fab_colorRipple = 2130771998;
        public static final int fab_elevationCompat = 2130772008;
        public static final int fab_hideAnimation = 2130772006;
        public static final int fab_label = 2130772007;
        public static final int fab_progress = 2130772013;
        public static final int fab_progress_backgroundColor = 2130772010;
        public static final int fab_progress_color = 2130772009;
        public static final int fab_progress_indeterminate = 2130772011;
        public static final int fab_progress_max = 2130772012;
        public static final int fab_progress_showBackground = 2130772014;
        public static final int fab_shadowColor = 2130772000;
        public static final int fab_shadowRadius = 2130772001;
        public static final int fab_shadowXOffset = 2130772002;
        public static final int fab_shadowYOffset = 2130772003;
        public static final int fab_showAnimation = 2130772005;
        public static final int fab_showShadow = 2130771999;
        public static final int fab_size = 2130772004;
        public static final int font = 2130771993;
        public static final int fontProviderAuthority = 2130771986;
        public static final int fontProviderCerts = 2130771989;
        public static final int fontProviderFetchStrategy = 2130771990;
        public static final int fontProviderFetchTimeout = 2130771991;
        public static final int fontProviderPackage = 2130771987;
        public static final int fontProviderQuery = 2130771988;
        public static final int fontStyle = 2130771992;
        public static final int fontWeight = 2130771994;
        public static final int fromDeg = 2130772054;
        public static final int imageAspectRatio = 2130771969;
        public static final int imageAspectRatioAdjust = 2130771968;
        public static final int keylines = 2130771978;
        public static final int layout_anchor = 2130771981;
        public static final int layout_anchorGravity = 2130771983;
        public static final int layout_behavior = 2130771980;
        public static final int layout_dodgeInsetEdges = 2130771985;
        public static final int layout_insetEdge = 2130771984;
        public static final int layout_keyline = 2130771982;
        public static final int matProg_barColor = 2130772059;
        public static final int matProg_barSpinCycleTime = 2130772063;
        public static final int matProg_barWidth = 2130772066;
        public static final int matProg_circleRadius = 2130772064;
        public static final int matProg_fillRadius = 2130772065;
        public static final int matProg_linearProgress = 2130772067;
        public static final int matProg_progressIndeterminate = 2130772058;
        public static final int matProg_rimColor = 2130772060;
        public static final int matProg_rimWidth = 2130772061;
        public static final int matProg_spinSpeed = 2130772062;
        public static final int menu_animationDelayPerItem = 2130772034;
        public static final int menu_backgroundColor = 2130772049;
        public static final int menu_buttonSpacing = 2130772016;
        public static final int menu_buttonToggleAnimation = 2130772035;
        public static final int menu_colorNormal = 2130772045;
        public static final int menu_colorPressed = 2130772046;
        public static final int menu_colorRipple = 2130772047;
        public static final int menu_fab_hide_animation = 2130772052;
        public static final int menu_fab_label = 2130772050;
        public static final int menu_fab_show_animation = 2130772051;
        public static final int menu_fab_size = 2130772039;
        public static final int menu_icon = 2130772033;
        public static final int menu_labels_colorNormal = 2130772029;
        public static final int menu_labels_colorPressed = 2130772030;
        public static final int menu_labels_colorRipple = 2130772031;
        public static final int menu_labels_cornerRadius = 2130772027;
        public static final int menu_labels_ellipsize = 2130772037;
        public static final int menu_labels_hideAnimation = 2130772019;
        public static final int menu_labels_margin = 2130772017;
        public static final int menu_labels_maxLines = 2130772038;
        public static final int menu_labels_padding = 2130772024;
        public static final int menu_labels_paddingBottom = 2130772023;
        public static final int menu_labels_paddingLeft = 2130772021;
        public static final int menu_labels_paddingRight = 2130772022;
        public static final int menu_labels_paddingTop = 2130772020;
        public static final int menu_labels_position = 2130772032;
        public static final int menu_labels_showAnimation = 2130772018;
        public static final int menu_labels_showShadow = 2130772028;
        public static final int menu_labels_singleLine = 2130772036;
        public static final int menu_labels_style = 2130772040;
        public static final int menu_labels_textColor = 2130772025;
        public static final int menu_labels_textSize = 2130772026;
        public static final int menu_openDirection = 2130772048;
        public static final int menu_shadowColor = 2130772041;
        public static final int menu_shadowRadius = 2130772042;
        public static final int menu_shadowXOffset = 2130772043;
        public static final int menu_shadowYOffset = 2130772044;
        public static final int menu_showShadow = 2130772015;
        public static final int pivotX = 2130772056;
        public static final int pivotY = 2130772057;
        public static final int rollType = 2130772053;
        public static final int scopeUris = 2130771973;
        public static final int statusBarBackground = 2130771979;
        public static final int toDeg = 2130772055;

        public attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131361792;

        public bool() {
        }
    }

    public static final class color {
        public static final int background_tab_pressed = 2131099686;
        public static final int blue_btn_bg_color = 2131099672;
        public static final int blue_btn_bg_pressed_color = 2131099673;
        public static final int browser_actions_bg_grey = 2131099663;
        public static final int browser_actions_divider_color = 2131099664;
        public static final int browser_actions_text_color = 2131099665;
        public static final int browser_actions_title_color = 2131099666;
        public static final int button_text_color = 2131099669;
        public static final int common_google_signin_btn_text_dark = 2131099687;
        public static final int common_google_signin_btn_text_dark_default = 2131099648;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099649;
        public static final int common_google_signin_btn_text_dark_focused = 2131099650;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099651;
        public static final int common_google_signin_btn_text_light = 2131099688;
        public static final int common_google_signin_btn_text_light_default = 2131099652;
        public static final int common_google_signin_btn_text_light_disabled = 2131099653;
        public static final int common_google_signin_btn_text_light_focused = 2131099654;
        public static final int common_google_signin_btn_text_light_pressed = 2131099655;
        public static final int common_google_signin_btn_tint = 2131099689;
        public static final int error_stroke_color = 2131099676;
        public static final int float_transparent = 2131099667;
        public static final int gray_btn_bg_color = 2131099670;
        public static final int gray_btn_bg_pressed_color = 2131099671;
        public static final int material_blue_grey_80 = 2131099681;
        public static final int material_blue_grey_90 = 2131099682;
        public static final int material_blue_grey_95 = 2131099683;
        public static final int material_deep_teal_20 = 2131099684;
        public static final int material_deep_teal_50 = 2131099685;
        public static final int notification_action_color_filter = 2131099659;
        public static final int notification_icon_bg_color = 2131099660;
        public static final int notification_material_background_media_default_color = 2131099656;
        public static final int primary_text_default_material_dark = 2131099657;
        public static final int red_btn_bg_color = 2131099674;
        public static final int red_btn_bg_pressed_color = 2131099675;
        public static final int ripple_material_light = 2131099661;
        public static final int secondary_text_default_material_dark = 2131099658;
        public static final int secondary_text_default_material_light = 2131099662;
        public static final int success_stroke_color = 2131099677;
        public static final int sweet_dialog_bg_color = 2131099668;
        public static final int text_color = 2131099680;
        public static final int trans_success_stroke_color = 2131099678;
        public static final int warning_stroke_color = 2131099679;

        public color() {
        }
    }

    public static final class dimen {
        public static final int alert_width = 2131427353;
        public static final int browser_actions_context_menu_max_width = 2131427348;
        public static final int browser_actions_context_menu_min_padding = 2131427349;
        public static final int common_circle_width = 2131427354;
        public static final int compat_button_inset_horizontal_material = 2131427332;
        public static final int compat_button_inset_vertical_material = 2131427333;
        public static final int compat_button_padding_horizontal_material = 2131427334;
        public static final int compat_button_padding_vertical_material = 2131427335;
        public static final int compat_control_corner_material = 2131427336;
        public static final int fab_size_mini = 2131427351;
        public static final int fab_size_normal = 2131427350;
        public static final int labels_text_size = 2131427352;
        public static final int notification_action_icon_size = 2131427337;
        public static final int notification_action_text_size = 2131427338;
        public static final int notification_big_circle_margin = 2131427339;
        public static final int notification_content_margin_start = 2131427329;
        public static final int notification_large_icon_height = 2131427340;
        public static final int notification_large_icon_width = 2131427341;
        public static final int notification_main_column_padding_top = 2131427330;
        public static final int notification_media_narrow_margin = 2131427331;
        public static final int notification_right_icon_size = 2131427342;
        public static final int notification_right_side_padding_top = 2131427328;
        public static final int notification_small_icon_background_padding = 2131427343;
        public static final int notification_small_icon_size_as_large = 2131427344;
        public static final int notification_subtext_size = 2131427345;
        public static final int notification_top_pad = 2131427346;
        public static final int notification_top_pad_large_text = 2131427347;
        public static final int progress_circle_radius = 2131427355;

        public dimen() {
        }
    }

    public static final class drawable {
        public static final int background_tab = 2130837504;
        public static final int blue_button_background = 2130837505;
        public static final int common_full_open_on_phone = 2130837506;
        public static final int common_google_signin_btn_icon_dark = 2130837507;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837508;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837509;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837510;
        public static final int common_google_signin_btn_icon_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_light = 2130837512;
        public static final int common_google_signin_btn_icon_light_focused = 2130837513;
        public static final int common_google_signin_btn_icon_light_normal = 2130837514;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837515;
        public static final int common_google_signin_btn_text_dark = 2130837516;
        public static final int common_google_signin_btn_text_dark_focused = 2130837517;
        public static final int common_google_signin_btn_text_dark_normal = 2130837518;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837519;
        public static final int common_google_signin_btn_text_disabled = 2130837520;
        public static final int common_google_signin_btn_text_light = 2130837521;
        public static final int common_google_signin_btn_text_light_focused = 2130837522;
        public static final int common_google_signin_btn_text_light_normal = 2130837523;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837524;
        public static final int dialog_background = 2130837525;
        public static final int error_center_x = 2130837526;
        public static final int error_circle = 2130837527;
        public static final int googleg_disabled_color_18 = 2130837528;
        public static final int googleg_standard_color_18 = 2130837529;
        public static final int gray_button_background = 2130837530;
        public static final int ibeacon = 2130837531;
        public static final int ic_add_white_24dp = 2130837532;
        public static final int ic_clear_white_24dp = 2130837533;
        public static final int ic_expand_less_white_24dp = 2130837534;
        public static final int ic_pause_white_24dp = 2130837535;
        public static final int ic_play_arrow_white_24dp = 2130837536;
        public static final int ic_swap_vert_white_24dp = 2130837537;
        public static final int ic_x_white_24dp = 2130837538;
        public static final int icon = 2130837539;
        public static final int notification_action_background = 2130837540;
        public static final int notification_bg = 2130837541;
        public static final int notification_bg_low = 2130837542;
        public static final int notification_bg_low_normal = 2130837543;
        public static final int notification_bg_low_pressed = 2130837544;
        public static final int notification_bg_normal = 2130837545;
        public static final int notification_bg_normal_pressed = 2130837546;
        public static final int notification_icon_background = 2130837547;
        public static final int notification_template_icon_bg = 2130837555;
        public static final int notification_template_icon_low_bg = 2130837556;
        public static final int notification_tile_bg = 2130837548;
        public static final int notify_panel_notification_icon_bg = 2130837549;
        public static final int red_button_background = 2130837550;
        public static final int success_bow = 2130837551;
        public static final int success_circle = 2130837552;
        public static final int warning_circle = 2130837553;
        public static final int warning_sigh = 2130837554;

        public drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131034180;
        public static final int action_container = 2131034177;
        public static final int action_divider = 2131034184;
        public static final int action_image = 2131034178;
        public static final int action_text = 2131034179;
        public static final int actions = 2131034194;
        public static final int adjust_height = 2131034120;
        public static final int adjust_width = 2131034121;
        public static final int all = 2131034143;
        public static final int async = 2131034144;
        public static final int auto = 2131034126;
        public static final int blocking = 2131034145;
        public static final int bottom = 2131034129;
        public static final int browser_actions_header_text = 2131034173;
        public static final int browser_actions_menu_item_icon = 2131034175;
        public static final int browser_actions_menu_item_text = 2131034176;
        public static final int browser_actions_menu_items = 2131034174;
        public static final int browser_actions_menu_view = 2131034172;
        public static final int cancel_action = 2131034181;
        public static final int cancel_button = 2131034170;
        public static final int center = 2131034130;
        public static final int center_horizontal = 2131034131;
        public static final int center_vertical = 2131034132;
        public static final int chronometer = 2131034189;
        public static final int clip_horizontal = 2131034133;
        public static final int clip_vertical = 2131034134;
        public static final int confirm_button = 2131034171;
        public static final int content_text = 2131034169;
        public static final int crash_reporting_present = 2131034112;
        public static final int custom_image = 2131034158;
        public static final int dark = 2131034127;
        public static final int down = 2131034152;
        public static final int end = 2131034135;
        public static final int end_padder = 2131034196;
        public static final int error_frame = 2131034159;
        public static final int error_x = 2131034160;
        public static final int fab_label = 2131034119;
        public static final int fill = 2131034136;
        public static final int fill_horizontal = 2131034137;
        public static final int fill_vertical = 2131034138;
        public static final int forever = 2131034146;
        public static final int icon = 2131034191;
        public static final int icon_group = 2131034195;
        public static final int icon_only = 2131034123;
        public static final int info = 2131034190;
        public static final int italic = 2131034147;
        public static final int left = 2131034139;
        public static final int light = 2131034128;
        public static final int line1 = 2131034113;
        public static final int line3 = 2131034114;
        public static final int loading = 2131034157;
        public static final int marquee = 2131034150;
        public static final int mask_left = 2131034163;
        public static final int mask_right = 2131034162;
        public static final int media_actions = 2131034183;
        public static final int middle = 2131034151;
        public static final int mini = 2131034149;
        public static final int none = 2131034122;
        public static final int normal = 2131034148;
        public static final int notification_background = 2131034193;
        public static final int notification_main_column = 2131034186;
        public static final int notification_main_column_container = 2131034185;
        public static final int progressWheel = 2131034167;
        public static final int progress_dialog = 2131034166;
        public static final int right = 2131034140;
        public static final int right_icon = 2131034192;
        public static final int right_side = 2131034187;
        public static final int standard = 2131034124;
        public static final int start = 2131034141;
        public static final int status_bar_latest_event_content = 2131034182;
        public static final int success_frame = 2131034161;
        public static final int success_tick = 2131034164;
        public static final int tag_transition_group = 2131034115;
        public static final int text = 2131034116;
        public static final int text2 = 2131034117;
        public static final int time = 2131034188;
        public static final int title = 2131034118;
        public static final int title_text = 2131034168;
        public static final int top = 2131034142;
        public static final int up = 2131034153;
        public static final int warning_frame = 2131034165;
        public static final int wide = 2131034125;
        public static final int x = 2131034154;
        public static final int y = 2131034155;
        public static final int z = 2131034156;

        public id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296256;
        public static final int google_play_services_version = 2131296257;
        public static final int status_bar_notification_info_maxnum = 2131296258;

        public integer() {
        }
    }

    public static final class layout {
        public static final int alert_dialog = 2130903040;
        public static final int browser_actions_context_menu_page = 2130903041;
        public static final int browser_actions_context_menu_row = 2130903042;
        public static final int notification_action = 2130903043;
        public static final int notification_action_tombstone = 2130903044;
        public static final int notification_media_action = 2130903045;
        public static final int notification_media_cancel_action = 2130903046;
        public static final int notification_template_big_media = 2130903047;
        public static final int notification_template_big_media_custom = 2130903048;
        public static final int notification_template_big_media_narrow = 2130903049;
        public static final int notification_template_big_media_narrow_custom = 2130903050;
        public static final int notification_template_custom_big = 2130903051;
        public static final int notification_template_icon_group = 2130903052;
        public static final int notification_template_lines_media = 2130903053;
        public static final int notification_template_media = 2130903054;
        public static final int notification_template_media_custom = 2130903055;
        public static final int notification_template_part_chronometer = 2130903056;
        public static final int notification_template_part_time = 2130903057;

        public layout() {
        }
    }

    public static final class string {
        public static final int Add_tel = 2131165276;
        public static final int Allow_access_to_Notifications = 2131165307;
        public static final int Attempting_to_load_ad = 2131165237;
        public static final int Battery_is_low = 2131165252;
        public static final int Beep_when_SMS_sent = 2131165315;
        public static final int Beep_when_alarm = 2131165273;
        public static final int Bluetooth_not_supported = 2131165240;
        public static final int Broadcast_UDP = 2131165297;
        public static final int Check_Bluetooth_and_device_is_turned_on_and_try_again = 2131165242;
        public static final int Choose_contact = 2131165266;
        public static final int Choose_phone = 2131165267;
        public static final int Choose_the_beep_sound = 2131165247;
        public static final int Connecting = 2131165241;
        public static final int Create_a_flow_with_a_receive_broadcast = 2131165288;
        public static final int Create_an_Event_ = 2131165281;
        public static final int Dash_Automation_needs_it_to_work = 2131165308;
        public static final int Distance = 2131165256;
        public static final int Enter_Broker_Server = 2131165302;
        public static final int Enter_Login = 2131165303;
        public static final int Enter_Maker_Key = 2131165282;
        public static final int Enter_Message = 2131165306;
        public static final int Enter_Password = 2131165304;
        public static final int Enter_Topic = 2131165305;
        public static final int Enter_UDP_Message = 2131165301;
        public static final int Enter_Value1 = 2131165283;
        public static final int Enter_Value2 = 2131165284;
        public static final int Enter_Value3 = 2131165285;
        public static final int Error = 2131165234;
        public static final int Error_IFTTT_channel = 2131165286;
        public static final int Follow_this_iBeacon = 2131165268;
        public static final int Help = 2131165223;
        public static final int If_you_like_this_app_please_Rate_it = 2131165277;
        public static final int LOADING = 2131165214;
        public static final int Launch_Automate = 2131165287;
        public static final int Launch_IFTTT = 2131165279;
        public static final int Launch_URL = 2131165299;
        public static final int Listening = 2131165310;
        public static final int Location = 2131165254;
        public static final int Lost = 2131165253;
        public static final int Low_Battery = 2131165251;
        public static final int New_Name = 2131165275;
        public static final int No = 2131165230;
        public static final int Notification_found = 2131165313;
        public static final int Notifications_access = 2131165309;
        public static final int Notify_when_Low_Battery = 2131165274;
        public static final int Notify_when_found = 2131165272;
        public static final int Notify_when_lost = 2131165271;
        public static final int Please_install_Google_Play_Services = 2131165257;
        public static final int Preferences = 2131165231;
        public static final int Pro_Version = 2131165232;
        public static final int Pro_Version_features = 2131165233;
        public static final int Prompt_notification = 2131165311;
        public static final int Run_forever = 2131165243;
        public static final int SMS_when_found = 2131165270;
        public static final int Save = 2131165314;
        public static final int Searching_devices = 2131165239;
        public static final int Select_Maker_channel = 2131165280;
        public static final int Send_SMS = 2131165312;
        public static final int Send_to_MQTT_topic = 2131165300;
        public static final int Settings = 2131165255;
        public static final int Show_Help_next_time = 2131165228;
        public static final int Show_help = 2131165224;
        public static final int Sorry = 2131165236;
        public static final int Start_Beep = 2131165260;
        public static final int Stop_Beep = 2131165259;
        public static final int Stop_Beep_Auto = 2131165245;
        public static final int Take_Picture = 2131165292;
        public static final int Thanks = 2131165278;
        public static final int The_App_will_close = 2131165261;
        public static final int Warning_Start_GPS_first = 2131165258;
        public static final int Web = 2131165295;
        public static final int Web_Action = 2131165296;
        public static final int Yes = 2131165229;
        public static final int You_must_first_Follow_the_ibeacon = 2131165269;
        public static final int access_ = 2131165291;
        public static final int app_name = 2131165210;
        public static final int check_to_allow_help_at_startup = 2131165225;
        public static final int check_to_allow_stop_beep_when_close = 2131165246;
        public static final int check_to_allow_the_app_to_run_forever = 2131165244;
        public static final int check_to_prevent_lockscreen = 2131165227;
        public static final int check_to_use_front_camera = 2131165294;
        public static final int click_to_add_a_new_name = 2131165263;
        public static final int common_google_play_services_enable_button = 2131165184;
        public static final int common_google_play_services_enable_text = 2131165185;
        public static final int common_google_play_services_enable_title = 2131165186;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text = 2131165188;
        public static final int common_google_play_services_install_title = 2131165189;
        public static final int common_google_play_services_notification_channel_name = 2131165190;
        public static final int common_google_play_services_notification_ticker = 2131165191;
        public static final int common_google_play_services_unknown_issue = 2131165201;
        public static final int common_google_play_services_unsupported_text = 2131165192;
        public static final int common_google_play_services_update_button = 2131165193;
        public static final int common_google_play_services_update_text = 2131165194;
        public static final int common_google_play_services_update_title = 2131165195;
        public static final int common_google_play_services_updating_text = 2131165196;
        public static final int common_google_play_services_wear_update_text = 2131165197;
        public static final int common_open_on_phone = 2131165198;
        public static final int common_signin_button_text = 2131165199;
        public static final int common_signin_button_text_long = 2131165200;
        public static final int contains_Value1_Value2_Value3 = 2131165290;
        public static final int default_progressbar = 2131165215;
        public static final int dialog_cancel = 2131165213;
        public static final int dialog_default_title = 2131165211;
        public static final int dialog_ok = 2131165212;
        public static final int enter_UDP_port = 2131165298;
        public static final int enter_part_of_the_name = 2131165265;
        public static final int firebase_database_url = 2131165216;
        public static final int gcm_defaultSenderId = 2131165217;
        public static final int google_api_key = 2131165222;
        public static final int google_app_id = 2131165220;
        public static final int google_crash_reporting_api_key = 2131165221;
        public static final int google_storage_bucket = 2131165218;
        public static final int keep_screen_on = 2131165226;
        public static final int not_available_for = 2131165238;
        public static final int not_yet_supported = 2131165235;
        public static final int please_switch_on_Bluetooth_and_try_again = 2131165250;
        public static final int please_wait_connection_in_progress = 2131165249;
        public static final int project_id = 2131165219;
        public static final int reboot_needed = 2131165262;
        public static final int s1 = 2131165203;
        public static final int s2 = 2131165204;
        public static final int s3 = 2131165205;
        public static final int s4 = 2131165206;
        public static final int s5 = 2131165207;
        public static final int s6 = 2131165208;
        public static final int s7 = 2131165209;
        public static final int search_contact_by_name = 2131165264;
        public static final int select_ibeacon_beep_sound_period = 2131165248;
        public static final int selfie_mode = 2131165293;
        public static final int status_bar_notification_info_overflow = 2131165202;
        public static final int variable_name_extra = 2131165289;

        public string() {
        }
    }

    public static final class style {
        public static final int LightTheme = 2131230736;
        public static final int TextAppearance_Compat_Notification = 2131230727;
        public static final int TextAppearance_Compat_Notification_Info = 2131230728;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131230721;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131230733;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131230725;
        public static final int TextAppearance_Compat_Notification_Media = 2131230722;
        public static final int TextAppearance_Compat_Notification_Time = 2131230729;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131230723;
        public static final int TextAppearance_Compat_Notification_Title = 2131230730;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131230724;
        public static final int Theme_IAPTheme = 2131230720;
        public static final int Widget_Compat_NotificationActionContainer = 2131230731;
        public static final int Widget_Compat_NotificationActionText = 2131230732;
        public static final int Widget_Support_CoordinatorLayout = 2131230726;
        public static final int alert_dialog = 2131230734;
        public static final int dialog_blue_button = 2131230735;

        public style() {
        }
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771974, 2130771975, 2130771976};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] CoordinatorLayout = {2130771978, 2130771979};
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] FloatingActionButton = {2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014};
        public static final int FloatingActionButton_fab_colorDisabled = 2;
        public static final int FloatingActionButton_fab_colorNormal = 0;
        public static final int FloatingActionButton_fab_colorPressed = 1;
        public static final int FloatingActionButton_fab_colorRipple = 3;
        public static final int FloatingActionButton_fab_elevationCompat = 13;
        public static final int FloatingActionButton_fab_hideAnimation = 11;
        public static final int FloatingActionButton_fab_label = 12;
        public static final int FloatingActionButton_fab_progress = 18;
        public static final int FloatingActionButton_fab_progress_backgroundColor = 15;
        public static final int FloatingActionButton_fab_progress_color = 14;
        public static final int FloatingActionButton_fab_progress_indeterminate = 16;
        public static final int FloatingActionButton_fab_progress_max = 17;
        public static final int FloatingActionButton_fab_progress_showBackground = 19;
        public static final int FloatingActionButton_fab_shadowColor = 5;
        public static final int FloatingActionButton_fab_shadowRadius = 6;
        public static final int FloatingActionButton_fab_shadowXOffset = 7;
        public static final int FloatingActionButton_fab_shadowYOffset = 8;
        public static final int FloatingActionButton_fab_showAnimation = 10;
        public static final int FloatingActionButton_fab_showShadow = 4;
        public static final int FloatingActionButton_fab_size = 9;
        public static final int[] FloatingActionMenu = {2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052};
        public static final int FloatingActionMenu_menu_animationDelayPerItem = 19;
        public static final int FloatingActionMenu_menu_backgroundColor = 34;
        public static final int FloatingActionMenu_menu_buttonSpacing = 1;
        public static final int FloatingActionMenu_menu_buttonToggleAnimation = 20;
        public static final int FloatingActionMenu_menu_colorNormal = 30;
        public static final int FloatingActionMenu_menu_colorPressed = 31;
        public static final int FloatingActionMenu_menu_colorRipple = 32;
        public static final int FloatingActionMenu_menu_fab_hide_animation = 37;
        public static final int FloatingActionMenu_menu_fab_label = 35;
        public static final int FloatingActionMenu_menu_fab_show_animation = 36;
        public static final int FloatingActionMenu_menu_fab_size = 24;
        public static final int FloatingActionMenu_menu_icon = 18;
        public static final int FloatingActionMenu_menu_labels_colorNormal = 14;
        public static final int FloatingActionMenu_menu_labels_colorPressed = 15;
        public static final int FloatingActionMenu_menu_labels_colorRipple = 16;
        public static final int FloatingActionMenu_menu_labels_cornerRadius = 12;
        public static final int FloatingActionMenu_menu_labels_ellipsize = 22;
        public static final int FloatingActionMenu_menu_labels_hideAnimation = 4;
        public static final int FloatingActionMenu_menu_labels_margin = 2;
        public static final int FloatingActionMenu_menu_labels_maxLines = 23;
        public static final int FloatingActionMenu_menu_labels_padding = 9;
        public static final int FloatingActionMenu_menu_labels_paddingBottom = 8;
        public static final int FloatingActionMenu_menu_labels_paddingLeft = 6;
        public static final int FloatingActionMenu_menu_labels_paddingRight = 7;
        public static final int FloatingActionMenu_menu_labels_paddingTop = 5;
        public static final int FloatingActionMenu_menu_labels_position = 17;
        public static final int FloatingActionMenu_menu_labels_showAnimation = 3;
        public static final int FloatingActionMenu_menu_labels_showShadow = 13;
        public static final int FloatingActionMenu_menu_labels_singleLine = 21;
        public static final int FloatingActionMenu_menu_labels_style = 25;
        public static final int FloatingActionMenu_menu_labels_textColor = 10;
        public static final int FloatingActionMenu_menu_labels_textSize = 11;
        public static final int FloatingActionMenu_menu_openDirection = 33;
        public static final int FloatingActionMenu_menu_shadowColor = 26;
        public static final int FloatingActionMenu_menu_shadowRadius = 27;
        public static final int FloatingActionMenu_menu_shadowXOffset = 28;
        public static final int FloatingActionMenu_menu_shadowYOffset = 29;
        public static final int FloatingActionMenu_menu_showShadow = 0;
        public static final int[] FontFamily = {2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130771992, 2130771993, 2130771994};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] LoadingImageView = {2130771968, 2130771969, 2130771970};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] ProgressWheel = {2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067};
        public static final int ProgressWheel_matProg_barColor = 1;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
        public static final int ProgressWheel_matProg_barWidth = 8;
        public static final int ProgressWheel_matProg_circleRadius = 6;
        public static final int ProgressWheel_matProg_fillRadius = 7;
        public static final int ProgressWheel_matProg_linearProgress = 9;
        public static final int ProgressWheel_matProg_progressIndeterminate = 0;
        public static final int ProgressWheel_matProg_rimColor = 2;
        public static final int ProgressWheel_matProg_rimWidth = 3;
        public static final int ProgressWheel_matProg_spinSpeed = 4;
        public static final int[] Rotate3dAnimation = {2130772053, 2130772054, 2130772055, 2130772056, 2130772057};
        public static final int Rotate3dAnimation_fromDeg = 1;
        public static final int Rotate3dAnimation_pivotX = 3;
        public static final int Rotate3dAnimation_pivotY = 4;
        public static final int Rotate3dAnimation_rollType = 0;
        public static final int Rotate3dAnimation_toDeg = 2;
        public static final int[] SignInButton = {2130771971, 2130771972, 2130771973};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        public styleable() {
        }
    }
}
