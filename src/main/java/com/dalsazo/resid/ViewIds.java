/*
 * Declares a fixed table of named int constants and nothing else: no methods, no instance state,
 * no behavior. Each name is bound to one public static final int that any package can read without
 * creating an instance. The values start at 2131296256, each constant is exactly one more than the
 * one above it, and the last is 2131297607, so all 1352 values are distinct. Names are ordered by
 * raw character code, with upper-case letters, digits and underscores all counted, so comparing
 * two names that way gives the same result as comparing their values.
 */
package com.dalsazo.resid;

/**
 * 专门放ID的类
 */
public final class ViewIds {
    /**
     * ALT holds the lowest value in the table, and every later constant equals 2131296256 plus its
     * zero-based position in the listing. For example, right further down is 2131297000, which is
     * 744 above this value, so it is the 745th entry. These are static final int fields with
     * constant initializers, so Java treats them as compile-time constants and copies the number
     * into each class that reads one. A changed value here reaches such a class only when that
     * class is compiled again.
     */
    public static final int ALT = 2131296256;

    /**
     * BOTTOM and the lower-case bottom further down are separate fields because Java identifiers
     * are case-sensitive. They hold 2131296257 and 2131296353, which are 96 apart. Both are plain
     * int, so using one where the other was meant still compiles and quietly yields the other
     * number.
     */
    public static final int BOTTOM = 2131296257;

    /**
     * BaseQuickAdapter_databinding_support follows BOTTOM because the order uses character codes
     * rather than a case-blind dictionary order. The second characters are 'O' (79) and 'a' (97),
     * and 79 is lower. The four BaseQuickAdapter_ entries then take 2131296258 through 2131296261
     * in the order databinding, dragging, swiping, viewholder, because 'd' < 's' < 'v' and "da" <
     * "dr".
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296258;

    public static final int BaseQuickAdapter_dragging_support = 2131296259;

    /**
     * The class is final, so no subclass can declare same-named fields that hide these constants.
     * Code that reads ViewIds.NAME therefore always gets the value declared in this listing.
     */
    public static final int BaseQuickAdapter_swiping_support = 2131296260;

    public static final int BaseQuickAdapter_viewholder_support = 2131296261;

    /**
     * CENTER (2131296262) is not the same as center (2131296405), center_horizontal (2131296406)
     * or center_vertical (2131296407). The lower-case trio sits 143 to 145 places later because
     * every name starting with a lower-case letter sorts after all names starting with an
     * upper-case letter.
     */
    public static final int CENTER = 2131296262;

    public static final int CTRL = 2131296263;

    public static final int FUNCTION = 2131296264;

    /**
     * LEFT is 2131296265, and the lower-case left is 2131296818, 553 places later. The two names
     * differ only in case and hold unrelated values.
     */
    public static final int LEFT = 2131296265;

    public static final int META = 2131296266;

    /**
     * RIGHT (2131296267) and the lower-case right (2131297000) are 733 apart. As with the other
     * upper-case and lower-case pairs, the spelling chosen at a use site decides which of the two
     * numbers is used.
     */
    public static final int RIGHT = 2131296267;

    public static final int SHIFT = 2131296268;

    public static final int SYM = 2131296269;

    /**
     * TOP closes the run of names that begin with an upper-case letter. ALT through TOP fill
     * 2131296256 to 2131296270, which is fifteen values, and lower-case names start at the next
     * value.
     */
    public static final int TOP = 2131296270;

    /**
     * abnormal_layout is the first lower-case name and takes 2131296271, one past TOP. Because
     * numbering is consecutive and follows name order, a new name placed at its sorted position
     * cannot also keep the one-step numbering unless every later entry is renumbered.
     */
    public static final int abnormal_layout = 2131296271;

    /**
     * action (2131296272), action0 (2131296273) and action_bar (2131296274) show how prefixes,
     * digits and underscores sort. A bare prefix comes before any longer name that starts with it.
     * After that, '0' (48) is lower than '_' (95), so action0 precedes action_bar.
     */
    public static final int action = 2131296272;

    public static final int action0 = 2131296273;

    public static final int action_bar = 2131296274;

    public static final int action_bar_activity_content = 2131296275;

    public static final int action_bar_container = 2131296276;

    public static final int action_bar_right_clickable_textview = 2131296277;

    public static final int action_bar_root = 2131296278;

    public static final int action_bar_spinner = 2131296279;

    public static final int action_bar_subtitle = 2131296280;

    public static final int action_bar_title = 2131296281;

    public static final int action_container = 2131296282;

    public static final int action_context_bar = 2131296283;

    public static final int action_divider = 2131296284;

    public static final int action_image = 2131296285;

    public static final int action_menu_divider = 2131296286;

    public static final int action_menu_presenter = 2131296287;

    public static final int action_mode_bar = 2131296288;

    public static final int action_mode_bar_stub = 2131296289;

    public static final int action_mode_close_button = 2131296290;

    public static final int action_search = 2131296291;

    public static final int action_text = 2131296292;

    /**
     * actionbar_menu (2131296293) comes after every action_ name because '_' (95) is lower than
     * 'b' (98). The last of those, action_text, sits directly above at 2131296292.
     */
    public static final int actionbar_menu = 2131296293;

    /**
     * actions, actionsLayout and actions_page_indicator take 2131296294 to 2131296296 in that
     * order. The bare prefix comes first, then 'L' (76) beats '_' (95).
     */
    public static final int actions = 2131296294;

    public static final int actionsLayout = 2131296295;

    public static final int actions_page_indicator = 2131296296;

    public static final int activity_chooser_view_content = 2131296297;

    /**
     * Every field here has type int, so the language cannot tell these values apart from any other
     * int. A count, an index or an unrelated constant passed where one of these is expected
     * compiles without complaint.
     */
    public static final int add = 2131296298;

    public static final int alertTitle = 2131296299;

    /**
     * All values lie between 2131296256 and 2131297607. None of them is 0, -1 or any other
     * negative number, and none is near either int limit.
     */
    public static final int all = 2131296300;

    /**
     * No two constants share a value, so any selection of them can serve together as case labels
     * in one switch statement. Java rejects a switch whose labels repeat a value, and the one-step
     * numbering rules that out.
     */
    public static final int always = 2131296301;

    public static final int announce_content = 2131296302;

    public static final int announce_create_time = 2131296303;

    public static final int announce_title = 2131296304;

    public static final int app_bar_layout = 2131296305;

    public static final int appsize_textview = 2131296306;

    public static final int async = 2131296307;

    public static final int audioRecord = 2131296308;

    public static final int audioTextSwitchLayout = 2131296309;

    public static final int auto = 2131296310;

    public static final int avchat_audio_hangup = 2131296311;

    public static final int avchat_audio_head = 2131296312;

    public static final int avchat_audio_layout = 2131296313;

    public static final int avchat_audio_mute = 2131296314;

    public static final int avchat_audio_mute_speaker_huangup = 2131296315;

    public static final int avchat_audio_netunstable = 2131296316;

    public static final int avchat_audio_nickname = 2131296317;

    public static final int avchat_audio_notify = 2131296318;

    public static final int avchat_audio_record = 2131296319;

    public static final int avchat_audio_record_button = 2131296320;

    public static final int avchat_audio_refuse_receive = 2131296321;

    public static final int avchat_audio_speaker = 2131296322;

    public static final int avchat_audio_switch_video = 2131296323;

    public static final int avchat_audio_time = 2131296324;

    public static final int avchat_audio_wifi_unavailable = 2131296325;

    public static final int avchat_close_camera = 2131296326;

    public static final int avchat_record_layout = 2131296327;

    public static final int avchat_record_tip = 2131296328;

    public static final int avchat_record_warning = 2131296329;

    public static final int avchat_surface_layout = 2131296330;

    public static final int avchat_switch_camera = 2131296331;

    public static final int avchat_video_bottom_control = 2131296332;

    public static final int avchat_video_head = 2131296333;

    public static final int avchat_video_layout = 2131296334;

    public static final int avchat_video_logout = 2131296335;

    public static final int avchat_video_middle_control = 2131296336;

    public static final int avchat_video_mute = 2131296337;

    public static final int avchat_video_nickname = 2131296338;

    public static final int avchat_video_notify = 2131296339;

    public static final int avchat_video_permission_control = 2131296340;

    public static final int avchat_video_record = 2131296341;

    public static final int avchat_video_refuse_receive = 2131296342;

    public static final int avchat_video_time = 2131296343;

    public static final int avchat_video_top_control = 2131296344;

    public static final int background = 2131296345;

    public static final int banner = 2131296346;

    public static final int barrier = 2131296347;

    public static final int baseline = 2131296348;

    public static final int beginning = 2131296349;

    public static final int big_pic = 2131296350;

    public static final int blocking = 2131296351;

    public static final int both_month_week_view = 2131296352;

    /**
     * bottom (2131296353) is the lower-case counterpart of BOTTOM (2131296257) but holds a
     * different number. bottomLine (2131296354) comes before bottom_bar (2131296355) and
     * bottom_line (2131296356) because 'L' (76) is lower than '_' (95). As a result, bottomLine
     * and bottom_line are two distinct values, two apart.
     */
    public static final int bottom = 2131296353;

    public static final int bottomLine = 2131296354;

    public static final int bottom_bar = 2131296355;

    public static final int bottom_line = 2131296356;

    /**
     * btnAlSelected (2131296357), btnSelect (2131296358) and btn_OK (2131296359) come before every
     * other btn_ name. 'A' (65) and 'S' (83) are lower than '_' (95), and within btn_ the
     * upper-case 'O' (79) of btn_OK is lower than every lower-case letter.
     */
    public static final int btnAlSelected = 2131296357;

    public static final int btnSelect = 2131296358;

