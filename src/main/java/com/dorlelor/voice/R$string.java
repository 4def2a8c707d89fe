/*
 * Holds one int ID for each named string as a public static final field, so other code can refer
 * to a string by field name instead of by a raw number. Every ID has the high half 0x7f11. The low
 * halves run from 0x0000 to 0x022b in field order, which gives 556 distinct values with no gaps.
 * Most fields carry their value inline. Nine are blank finals that the static block assigns, which
 * keeps them out of compile-time constant folding.
 */
package com.dorlelor.voice;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; every member is read through the class name, for example R$string.app_name.
 */
public final class R$string {
    /**
     * This is the lowest ID, 0x7f110000. Each later field adds one to the low half, so a field's
     * ID minus 0x7f110000 gives its zero-based position. For example,
     * abc_toolbar_collapse_description is 0x7f11001a, which is 26, the 27th field.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * about_us (0x7f11001b) directly follows abc_toolbar_collapse_description (0x7f11001a). The
     * fields are in plain character order of their names, whatever their prefix: at the third
     * letter, 'c' sorts before 'o'.
     */
    public static final int about_us = 0x7f11001b;
    public static final int account_cancel = 0x7f11001c;
    public static final int account_has_canceled = 0x7f11001d;
    public static final int account_is_invalid = 0x7f11001e;
    public static final int account_setting = 0x7f11001f;
    public static final int accumulated_time = 0x7f110020;
    /**
     * When one name is a prefix of another, the shorter name comes first. add_to_learn is
     * 0x7f110021 and add_to_learn_btn is 0x7f110022; in the same way, all (0x7f110023) precedes
     * all_content (0x7f110024).
     */
    public static final int add_to_learn = 0x7f110021;
    public static final int add_to_learn_btn = 0x7f110022;
    public static final int all = 0x7f110023;
    public static final int all_content = 0x7f110024;
    public static final int all_lesson = 0x7f110025;
    public static final int all_news = 0x7f110026;
    public static final int and = 0x7f110027;
    public static final int androidx_camera_default_config_provider = 0x7f110028;
    public static final int answer = 0x7f110029;
    public static final int answer_all_question = 0x7f11002a;
    public static final int answer_card = 0x7f11002b;
    public static final int answer_correct_title = 0x7f11002c;
    public static final int answer_count_holder = 0x7f11002d;
    public static final int answer_holder = 0x7f11002e;
    public static final int answer_parse = 0x7f11002f;
    public static final int app_name = 0x7f110030;
    public static final int app_score_message = 0x7f110031;
    public static final int app_score_title = 0x7f110032;
    /**
     * Underscore sorts before lowercase letters, as in ASCII, where '_' is 0x5F and 'b' is 0x62.
     * So app_score_title (0x7f110032) precedes appbar_scrolling_view_behavior (0x7f110033). If a
     * new field keeps both this order and the one-step spacing, the rule that an ID minus
     * 0x7f110000 equals its position still holds.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f110033;
    public static final int ask_add_to_study_plan = 0x7f110034;
    public static final int ask_exit_exam = 0x7f110035;
    public static final int at_me = 0x7f110036;
    public static final int bind = 0x7f110037;
    public static final int bind_cancel = 0x7f110038;
    public static final int bind_error_holder = 0x7f110039;
    public static final int bind_phone = 0x7f11003a;
    public static final int bind_phone_tip = 0x7f11003b;
    public static final int bind_success = 0x7f11003c;
    public static final int bloodiness_violence = 0x7f11003d;
    public static final int bottom_sheet_behavior = 0x7f11003e;
    public static final int cancel = 0x7f11003f;
    public static final int cancel_follow = 0x7f110040;
    public static final int cancel_follow_tip = 0x7f110041;
    public static final int cancel_success = 0x7f110042;
    public static final int cancel_user_success = 0x7f110043;
    public static final int canceling = 0x7f110044;
    public static final int change_success = 0x7f110045;
    public static final int character_counter_content_description = 0x7f110046;
    public static final int character_counter_overflowed_content_description = 0x7f110047;
    public static final int character_counter_pattern = 0x7f110048;
    public static final int check_parsing = 0x7f110049;
    public static final int chinese = 0x7f11004a;
    public static final int chinese_subject_desc = 0x7f11004b;
    public static final int chip_text = 0x7f11004c;
    public static final int choose_your_detail_problem = 0x7f11004d;
    public static final int classify_desc_holder = 0x7f11004e;
    public static final int clean_cache = 0x7f11004f;
    public static final int clean_cache_failed = 0x7f110050;
    public static final int clean_cache_ing = 0x7f110051;
    public static final int clean_cache_success = 0x7f110052;
    public static final int clear_text_end_icon_content_description = 0x7f110053;
    public static final int click_again_to_exit_app = 0x7f110054;
    public static final int click_input_new_phone = 0x7f110055;
    public static final int click_input_phone = 0x7f110056;
    public static final int code_send_to = 0x7f110057;
    public static final int collection_success = 0x7f110058;
    public static final int college_exam_remain_time_holder = 0x7f110059;
    public static final int comment_count_holder = 0x7f11005a;
    public static final int complain = 0x7f11005b;
    public static final int complete = 0x7f11005c;
    public static final int complete_holder = 0x7f11005d;
    public static final int config_info_error = 0x7f11005e;
    public static final int confirm = 0x7f11005f;
    public static final int confirm_cancel_collect = 0x7f110060;
    public static final int confirm_delete = 0x7f110061;
    public static final int confirm_delete_message = 0x7f110062;
    public static final int confirm_delete_photo = 0x7f110063;
    public static final int confirm_delete_video = 0x7f110064;
    public static final int confirm_logout = 0x7f110065;
    public static final int confirm_submit_p = 0x7f110066;
    public static final int confirm_to_exit = 0x7f110067;
    public static final int contact_way_opt = 0x7f110068;
    public static final int content_must_not_be_emtpy = 0x7f110069;
    public static final int continue_exercise = 0x7f11006a;
    /**
     * Names that match up to the eighth character are split there. continue_str (0x7f11006b) and
     * continue_study (0x7f11006c) share "continue_", and both come before continuous_day
     * (0x7f11006d) because 'e' sorts before 'o'.
     */
    public static final int continue_str = 0x7f11006b;
    public static final int continue_study = 0x7f11006c;
    public static final int continuous_day = 0x7f11006d;
    public static final int correct_answer = 0x7f11006e;
    public static final int corrent_answer_holder = 0x7f11006f;
    public static final int count_title_holder = 0x7f110070;
    public static final int course_recommend = 0x7f110071;
    public static final int current_is_newest_version = 0x7f110072;
    public static final int custom_feedback_hint = 0x7f110073;
    public static final int ddup_privacy_policy = 0x7f110074;
    public static final int default_update_message = 0x7f110075;
    public static final int delete = 0x7f110076;
    public static final int delete_can_not_recover = 0x7f110077;
    public static final int delete_success = 0x7f110078;
    /**
     * deleteing (0x7f110079) comes after delete_success (0x7f110078) because the '_' in "delete_"
     * sorts before the 'i' in "deletei". The spelling is kept as it stands, since callers
     * reference the field by this exact name.
     */
    public static final int deleteing = 0x7f110079;
    public static final int do_correct = 0x7f11007a;
    public static final int do_error = 0x7f11007b;
    public static final int do_exercise = 0x7f11007c;
    public static final int download_apk_error = 0x7f11007d;
    public static final int download_failed = 0x7f11007e;
    public static final int download_file_error = 0x7f11007f;
    public static final int downloading = 0x7f110080;
    public static final int downloading_process = 0x7f110081;
    public static final int drag_delete = 0x7f110082;
    public static final int dynamic_count_holder = 0x7f110083;
    public static final int dynamic_is_not_exist = 0x7f110084;
    public static final int edit_profile = 0x7f110085;
    public static final int email = 0x7f110086;
    public static final int english = 0x7f110087;
    public static final int english_subject_desc = 0x7f110088;
    public static final int error_icon_content_description = 0x7f110089;
    public static final int exam_direct = 0x7f11008a;
    public static final int exist_not_answer_question = 0x7f11008b;
    public static final int exit_account = 0x7f11008c;
    public static final int exit_exam = 0x7f11008d;
    public static final int exit_video_tip = 0x7f11008e;
    /**
     * The exo_ fields form one contiguous run from 0x7f11008f to 0x7f1100b4, which is 0xb4 - 0x8f
     * + 1 = 38 entries. The run ends before explain_question_tip (0x7f1100b5) because "exo" sorts
     * before "exp".
     */
    public static final int exo_controls_fastforward_description = 0x7f11008f;
    public static final int exo_controls_fullscreen_description = 0x7f110090;
    public static final int exo_controls_next_description = 0x7f110091;
    public static final int exo_controls_pause_description = 0x7f110092;
    public static final int exo_controls_play_description = 0x7f110093;
    public static final int exo_controls_previous_description = 0x7f110094;
    public static final int exo_controls_repeat_all_description = 0x7f110095;
    public static final int exo_controls_repeat_off_description = 0x7f110096;
    public static final int exo_controls_repeat_one_description = 0x7f110097;
    public static final int exo_controls_rewind_description = 0x7f110098;
    public static final int exo_controls_shuffle_off_description = 0x7f110099;
    public static final int exo_controls_shuffle_on_description = 0x7f11009a;
    public static final int exo_controls_stop_description = 0x7f11009b;
    public static final int exo_controls_vr_description = 0x7f11009c;
    public static final int exo_download_completed = 0x7f11009d;
    public static final int exo_download_description = 0x7f11009e;
    public static final int exo_download_downloading = 0x7f11009f;
    public static final int exo_download_failed = 0x7f1100a0;
    public static final int exo_download_notification_channel_name = 0x7f1100a1;
    public static final int exo_download_removing = 0x7f1100a2;
    public static final int exo_item_list = 0x7f1100a3;
    public static final int exo_track_bitrate = 0x7f1100a4;
    public static final int exo_track_mono = 0x7f1100a5;
    public static final int exo_track_resolution = 0x7f1100a6;
    public static final int exo_track_role_alternate = 0x7f1100a7;
    public static final int exo_track_role_closed_captions = 0x7f1100a8;
    public static final int exo_track_role_commentary = 0x7f1100a9;
    public static final int exo_track_role_supplementary = 0x7f1100aa;
    public static final int exo_track_selection_auto = 0x7f1100ab;
    public static final int exo_track_selection_none = 0x7f1100ac;
    public static final int exo_track_selection_title_audio = 0x7f1100ad;
    public static final int exo_track_selection_title_text = 0x7f1100ae;
    public static final int exo_track_selection_title_video = 0x7f1100af;
    public static final int exo_track_stereo = 0x7f1100b0;
    public static final int exo_track_surround = 0x7f1100b1;
    public static final int exo_track_surround_5_point_1 = 0x7f1100b2;
    public static final int exo_track_surround_7_point_1 = 0x7f1100b3;
    public static final int exo_track_unknown = 0x7f1100b4;
    public static final int explain_question_tip = 0x7f1100b5;
    public static final int exposed_dropdown_menu_content_description = 0x7f1100b6;
    public static final int fab_transformation_scrim_behavior = 0x7f1100b7;
    public static final int fab_transformation_sheet_behavior = 0x7f1100b8;
    public static final int fans_holder = 0x7f1100b9;
    public static final int feedback_paper_success_tip = 0x7f1100ba;
    public static final int feedback_success = 0x7f1100bb;
    public static final int female = 0x7f1100bc;
    public static final int fetch_code = 0x7f1100bd;
    public static final int fetch_permission_failed = 0x7f1100be;
    public static final int find = 0x7f1100bf;
    public static final int find_new_version = 0x7f1100c0;
    public static final int focus_holder = 0x7f1100c1;
    public static final int follow = 0x7f1100c2;
    public static final int follow_back = 0x7f1100c3;
    public static final int follow_success = 0x7f1100c4;
    public static final int followed = 0x7f1100c5;
    public static final int free_flow_install = 0x7f1100c6;
    public static final int full_score = 0x7f1100c7;
    public static final int gaokao_page = 0x7f1100c8;
    public static final int give_score = 0x7f1100c9;
    public static final int gk_count = 0x7f1100ca;
    public static final int gk_doing = 0x7f1100cb;
    public static final int go_choose_lesson = 0x7f1100cc;
    public static final int go_login = 0x7f1100cd;
    public static final int go_score = 0x7f1100ce;
    public static final int go_to_bind = 0x7f1100cf;
    public static final int go_to_modify = 0x7f1100d0;
    public static final int grade = 0x7f1100d1;
    public static final int guide1_tip = 0x7f1100d2;
    public static final int guide2_tip = 0x7f1100d3;
    public static final int harm_to_minor = 0x7f1100d4;
    /**
     * The three has_been_first names share a prefix. The bare name takes 0x7f1100d5, then _page
     * takes 0x7f1100d6 and _piece takes 0x7f1100d7, because 'a' sorts before 'i' at the second
     * letter after the underscore.
     */
    public static final int has_been_first = 0x7f1100d5;
    public static final int has_been_first_page = 0x7f1100d6;
    public static final int has_been_first_piece = 0x7f1100d7;
    public static final int has_deleted = 0x7f1100d8;
    public static final int has_input_max_words = 0x7f1100d9;
    public static final int has_over_max_words = 0x7f1100da;
    public static final int have_add_to_plan = 0x7f1100db;
    public static final int have_add_to_study_plan = 0x7f1100dc;
    public static final int have_bind = 0x7f1100dd;
    public static final int have_learn = 0x7f1100de;
    public static final int have_learn_empty_tip = 0x7f1100df;
    public static final int have_study_lesson = 0x7f1100e0;
    public static final int hello_blank_fragment = 0x7f1100e1;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100e2;
    /**
     * The order is alphabetical, not by the meaning of the words. high_grade_one is 0x7f1100e3,
     * high_grade_three is 0x7f1100e4 and high_grade_two is 0x7f1100e5. Code must not assume that a
     * larger ID means a later grade.
     */
    public static final int high_grade_one = 0x7f1100e3;
    public static final int high_grade_three = 0x7f1100e4;
    public static final int high_grade_two = 0x7f1100e5;
    public static final int home_page = 0x7f1100e6;
    public static final int hot_course = 0x7f1100e7;
    public static final int hot_search = 0x7f1100e8;
    /**
     * i_known (0x7f1100e9) and i_liked (0x7f1100ea) both come before icon_content_description
     * (0x7f1100eb), because '_' sorts before 'c' at the second character.
     */
    public static final int i_known = 0x7f1100e9;
    public static final int i_liked = 0x7f1100ea;
    public static final int icon_content_description = 0x7f1100eb;
    public static final int icon_uploading = 0x7f1100ec;
    public static final int image_count_holder = 0x7f1100ed;
    public static final int image_count_over_tip = 0x7f1100ee;
    public static final int image_processing = 0x7f1100ef;
    public static final int invalid_apk_delete_success = 0x7f1100f0;
    public static final int is_loading = 0x7f1100f1;
    public static final int issue = 0x7f1100f2;
    public static final int issue_ing = 0x7f1100f3;
    public static final int issue_success = 0x7f1100f4;
    public static final int issue_your_comment = 0x7f1100f5;
    public static final int item_view_role_description = 0x7f1100f6;
    public static final int lesson_count = 0x7f1100f7;
    public static final int lesson_exercise = 0x7f1100f8;
    public static final int lesson_exercise_holder = 0x7f1100f9;
    public static final int lesson_info_invalid = 0x7f1100fa;
    public static final int lesson_page = 0x7f1100fb;
    public static final int lesson_paper = 0x7f1100fc;
    public static final int lesson_teacher = 0x7f1100fd;
    public static final int like = 0x7f1100fe;
    public static final int like_your_answer = 0x7f1100ff;
    public static final int like_your_comment = 0x7f110100;
    public static final int like_your_dynamic = 0x7f110101;
    public static final int like_your_work = 0x7f110102;
    public static final int login = 0x7f110103;
    public static final int login_agree = 0x7f110104;
    public static final int login_canceled = 0x7f110105;
    public static final int login_error_holder = 0x7f110106;
    public static final int login_info_invalid = 0x7f110107;
    public static final int login_ing = 0x7f110108;
    public static final int login_or_register = 0x7f110109;
    public static final int login_read_agree = 0x7f11010a;
    public static final int login_register_tip = 0x7f11010b;
    /**
     * login_remain_time_holder (0x7f11010c), login_remain_time_retry_holder (0x7f11010d) and
     * login_success (0x7f11010e) are consecutive. The split after "login_" falls on 'r' versus
     * 's', and the longer retry name sorts after the plain one at "h" versus "r".
     */
    public static final int login_remain_time_holder = 0x7f11010c;
    public static final int login_remain_time_retry_holder = 0x7f11010d;
    public static final int login_success = 0x7f11010e;
    public static final int look_parse = 0x7f11010f;
    public static final int male = 0x7f110110;
    public static final int material = 0x7f110111;
    public static final int material_slider_range_end = 0x7f110112;
    public static final int material_slider_range_start = 0x7f110113;
    /**
     * math (0x7f110114) comes after both material entries, up to material_slider_range_start at
     * 0x7f110113, because the fourth letters compare 'e' before 'h'.
     */
    public static final int math = 0x7f110114;
    public static final int math_subject_desc = 0x7f110115;
    public static final int message = 0x7f110116;
    public static final int mine_page = 0x7f110117;
    public static final int mistake_book = 0x7f110118;
    public static final int mistake_parse = 0x7f110119;
    public static final int mistake_tip = 0x7f11011a;
    public static final int mistake_tip_author = 0x7f11011b;
    public static final int modify_name = 0x7f11011c;
    public static final int month_holder = 0x7f11011d;
    /**
     * The mtrl_ fields form one contiguous run from 0x7f11011e to 0x7f110140, which is 0x140 -
     * 0x11e + 1 = 35 entries. Within the run, the picker names are ordered by their own suffixes,
     * such as _a11y before _announce.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f11011e;
    public static final int mtrl_chip_close_icon_content_description = 0x7f11011f;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110120;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110121;
    public static final int mtrl_picker_a11y_next_month = 0x7f110122;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110123;
    public static final int mtrl_picker_announce_current_selection = 0x7f110124;
    public static final int mtrl_picker_cancel = 0x7f110125;
    public static final int mtrl_picker_confirm = 0x7f110126;
    public static final int mtrl_picker_date_header_selected = 0x7f110127;
    public static final int mtrl_picker_date_header_title = 0x7f110128;
    public static final int mtrl_picker_date_header_unselected = 0x7f110129;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f11012a;
    public static final int mtrl_picker_invalid_format = 0x7f11012b;
    public static final int mtrl_picker_invalid_format_example = 0x7f11012c;
    public static final int mtrl_picker_invalid_format_use = 0x7f11012d;
    public static final int mtrl_picker_invalid_range = 0x7f11012e;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f11012f;
    public static final int mtrl_picker_out_of_range = 0x7f110130;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110131;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110132;
    public static final int mtrl_picker_range_header_selected = 0x7f110133;
    public static final int mtrl_picker_range_header_title = 0x7f110134;
    public static final int mtrl_picker_range_header_unselected = 0x7f110135;
    public static final int mtrl_picker_save = 0x7f110136;
    public static final int mtrl_picker_text_input_date_hint = 0x7f110137;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110138;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110139;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f11013a;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f11013b;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f11013c;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11013d;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f11013e;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11013f;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110140;
    public static final int mutual_follow = 0x7f110141;
    public static final int my_collection = 0x7f110142;
    public static final int my_dynamic = 0x7f110143;
    public static final int my_work = 0x7f110144;
    public static final int name = 0x7f110145;
    public static final int name_must_not_empty = 0x7f110146;
    public static final int nav_app_bar_navigate_up_description = 0x7f110147;
    public static final int nav_app_bar_open_drawer_description = 0x7f110148;
    public static final int network_error_retry = 0x7f110149;
    public static final int network_error_tip = 0x7f11014a;
    public static final int next_step = 0x7f11014b;
    public static final int next_time_say = 0x7f11014c;
    public static final int next_topic = 0x7f11014d;
    public static final int nickname = 0x7f11014e;
    public static final int nickname_is_invalid = 0x7f11014f;
    public static final int no_collect_lesson_tip = 0x7f110150;
    public static final int no_content = 0x7f110151;
    public static final int no_data_tip = 0x7f110152;
    public static final int no_evaluate_app = 0x7f110153;
    public static final int no_focus_dynamic_tip = 0x7f110154;
    public static final int no_focus_tip = 0x7f110155;
    public static final int no_more = 0x7f110156;
    public static final int no_subject_lesson_tip = 0x7f110157;
    public static final int no_wifi_tip = 0x7f110158;
    public static final int not_answer = 0x7f110159;
    public static final int not_count_score = 0x7f11015a;
    public static final int not_issue_content_not_save = 0x7f11015b;
    public static final int not_login_tip = 0x7f11015c;
    public static final int not_login_total_lesson = 0x7f11015d;
    public static final int not_login_total_mistake = 0x7f11015e;
    public static final int not_setting = 0x7f11015f;
    public static final int ok = 0x7f110160;
    public static final int old_apk_delete_failed = 0x7f110161;
    public static final int open_failed = 0x7f110162;
    /**
     * This field is a blank final with no inline value; the static block assigns it 0x7f110163.
     * That fills the gap between open_failed (0x7f110162) and opinion_feedback (0x7f110164).
     * Because it is not a constant variable, it cannot serve as a switch case label, and callers
     * read it at run time instead of having the number folded in at compile time.
     */
    public static final int opening;
    public static final int opinion_feedback = 0x7f110164;
    public static final int pack_up = 0x7f110165;
    public static final int page_loading = 0x7f110166;
    public static final int parent_know = 0x7f110167;
    public static final int parent_monitor = 0x7f110168;
    public static final int parse = 0x7f110169;
    public static final int password_manage = 0x7f11016a;
    public static final int password_toggle_content_description = 0x7f11016b;
    public static final int path_password_eye = 0x7f11016c;
    public static final int path_password_eye_mask_strike_through = 0x7f11016d;
    public static final int path_password_eye_mask_visible = 0x7f11016e;
    public static final int path_password_strike_through = 0x7f11016f;
    public static final int personal_sign = 0x7f110170;
    public static final int phone_be_register_tip = 0x7f110171;
    public static final int phone_number = 0x7f110172;
    public static final int play_again = 0x7f110173;
    public static final int play_end_tip = 0x7f110174;
    /**
     * play_error_info is another blank final. The static block gives it 0x7f110175, between
     * play_end_tip (0x7f110174) and please_choose_feedback_type (0x7f110176), so the sequence
     * stays gap-free.
     */
    public static final int play_error_info;
    public static final int please_choose_feedback_type = 0x7f110176;
    public static final int please_input_correct_phone = 0x7f110177;
    public static final int please_input_feedback_reason = 0x7f110178;
    public static final int please_input_phone = 0x7f110179;
    public static final int please_input_problem_desc = 0x7f11017a;
    public static final int please_input_sms_code = 0x7f11017b;
    public static final int please_input_verify_code = 0x7f11017c;
    public static final int please_read_check_agreement = 0x7f11017d;
    public static final int pornographic_pulp = 0x7f11017e;
    public static final int prev_topic = 0x7f11017f;
    public static final int preview = 0x7f110180;
    public static final int privacy_policy = 0x7f110181;
    public static final int privacy_security = 0x7f110182;
    public static final int problem_desc = 0x7f110183;
    public static final int problem_desc_hint = 0x7f110184;
    public static final int problem_description_opt = 0x7f110185;
    public static final int problem_description_require = 0x7f110186;
    public static final int qq = 0x7f110187;
    public static final int qq_account = 0x7f110188;
    public static final int qq_number = 0x7f110189;
    public static final int qq_zone = 0x7f11018a;
    public static final int question_count_holder = 0x7f11018b;
    public static final int question_feedback = 0x7f11018c;
    public static final int rate_my_professors = 0x7f11018d;
    public static final int redo = 0x7f11018e;
    public static final int release_delete = 0x7f11018f;
    public static final int reply_comment = 0x7f110190;
    public static final int reply_count = 0x7f110191;
    public static final int report_video = 0x7f110192;
    public static final int requesting = 0x7f110193;
    public static final int resume_answer_record_tip = 0x7f110194;
    /**
     * rev_play gets 0x7f110195 from the static block, which fills the slot between
     * resume_answer_record_tip (0x7f110194) and save (0x7f110196).
     */
    public static final int rev_play;
    public static final int save = 0x7f110196;
    public static final int save_eye_mode = 0x7f110197;
    public static final int save_to_album = 0x7f110198;
    public static final int school = 0x7f110199;
    public static final int score_sum_holder = 0x7f11019a;
    public static final int search_history = 0x7f11019b;
    public static final int search_menu_title = 0x7f11019c;
    public static final int see_direct = 0x7f11019d;
    public static final int see_more = 0x7f11019e;
    public static final int see_parse = 0x7f11019f;
    public static final int select = 0x7f1101a0;
    public static final int select_all = 0x7f1101a1;
    public static final int send = 0x7f1101a2;
    public static final int send_again = 0x7f1101a3;
    public static final int send_success = 0x7f1101a4;
    /**
     * seq_play gets 0x7f1101a5 from the static block, between send_success (0x7f1101a4) and
     * service_agreement (0x7f1101a6).
     */
    public static final int seq_play;
    public static final int service_agreement = 0x7f1101a6;
    public static final int setting = 0x7f1101a7;
    public static final int sex = 0x7f1101a8;
    public static final int share_cancel = 0x7f1101a9;
    /**
     * Three blank finals in a row take 0x7f1101aa, 0x7f1101ab and 0x7f1101ac from the static
     * block, right after share_cancel (0x7f1101a9). The inline share_lesson_default_desc then
     * continues at 0x7f1101ad.
     */
    public static final int share_error_unknown;
    public static final int share_error_without_qq;
    public static final int share_error_without_wx;
    public static final int share_lesson_default_desc = 0x7f1101ad;
    /**
     * share_success is assigned 0x7f1101ae in the static block. That places it between the inline
     * share_lesson_default_desc (0x7f1101ad) and share_your_think (0x7f1101af), so one inline
     * field sits in the middle of four blank ones.
     */
    public static final int share_success;
    public static final int share_your_think = 0x7f1101af;
    public static final int shoot = 0x7f1101b0;
    public static final int sign_is_invalid = 0x7f1101b1;
    public static final int spam = 0x7f1101b2;
    /**
     * The srl_ fields form one run of 17, from 0x7f1101b3 to 0x7f1101c3. The footer names
     * (0x7f1101b5 to 0x7f1101bb) all come before the header names (0x7f1101bc to 0x7f1101c3)
     * because 'f' sorts before 'h'.
     */
    public static final int srl_component_falsify = 0x7f1101b3;
    public static final int srl_content_empty = 0x7f1101b4;
    public static final int srl_footer_failed = 0x7f1101b5;
    public static final int srl_footer_finish = 0x7f1101b6;
    public static final int srl_footer_loading = 0x7f1101b7;
    public static final int srl_footer_nothing = 0x7f1101b8;
    public static final int srl_footer_pulling = 0x7f1101b9;
    public static final int srl_footer_refreshing = 0x7f1101ba;
    public static final int srl_footer_release = 0x7f1101bb;
    public static final int srl_header_failed = 0x7f1101bc;
    public static final int srl_header_finish = 0x7f1101bd;
    public static final int srl_header_loading = 0x7f1101be;
    public static final int srl_header_pulling = 0x7f1101bf;
    public static final int srl_header_refreshing = 0x7f1101c0;
    public static final int srl_header_release = 0x7f1101c1;
    public static final int srl_header_secondary = 0x7f1101c2;
    public static final int srl_header_update = 0x7f1101c3;
    public static final int start = 0x7f1101c4;
    public static final int start_answer = 0x7f1101c5;
    public static final int start_answer_tip = 0x7f1101c6;
    public static final int start_exercise = 0x7f1101c7;
    public static final int start_study = 0x7f1101c8;
    /**
     * status_bar_notification_info_overflow (0x7f1101c9) falls between start_study (0x7f1101c8)
     * and study (0x7f1101ca), because "sta" sorts before "stu".
     */
    public static final int status_bar_notification_info_overflow = 0x7f1101c9;
    public static final int study = 0x7f1101ca;
    public static final int study_card_not_login_tip = 0x7f1101cb;
    public static final int study_center = 0x7f1101cc;
    public static final int study_count = 0x7f1101cd;
    public static final int study_page = 0x7f1101ce;
    public static final int study_progress_holder = 0x7f1101cf;
    public static final int submit = 0x7f1101d0;
    public static final int submit_failed_check_net = 0x7f1101d1;
    public static final int submit_ing = 0x7f1101d2;
    public static final int submit_paper = 0x7f1101d3;
    public static final int submit_paper_see_report = 0x7f1101d4;
    public static final int submit_report_success = 0x7f1101d5;
    public static final int submit_success = 0x7f1101d6;
    public static final int submit_time_holder = 0x7f1101d7;
    public static final int switch_lesson = 0x7f1101d8;
    public static final int take_from_album = 0x7f1101d9;
    public static final int take_photo_only = 0x7f1101da;
    public static final int target_date_holder = 0x7f1101db;
    public static final int teacher_intro = 0x7f1101dc;
    public static final int test_report = 0x7f1101dd;
    public static final int text_expand = 0x7f1101de;
    public static final int thank_for_your_feedback = 0x7f1101df;
    public static final int third_bind_tip = 0x7f1101e0;
    public static final int third_part = 0x7f1101e1;
    public static final int this_dynamic_has_deleted = 0x7f1101e2;
    public static final int this_work_has_deleted = 0x7f1101e3;
    public static final int to_learn = 0x7f1101e4;
    public static final int today_minute = 0x7f1101e5;
    public static final int today_not_tip = 0x7f1101e6;
    public static final int topic = 0x7f1101e7;
    public static final int topic_browser_holder = 0x7f1101e8;
    public static final int total_lesson_holder = 0x7f1101e9;
    public static final int total_mistake_holder = 0x7f1101ea;
    public static final int total_reply_count = 0x7f1101eb;
    public static final int total_subject_holder = 0x7f1101ec;
    public static final int tourist_enter = 0x7f1101ed;
    /**
     * The ucrop_ fields are eight consecutive IDs, from 0x7f1101ee to 0x7f1101f5. Inside the run,
     * ucrop_crop precedes ucrop_error_input_data_is_absent because 'c' sorts before 'e'.
     */
    public static final int ucrop_crop = 0x7f1101ee;
    public static final int ucrop_error_input_data_is_absent = 0x7f1101ef;
    public static final int ucrop_label_edit_photo = 0x7f1101f0;
    public static final int ucrop_label_original = 0x7f1101f1;
    public static final int ucrop_menu_crop = 0x7f1101f2;
    public static final int ucrop_mutate_exception_hint = 0x7f1101f3;
    public static final int ucrop_rotate = 0x7f1101f4;
    public static final int ucrop_scale = 0x7f1101f5;
    /**
     * Six fields with a shared prefix take 0x7f1101f6 through 0x7f1101fb. Their order comes only
     * from the suffix after "shareto".
     */
    public static final int umeng_socialize_sharetodouban = 0x7f1101f6;
    public static final int umeng_socialize_sharetolinkin = 0x7f1101f7;
    public static final int umeng_socialize_sharetorenren = 0x7f1101f8;
    public static final int umeng_socialize_sharetosina = 0x7f1101f9;
    public static final int umeng_socialize_sharetotencent = 0x7f1101fa;
    public static final int umeng_socialize_sharetotwitter = 0x7f1101fb;
    public static final int university_list = 0x7f1101fc;
    public static final int unknown_error = 0x7f1101fd;
    public static final int update_tip = 0x7f1101fe;
    public static final int updating = 0x7f1101ff;
    public static final int updating_please_wait = 0x7f110200;
    public static final int upload_success = 0x7f110201;
    public static final int use_time_holder = 0x7f110202;
    public static final int user_agreement = 0x7f110203;
    public static final int user_id_holder = 0x7f110204;
    public static final int verify_current_phone = 0x7f110205;
    public static final int verify_new_phone = 0x7f110206;
    public static final int verify_new_phone_tip = 0x7f110207;
    public static final int version_too_old_please_install = 0x7f110208;
    public static final int version_too_old_update_now = 0x7f110209;
    public static final int version_update = 0x7f11020a;
    public static final int video_and_photo = 0x7f11020b;
    public static final int video_feedback = 0x7f11020c;
    public static final int video_feedback_title = 0x7f11020d;
    public static final int video_max_length_tip = 0x7f11020e;
    public static final int video_or_photo = 0x7f11020f;
    public static final int video_processing = 0x7f110210;
    public static final int video_report = 0x7f110211;
    public static final int view_report = 0x7f110212;
    public static final int violate_law_rule = 0x7f110213;
    public static final int violent_terrorism = 0x7f110214;
    /**
     * voice_group_count_holder is the last blank final in the list. The static block assigns it
     * 0x7f110215, between violent_terrorism (0x7f110214) and we_will_resolve (0x7f110216).
     */
    public static final int voice_group_count_holder;
    public static final int we_will_resolve = 0x7f110216;
    public static final int we_will_save_record = 0x7f110217;
    public static final int wechat = 0x7f110218;
    public static final int wechat_account = 0x7f110219;
    public static final int weibo = 0x7f11021a;
    public static final int whether_delete_collect = 0x7f11021b;
    public static final int whether_delete_plan = 0x7f11021c;
    public static final int work_is_not_exist = 0x7f11021d;
    public static final int work_issue_ing = 0x7f11021e;
    public static final int wx_friend = 0x7f11021f;
    public static final int wx_pyq = 0x7f110220;
    public static final int xyk_name = 0x7f110221;
    public static final int year_holder = 0x7f110222;
    public static final int yes_exit = 0x7f110223;
    /**
     * Each you_ answer state comes as a pair: a base name followed by its _with_time form. For
     * example, you_answer_correct is 0x7f110224 and you_answer_correct_with_time is 0x7f110225.
     * The correct, error and not_answer pairs fill 0x7f110224 through 0x7f110229.
     */
    public static final int you_answer_correct = 0x7f110224;
    public static final int you_answer_correct_with_time = 0x7f110225;
    public static final int you_answer_error = 0x7f110226;
    public static final int you_answer_error_with_time = 0x7f110227;
    public static final int you_not_answer = 0x7f110228;
    public static final int you_not_answer_with_time = 0x7f110229;
    public static final int you_want_share_to = 0x7f11022a;
    /**
     * This is the highest ID. Its low half, 0x022b, is 555, so the list holds 556 fields, each
     * with a distinct value. A field added after this one in the same order would take 0x7f11022c.
     */
    public static final int your_study_plan = 0x7f11022b;

    static {
        // The static initializer runs once, when the class is first initialized. Java requires
        // each blank final to be assigned exactly once here, or the class does not compile.
        // Reading any of these nine fields from another class triggers that initialization;
        // reading only the inline constants does not, because their values are copied into the
        // caller at compile time.
        opening = 0x7f110163;
        play_error_info = 0x7f110175;
        rev_play = 0x7f110195;
        seq_play = 0x7f1101a5;
        share_error_unknown = 0x7f1101aa;
        share_error_without_qq = 0x7f1101ab;
        share_error_without_wx = 0x7f1101ac;
        share_success = 0x7f1101ae;
        // Together with the eight assignments above it, this fills every hole left by the blank
        // finals. The whole set 0x7f110000 to 0x7f11022b therefore has no missing and no repeated
        // value. The assignments do not depend on one another, so their order here does not
        // matter.
        voice_group_count_holder = 0x7f110215;
    }

    /**
     * An empty private constructor stops other code from creating instances. None are needed,
     * since every member is static.
     */
    private R$string() {
    }
}
