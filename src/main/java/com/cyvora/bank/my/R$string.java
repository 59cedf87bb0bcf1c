/*
 * Maps the app's string resource names to integer IDs, so other code can ask the Android resource
 * system for text by number. Each value has 0x7f10 in its top half and an entry index in its low
 * half. The indexes start at 0x0000 for ACCOUNT_KIT_CLIENT_TOKEN and end at 0x01a7 for warm_hint.
 * A caller passes one of these fields to a lookup such as Resources.getString, which reads the
 * matching entry from the packaged resource table and throws Resources.NotFoundException when no
 * entry has that ID. The class keeps no state beyond these constants, so the order of calls does
 * not matter.
 */
package com.cyvora.bank.my;

/**
 * Every field is a static final int set from a literal, so the Java compiler copies the number
 * straight into each class that reads it. If any ID here is renumbered, those classes must be
 * rebuilt too. Until they are, they keep the old number and can show the wrong text or fail the
 * lookup.
 */
public final class R$string {

    /**
     * Worked split of 0x7f100000: package byte 0x7f, type byte 0x10 and entry 0x0000. The two
     * all-capital names take entries 0 and 1, ahead of abc_, because capital letters (0x41 to
     * 0x5a) sort below lower-case ones by character code.
     */
    public static final int ACCOUNT_KIT_CLIENT_TOKEN = 0x7f100000;
    /**
     * This field holds only the index of a string entry, not the value the name suggests. That
     * text is read from the resource table at run time through this number.
     */
    public static final int FACEBOOK_APP_ID = 0x7f100001;
    /**
     * The abc_ run covers entries 0x0002 to 0x001c, which is 27 names. Everything after it in the
     * table is numbered from 0x001d upward.
     */
    public static final int abc_action_bar_home_description = 0x7f100002;
    public static final int abc_action_bar_up_description = 0x7f100003;
    public static final int abc_action_menu_overflow_description = 0x7f100004;
    public static final int abc_action_mode_done = 0x7f100005;
    public static final int abc_activity_chooser_view_see_all = 0x7f100006;
    public static final int abc_activitychooserview_choose_application = 0x7f100007;
    public static final int abc_capital_off = 0x7f100008;
    public static final int abc_capital_on = 0x7f100009;
    public static final int abc_menu_alt_shortcut_label = 0x7f10000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f10000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f10000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f10000d;
    public static final int abc_menu_function_shortcut_label = 0x7f10000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f10000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f100010;
    public static final int abc_menu_space_shortcut_label = 0x7f100011;
    public static final int abc_menu_sym_shortcut_label = 0x7f100012;
    public static final int abc_prepend_shortcut_label = 0x7f100013;
    public static final int abc_search_hint = 0x7f100014;
    public static final int abc_searchview_description_clear = 0x7f100015;
    public static final int abc_searchview_description_query = 0x7f100016;
    public static final int abc_searchview_description_search = 0x7f100017;
    public static final int abc_searchview_description_submit = 0x7f100018;
    public static final int abc_searchview_description_voice = 0x7f100019;
    public static final int abc_shareactionprovider_share_with = 0x7f10001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f10001b;
    public static final int abc_toolbar_collapse_description = 0x7f10001c;
    /**
     * Worked split of 0x7f10001d: entry 0x1d, which is 29. It comes right after
     * abc_toolbar_collapse_description because both names share 'a' and 'b', and at the third
     * character 'o' sorts after 'c'.
     */
    public static final int about = 0x7f10001d; //关于
    public static final int agree = 0x7f10001e;//同意
    /**
     * The same trailing note recurs on text_loan_amount, repayment_loan_amount and
     * order_detail_loan_amount. Even so, each is its own entry with its own ID (0x1f, 0x172,
     * 0x150, 0x111). Changing the text behind one of them leaves the others as they are.
     */
    public static final int amount = 0x7f10001f;   //借款金额
    /**
     * Comes right after amount because a name that is a prefix of another sorts first. That is why
     * 0x20 follows 0x1f here.
     */
    public static final int amount_no_symbol = 0x7f100020;
    public static final int app_name = 0x7f100021;
    public static final int appbar_scrolling_view_behavior = 0x7f100022;
    /**
     * apply_success_content_title1 and apply_success_content_title2 sit at neighbouring indexes
     * 0x23 and 0x24. Nothing in this table ties them together. They are two separate strings, each
     * fetched by its own ID.
     */
    public static final int apply_success_content_title1 = 0x7f100023;   //您贷款申请已通过，还款期限是
    public static final int apply_success_content_title2 = 0x7f100024;
    public static final int bahan_yang_dibutuhkan = 0x7f100025;
    public static final int bank_account = 0x7f100026;   //银行账户
    public static final int bank_account_name = 0x7f100027;//账户姓名
    public static final int bank_card = 0x7f100028;   //银行卡
    public static final int bank_code = 0x7f100029;   //银行代码
    public static final int bank_info_title_explain = 0x7f10002a;
    public static final int bottom_banner_tip = 0x7f10002b;
    public static final int bottom_sheet_behavior = 0x7f10002c;
    public static final int brvah_app_name = 0x7f10002d;
    /**
     * The four brvah_ entries, 0x2d to 0x30, fall between bottom_sheet_behavior and bunga purely
     * by character order.
     */
    public static final int brvah_load_end = 0x7f10002e;
    public static final int brvah_load_failed = 0x7f10002f;
    public static final int brvah_loading = 0x7f100030;
    public static final int bunga = 0x7f100031;
    public static final int cancel = 0x7f100032;//取消
    public static final int character_counter_content_description = 0x7f100033;
    public static final int character_counter_overflowed_content_description = 0x7f100034;
    public static final int character_counter_pattern = 0x7f100035;
    public static final int chip_text = 0x7f100036;
    public static final int clear_text_end_icon_content_description = 0x7f100037;
    public static final int confirm = 0x7f100038;   //确认
    public static final int continues = 0x7f100039; //继续
    public static final int data_loading = 0x7f10003a;
    public static final int day = 0x7f10003b;   //天
    public static final int day_pass_due = 0x7f10003c;   // 逾期天数
    public static final int degree_of_completion = 0x7f10003d;   //完成度
    /**
     * des0 to des5 take 0x3e through 0x43 in numeric order. That holds only because each suffix is
     * a single digit, and single digits sort the same as their values. With two-digit suffixes the
     * order breaks, as the id_card_camera_hint names show.
     */
    public static final int des0 = 0x7f10003e;
    public static final int des1 = 0x7f10003f;
    public static final int des2 = 0x7f100040;
    public static final int des3 = 0x7f100041;
    public static final int des4 = 0x7f100042;
    public static final int des5 = 0x7f100043;
    public static final int desc = 0x7f100044;  //描述
    public static final int deskripsi_produk = 0x7f100045;
    public static final int detail_score = 0x7f100046;
    public static final int down = 0x7f100047;//下载
    public static final int error_icon_content_description = 0x7f100048;
    public static final int et_hint_code = 0x7f100049;   //验证码
    public static final int exposed_dropdown_menu_content_description = 0x7f10004a;
    public static final int fab_transformation_scrim_behavior = 0x7f10004b;
    public static final int fab_transformation_sheet_behavior = 0x7f10004c;
    /**
     * Like FACEBOOK_APP_ID, this is only an index into the string entries. The scheme text itself
     * is read from the resource table when the ID is looked up.
     */
    public static final int fb_login_protocol_scheme = 0x7f10004d;
    public static final int fgh_mask_bottom = 0x7f10004e;
    public static final int fgh_mask_top_pull = 0x7f10004f;
    public static final int fgh_mask_top_release = 0x7f100050;
    public static final int fgh_text_game_over = 0x7f100051;
    public static final int fgh_text_loading = 0x7f100052;
    public static final int fgh_text_loading_failed = 0x7f100053;
    public static final int fgh_text_loading_finish = 0x7f100054;
    public static final int fill_in = 0x7f100055; //请填写
    /**
     * These three gravity_ names live in this string table, so looking them up returns text. It
     * does not return a numeric layout constant.
     */
    public static final int gravity_center = 0x7f100056;
    public static final int gravity_left = 0x7f100057;
    public static final int gravity_right = 0x7f100058;
    public static final int head_bank_tips = 0x7f100059;
    public static final int head_msg_tips = 0x7f10005a;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f10005b;
    public static final int hint_account_number = 0x7f10005c;    //请填写借款账号
    public static final int hint_recipient_account = 0x7f10005d; //请输入收件人账号
    public static final int icon_content_description = 0x7f10005e;
    public static final int id_card_camera_hint0 = 0x7f10005f;
    public static final int id_card_camera_hint1 = 0x7f100060;
    /**
     * Names sort character by character, so hint10 and hint11 follow hint1 directly. As a result
     * hint2 is at 0x63, not 0x61. Worked example: hint0 is 0x5f, and 0x5f plus 2 gives 0x61, which
     * is hint10's ID, not hint2's.
     */
    public static final int id_card_camera_hint10 = 0x7f100061;
    public static final int id_card_camera_hint11 = 0x7f100062;
    public static final int id_card_camera_hint2 = 0x7f100063;
    public static final int id_card_camera_hint3 = 0x7f100064;
    public static final int id_card_camera_hint4 = 0x7f100065;
    public static final int id_card_camera_hint5 = 0x7f100066;
    public static final int id_card_camera_hint6 = 0x7f100067;
    public static final int id_card_camera_hint7 = 0x7f100068;
    public static final int id_card_camera_hint8 = 0x7f100069;
    public static final int id_card_camera_hint9 = 0x7f10006a;
    /**
     * Placed after hint9 because '_' (0x5f) sorts above the digit '9' (0x39). That makes it the
     * last of the id_card_camera_hint entries at 0x6b.
     */
    public static final int id_card_camera_hint_defalut = 0x7f10006b;
    public static final int id_card_take_photo_title = 0x7f10006c;
    public static final int id_card_title = 0x7f10006d;
    public static final int incomplete_data_to_supplement = 0x7f10006e;
    public static final int info_tip_content = 0x7f10006f;
    /**
     * Three pairs share the same notes but are separate entries. input_real_loan_num (0x70)
     * matches please_input_loan_num (0x145). input_real_password (0x71) matches
     * please_input_password (0x147). input_real_telephone (0x72) matches please_input_mobile_phone
     * (0x146). The texts of each pair can differ, and editing one does not reach the other.
     */
    public static final int input_real_loan_num = 0x7f100070;//请输入借据编号
    public static final int input_real_password = 0x7f100071;//请输入密码
    public static final int input_real_telephone = 0x7f100072;//请输入手机号
    public static final int item_btn_repay = 0x7f100073; //立即还款
    public static final int kondisi_aplikasi = 0x7f100074;
    public static final int live_failed = 0x7f100075;
    public static final int loan = 0x7f100076;    //借款
    public static final int loan_amount_max = 0x7f100077; //借款金额上限
    public static final int loan_amount_max_text = 0x7f100078;
    public static final int loan_apply_tips = 0x7f100079;
    public static final int loan_range = 0x7f10007a;
    public static final int login = 0x7f10007b;//登录
    public static final int login_privacy_policy = 0x7f10007c;
    public static final int more = 0x7f10007d;//更多方式
    public static final int more_info = 0x7f10007e;//更多信息
    public static final int msg = 0x7f10007f;//发送验证码
    /**
     * The mtrl_ run spans 0x80 to 0xa1, which is 34 entries. Most of them, 31, start with
     * mtrl_picker_.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f100080;
    public static final int mtrl_chip_close_icon_content_description = 0x7f100081;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f100082;
    public static final int mtrl_picker_a11y_next_month = 0x7f100083;
    public static final int mtrl_picker_a11y_prev_month = 0x7f100084;
    public static final int mtrl_picker_announce_current_selection = 0x7f100085;
    public static final int mtrl_picker_cancel = 0x7f100086;
    public static final int mtrl_picker_confirm = 0x7f100087;
    public static final int mtrl_picker_date_header_selected = 0x7f100088;
    public static final int mtrl_picker_date_header_title = 0x7f100089;
    public static final int mtrl_picker_date_header_unselected = 0x7f10008a;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f10008b;
    public static final int mtrl_picker_invalid_format = 0x7f10008c;
    public static final int mtrl_picker_invalid_format_example = 0x7f10008d;
    public static final int mtrl_picker_invalid_format_use = 0x7f10008e;
    public static final int mtrl_picker_invalid_range = 0x7f10008f;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f100090;
    public static final int mtrl_picker_out_of_range = 0x7f100091;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f100092;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f100093;
    public static final int mtrl_picker_range_header_selected = 0x7f100094;
    public static final int mtrl_picker_range_header_title = 0x7f100095;
    public static final int mtrl_picker_range_header_unselected = 0x7f100096;
    public static final int mtrl_picker_save = 0x7f100097;
    public static final int mtrl_picker_text_input_date_hint = 0x7f100098;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f100099;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f10009a;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f10009b;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f10009c;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f10009d;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f10009e;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f10009f;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1000a0;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1000a1;
    public static final int my = 0x7f1000a2;    //我的
    public static final int need_camera_permission = 0x7f1000a3;
    public static final int need_phone_state_permission = 0x7f1000a4;
    public static final int need_stogafe_permission = 0x7f1000a5;
    public static final int no_network = 0x7f1000a6;//没有网络
    /**
     * The cytalin_ block that follows sits between the notification_ and order_ names. It is not
     * among the other c names such as cancel and confirm, so character order alone does not
     * predict where its IDs fall.
     */
    public static final int notification_error_ssl_cert_invalid = 0x7f1000a7;//SSL验证失败
    /**
     * The cytalin_ names form the largest single run, 0x00a8 to 0x0107 (96 entries). Any edit
     * inside it moves all order_, permission_, srl_, text_ and title_ IDs that follow.
     */
    public static final int cytalin_camera_app_name = 0x7f1000a8;
    public static final int cytalin_camera_camera_disabled = 0x7f1000a9;
    public static final int cytalin_camera_camera_error_title = 0x7f1000aa;
    public static final int cytalin_camera_camera_menu_more_label = 0x7f1000ab;
    public static final int cytalin_camera_cannot_connect_camera = 0x7f1000ac;
    public static final int cytalin_camera_count_down_title_text = 0x7f1000ad;
    public static final int cytalin_camera_dialog_ok = 0x7f1000ae;
    public static final int cytalin_camera_effect_none = 0x7f1000af;
    public static final int cytalin_camera_find_faces = 0x7f1000b0;
    public static final int cytalin_camera_find_no_faces = 0x7f1000b1;
    public static final int cytalin_camera_flash_off = 0x7f1000b2;
    public static final int cytalin_camera_flash_on = 0x7f1000b3;
    public static final int cytalin_camera_image_file_name_format = 0x7f1000b4;
    public static final int cytalin_camera_out_of_memory_warning = 0x7f1000b5;
    /**
     * The countdown labels sort by the spelled word: fifteen, off, one, ten, three at 0xb6 to
     * 0xba. Their IDs therefore do not rise with the number each name spells.
     */
    public static final int cytalin_camera_pref_camera_countdown_label_fifteen = 0x7f1000b6;
    public static final int cytalin_camera_pref_camera_countdown_label_off = 0x7f1000b7;
    public static final int cytalin_camera_pref_camera_countdown_label_one = 0x7f1000b8;
    public static final int cytalin_camera_pref_camera_countdown_label_ten = 0x7f1000b9;
    public static final int cytalin_camera_pref_camera_countdown_label_three = 0x7f1000ba;
    public static final int cytalin_camera_pref_camera_flashmode_default = 0x7f1000bb;
    public static final int cytalin_camera_pref_camera_flashmode_entry_auto = 0x7f1000bc;
    public static final int cytalin_camera_pref_camera_flashmode_entry_off = 0x7f1000bd;
    public static final int cytalin_camera_pref_camera_flashmode_entry_on = 0x7f1000be;
    public static final int cytalin_camera_pref_camera_flashmode_label = 0x7f1000bf;
    public static final int cytalin_camera_pref_camera_flashmode_label_auto = 0x7f1000c0;
    public static final int cytalin_camera_pref_camera_flashmode_label_off = 0x7f1000c1;
    public static final int cytalin_camera_pref_camera_flashmode_label_on = 0x7f1000c2;
    public static final int cytalin_camera_pref_camera_flashmode_no_flash = 0x7f1000c3;
    public static final int cytalin_camera_pref_camera_flashmode_title = 0x7f1000c4;
    public static final int cytalin_camera_pref_camera_focusmode_entry_auto = 0x7f1000c5;
    public static final int cytalin_camera_pref_camera_focusmode_entry_infinity = 0x7f1000c6;
    public static final int cytalin_camera_pref_camera_focusmode_entry_macro = 0x7f1000c7;
    public static final int cytalin_camera_pref_camera_focusmode_label_auto = 0x7f1000c8;
    public static final int cytalin_camera_pref_camera_focusmode_label_infinity = 0x7f1000c9;
    public static final int cytalin_camera_pref_camera_focusmode_label_macro = 0x7f1000ca;
    public static final int cytalin_camera_pref_camera_focusmode_title = 0x7f1000cb;
    public static final int cytalin_camera_pref_camera_hdr_default = 0x7f1000cc;
    public static final int cytalin_camera_pref_camera_hdr_label = 0x7f1000cd;
    public static final int cytalin_camera_pref_camera_hdr_plus_default = 0x7f1000ce;
    public static final int cytalin_camera_pref_camera_id_default = 0x7f1000cf;
    public static final int cytalin_camera_pref_camera_id_entry_back = 0x7f1000d0;
    public static final int cytalin_camera_pref_camera_id_entry_front = 0x7f1000d1;
    public static final int cytalin_camera_pref_camera_id_label_back = 0x7f1000d2;
    public static final int cytalin_camera_pref_camera_id_label_front = 0x7f1000d3;
    public static final int cytalin_camera_pref_camera_id_title = 0x7f1000d4;
    /**
     * 13mp sorts before 1_3mp because '3' (0x33) is below '_' (0x5f). 1_5mp sorts before 1mp
     * because '_' is below 'm'. As a result, the twelve picturesize entries from 0xd5 to 0xe0 are
     * not in the order of the numbers in their names.
     */
    public static final int cytalin_camera_pref_camera_picturesize_entry_13mp = 0x7f1000d5;
    public static final int cytalin_camera_pref_camera_picturesize_entry_1_3mp = 0x7f1000d6;
    public static final int cytalin_camera_pref_camera_picturesize_entry_1_5mp = 0x7f1000d7;
    public static final int cytalin_camera_pref_camera_picturesize_entry_1mp = 0x7f1000d8;
    public static final int cytalin_camera_pref_camera_picturesize_entry_2mp = 0x7f1000d9;
    public static final int cytalin_camera_pref_camera_picturesize_entry_2mp_wide = 0x7f1000da;
    public static final int cytalin_camera_pref_camera_picturesize_entry_3mp = 0x7f1000db;
    public static final int cytalin_camera_pref_camera_picturesize_entry_4mp = 0x7f1000dc;
    public static final int cytalin_camera_pref_camera_picturesize_entry_5mp = 0x7f1000dd;
    public static final int cytalin_camera_pref_camera_picturesize_entry_8mp = 0x7f1000de;
    public static final int cytalin_camera_pref_camera_picturesize_entry_qvga = 0x7f1000df;
    public static final int cytalin_camera_pref_camera_picturesize_entry_vga = 0x7f1000e0;
    public static final int cytalin_camera_pref_camera_picturesize_title = 0x7f1000e1;
    public static final int cytalin_camera_pref_camera_scenemode_title = 0x7f1000e2;
    public static final int cytalin_camera_pref_camera_settings_category = 0x7f1000e3;
    public static final int cytalin_camera_pref_camera_timer_default = 0x7f1000e4;
    public static final int cytalin_camera_pref_camera_timer_sound_default = 0x7f1000e5;
    public static final int cytalin_camera_pref_camera_timer_sound_title = 0x7f1000e6;
    public static final int cytalin_camera_pref_camera_timer_title = 0x7f1000e7;
    public static final int cytalin_camera_pref_camera_video_flashmode_default = 0x7f1000e8;
    public static final int cytalin_camera_pref_camera_whitebalance_default = 0x7f1000e9;
    public static final int cytalin_camera_pref_exposure_default = 0x7f1000ea;
    public static final int cytalin_camera_pref_exposure_label = 0x7f1000eb;
    public static final int cytalin_camera_pref_exposure_title = 0x7f1000ec;
    public static final int cytalin_camera_sd_cannot_used = 0x7f1000ed;
    /**
     * set_duration comes before setting_off because at the fourth character '_' (0x5f) sorts below
     * 't' (0x74).
     */
    public static final int cytalin_camera_set_duration = 0x7f1000ee;
    public static final int cytalin_camera_setting_off = 0x7f1000ef;
    public static final int cytalin_camera_setting_off_value = 0x7f1000f0;
    public static final int cytalin_camera_setting_on = 0x7f1000f1;
    public static final int cytalin_camera_setting_on_value = 0x7f1000f2;
    public static final int cytalin_camera_tap_to_focus = 0x7f1000f3;
    public static final int cytalin_camera_time_lapse_hours = 0x7f1000f4;
    public static final int cytalin_camera_time_lapse_interval_set = 0x7f1000f5;
    public static final int cytalin_camera_time_lapse_minutes = 0x7f1000f6;
    public static final int cytalin_camera_time_lapse_seconds = 0x7f1000f7;
    /**
     * The eight detected_hint entries take 0xf8 to 0xff. They follow every camera_ name in the run
     * because 'd' sorts after 'c'.
     */
    public static final int cytalin_detected_hint_down_face = 0x7f1000f8;
    public static final int cytalin_detected_hint_face_not_found = 0x7f1000f9;
    public static final int cytalin_detected_hint_face_side_face = 0x7f1000fa;
    public static final int cytalin_detected_hint_face_too_large_face = 0x7f1000fb;
    public static final int cytalin_detected_hint_face_too_small_face = 0x7f1000fc;
    public static final int cytalin_detected_hint_face_up_face = 0x7f1000fd;
    public static final int cytalin_detected_hint_light_too_bright = 0x7f1000fe;
    public static final int cytalin_detected_hint_light_too_dark = 0x7f1000ff;
    /**
     * The entry index passes from 0xff to 0x100 here. The low half is 16 bits wide, so the type
     * byte 0x10 and package byte 0x7f stay the same.
     */
    public static final int cytalin_face_database_image_hint_back = 0x7f100100;
    public static final int cytalin_face_database_image_hint_front = 0x7f100101;
    public static final int cytalin_face_database_image_hint_front2 = 0x7f100102;
    public static final int cytalin_step_hint_eyeclose = 0x7f100103;
    public static final int cytalin_step_hint_focus = 0x7f100104;
    public static final int cytalin_step_hint_headshake = 0x7f100105;
    public static final int cytalin_step_hint_headup = 0x7f100106;
    public static final int cytalin_step_hint_mouthopen = 0x7f100107;
    /**
     * The order_ run that opens here holds 28 entries, 0x108 to 0x123. order_apply_time and
     * order_detail_apply_time carry the same note but are separate IDs, 0x10a and 0x10d.
     */
    public static final int order_amount_paid = 0x7f100108;//已还款金额
    public static final int order_amount_remain = 0x7f100109;//剩余还款金额
    public static final int order_apply_time = 0x7f10010a;//我的订单界面-申请时间
    /**
     * The capital 'P' (0x50) sorts below every lower-case letter. That is why this entry comes at
     * 0x10b, ahead of order_detail_amount_repaid, and not next to order_detail_pay_time.
     */
    public static final int order_detail_Penalty = 0x7f10010b;//我的订单界面-罚金
    public static final int order_detail_amount_repaid = 0x7f10010c;//我的订单界面-已还款金额
    public static final int order_detail_apply_time = 0x7f10010d;//我的订单界面-申请时间
    public static final int order_detail_collection_account = 0x7f10010e;//我的订单界面-收款账号
    public static final int order_detail_interest = 0x7f10010f;//我的订单界面-利息
    public static final int order_detail_interest_penalty = 0x7f100110;//我的订单界面-罚息
    public static final int order_detail_loan_amount = 0x7f100111;//我的订单界面-借款金额
    public static final int order_detail_loan_bank = 0x7f100112;//我的订单界面-放款银行
    public static final int order_detail_loan_limit = 0x7f100113;//我的订单界面-借款期限
    public static final int order_detail_overdue_day = 0x7f100114;//我的订单界面-逾期天数
    public static final int order_detail_pay_time = 0x7f100115;//我的订单界面-放款时间
    public static final int order_detail_payment_due = 0x7f100116;//我的订单界面-还款到期时间
    public static final int order_detail_receive_amount = 0x7f100117;//我的订单界面-到账金额
    public static final int order_detail_reject_reason = 0x7f100118;//我的订单界面-拒绝原因
    public static final int order_detail_reject_time = 0x7f100119;//我的订单界面-拒绝时间
    public static final int order_detail_repay_time = 0x7f10011a;//我的订单界面-还款时间
    public static final int order_detail_service_fee = 0x7f10011b;//我的订单界面-服务费
    public static final int order_detail_total_amount_repay = 0x7f10011c;//我的订单界面-总应还金额
    public static final int order_finanl_payment_time = 0x7f10011d;//我的订单界面-最晚还款时间
    public static final int order_loan_amount = 0x7f10011e;//未还款界面-借款金额
    public static final int order_loan_period = 0x7f10011f;//未还款界面-借款周期
    public static final int order_loan_time = 0x7f100120;//未还款界面-借款时间
    public static final int order_over_due = 0x7f100121;//未还款界面-逾期天数
    public static final int order_repay_amount_remaining = 0x7f100122;//待还款金额
    public static final int order_repayment_time = 0x7f100123;    //还款时间
    /**
     * Shares its note with et_hint_code at 0x49, but the two are separate entries. Text edited
     * under one ID does not change the other.
     */
    public static final int pass_num = 0x7f100124;//验证码
    public static final int password_toggle_content_description = 0x7f100125;
    public static final int path_password_eye = 0x7f100126;
    public static final int path_password_eye_mask_strike_through = 0x7f100127;
    public static final int path_password_eye_mask_visible = 0x7f100128;
    public static final int path_password_strike_through = 0x7f100129;
    public static final int pembayaran = 0x7f10012a;    //还款方式
    public static final int period = 0x7f10012b;    //期限
    /**
     * The eleven permission_name_ entries, 0x12c to 0x136, are text only. Looking one of them up
     * returns a string and grants no permission by itself.
     */
    public static final int permission_name_activity_recognition = 0x7f10012c;
    public static final int permission_name_calendar = 0x7f10012d;
    public static final int permission_name_call_log = 0x7f10012e;
    public static final int permission_name_camera = 0x7f10012f;
    public static final int permission_name_contacts = 0x7f100130;
    public static final int permission_name_location = 0x7f100131;
    public static final int permission_name_microphone = 0x7f100132;
    public static final int permission_name_phone = 0x7f100133;
    public static final int permission_name_sensors = 0x7f100134;
    public static final int permission_name_sms = 0x7f100135;
    public static final int permission_name_storage = 0x7f100136;
    public static final int permission_requesting = 0x7f100137;
    /**
     * perssion_request follows permission_requesting because at the fourth character 'm' (0x6d)
     * sorts below 's' (0x73).
     */
    public static final int perssion_request = 0x7f100138;
    public static final int philipinas = 0x7f100139;
    /**
     * The pickerview_ entries, 0x13a to 0x141, run in letter order from cancel through year. They
     * do not follow the order of the time units they name.
     */
    public static final int pickerview_cancel = 0x7f10013a;
    public static final int pickerview_day = 0x7f10013b;
    public static final int pickerview_hours = 0x7f10013c;
    public static final int pickerview_minutes = 0x7f10013d;
    public static final int pickerview_month = 0x7f10013e;
    public static final int pickerview_seconds = 0x7f10013f;
    public static final int pickerview_submit = 0x7f100140;
    public static final int pickerview_year = 0x7f100141;
    public static final int pinjaman = 0x7f100142;
    public static final int please_choose = 0x7f100143;    //请选择
    public static final int please_input = 0x7f100144;    //请输入
    public static final int please_input_loan_num = 0x7f100145;//请输入借据编号
    public static final int please_input_mobile_phone = 0x7f100146;//请输入手机号
    public static final int please_input_password = 0x7f100147;//请输入密码
    public static final int please_retry_upload_photo = 0x7f100148;
    public static final int protocol = 0x7f100149;  //协议
    /**
     * rate_interest_text (0x14b) and text_loan_rate (0x175) carry the same note, yet they are
     * distinct entries with different IDs.
     */
    public static final int rate_interest = 0x7f10014a;    //利率
    public static final int rate_interest_text = 0x7f10014b;//年化利率
    public static final int reclicl_exit = 0x7f10014c;
    public static final int recognition_tips = 0x7f10014d;
    public static final int reject = 0x7f10014e;    //订单状态拒绝
    public static final int repayment_amount = 0x7f10014f;//还款金额
    public static final int repayment_loan_amount = 0x7f100150;    //借款金额
    public static final int screen_type = 0x7f100151;
    public static final int search_menu_title = 0x7f100152;
    public static final int send_sms_code = 0x7f100153;
    public static final int server_living_recognition_error = 0x7f100154;
    public static final int server_unconnect = 0x7f100155;//服务器无法连接
    /**
     * The srl_ run covers 0x156 to 0x166, which is 17 entries. Two c names come first. After them
     * the footer names come before the header names because 'f' sorts below 'h'.
     */
    public static final int srl_component_falsify = 0x7f100156;
    public static final int srl_content_empty = 0x7f100157;
    public static final int srl_footer_failed = 0x7f100158;
    public static final int srl_footer_finish = 0x7f100159;
    public static final int srl_footer_loading = 0x7f10015a;
    public static final int srl_footer_nothing = 0x7f10015b;
    public static final int srl_footer_pulling = 0x7f10015c;
    public static final int srl_footer_refreshing = 0x7f10015d;
    public static final int srl_footer_release = 0x7f10015e;
    public static final int srl_header_failed = 0x7f10015f; //刷新失败
    public static final int srl_header_finish = 0x7f100160; //刷新完成
    public static final int srl_header_loading = 0x7f100161;    // 加载中
    public static final int srl_header_pulling = 0x7f100162;   //下拉中
    public static final int srl_header_refreshing = 0x7f100163;   //刷新中
    public static final int srl_header_release = 0x7f100164;    //松开刷新
    public static final int srl_header_secondary = 0x7f100165;
    public static final int srl_header_update = 0x7f100166;//更新
    public static final int status_bar_notification_info_overflow = 0x7f100167;
    public static final int take_a_photo = 0x7f100168;  //拍照
    /**
     * The text_ run spans 0x169 to 0x178, 16 entries. text_amount_paid and order_amount_paid name
     * similar values but have separate IDs.
     */
    public static final int text_about_us = 0x7f100169;    //关于我们
    public static final int text_all_amount = 0x7f10016a;  //应还金额
    public static final int text_amount_paid = 0x7f10016b;  //已还金额
    public static final int text_apply_success_content = 0x7f10016c;    //恭喜您！\n贷款信息如下，请仔细核对信息
    public static final int text_apply_success_title = 0x7f10016d;  //申请成功
    public static final int text_bank_end = 0x7f10016e;    //后四位
    public static final int text_code_error = 0x7f10016f;
    public static final int text_fee_detail = 0x7f100170;
    public static final int text_fee_detail_explain = 0x7f100171;
    public static final int text_loan_amount = 0x7f100172;  //借款金额
    public static final int text_loan_day = 0x7f100173; //借款天数
    public static final int text_loan_period = 0x7f100174; //还款期限
    public static final int text_loan_rate = 0x7f100175;    //年化利率
    public static final int text_overdue_due = 0x7f100176;  //逾期罚金
    public static final int text_pass_due = 0x7f100177;  //可延期天数
    public static final int text_policy = 0x7f100178;  //隐私政策
    public static final int times = 0x7f100179; //次
    public static final int tips_aggress_policy = 0x7f10017a;
    public static final int tips_format_error = 0x7f10017b;//手机号格式错误
    public static final int tips_phone_empty = 0x7f10017c;  //电话号码不能为空
    /**
     * The title_ run spans 0x17d to 0x1a2, 38 entries. Each is looked up on its own, with no
     * shared numbering beyond character order.
     */
    public static final int title_address = 0x7f10017d;    //现居住住址
    public static final int title_all_order = 0x7f10017e;  //全部
    public static final int title_bank_info = 0x7f10017f;    //银行信息
    public static final int title_birthday = 0x7f100180;      //出生日期
    public static final int title_children_num = 0x7f100181; //抚养子女
    public static final int title_company_address = 0x7f100182;  //公司详细地址
    public static final int title_company_city = 0x7f100183; //公司所在城市
    public static final int title_company_district = 0x7f100184; //公司所在县
    public static final int title_company_name = 0x7f100185;    //公司名称
    public static final int title_company_phone = 0x7f100186;   //公司电话
    public static final int title_company_province = 0x7f100187;    //公司所在省
    public static final int title_company_region = 0x7f100188;   //公司所在地区
    public static final int title_contact_info = 0x7f100189;    //联系信息
    public static final int title_contact_relation = 0x7f10018a;    //联系人的关系名
    public static final int title_credential_no = 0x7f10018b;    //证件号码
    public static final int title_credentialtype = 0x7f10018c; //证件类型
    public static final int title_email = 0x7f10018d;  //Email
    public static final int title_family_name = 0x7f10018e;  //家庭联系人姓名
    public static final int title_fee_detail = 0x7f10018f;  //费用明细
    public static final int title_first_name = 0x7f100190;  //名
    public static final int title_gender = 0x7f100191;  //性别
    public static final int title_id_card_page = 0x7f100192;    //证件拍摄
    public static final int title_job_info = 0x7f100193;    //工作信息
    public static final int title_last_education = 0x7f100194;  //最终学历
    public static final int title_last_name = 0x7f100195;   //姓
    public static final int title_living_rec_page = 0x7f100196;    //动作验证
    public static final int title_marital = 0x7f100197; //婚姻状态
    /**
     * Carries no note, but it is placed between title_marital and title_mine_page by the same
     * character order as its neighbours. That order gives it 0x198.
     */
    public static final int title_middle_name = 0x7f100198;
    public static final int title_mine_page = 0x7f100199;   //我的
    public static final int title_mobile = 0x7f10019a;   //手机号码
    public static final int title_name = 0x7f10019b;   //姓名
    public static final int title_paid_order = 0x7f10019c;  //还清
    public static final int title_personal_info = 0x7f10019d;  //个人信息
    public static final int title_profession = 0x7f10019e;  //职业
    public static final int title_purpose = 0x7f10019f; //申请借款用途
    public static final int title_region = 0x7f1001a0;  //行政区域
    public static final int title_residence_duration = 0x7f1001a1;  //居住时长
    public static final int title_salary = 0x7f1001a2;  //月收入
    public static final int to_setting = 0x7f1001a3;
    public static final int toast_error_tips = 0x7f1001a4; //提示
    public static final int upload_work_photo = 0x7f1001a5;
    public static final int version = 0x7f1001a6;//版本
    /**
     * Highest entry at 0x1a7, which is 423. Indexes 0 through 423 cover the 424 constants in this
     * class, one per index, with none left unused between the first and last.
     */
    public static final int warm_hint = 0x7f1001a7; //温馨提示

}