    public static final int btn_OK = 2131296359;

    public static final int btn_abnormal = 2131296360;

    public static final int btn_add = 2131296361;

    public static final int btn_add_goods = 2131296362;

    public static final int btn_agree = 2131296363;

    public static final int btn_approval = 2131296364;

    public static final int btn_back = 2131296365;

    public static final int btn_bottom = 2131296366;

    public static final int btn_cancel = 2131296367;

    public static final int btn_center = 2131296368;

    public static final int btn_create = 2131296369;

    public static final int btn_details = 2131296370;

    public static final int btn_exit = 2131296371;

    public static final int btn_finish = 2131296372;

    public static final int btn_inAll = 2131296373;

    public static final int btn_inv = 2131296374;

    public static final int btn_left = 2131296375;

    public static final int btn_man = 2131296376;

    public static final int btn_normal = 2131296377;

    /**
     * btn_ok (2131296378) is 19 above btn_OK (2131296359). The two names differ only in case, so
     * each must be written with its exact spelling to get its own value.
     */
    public static final int btn_ok = 2131296378;

    public static final int btn_pass = 2131296379;

    public static final int btn_refuse = 2131296380;

    public static final int btn_right = 2131296381;

    public static final int btn_save = 2131296382;

    public static final int btn_scanning = 2131296383;

    public static final int btn_sub = 2131296384;

    public static final int btn_sumbit = 2131296385;

    public static final int btn_woman = 2131296386;

    public static final int buttonAudioMessage = 2131296387;

    public static final int buttonMoreFuntionInText = 2131296388;

    public static final int buttonPanel = 2131296389;

    public static final int buttonSendMessage = 2131296390;

    public static final int buttonTextMessage = 2131296391;

    public static final int button_capture = 2131296392;

    public static final int button_capture_bg = 2131296393;

    public static final int button_capture_wrapper = 2131296394;

    public static final int calendarView = 2131296395;

    public static final int camera_preview = 2131296396;

    public static final int camera_tip = 2131296397;

    public static final int cancel_action = 2131296398;

    public static final int cancel_btn = 2131296399;

    public static final int cancel_imageview = 2131296400;

    public static final int cb_all = 2131296401;

    public static final int cb_check = 2131296402;

    public static final int cb_origin = 2131296403;

    public static final int cb_remember = 2131296404;

    public static final int center = 2131296405;

    public static final int center_horizontal = 2131296406;

    public static final int center_vertical = 2131296407;

    public static final int chains = 2131296408;

    public static final int checkbox = 2131296409;

    public static final int choose_all = 2131296410;

    public static final int choose_count = 2131296411;

    public static final int choose_item = 2131296412;

    public static final int choose_layout = 2131296413;

    public static final int choose_list = 2131296414;

    public static final int chronometer = 2131296415;

    public static final int circle = 2131296416;

    public static final int clip_horizontal = 2131296417;

    public static final int clip_vertical = 2131296418;

    public static final int clocking_count = 2131296419;

    public static final int collapseActionView = 2131296420;

    public static final int column = 2131296421;

    public static final int column_reverse = 2131296422;

    public static final int confirm = 2131296423;

    public static final int contactCountText = 2131296424;

    public static final int contact_list_view = 2131296425;

    public static final int contact_loading_frame = 2131296426;

    public static final int contact_select_area = 2131296427;

    public static final int contact_select_area_grid = 2131296428;

    public static final int contact_select_area_head = 2131296429;

    public static final int contact_select_area_image = 2131296430;

    public static final int contact_select_back = 2131296431;

    public static final int contactsLayout = 2131296432;

    public static final int contacts_item_desc = 2131296433;

    public static final int contacts_item_head = 2131296434;

    public static final int contacts_item_name = 2131296435;

    public static final int contacts_item_name_layout = 2131296436;

    public static final int contacts_item_time = 2131296437;

    public static final int container = 2131296438;

    public static final int content = 2131296439;

    public static final int contentPanel = 2131296440;

    public static final int content_layout = 2131296441;

    public static final int content_textview = 2131296442;

    public static final int context_layout = 2131296443;

    public static final int control_download_btn = 2131296444;

    public static final int coordinator = 2131296445;

    public static final int custom = 2131296446;

    public static final int customPanel = 2131296447;

    public static final int custom_dialog_text_view = 2131296448;

    public static final int custom_loading = 2131296449;

    public static final int cv_crop_image = 2131296450;

    public static final int data_list = 2131296451;

    public static final int date_tip = 2131296452;

    public static final int decode = 2131296453;

    public static final int decode_failed = 2131296454;

    public static final int decode_succeeded = 2131296455;

    public static final int decor_content_parent = 2131296456;

    public static final int default_activity_button = 2131296457;

    public static final int default_mode = 2131296458;

    public static final int design_bottom_sheet = 2131296459;

    public static final int design_menu_item_action_area = 2131296460;

    public static final int design_menu_item_action_area_stub = 2131296461;

    public static final int design_menu_item_text = 2131296462;

    public static final int design_navigation_view = 2131296463;

    public static final int dialog_add_purchase = 2131296464;

    public static final int dimensions = 2131296465;

    public static final int direct = 2131296466;

    public static final int disableHome = 2131296467;

    public static final int disabled = 2131296468;

    public static final int discussion_name = 2131296469;

    public static final int divider = 2131296470;

    public static final int divider_line = 2131296471;

    public static final int downloadProgressBackground = 2131296472;

    public static final int downloadProgressForeground = 2131296473;

    public static final int downloadProgressText = 2131296474;

    public static final int download_info_progress = 2131296475;

    public static final int download_process = 2131296476;

    public static final int drawer_layout = 2131296477;

    public static final int easy_alert_dialog_edit_text = 2131296478;

    public static final int easy_alert_dialog_layout = 2131296479;

    public static final int easy_dialog_btn_divide_view = 2131296480;

    public static final int easy_dialog_list_view = 2131296481;

    public static final int easy_dialog_message_2 = 2131296482;

    public static final int easy_dialog_message_text_view = 2131296483;

    public static final int easy_dialog_negative_btn = 2131296484;

    public static final int easy_dialog_positive_btn = 2131296485;

    public static final int easy_dialog_title_button = 2131296486;

    public static final int easy_dialog_title_text_view = 2131296487;

    public static final int easy_dialog_title_view = 2131296488;

    public static final int easy_edit_dialog_root = 2131296489;

    public static final int easy_progress_bar = 2131296490;

    public static final int easy_progress_dialog_message = 2131296491;

    public static final int ed_check_abnormal = 2131296492;

    public static final int ed_choose_count = 2131296493;

    public static final int ed_department = 2131296494;

    public static final int ed_description = 2131296495;

    public static final int ed_email = 2131296496;

    public static final int ed_id = 2131296497;

    public static final int ed_info = 2131296498;

    public static final int ed_layout = 2131296499;

    public static final int ed_meter = 2131296500;

    public static final int ed_name = 2131296501;

    public static final int ed_phone = 2131296502;

    public static final int ed_position = 2131296503;

    public static final int ed_remarks = 2131296504;

    public static final int editTextMessage = 2131296505;

    public static final int edit_query = 2131296506;

    public static final int edit_text_length = 2131296507;

    public static final int edittext = 2131296508;

    public static final int el_check = 2131296509;

    public static final int emoj_tab_view = 2131296510;

    public static final int emoj_tab_view_container = 2131296511;

    public static final int emojiLayout = 2131296512;

    public static final int emoji_button = 2131296513;

    public static final int emoticon_picker_view = 2131296514;

    public static final int emptyBg = 2131296515;

    public static final int end = 2131296516;

    public static final int end_padder = 2131296517;

    public static final int enterAlways = 2131296518;

    public static final int enterAlwaysCollapsed = 2131296519;

    public static final int et_certificate_id = 2131296520;

    public static final int et_code = 2131296521;

    public static final int et_contacts = 2131296522;

    public static final int et_documents = 2131296523;

    public static final int et_identity_id = 2131296524;

    public static final int et_knowledge = 2131296525;

    public static final int et_meter = 2131296526;

    public static final int et_name = 2131296527;

    public static final int et_new_password = 2131296528;

    public static final int et_new_phone = 2131296529;

    public static final int et_notify = 2131296530;

    public static final int et_old_password = 2131296531;

    public static final int et_password = 2131296532;

    public static final int et_phone = 2131296533;

    public static final int et_purchase = 2131296534;

    public static final int et_server_url = 2131296535;

    public static final int et_sure_password = 2131296536;

    public static final int exitUntilCollapsed = 2131296537;

    public static final int expand = 2131296538;

    public static final int expand_activities_button = 2131296539;

    public static final int expanded_menu = 2131296540;

    public static final int fill = 2131296541;

    public static final int fill_horizontal = 2131296542;

    public static final int fill_vertical = 2131296543;

    public static final int filled = 2131296544;

    public static final int first_day_of_month = 2131296545;

    public static final int fixed = 2131296546;

    public static final int fl_inner = 2131296547;

    public static final int fl_video = 2131296548;

    public static final int flex_end = 2131296549;

    public static final int flex_start = 2131296550;

    /**
     * flv_contain, flv_contain1 and flv_contain_2 take 2131296551, 2131296552 and 2131296553. The
     * shortest name comes first, then the digit '1' (49) beats the underscore '_' (95).
     */
    public static final int flv_contain = 2131296551;

    public static final int flv_contain1 = 2131296552;

    public static final int flv_contain_2 = 2131296553;

    public static final int fm_robot_link = 2131296554;

    public static final int footer_bar = 2131296555;

    public static final int forever = 2131296556;

    public static final int frameContent = 2131296557;

    public static final int frameLayoutHead = 2131296558;

    public static final int framelayout = 2131296559;

    public static final int getui_big_bigtext_defaultView = 2131296560;

    public static final int getui_big_bigview_defaultView = 2131296561;

    public static final int getui_big_defaultView = 2131296562;

    public static final int getui_big_default_Content = 2131296563;

    /**
     * getui_big_imageView_headsup (2131296564) and getui_big_imageView_headsup2 (2131296565) are
     * adjacent because the second name is the first with one character added. A name that extends
     * another always sorts, and is numbered, directly after every name that falls between them.
     */
    public static final int getui_big_imageView_headsup = 2131296564;

    public static final int getui_big_imageView_headsup2 = 2131296565;

    public static final int getui_big_notification = 2131296566;

    public static final int getui_big_notification_content = 2131296567;

    public static final int getui_big_notification_date = 2131296568;

    public static final int getui_big_notification_icon = 2131296569;

    public static final int getui_big_notification_icon2 = 2131296570;

    public static final int getui_big_notification_title = 2131296571;

    public static final int getui_big_notification_title_center = 2131296572;

    public static final int getui_big_text_headsup = 2131296573;

    public static final int getui_bigview_banner = 2131296574;

    public static final int getui_bigview_expanded = 2131296575;

    public static final int getui_headsup_banner = 2131296576;

    public static final int getui_icon_headsup = 2131296577;

    public static final int getui_message_headsup = 2131296578;

    /**
     * getui_notification_L (2131296579) and its L_ variants, up to getui_notification_L_time at
     * 2131296586, come before every lower-case getui_notification_ suffix. This is because 'L'
     * (76) is lower than any lower-case letter.
     */
    public static final int getui_notification_L = 2131296579;

    public static final int getui_notification_L_context = 2131296580;

    public static final int getui_notification_L_icon = 2131296581;

    public static final int getui_notification_L_line1 = 2131296582;

    public static final int getui_notification_L_line2 = 2131296583;

    public static final int getui_notification_L_line3 = 2131296584;

    public static final int getui_notification_L_right_icon = 2131296585;

    public static final int getui_notification_L_time = 2131296586;

    /**
     * getui_notification__style2_title (2131296587), with its doubled underscore, sorts after the
     * _L names and before getui_notification_bg (2131296588). At the first differing character,
     * '_' (95) is above 'L' (76) but below 'b' (98).
     */
    public static final int getui_notification__style2_title = 2131296587;

    public static final int getui_notification_bg = 2131296588;

    public static final int getui_notification_date = 2131296589;

    /**
     * getui_notification_download_L (2131296590) comes before getui_notification_download_content
     * (2131296591) because 'L' is lower than 'c'. Further down, download_progressBar_L
     * (2131296594) precedes download_progressbar (2131296595) because 'B' (66) is lower than 'b'
     * (98).
     */
    public static final int getui_notification_download_L = 2131296590;

    public static final int getui_notification_download_content = 2131296591;

    public static final int getui_notification_download_content_L = 2131296592;

    public static final int getui_notification_download_info_L = 2131296593;

    public static final int getui_notification_download_progressBar_L = 2131296594;

    public static final int getui_notification_download_progressbar = 2131296595;

    public static final int getui_notification_download_title_L = 2131296596;

    public static final int getui_notification_headsup = 2131296597;

    public static final int getui_notification_icon = 2131296598;

    public static final int getui_notification_icon2 = 2131296599;

    public static final int getui_notification_l_layout = 2131296600;

    public static final int getui_notification_style1 = 2131296601;

    public static final int getui_notification_style1_content = 2131296602;

    public static final int getui_notification_style1_title = 2131296603;

    public static final int getui_notification_style2 = 2131296604;

    public static final int getui_notification_style3 = 2131296605;

    public static final int getui_notification_style3_content = 2131296606;

    public static final int getui_notification_style4 = 2131296607;

    public static final int getui_notification_title_L = 2131296608;

    public static final int getui_root_view = 2131296609;

    public static final int getui_time_headsup = 2131296610;

    public static final int getui_title_headsup = 2131296611;

    public static final int ghost_view = 2131296612;

    public static final int glide_custom_view_target_tag = 2131296613;

    public static final int gone = 2131296614;

    public static final int grid_img = 2131296615;

    public static final int grid_tv = 2131296616;

    public static final int gridview = 2131296617;

    public static final int group_divider = 2131296618;

    public static final int groups = 2131296619;

    /**
     * h_line (2131296620) comes before handle (2131296621) and handle1 (2131296622). At the second
     * character, '_' (95) is just below 'a' (97).
     */
    public static final int h_line = 2131296620;

    public static final int handle = 2131296621;

    public static final int handle1 = 2131296622;

    public static final int head_layout = 2131296623;

    public static final int height = 2131296624;

    public static final int hms_message_text = 2131296625;

    public static final int hms_progress_bar = 2131296626;

    public static final int hms_progress_text = 2131296627;

    public static final int home = 2131296628;

    public static final int homeAsUp = 2131296629;

    public static final int horizontal = 2131296630;

    public static final int house_layout = 2131296631;

    public static final int ic_arrow = 2131296632;

    public static final int ic_price = 2131296633;

    public static final int icon = 2131296634;

    public static final int icon2 = 2131296635;

    public static final int icon_group = 2131296636;

    public static final int identity_container = 2131296637;

    public static final int ifRoom = 2131296638;

    public static final int image = 2131296639;

    public static final int imageView = 2131296640;

    public static final int imageViewAdmin = 2131296641;

    public static final int imageViewDeleteTag = 2131296642;

    public static final int imageViewHeader = 2131296643;

    public static final int imageViewOwner = 2131296644;

    /**
     * img (2131296645) is followed by img1 through img6, which hold 2131296646 to 2131296651 in
     * numeric order. For example, img4 is img plus 4, at 2131296649.
     */
    public static final int img = 2131296645;

    public static final int img1 = 2131296646;

    public static final int img2 = 2131296647;

    public static final int img3 = 2131296648;

    public static final int img4 = 2131296649;

    public static final int img5 = 2131296650;

    public static final int img6 = 2131296651;

    /**
     * imgEmoji (2131296652), imgLayout and imgSelect follow img6 because upper-case letters (65 to
     * 90) are above digits (48 to 57). They precede img_addto (2131296655) because they are below
     * '_' (95).
     */
    public static final int imgEmoji = 2131296652;

    public static final int imgLayout = 2131296653;

    public static final int imgSelect = 2131296654;

    public static final int img_addto = 2131296655;

    public static final int img_bg = 2131296656;

    public static final int img_clocking = 2131296657;

    public static final int img_delete = 2131296658;

    public static final int img_end1 = 2131296659;

    public static final int img_end2 = 2131296660;

    public static final int img_file_type = 2131296661;

    public static final int img_goods = 2131296662;

    public static final int img_head = 2131296663;

    public static final int img_hit_letter = 2131296664;

    public static final int img_layout = 2131296665;

    public static final int img_line = 2131296666;

    public static final int img_line1 = 2131296667;

    public static final int img_line2 = 2131296668;

    public static final int img_line3 = 2131296669;

    public static final int img_load = 2131296670;

    public static final int img_mine = 2131296671;

    public static final int img_modify = 2131296672;

    public static final int img_msg_status = 2131296673;

    public static final int img_nodata = 2131296674;

    public static final int img_normal = 2131296675;

    public static final int img_order = 2131296676;

    public static final int img_out = 2131296677;

    public static final int img_phone = 2131296678;

    public static final int img_photo = 2131296679;

    public static final int img_ring = 2131296680;

    public static final int img_second = 2131296681;

    public static final int img_small = 2131296682;

    public static final int img_start1 = 2131296683;

    public static final int img_start2 = 2131296684;

    public static final int img_status = 2131296685;

    public static final int img_third = 2131296686;

    public static final int img_wifi = 2131296687;

    public static final int info = 2131296688;

    public static final int invalid_team_text = 2131296689;

    public static final int invalid_team_tip = 2131296690;

    public static final int invisible = 2131296691;

    public static final int invitor = 2131296692;

    public static final int invitor_container = 2131296693;

    public static final int invitor_info = 2131296694;

    public static final int italic = 2131296695;

    public static final int item_detail = 2131296696;

    public static final int item_title = 2131296697;

    public static final int item_touch_helper_previous_elevation = 2131296698;

    /**
     * iv (2131296699) precedes iv_back (2131296700) and all other iv_ names because a prefix sorts
     * first. Later in the group, iv_right (2131296714) is followed by iv_right_1, iv_right_2 and
     * iv_right_3 at 2131296715 to 2131296717.
     */
    public static final int iv = 2131296699;

    public static final int iv_back = 2131296700;

    public static final int iv_check_new_version = 2131296701;

    public static final int iv_clean = 2131296702;

    public static final int iv_close = 2131296703;

    public static final int iv_code = 2131296704;

    public static final int iv_cover = 2131296705;

    public static final int iv_delete = 2131296706;

    public static final int iv_hint = 2131296707;

    public static final int iv_key = 2131296708;

    public static final int iv_lightOn = 2131296709;

    public static final int iv_loading = 2131296710;

    public static final int iv_new_version = 2131296711;

    public static final int iv_photo = 2131296712;

    public static final int iv_property_image = 2131296713;

    public static final int iv_right = 2131296714;

    public static final int iv_right_1 = 2131296715;

    public static final int iv_right_2 = 2131296716;

    public static final int iv_right_3 = 2131296717;

    public static final int iv_search = 2131296718;

    public static final int iv_search_repair = 2131296719;

    public static final int iv_show_new_pwd = 2131296720;

    public static final int iv_show_old_pwd = 2131296721;

    public static final int iv_show_sure_pwd = 2131296722;

    public static final int iv_switchCamera = 2131296723;

    public static final int iv_tel = 2131296724;

    public static final int iv_thumb = 2131296725;

    public static final int iv_top = 2131296726;

    /**
     * label1 to label3 (2131296727 to 2131296729) come before label_1 to label_4 (2131296730 to
     * 2131296733). The digit right after "label" is lower than '_'. The two sets are unrelated
     * values even where their numeric suffixes match, so label1 and label_1 differ by 3.
     */
    public static final int label1 = 2131296727;

    public static final int label2 = 2131296728;

    public static final int label3 = 2131296729;

    public static final int label_1 = 2131296730;

    public static final int label_2 = 2131296731;

    public static final int label_3 = 2131296732;

    public static final int label_4 = 2131296733;

    /**
     * labeled (2131296734) comes after every label_ name because 'e' (101) is above '_' (95). It
     * is far from unlabeled, which holds 2131297568, 834 places later.
     */
    public static final int labeled = 2131296734;

    public static final int largeLabel = 2131296735;

    public static final int large_img = 2131296736;

    public static final int large_size_preview = 2131296737;

    public static final int last_select_day = 2131296738;

    public static final int last_select_day_ignore_current = 2131296739;

    public static final int launch_product_query = 2131296740;

    /**
     * layout (2131296741) heads a group ordered as layout1 (2131296742), layoutDownload
     * (2131296743), layoutPlayAudio (2131296744), then layout_1 through layout_7 (2131296745 to
     * 2131296751). The reason is '1' (49) < 'D' (68) < 'P' (80) < '_' (95). layout_about
     * (2131296752) follows layout_7 because '7' is lower than 'a'.
     */
    public static final int layout = 2131296741;

    public static final int layout1 = 2131296742;

    public static final int layoutDownload = 2131296743;

    public static final int layoutPlayAudio = 2131296744;

    public static final int layout_1 = 2131296745;

    public static final int layout_2 = 2131296746;

    public static final int layout_3 = 2131296747;

    public static final int layout_4 = 2131296748;

    public static final int layout_5 = 2131296749;

    public static final int layout_6 = 2131296750;

    public static final int layout_7 = 2131296751;

    public static final int layout_about = 2131296752;

    public static final int layout_add_goods = 2131296753;

    public static final int layout_add_purchase = 2131296754;

    public static final int layout_bottom = 2131296755;

    public static final int layout_build = 2131296756;

    public static final int layout_button = 2131296757;

    public static final int layout_choose_leader = 2131296758;

    public static final int layout_clocking = 2131296759;

    public static final int layout_common = 2131296760;

    public static final int layout_community = 2131296761;

    public static final int layout_count = 2131296762;

    public static final int layout_date = 2131296763;

    public static final int layout_delete = 2131296764;

    public static final int layout_department = 2131296765;

    public static final int layout_details = 2131296766;

    public static final int layout_ed = 2131296767;

    public static final int layout_electric = 2131296768;

    public static final int layout_end1 = 2131296769;

    public static final int layout_end2 = 2131296770;

    public static final int layout_end_time = 2131296771;

    public static final int layout_enterprise = 2131296772;

    public static final int layout_gas = 2131296773;

    public static final int layout_house = 2131296774;

    public static final int layout_in = 2131296775;

    public static final int layout_info = 2131296776;

    public static final int layout_inout = 2131296777;

    public static final int layout_leader = 2131296778;

    public static final int layout_mission = 2131296779;

    public static final int layout_modify = 2131296780;

    public static final int layout_modify_data = 2131296781;

    public static final int layout_modify_password = 2131296782;

    public static final int layout_no_rule = 2131296783;

    public static final int layout_nodata = 2131296784;

    public static final int layout_notification = 2131296785;

    public static final int layout_number = 2131296786;

    public static final int layout_order = 2131296787;

    public static final int layout_out = 2131296788;

    public static final int layout_person = 2131296789;

    public static final int layout_phone = 2131296790;

    public static final int layout_platform = 2131296791;

    public static final int layout_price = 2131296792;

    public static final int layout_price1 = 2131296793;

    public static final int layout_purchase = 2131296794;

    public static final int layout_region = 2131296795;

    public static final int layout_result = 2131296796;

    public static final int layout_scr_bottom = 2131296797;

    public static final int layout_second_line = 2131296798;

    public static final int layout_spec = 2131296799;

    public static final int layout_start1 = 2131296800;

    public static final int layout_start2 = 2131296801;

    public static final int layout_start_time = 2131296802;

    public static final int layout_status = 2131296803;

    public static final int layout_status_info = 2131296804;

    public static final int layout_store = 2131296805;

    public static final int layout_tab = 2131296806;

    public static final int layout_time = 2131296807;

    public static final int layout_title = 2131296808;

    public static final int layout_top = 2131296809;

    public static final int layout_tung = 2131296810;

    public static final int layout_type = 2131296811;

    public static final int layout_unit = 2131296812;

    public static final int layout_warehouse = 2131296813;

    public static final int layout_water = 2131296814;

    public static final int layout_wifi = 2131296815;

    public static final int lblVideoFileInfo = 2131296816;

    public static final int lblVideoTimes = 2131296817;

    /**
     * left (2131296818) sits among the lower-case l names, well apart from LEFT (2131296265). That
     * gap of 553 is only the distance in sorted position, not a relationship between the two
     * values.
     */
    public static final int left = 2131296818;

    /**
     * lin1 (2131296819) precedes line (2131296820) because their fourth characters are '1' (49)
     * and 'e' (101). line1 to line4 then take 2131296821 to 2131296824, and line_divider
     * (2131296825) comes before linear_buttons (2131296826) because '_' is lower than 'a'.
     */
    public static final int lin1 = 2131296819;

    public static final int line = 2131296820;

    public static final int line1 = 2131296821;

    public static final int line2 = 2131296822;

    public static final int line3 = 2131296823;

    public static final int line4 = 2131296824;

    public static final int line_divider = 2131296825;

    public static final int linear_buttons = 2131296826;

    public static final int linear_icons = 2131296827;

    public static final int listItemLayout = 2131296828;

    public static final int listMode = 2131296829;

    public static final int listView = 2131296830;

    public static final int list_dealing = 2131296831;

    public static final int list_item = 2131296832;

    public static final int list_type = 2131296833;

    public static final int liv_index = 2131296834;

    public static final int ll_back = 2131296835;

    public static final int ll_bottom = 2131296836;

    public static final int ll_key_item = 2131296837;

    public static final int ll_open_door_result = 2131296838;

    public static final int ll_root = 2131296839;

    public static final int ll_title = 2131296840;

    public static final int ll_week = 2131296841;

    public static final int loadImage = 2131296842;

    public static final int load_lable = 2131296843;

    public static final int load_more_load_end_view = 2131296844;

    public static final int load_more_load_fail_view = 2131296845;

    public static final int load_more_loading_view = 2131296846;

    public static final int loading_layout = 2131296847;

    public static final int loading_progress = 2131296848;

    public static final int loading_text = 2131296849;

    public static final int mask = 2131296850;

    public static final int mask_item = 2131296851;

    public static final int masked = 2131296852;

    public static final int media_actions = 2131296853;

    public static final int media_image = 2131296854;

    public static final int member_list = 2131296855;

    public static final int menu_button = 2131296856;

    public static final int menu_button_click_layout = 2131296857;

    public static final int menu_dialog_items_root = 2131296858;

    public static final int menu_select_icon = 2131296859;

    /**
     * message (2131296860) precedes messageActivityBottomLayout, messageActivityLayout and
     * messageListView (2131296861 to 2131296863). Those in turn precede
     * message_activity_background (2131296864), since upper-case 'A' and 'L' are both lower than
     * '_'.
     */
    public static final int message = 2131296860;

    public static final int messageActivityBottomLayout = 2131296861;

    public static final int messageActivityLayout = 2131296862;

    public static final int messageListView = 2131296863;

    public static final int message_activity_background = 2131296864;

    public static final int message_activity_list_view_container = 2131296865;

    public static final int message_fragment_container = 2131296866;

    public static final int message_item_alert = 2131296867;

    public static final int message_item_audio_container = 2131296868;

    public static final int message_item_audio_duration = 2131296869;

    public static final int message_item_audio_playing_animation = 2131296870;

    public static final int message_item_audio_unread_indicator = 2131296871;

    public static final int message_item_body = 2131296872;

    public static final int message_item_content = 2131296873;

    public static final int message_item_location_address = 2131296874;

    public static final int message_item_location_image = 2131296875;

    public static final int message_item_name_icon = 2131296876;

    public static final int message_item_name_layout = 2131296877;

    public static final int message_item_nickname = 2131296878;

    public static final int message_item_notification_label = 2131296879;

    public static final int message_item_portrait_left = 2131296880;

    public static final int message_item_portrait_right = 2131296881;

    public static final int message_item_progress = 2131296882;

    public static final int message_item_thumb_progress_bar = 2131296883;

    public static final int message_item_thumb_progress_cover = 2131296884;

    public static final int message_item_thumb_progress_text = 2131296885;

    public static final int message_item_thumb_thumbnail = 2131296886;

    public static final int message_item_time = 2131296887;

    public static final int message_item_unsupport_container = 2131296888;

    public static final int message_item_unsupport_desc = 2131296889;

    public static final int message_item_unsupport_image = 2131296890;

    public static final int message_item_unsupport_title = 2131296891;

    public static final int message_item_video_play = 2131296892;

    public static final int messages_list_layout = 2131296893;

    public static final int middle = 2131296894;

    public static final int mini = 2131296895;

    public static final int mission_icon = 2131296896;

    public static final int mobcommon_authorize_dialog_accept_tv = 2131296897;

    public static final int mobcommon_authorize_dialog_content_tv = 2131296898;

    public static final int mobcommon_authorize_dialog_reject_tv = 2131296899;

    public static final int mobcommon_authorize_dialog_title_tv = 2131296900;

    public static final int mode_all = 2131296901;

    public static final int mode_fix = 2131296902;

    public static final int mode_only_current = 2131296903;

    public static final int mon = 2131296904;

    public static final int mtrl_child_content_container = 2131296905;

    public static final int mtrl_internal_children_alpha_tag = 2131296906;

    public static final int multi_mode = 2131296907;

    public static final int multiply = 2131296908;

    public static final int name = 2131296909;

    public static final int name_layout = 2131296910;

    public static final int name_textview = 2131296911;

    public static final int navigation_header_container = 2131296912;

    public static final int never = 2131296913;

    public static final int new_message_tip_head_image_view = 2131296914;

    public static final int new_message_tip_layout = 2131296915;

    public static final int new_message_tip_text_view = 2131296916;

    public static final int nickname_container = 2131296917;

    public static final int nim_message_item_text_body = 2131296918;

    public static final int none = 2131296919;

    public static final int normal = 2131296920;

    public static final int notificationLayout = 2131296921;

    public static final int notification_background = 2131296922;

    public static final int notification_main_column = 2131296923;

    public static final int notification_main_column_container = 2131296924;

    public static final int nowrap = 2131296925;

    public static final int only_month_view = 2131296926;

    public static final int only_week_view = 2131296927;

    public static final int outline = 2131296928;

    public static final int packed = 2131296929;

    public static final int parallax = 2131296930;

    public static final int parent = 2131296931;

    public static final int parentPanel = 2131296932;

    public static final int parent_matrix = 2131296933;

    public static final int pb_loading = 2131296934;

    public static final int pb_progress = 2131296935;

    public static final int percent = 2131296936;

    public static final int pin = 2131296937;

    public static final int placeholder = 2131296938;

    public static final int play_image = 2131296939;

    public static final int popmenu_listview = 2131296940;

    public static final int popup_menu_icon = 2131296941;

    public static final int popup_menu_title = 2131296942;

    public static final int portrait_panel = 2131296943;

    public static final int preview_view = 2131296944;

    /**
     * priority_layout (2131296945) precedes priority_level1, priority_level2 and priority_level3
     * (2131296946 to 2131296948) because "lay" and "lev" first differ at 'a' versus 'e'.
     */
    public static final int priority_layout = 2131296945;

    public static final int priority_level1 = 2131296946;

    public static final int priority_level2 = 2131296947;

    public static final int priority_level3 = 2131296948;

    public static final int process_layout = 2131296949;

    public static final int progressView = 2131296950;

    public static final int progress_circular = 2131296951;

    public static final int progress_horizontal = 2131296952;

    public static final int push_big_bigtext_defaultView = 2131296953;

    public static final int push_big_bigview_defaultView = 2131296954;

    public static final int push_big_defaultView = 2131296955;

    public static final int push_big_notification = 2131296956;

    public static final int push_big_notification_content = 2131296957;

    public static final int push_big_notification_date = 2131296958;

    public static final int push_big_notification_icon = 2131296959;

    public static final int push_big_notification_icon2 = 2131296960;

    public static final int push_big_notification_title = 2131296961;

    public static final int push_big_pic_default_Content = 2131296962;

    public static final int push_big_text_notification_area = 2131296963;

    public static final int push_pure_bigview_banner = 2131296964;

    public static final int push_pure_bigview_expanded = 2131296965;

    public static final int pv_contain = 2131296966;

    public static final int pv_preview = 2131296967;

    public static final int quit = 2131296968;

    public static final int quit_team = 2131296969;

    public static final int radio = 2131296970;

    public static final int range_mode = 2131296971;

    public static final int rb_formal = 2131296972;

    public static final int rb_other = 2131296973;

    public static final int rb_test = 2131296974;

    public static final int rc_allhouse = 2131296975;

    public static final int rc_cart = 2131296976;

    public static final int rc_check = 2131296977;

    public static final int rc_check_details = 2131296978;

    public static final int rc_dispatch = 2131296979;

    public static final int rc_patrol = 2131296980;

    public static final int rc_workord = 2131296981;

    public static final int receive = 2131296982;

    public static final int record_btn = 2131296983;

    public static final int record_times = 2131296984;

    public static final int recording_id = 2131296985;

    public static final int rectangle = 2131296986;

    /**
     * recycle_mission (2131296987) precedes three similar but distinct names. These are
     * recyclerView (2131296988), recycler_view (2131296989) and recycleview (2131296990). Each
     * holds its own value, so code that looks up one of them never matches an entry registered
     * under another.
     */
    public static final int recycle_mission = 2131296987;

    public static final int recyclerView = 2131296988;

    public static final int recycler_view = 2131296989;

    public static final int recycleview = 2131296990;

    public static final int refresh_loading_indicator = 2131296991;

    public static final int refreshing_indicator = 2131296992;

    public static final int refuse = 2131296993;

    public static final int regular_team_nickname = 2131296994;

    public static final int restart_preview = 2131296995;

    public static final int retake = 2131296996;

    public static final int return_scan_result = 2131296997;

    public static final int return_visit_layout = 2131296998;

    public static final int rg_sel_url = 2131296999;

    /**
     * right is 2131297000, the entry 744 places after ALT and 733 after RIGHT. Both gaps follow
     * directly from the consecutive numbering in sorted name order.
     */
    public static final int right = 2131297000;

    public static final int right_btn = 2131297001;

    public static final int right_icon = 2131297002;

    public static final int right_side = 2131297003;

    /**
     * rlCtrl, rlRoot and rlSur (2131297004 to 2131297006) come before rl_main (2131297007) because
     * upper-case letters are below '_'. The rl_ names in turn precede rlv_check_version
     * (2131297010) because '_' (95) is below 'v' (118).
     */
    public static final int rlCtrl = 2131297004;

    public static final int rlRoot = 2131297005;

    public static final int rlSur = 2131297006;

    public static final int rl_main = 2131297007;

    public static final int rl_takePhoto = 2131297008;

    public static final int rl_time = 2131297009;

    public static final int rlv_check_version = 2131297010;

    public static final int rlv_old_pwd = 2131297011;

    public static final int rlv_privacy_policy = 2131297012;

    public static final int rlv_root = 2131297013;

    public static final int robot_content_view = 2131297014;

    public static final int robot_in = 2131297015;

    public static final int robot_out = 2131297016;

    /**
     * rootView (2131297017) and rootview (2131297018) differ only in the case of one letter. 'V'
     * (86) is lower than 'v' (118), which decides their order, and the two values are distinct.
     */
    public static final int rootView = 2131297017;

    public static final int rootview = 2131297018;

    public static final int row = 2131297019;

    public static final int row_reverse = 2131297020;

    /**
     * rv (2131297021), rvRight (2131297022) and rv_borrow (2131297023) follow the same pattern:
     * bare prefix first, then an upper-case continuation, then the underscore names.
     */
    public static final int rv = 2131297021;

    public static final int rvRight = 2131297022;

    public static final int rv_borrow = 2131297023;

    public static final int rv_contacts = 2131297024;

    public static final int rv_documents = 2131297025;

    public static final int rv_goods = 2131297026;

    public static final int rv_group = 2131297027;

    public static final int rv_img = 2131297028;

    public static final int rv_knowledge = 2131297029;

    public static final int rv_main = 2131297030;

    public static final int rv_notify = 2131297031;

    public static final int rv_parts = 2131297032;

    public static final int rv_person = 2131297033;

    public static final int rv_photo = 2131297034;

    public static final int rv_purchase = 2131297035;

    public static final int rv_pus_order = 2131297036;

    public static final int rv_quality = 2131297037;

    public static final int rv_quality_img = 2131297038;

    public static final int rv_spec = 2131297039;

    public static final int rv_store_house = 2131297040;

    public static final int rv_subpurchase = 2131297041;

    public static final int rv_tel = 2131297042;

    public static final int rv_type = 2131297043;

    public static final int sat = 2131297044;

    public static final int save_image_matrix = 2131297045;

    public static final int save_non_transition_alpha = 2131297046;

    public static final int save_scale_type = 2131297047;

    public static final int scrPlugin = 2131297048;

    public static final int screen = 2131297049;

    /**
     * scroll (2131297050) is followed by scrollIndicatorDown, scrollIndicatorUp, scrollView and
     * scrollable (2131297051 to 2131297054). This order follows 'I' (73) < 'V' (86) < 'a' (97),
     * with "Down" before "Up" because 'D' is lower than 'U'.
     */
    public static final int scroll = 2131297050;

    public static final int scrollIndicatorDown = 2131297051;

    public static final int scrollIndicatorUp = 2131297052;

    public static final int scrollView = 2131297053;

    public static final int scrollable = 2131297054;

    public static final int search_badge = 2131297055;

    public static final int search_bar = 2131297056;

    public static final int search_button = 2131297057;

    public static final int search_close_btn = 2131297058;

    public static final int search_edit_frame = 2131297059;

    public static final int search_go_btn = 2131297060;

    public static final int search_mag_icon = 2131297061;

    public static final int search_plate = 2131297062;

    public static final int search_src_text = 2131297063;

    public static final int search_voice_btn = 2131297064;

    public static final int section_title = 2131297065;

    public static final int selectLayout = 2131297066;

    public static final int select_dialog_listview = 2131297067;

    public static final int selected = 2131297068;

    public static final int sendLayout = 2131297069;

    public static final int settings_item_name = 2131297070;

    public static final int shortcut = 2131297071;

    public static final int showCustom = 2131297072;

    public static final int showHome = 2131297073;

    public static final int showTitle = 2131297074;

    public static final int shrink = 2131297075;

    public static final int simple_image_view = 2131297076;

    public static final int single_mode = 2131297077;

    public static final int size = 2131297078;

    public static final int size_layout = 2131297079;

    public static final int smallLabel = 2131297080;

    public static final int smallSizePreviewCoverImg = 2131297081;

    public static final int small_btn = 2131297082;

    public static final int small_size_preview = 2131297083;

    public static final int small_size_preview_layout = 2131297084;

    public static final int smallicon = 2131297085;

    public static final int snackbar_action = 2131297086;

    public static final int snackbar_text = 2131297087;

    public static final int snap = 2131297088;

    public static final int snapMargins = 2131297089;

    public static final int space_around = 2131297090;

    public static final int space_between = 2131297091;

    public static final int space_evenly = 2131297092;

    public static final int spacer = 2131297093;

    public static final int spin_type = 2131297094;

    public static final int spin_warehouse = 2131297095;

    public static final int split_action_bar = 2131297096;

    public static final int spread = 2131297097;

    public static final int spread_inside = 2131297098;

    public static final int src_atop = 2131297099;

    public static final int src_in = 2131297100;

    public static final int src_over = 2131297101;

    public static final int ssdk_sina_web_title_id = 2131297102;

    public static final int ssdk_sms_id_clCountry = 2131297103;

    public static final int ssdk_sms_id_et_put_identify = 2131297104;

    public static final int ssdk_sms_id_ivSearch = 2131297105;

    public static final int ssdk_sms_id_iv_clear = 2131297106;

    public static final int ssdk_sms_id_llSearch = 2131297107;

    public static final int ssdk_sms_id_llTitle = 2131297108;

    public static final int ssdk_sms_id_ll_back = 2131297109;

    public static final int ssdk_sms_id_tv_title = 2131297110;

    public static final int standard = 2131297111;

    public static final int start = 2131297112;

    public static final int status_bar_latest_event_content = 2131297113;

    public static final int sticker_desc_label = 2131297114;

    public static final int sticker_thumb_image = 2131297115;

    public static final int stretch = 2131297116;

    public static final int submenuarrow = 2131297117;

    public static final int submit_area = 2131297118;

    public static final int sun = 2131297119;

    public static final int switchLayout = 2131297120;

    public static final int switch_cameras = 2131297121;

    public static final int switch_mode_top_layout = 2131297122;

    public static final int tab = 2131297123;

    public static final int tabLayout = 2131297124;

    public static final int tabMode = 2131297125;

    public static final int tab_layout = 2131297126;

    public static final int tag_transition_group = 2131297127;

    public static final int tag_unhandled_key_event_manager = 2131297128;

    public static final int tag_unhandled_key_listeners = 2131297129;

    public static final int tb_pwd = 2131297130;

    public static final int team_ack_msg = 2131297131;

    public static final int team_announce_content = 2131297132;

    public static final int team_announce_listview = 2131297133;

    public static final int team_announce_tips = 2131297134;

    public static final int team_announce_title = 2131297135;

    public static final int team_announcement_layout = 2131297136;

    public static final int team_authentication_layout = 2131297137;

    public static final int team_create_time = 2131297138;

    public static final int team_extension_layout = 2131297139;

    public static final int team_head_image = 2131297140;

    public static final int team_id = 2131297141;

    public static final int team_info_header = 2131297142;

    public static final int team_info_update_layout = 2131297143;

    public static final int team_introduce_layout = 2131297144;

    public static final int team_invite_layout = 2131297145;

    public static final int team_invitee_authen_layout = 2131297146;

    public static final int team_member_grid = 2131297147;

    public static final int team_member_grid_view = 2131297148;

    public static final int team_member_head_view = 2131297149;

    public static final int team_member_identity = 2131297150;

    public static final int team_member_identity_detail = 2131297151;

    public static final int team_member_name = 2131297152;

    public static final int team_members_grid_view = 2131297153;

    public static final int team_memeber_layout = 2131297154;

    public static final int team_mime_layout = 2131297155;

    public static final int team_name = 2131297156;

    public static final int team_name_layout = 2131297157;

    public static final int team_nickname = 2131297158;

    public static final int team_nickname_detail = 2131297159;

    public static final int team_notification_config_layout = 2131297160;

    public static final int team_notify_bar_panel = 2131297161;

    public static final int team_remove_member = 2131297162;

    public static final int temp_text_create = 2131297163;

    public static final int temp_text_with = 2131297164;

    /**
     * text (2131297165) and text2 (2131297166) are adjacent, and textMessageLayout (2131297167)
     * follows them because the digit '2' (50) is lower than 'M' (77).
     */
    public static final int text = 2131297165;

    public static final int text2 = 2131297166;

    public static final int textMessageLayout = 2131297167;

    public static final int textSpacerNoButtons = 2131297168;

    public static final int textSpacerNoTitle = 2131297169;

    public static final int textStart = 2131297170;

    /**
     * textView (2131297171) precedes textViewAlreadyRead (2131297172) and textViewName
     * (2131297173), and all three precede text_check1 (2131297174). 'V' (86) sorts below '_' (95),
     * and 'A' below 'N'.
     */
    public static final int textView = 2131297171;

    public static final int textViewAlreadyRead = 2131297172;

    public static final int textViewName = 2131297173;

    public static final int text_check1 = 2131297174;

    public static final int text_check2 = 2131297175;

    public static final int text_check3 = 2131297176;

    public static final int text_check4 = 2131297177;

    public static final int text_check_label = 2131297178;

    public static final int text_end1 = 2131297179;

    public static final int text_end2 = 2131297180;

    public static final int text_input_password_toggle = 2131297181;

    public static final int text_meter_remarks = 2131297182;

    public static final int text_start1 = 2131297183;

    public static final int text_start2 = 2131297184;

    public static final int textinput_counter = 2131297185;

    public static final int textinput_error = 2131297186;

    public static final int textinput_helper_text = 2131297187;

    public static final int third_app_dl_progress_text = 2131297188;

    public static final int third_app_dl_progressbar = 2131297189;

    public static final int third_app_warn_text = 2131297190;

    public static final int time = 2131297191;

    public static final int time1 = 2131297192;

    public static final int time2 = 2131297193;

    public static final int time_line_view = 2131297194;

    public static final int time_mask = 2131297195;

    public static final int timer = 2131297196;

    public static final int timer_tip = 2131297197;

    public static final int timer_tip_container = 2131297198;

    public static final int title = 2131297199;

    public static final int titleDividerNoCustom = 2131297200;

    public static final int title_layout = 2131297201;

    public static final int title_template = 2131297202;

    public static final int toggle_layout = 2131297203;

    public static final int toggle_light = 2131297204;

    public static final int toolbar = 2131297205;

    /**
     * top (2131297206) is 936 places after TOP (2131296270). This is the widest of the upper-case
     * and lower-case name pairs in the table.
     */
    public static final int top = 2131297206;

    public static final int topPanel = 2131297207;

    public static final int top_bar = 2131297208;

    public static final int top_divider_line = 2131297209;

    public static final int top_line = 2131297210;

    public static final int touch_outside = 2131297211;

    public static final int touch_zone = 2131297212;

    public static final int trans_fail_icon = 2131297213;

    public static final int transition_current_scene = 2131297214;

    public static final int transition_layout_save = 2131297215;

    public static final int transition_position = 2131297216;

    public static final int transition_scene_layoutid_cache = 2131297217;

    public static final int transition_transform = 2131297218;

    /**
     * tv (2131297219) is followed by tvDefaultCountry, tvLoading, tvName, tvPhone and tvTitle
     * (2131297220 to 2131297224). Those come before tv_5G (2131297225) because every upper-case
     * letter is below '_'.
     */
    public static final int tv = 2131297219;

    public static final int tvDefaultCountry = 2131297220;

    public static final int tvLoading = 2131297221;

    public static final int tvName = 2131297222;

    public static final int tvPhone = 2131297223;

    public static final int tvTitle = 2131297224;

    /**
     * tv_5G is the first of the tv_ names because its first character after the underscore, the
     * digit '5' (53), is lower than any letter. tv_abnormal_count follows at 2131297226.
     */
    public static final int tv_5G = 2131297225;

    public static final int tv_abnormal_count = 2131297226;

    public static final int tv_abnormal_label = 2131297227;

    public static final int tv_add_hint = 2131297228;

    public static final int tv_address = 2131297229;

    public static final int tv_address_hint = 2131297230;

    public static final int tv_all_goods_amount = 2131297231;

    public static final int tv_amount = 2131297232;

    public static final int tv_amount_label = 2131297233;

    public static final int tv_apply = 2131297234;

    public static final int tv_balanceTime = 2131297235;

    public static final int tv_building = 2131297236;

    public static final int tv_businesstype = 2131297237;

    public static final int tv_businesstype_label = 2131297238;

    public static final int tv_cancel = 2131297239;

    /**
     * tv_checkBy (2131297240) and tv_checkBy_label (2131297241) come before
     * tv_check_abnormal_details (2131297242) because 'B' (66) is below '_' (95).
     */
    public static final int tv_checkBy = 2131297240;

    public static final int tv_checkBy_label = 2131297241;

    public static final int tv_check_abnormal_details = 2131297242;

    public static final int tv_check_abnormal_label = 2131297243;

    public static final int tv_check_context = 2131297244;

    public static final int tv_check_context_label = 2131297245;

    /**
     * tv_checkby (2131297246) is six places after tv_checkBy (2131297240), which differs only in
     * the case of one letter. The four tv_check_ names sort between them because '_' (95) falls
     * between 'B' (66) and 'b' (98).
     */
    public static final int tv_checkby = 2131297246;

    public static final int tv_checkby_label = 2131297247;

    public static final int tv_checkcontext = 2131297248;

    public static final int tv_checkdevice_context = 2131297249;

    public static final int tv_checkwork_date = 2131297250;

    public static final int tv_checkwork_date_label = 2131297251;

    public static final int tv_checkwork_device_name = 2131297252;

    public static final int tv_checkwork_label = 2131297253;

    public static final int tv_checkwork_name = 2131297254;

    public static final int tv_choose_all = 2131297255;

    public static final int tv_choose_count = 2131297256;

    public static final int tv_clocking = 2131297257;

    public static final int tv_clocking_date_status = 2131297258;

    public static final int tv_clocking_wifi = 2131297259;

    public static final int tv_close = 2131297260;

    public static final int tv_community = 2131297261;

    public static final int tv_community_name = 2131297262;

    public static final int tv_complete_count = 2131297263;

    public static final int tv_complete_label = 2131297264;

    public static final int tv_contacts = 2131297265;

    public static final int tv_contacts_name = 2131297266;

    public static final int tv_contacts_number = 2131297267;

    public static final int tv_content = 2131297268;

    public static final int tv_context = 2131297269;

    public static final int tv_context_label = 2131297270;

    public static final int tv_count = 2131297271;

    public static final int tv_count_label = 2131297272;

    public static final int tv_create_date = 2131297273;

    public static final int tv_create_time = 2131297274;

    public static final int tv_current = 2131297275;

    public static final int tv_current_phone = 2131297276;

    public static final int tv_cycle = 2131297277;

    public static final int tv_cycle_label = 2131297278;

    public static final int tv_data = 2131297279;

    public static final int tv_date = 2131297280;

    public static final int tv_date_label = 2131297281;

    public static final int tv_date_time = 2131297282;

    public static final int tv_deficit = 2131297283;

    public static final int tv_deficit_amount = 2131297284;

    public static final int tv_department = 2131297285;

    public static final int tv_department_label = 2131297286;

    public static final int tv_des = 2131297287;

    public static final int tv_description = 2131297288;

    public static final int tv_device_location = 2131297289;

    public static final int tv_device_location_label = 2131297290;

    public static final int tv_device_model = 2131297291;

    public static final int tv_device_model_label = 2131297292;

    public static final int tv_device_name = 2131297293;

    public static final int tv_device_name_label = 2131297294;

    public static final int tv_device_number = 2131297295;

    public static final int tv_device_number_label = 2131297296;

    public static final int tv_download = 2131297297;

    public static final int tv_duration_time = 2131297298;

    public static final int tv_duration_time_label = 2131297299;

    public static final int tv_duration_time_unit = 2131297300;

    public static final int tv_ed_label = 2131297301;

    public static final int tv_electric = 2131297302;

    /**
     * tv_end1_go_off_work through tv_end1_time fill 2131297303 to 2131297308. Within the group the
     * suffixes sort as go_off_work, go_off_work_status, normal_state, remedy_off, status_time,
     * time, because 'g' < 'n' < 'r' < 's' < 't'.
     */
    public static final int tv_end1_go_off_work = 2131297303;

    public static final int tv_end1_go_off_work_status = 2131297304;

    public static final int tv_end1_normal_state = 2131297305;

    public static final int tv_end1_remedy_off = 2131297306;

    public static final int tv_end1_status_time = 2131297307;

    public static final int tv_end1_time = 2131297308;

    /**
     * The tv_end2_ group repeats the tv_end1_ suffixes at 2131297309 to 2131297314, so matching
     * names sit exactly 6 apart: tv_end2_time minus tv_end1_time is 2131297314 minus 2131297308.
     * tv_end_time (2131297315) comes next because '_' (95) is above both '1' and '2'.
     */
    public static final int tv_end2_go_off_work = 2131297309;

    public static final int tv_end2_go_off_work_status = 2131297310;

    public static final int tv_end2_normal_state = 2131297311;

    public static final int tv_end2_remedy_off = 2131297312;

    public static final int tv_end2_status_time = 2131297313;

    public static final int tv_end2_time = 2131297314;

    public static final int tv_end_time = 2131297315;

    public static final int tv_end_time_label = 2131297316;

    public static final int tv_face = 2131297317;

    public static final int tv_file_context = 2131297318;

    public static final int tv_file_person = 2131297319;

    public static final int tv_file_person_label = 2131297320;

    public static final int tv_file_time = 2131297321;

    public static final int tv_file_time_label = 2131297322;

    public static final int tv_file_title = 2131297323;

    public static final int tv_file_title_label = 2131297324;

    public static final int tv_file_type = 2131297325;

    public static final int tv_file_type_label = 2131297326;

    public static final int tv_folder_name = 2131297327;

    public static final int tv_gas = 2131297328;

    public static final int tv_goods_brand = 2131297329;

    public static final int tv_goods_brand_label = 2131297330;

    public static final int tv_goods_color = 2131297331;

    public static final int tv_goods_datanumber = 2131297332;

    public static final int tv_goods_datanumber_label = 2131297333;

    public static final int tv_goods_expiration = 2131297334;

    public static final int tv_goods_img_label = 2131297335;

    public static final int tv_goods_info_label = 2131297336;

    public static final int tv_goods_label = 2131297337;

    public static final int tv_goods_location = 2131297338;

    public static final int tv_goods_material = 2131297339;

    public static final int tv_goods_model = 2131297340;

    public static final int tv_goods_name = 2131297341;

    public static final int tv_goods_name_label = 2131297342;

    public static final int tv_goods_number = 2131297343;

    public static final int tv_goods_number_label = 2131297344;

    public static final int tv_goods_price = 2131297345;

    public static final int tv_goods_price_label = 2131297346;

    public static final int tv_goods_production = 2131297347;

    public static final int tv_goods_spec = 2131297348;

    public static final int tv_goods_spec_label = 2131297349;

    public static final int tv_goods_time = 2131297350;

    public static final int tv_goods_title = 2131297351;

    public static final int tv_goods_type = 2131297352;

    public static final int tv_goods_type_label = 2131297353;

    public static final int tv_goods_unit = 2131297354;

    public static final int tv_goods_warehouse = 2131297355;

    public static final int tv_goods_warehouse_label = 2131297356;

    public static final int tv_goods_warrantyPeriod = 2131297357;

    public static final int tv_group_name = 2131297358;

    public static final int tv_hint = 2131297359;

    public static final int tv_hit_letter = 2131297360;

    public static final int tv_house = 2131297361;

    public static final int tv_household = 2131297362;

    public static final int tv_image_count = 2131297363;

    public static final int tv_in_clocking_location_status = 2131297364;

    public static final int tv_in_ware = 2131297365;

    public static final int tv_in_ware_label = 2131297366;

    public static final int tv_info = 2131297367;

    public static final int tv_info_label = 2131297368;

    public static final int tv_introduce_label = 2131297369;

    public static final int tv_inware_count = 2131297370;

    public static final int tv_key_name = 2131297371;

    public static final int tv_label = 2131297372;

    public static final int tv_label1 = 2131297373;

    public static final int tv_leader = 2131297374;

    public static final int tv_leader_label = 2131297375;

    public static final int tv_left = 2131297376;

    public static final int tv_line = 2131297377;

    public static final int tv_location = 2131297378;

    public static final int tv_location_label = 2131297379;

    public static final int tv_login = 2131297380;

    public static final int tv_main = 2131297381;

    public static final int tv_max_count = 2131297382;

    public static final int tv_me = 2131297383;

    public static final int tv_message = 2131297384;

    public static final int tv_meter_current = 2131297385;

    public static final int tv_meter_current_label = 2131297386;

    public static final int tv_meter_current_reading = 2131297387;

    public static final int tv_meter_current_reading_label = 2131297388;

    public static final int tv_meter_last = 2131297389;

    public static final int tv_meter_last_label = 2131297390;

    public static final int tv_meter_last_reading = 2131297391;

    public static final int tv_meter_last_reading_label = 2131297392;

    public static final int tv_mine_company = 2131297393;

    public static final int tv_mine_name = 2131297394;

    public static final int tv_mine_section = 2131297395;

    public static final int tv_mission = 2131297396;

    public static final int tv_mission_count = 2131297397;

    public static final int tv_mission_date = 2131297398;

    public static final int tv_mission_title = 2131297399;

    public static final int tv_modify = 2131297400;

    public static final int tv_msg = 2131297401;

    public static final int tv_name = 2131297402;

    public static final int tv_name_label = 2131297403;

    public static final int tv_next_step = 2131297404;

    public static final int tv_nickname = 2131297405;

    public static final int tv_nodata = 2131297406;

    public static final int tv_none = 2131297407;

    public static final int tv_number = 2131297408;

    public static final int tv_number_label = 2131297409;

    public static final int tv_ok = 2131297410;

    public static final int tv_online_state = 2131297411;

    public static final int tv_order_date = 2131297412;

    public static final int tv_order_date_label = 2131297413;

    public static final int tv_order_number = 2131297414;

    public static final int tv_order_number_label = 2131297415;

    public static final int tv_out_clocking_location = 2131297416;

    public static final int tv_out_location_details = 2131297417;

    public static final int tv_out_ware = 2131297418;

    public static final int tv_out_ware_label = 2131297419;

    public static final int tv_outware_count = 2131297420;

    public static final int tv_owner = 2131297421;

    public static final int tv_paper_amount = 2131297422;

    public static final int tv_paper_amount_label = 2131297423;

    public static final int tv_paper_stock = 2131297424;

    public static final int tv_paper_stock_label = 2131297425;

    public static final int tv_parent = 2131297426;

    public static final int tv_patrol_time_label = 2131297427;

    public static final int tv_person = 2131297428;

    public static final int tv_person_label = 2131297429;

    public static final int tv_person_name = 2131297430;

    public static final int tv_phone = 2131297431;

    public static final int tv_phone_error = 2131297432;

    public static final int tv_phone_label = 2131297433;

    public static final int tv_phone_number = 2131297434;

    public static final int tv_photo_album = 2131297435;

    public static final int tv_price = 2131297436;

    public static final int tv_priority = 2131297437;

    public static final int tv_priority_label = 2131297438;

    public static final int tv_process = 2131297439;

    public static final int tv_profit = 2131297440;

    public static final int tv_profit_amount = 2131297441;

    public static final int tv_progress = 2131297442;

    public static final int tv_progress_hint = 2131297443;

    public static final int tv_progress_title = 2131297444;

    public static final int tv_prompt = 2131297445;

    public static final int tv_property = 2131297446;

    public static final int tv_property_details = 2131297447;

    public static final int tv_property_title = 2131297448;

    public static final int tv_protocol = 2131297449;

    public static final int tv_psw_error = 2131297450;

    public static final int tv_pur_data = 2131297451;

    public static final int tv_pur_data_label = 2131297452;

    public static final int tv_pur_number = 2131297453;

    public static final int tv_pur_number_label = 2131297454;

    public static final int tv_quality_context = 2131297455;

    public static final int tv_quality_department = 2131297456;

    public static final int tv_quality_department_label = 2131297457;

    public static final int tv_quality_person = 2131297458;

    public static final int tv_quality_person_label = 2131297459;

    public static final int tv_read_count = 2131297460;

    public static final int tv_recycle = 2131297461;

    public static final int tv_recycle_label = 2131297462;

    public static final int tv_refuse = 2131297463;

    public static final int tv_refuse_label = 2131297464;

    public static final int tv_region = 2131297465;

    public static final int tv_remark = 2131297466;

    public static final int tv_remark_info = 2131297467;

    public static final int tv_remark_label = 2131297468;

    public static final int tv_remarks = 2131297469;

    public static final int tv_remarks_label = 2131297470;

    public static final int tv_remedy_date = 2131297471;

    public static final int tv_remedy_date_label = 2131297472;

    public static final int tv_rest = 2131297473;

    public static final int tv_rest_label = 2131297474;

    public static final int tv_rest_time_label = 2131297475;

    public static final int tv_result = 2131297476;

    public static final int tv_result_label = 2131297477;

    public static final int tv_return_visit = 2131297478;

    public static final int tv_right = 2131297479;

    public static final int tv_robot_session_continue = 2131297480;

    public static final int tv_robot_text = 2131297481;

    public static final int tv_room = 2131297482;

    public static final int tv_row_1 = 2131297483;

    public static final int tv_row_2 = 2131297484;

    public static final int tv_row_3 = 2131297485;

    public static final int tv_row_4 = 2131297486;

    public static final int tv_row_label = 2131297487;

    public static final int tv_rule = 2131297488;

    public static final int tv_save = 2131297489;

    public static final int tv_sc_calendar_label = 2131297490;

    public static final int tv_sc_calendar_rule = 2131297491;

    public static final int tv_sc_cycle = 2131297492;

    public static final int tv_sc_cycle_info = 2131297493;

    public static final int tv_sc_cycle_label = 2131297494;

    public static final int tv_sc_date = 2131297495;

    public static final int tv_sc_date_label = 2131297496;

    public static final int tv_screen = 2131297497;

    public static final int tv_second_first = 2131297498;

    public static final int tv_second_second = 2131297499;

    public static final int tv_self = 2131297500;

    public static final int tv_separator = 2131297501;

    public static final int tv_spec = 2131297502;

    public static final int tv_spec_label = 2131297503;

    /**
     * tv_start1_goto_work through tv_start1_time take 2131297504 to 2131297509. These are six
     * names ordered goto_work, goto_work_status, normal_state, remedy_on, status_time, time.
     */
    public static final int tv_start1_goto_work = 2131297504;

    public static final int tv_start1_goto_work_status = 2131297505;

    public static final int tv_start1_normal_state = 2131297506;

    public static final int tv_start1_remedy_on = 2131297507;

    public static final int tv_start1_status_time = 2131297508;

    public static final int tv_start1_time = 2131297509;

    /**
     * tv_start2_ mirrors tv_start1_ at 2131297510 to 2131297515, again 6 apart name for name.
     * tv_start_time (2131297516) closes the run because '_' sorts above both digits.
     */
    public static final int tv_start2_goto_work = 2131297510;

    public static final int tv_start2_goto_work_status = 2131297511;

    public static final int tv_start2_normal_state = 2131297512;

    public static final int tv_start2_remedy_on = 2131297513;

    public static final int tv_start2_status_time = 2131297514;

    public static final int tv_start2_time = 2131297515;

    public static final int tv_start_time = 2131297516;

    public static final int tv_start_time_label = 2131297517;

    public static final int tv_statistics = 2131297518;

    public static final int tv_status = 2131297519;

    public static final int tv_status_all = 2131297520;

    public static final int tv_status_finsh = 2131297521;

    public static final int tv_status_label = 2131297522;

    public static final int tv_status_unfinsh = 2131297523;

    public static final int tv_stock = 2131297524;

    public static final int tv_stock_label = 2131297525;

    public static final int tv_store_label = 2131297526;

    public static final int tv_sub_pur_label = 2131297527;

    public static final int tv_submit_pwd = 2131297528;

    public static final int tv_supplier = 2131297529;

    public static final int tv_supplier_label = 2131297530;

    public static final int tv_sure = 2131297531;

    public static final int tv_switch_code = 2131297532;

    public static final int tv_symbol = 2131297533;

    public static final int tv_take_photo = 2131297534;

    public static final int tv_third_first = 2131297535;

    public static final int tv_third_second = 2131297536;

    public static final int tv_third_third = 2131297537;

    public static final int tv_time = 2131297538;

    public static final int tv_time1 = 2131297539;

    public static final int tv_time2 = 2131297540;

    public static final int tv_time_label = 2131297541;

    public static final int tv_title = 2131297542;

    public static final int tv_title_name = 2131297543;

    public static final int tv_title_type = 2131297544;

    public static final int tv_total = 2131297545;

    public static final int tv_tung = 2131297546;

    public static final int tv_type = 2131297547;

    public static final int tv_type_label = 2131297548;

    public static final int tv_unit = 2131297549;

    public static final int tv_update = 2131297550;

    public static final int tv_update_pwd = 2131297551;

    public static final int tv_update_title = 2131297552;

    public static final int tv_use_community = 2131297553;

    public static final int tv_version_name = 2131297554;

    public static final int tv_version_number = 2131297555;

    public static final int tv_warehouse = 2131297556;

    public static final int tv_warehouse_label = 2131297557;

    public static final int tv_water = 2131297558;

    public static final int tv_wifi_name = 2131297559;

    public static final int tv_work_date = 2131297560;

    public static final int tv_work_date_label = 2131297561;

    public static final int tv_work_status = 2131297562;

    public static final int tv_work_status_time = 2131297563;

    public static final int tv_work_time = 2131297564;

    public static final int tv_year_month = 2131297565;

    public static final int type_layout = 2131297566;

    public static final int uniform = 2131297567;

    /**
     * unlabeled (2131297568) shares a stem with labeled (2131296734), but the extra leading "un"
     * places it among the u names, 834 values later.
     */
    public static final int unlabeled = 2131297568;

    public static final int unread_number_explosion = 2131297569;

    public static final int unread_number_tip = 2131297570;

    public static final int up = 2131297571;

    public static final int useLogo = 2131297572;

    public static final int user_profile_title = 2131297573;

    public static final int user_profile_toggle = 2131297574;

    public static final int version = 2131297575;

    public static final int version_layout = 2131297576;

    public static final int version_textview = 2131297577;

    public static final int vertical = 2131297578;

    public static final int videoIcon = 2131297579;

    public static final int videoView = 2131297580;

    public static final int video_icon = 2131297581;

    /**
     * viewPager (2131297582) comes first among the view names because 'P' (80) is below '_' (95).
     * It is followed by view_offset_helper (2131297583) and view_pager_image (2131297584).
     */
    public static final int viewPager = 2131297582;

    public static final int view_offset_helper = 2131297583;

    public static final int view_pager_image = 2131297584;

    public static final int viewfinder_view = 2131297585;

    /**
     * viewpager (2131297586) differs from viewPager (2131297582) only in the case of 'p'.
     * viewfinder_view (2131297585) falls between them because 'f' (102) is below 'p' (112).
     */
    public static final int viewpager = 2131297586;

    public static final int visible = 2131297587;

    public static final int voice_trans_layout = 2131297588;

    public static final int voice_trans_text = 2131297589;

    public static final int vp_month = 2131297590;

    public static final int vp_week = 2131297591;

    public static final int watch_image_view = 2131297592;

    public static final int widget_video_view_cover = 2131297593;

    public static final int widget_video_view_full = 2131297594;

    public static final int widget_video_view_icon = 2131297595;

    public static final int widget_video_view_indicator = 2131297596;

    public static final int widget_video_view_mask = 2131297597;

    public static final int widget_video_view_pause = 2131297598;

    public static final int widget_video_view_texture = 2131297599;

    public static final int widget_video_view_time = 2131297600;

    public static final int width = 2131297601;

    public static final int withText = 2131297602;

    /**
     * wrap (2131297603) precedes wrap_content (2131297604) and wrap_reverse (2131297605), because
     * a prefix sorts first and 'c' is lower than 'r'.
     */
    public static final int wrap = 2131297603;

    public static final int wrap_content = 2131297604;

    public static final int wrap_reverse = 2131297605;

    public static final int wv_contain = 2131297606;

    /**
     * xbanner_pointId holds the highest value, 2131297607, which is 1351 above ALT's 2131296256.
     * That makes 1352 constants in all. The highest int, 2147483647, is still 16186040 above this
     * value, so the table could grow well beyond its size without leaving int range.
     */
    public static final int xbanner_pointId = 2131297607;
}
