/*
 * Holds a table of named int ids, one public static final field per name, and does nothing else
 * with them. Most fields get their value inline, which makes them compile-time constants. Eleven
 * are blank finals that the static initializer at the end assigns, so they are plain static fields
 * read while the program runs. Read down the list, the values rise one by one in the same order as
 * the names sort, and the eleven late-assigned ids fall into holes between their inline
 * neighbours. No method reads or changes the table, and the private constructor stops it from
 * being instantiated.
 */
package com.dorlelor.baseapp;

/**
 * Final, with only static fields and a private constructor, so the class is never subclassed or
 * instantiated and every id is reached through the class name alone.
 */
public final class R$string {
  /**
   * The smallest value in the table; every later inline field is larger, so no two inline fields
   * share an id, and a new value cannot be picked by reuse without breaking that order.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * Comes right after abc_toolbar_collapse_description at 2131820570, so the abc_ group runs from
   * 2131820544 to 2131820570: 27 consecutive ids with no hole inside.
   */
  public static final int about_us = 2131820571;

  public static final int account_cancel = 2131820572;

  public static final int account_has_canceled = 2131820573;

  public static final int account_is_invalid = 2131820574;

  public static final int account_setting = 2131820575;

  public static final int accumulated_time = 2131820576;

  public static final int add_to_learn = 2131820577;

  public static final int add_to_learn_btn = 2131820578;

  /**
   * The ids follow name order and ignore meaning or grouping: all, all_content, all_lesson and
   * all_news take 2131820579 to 2131820582, then and takes 2131820583.
   */
  public static final int all = 2131820579;

  public static final int all_content = 2131820580;

  public static final int all_lesson = 2131820581;

  public static final int all_news = 2131820582;

  public static final int and = 2131820583;

  /**
   * Its name sorts between and and answer, so its id sits between theirs even though its prefix is
   * unlike the names around it.
   */
  public static final int androidx_camera_default_config_provider = 2131820584;

  public static final int answer = 2131820585;

  public static final int answer_all_question = 2131820586;

  public static final int answer_card = 2131820587;

  public static final int answer_correct_title = 2131820588;

  public static final int answer_count_holder = 2131820589;

  public static final int answer_holder = 2131820590;

  public static final int answer_parse = 2131820591;

  public static final int app_name = 2131820592;

  public static final int app_score_message = 2131820593;

  public static final int app_score_title = 2131820594;

  public static final int appbar_scrolling_view_behavior = 2131820595;

  public static final int ask_add_to_study_plan = 2131820596;

  public static final int ask_exit_exam = 2131820597;

  public static final int at_me = 2131820598;

  public static final int bind = 2131820599;

  public static final int bind_cancel = 2131820600;

  public static final int bind_error_holder = 2131820601;

  public static final int bind_phone = 2131820602;

  public static final int bind_phone_tip = 2131820603;

  public static final int bind_success = 2131820604;

  public static final int bloodiness_violence = 2131820605;

  /**
   * Ends at 2131820606 while cancel_follow begins at 2131820608; the value in between, 2131820607,
   * is the one the static initializer gives to cancel.
   */
  public static final int bottom_sheet_behavior = 2131820606;

  /**
   * Starts the cancel_ run at 2131820608, one above the cancel field that is assigned later in the
   * class.
   */
  public static final int cancel_follow = 2131820608;

  public static final int cancel_follow_tip = 2131820609;

  public static final int cancel_success = 2131820610;

  public static final int cancel_user_success = 2131820611;

  public static final int canceling = 2131820612;

  public static final int change_success = 2131820613;

  public static final int character_counter_content_description = 2131820614;

  public static final int character_counter_overflowed_content_description = 2131820615;

  public static final int character_counter_pattern = 2131820616;

  public static final int check_parsing = 2131820617;

  public static final int chinese = 2131820618;

  public static final int chinese_subject_desc = 2131820619;

  public static final int chip_text = 2131820620;

  public static final int choose_your_detail_problem = 2131820621;

  public static final int classify_desc_holder = 2131820622;

  public static final int clean_cache = 2131820623;

  public static final int clean_cache_failed = 2131820624;

  public static final int clean_cache_ing = 2131820625;

  public static final int clean_cache_success = 2131820626;

  public static final int clear_text_end_icon_content_description = 2131820627;

  public static final int click_again_to_exit_app = 2131820628;

  public static final int click_input_new_phone = 2131820629;

  public static final int click_input_phone = 2131820630;

  public static final int code_send_to = 2131820631;

  public static final int collection_success = 2131820632;

  public static final int college_exam_remain_time_holder = 2131820633;

  public static final int comment_count_holder = 2131820634;

  public static final int complain = 2131820635;

  public static final int complete = 2131820636;

  public static final int complete_holder = 2131820637;

  /**
   * Ends at 2131820638; the next inline id is 2131820640, and the 2131820639 in between goes to
   * confirm in the static initializer.
   */
  public static final int config_info_error = 2131820638;

  /**
   * One above confirm, whose 2131820639 is assigned in the static block, because confirm sorts
   * just before confirm_cancel_collect.
   */
  public static final int confirm_cancel_collect = 2131820640;

  public static final int confirm_delete = 2131820641;

  public static final int confirm_delete_message = 2131820642;

  public static final int confirm_delete_photo = 2131820643;

  public static final int confirm_delete_video = 2131820644;

  public static final int confirm_logout = 2131820645;

  public static final int confirm_submit_p = 2131820646;

  public static final int confirm_to_exit = 2131820647;

  public static final int contact_way_opt = 2131820648;

  public static final int content_must_not_be_emtpy = 2131820649;

  public static final int continue_exercise = 2131820650;

  public static final int continue_str = 2131820651;

  public static final int continue_study = 2131820652;

  public static final int continuous_day = 2131820653;

  public static final int correct_answer = 2131820654;

  public static final int corrent_answer_holder = 2131820655;

  public static final int count_title_holder = 2131820656;

  public static final int course_recommend = 2131820657;

  public static final int current_is_newest_version = 2131820658;

  public static final int custom_feedback_hint = 2131820659;

  public static final int ddup_privacy_policy = 2131820660;

  public static final int default_update_message = 2131820661;

  public static final int delete = 2131820662;

  public static final int delete_can_not_recover = 2131820663;

  public static final int delete_success = 2131820664;

  public static final int deleteing = 2131820665;

  public static final int do_correct = 2131820666;

  public static final int do_error = 2131820667;

  public static final int do_exercise = 2131820668;

  public static final int download_apk_error = 2131820669;

  public static final int download_failed = 2131820670;

  public static final int download_file_error = 2131820671;

  public static final int downloading = 2131820672;

  public static final int downloading_process = 2131820673;

  public static final int drag_delete = 2131820674;

  public static final int dynamic_count_holder = 2131820675;

  public static final int dynamic_is_not_exist = 2131820676;

  public static final int edit_profile = 2131820677;

  public static final int email = 2131820678;

  public static final int english = 2131820679;

  public static final int english_subject_desc = 2131820680;

  public static final int error_icon_content_description = 2131820681;

  public static final int exam_direct = 2131820682;

  public static final int exist_not_answer_question = 2131820683;

  public static final int exit_account = 2131820684;

  public static final int exit_exam = 2131820685;

  public static final int exit_video_tip = 2131820686;

  /**
   * Begins the exo_ run, which covers 2131820687 through 2131820724 with no hole: 38 ids in name
   * order.
   */
  public static final int exo_controls_fastforward_description = 2131820687;

  public static final int exo_controls_fullscreen_description = 2131820688;

  public static final int exo_controls_next_description = 2131820689;

  public static final int exo_controls_pause_description = 2131820690;

  public static final int exo_controls_play_description = 2131820691;

  public static final int exo_controls_previous_description = 2131820692;

  public static final int exo_controls_repeat_all_description = 2131820693;

  public static final int exo_controls_repeat_off_description = 2131820694;

  public static final int exo_controls_repeat_one_description = 2131820695;

  public static final int exo_controls_rewind_description = 2131820696;

  public static final int exo_controls_shuffle_off_description = 2131820697;

  public static final int exo_controls_shuffle_on_description = 2131820698;

  public static final int exo_controls_stop_description = 2131820699;

  public static final int exo_controls_vr_description = 2131820700;

  public static final int exo_download_completed = 2131820701;

  public static final int exo_download_description = 2131820702;

  public static final int exo_download_downloading = 2131820703;

  public static final int exo_download_failed = 2131820704;

  public static final int exo_download_notification_channel_name = 2131820705;

  public static final int exo_download_removing = 2131820706;

  public static final int exo_item_list = 2131820707;

  public static final int exo_track_bitrate = 2131820708;

  public static final int exo_track_mono = 2131820709;

  public static final int exo_track_resolution = 2131820710;

  public static final int exo_track_role_alternate = 2131820711;

  public static final int exo_track_role_closed_captions = 2131820712;

  public static final int exo_track_role_commentary = 2131820713;

  public static final int exo_track_role_supplementary = 2131820714;

  public static final int exo_track_selection_auto = 2131820715;

  public static final int exo_track_selection_none = 2131820716;

  public static final int exo_track_selection_title_audio = 2131820717;

  public static final int exo_track_selection_title_text = 2131820718;

  public static final int exo_track_selection_title_video = 2131820719;

  public static final int exo_track_stereo = 2131820720;

  public static final int exo_track_surround = 2131820721;

  /**
   * The digits in the name sort like any other characters, so surround_5_point_1 gets 2131820722
   * and surround_7_point_1 gets the next value, 2131820723.
   */
  public static final int exo_track_surround_5_point_1 = 2131820722;

  public static final int exo_track_surround_7_point_1 = 2131820723;

  public static final int exo_track_unknown = 2131820724;

  public static final int explain_question_tip = 2131820725;

  public static final int exposed_dropdown_menu_content_description = 2131820726;

  public static final int fab_transformation_scrim_behavior = 2131820727;

  public static final int fab_transformation_sheet_behavior = 2131820728;

  public static final int fans_holder = 2131820729;

  public static final int feedback_paper_success_tip = 2131820730;

  /**
   * Ends at 2131820731 and fetch_code starts at 2131820733, leaving 2131820732 for female in the
   * static block.
   */
  public static final int feedback_success = 2131820731;

  public static final int fetch_code = 2131820733;

  public static final int fetch_permission_failed = 2131820734;

  public static final int find = 2131820735;

  public static final int find_new_version = 2131820736;

  public static final int focus_holder = 2131820737;

  public static final int follow = 2131820738;

  public static final int follow_back = 2131820739;

  public static final int follow_success = 2131820740;

  public static final int followed = 2131820741;

  public static final int free_flow_install = 2131820742;

  public static final int full_score = 2131820743;

  public static final int gaokao_page = 2131820744;

  public static final int give_score = 2131820745;

  public static final int gk_count = 2131820746;

  public static final int gk_doing = 2131820747;

  public static final int go_choose_lesson = 2131820748;

  public static final int go_login = 2131820749;

  public static final int go_score = 2131820750;

  public static final int go_to_bind = 2131820751;

  public static final int go_to_modify = 2131820752;

  public static final int grade = 2131820753;

  public static final int guide1_tip = 2131820754;

  public static final int guide2_tip = 2131820755;

  public static final int harm_to_minor = 2131820756;

  public static final int has_been_first = 2131820757;

  public static final int has_been_first_page = 2131820758;

  public static final int has_been_first_piece = 2131820759;

  public static final int has_deleted = 2131820760;

  public static final int has_input_max_words = 2131820761;

  public static final int has_over_max_words = 2131820762;

  public static final int have_add_to_plan = 2131820763;

  public static final int have_add_to_study_plan = 2131820764;

  public static final int have_bind = 2131820765;

  public static final int have_learn = 2131820766;

  public static final int have_learn_empty_tip = 2131820767;

  public static final int have_study_lesson = 2131820768;

  public static final int hello_blank_fragment = 2131820769;

  /**
   * Ends at 2131820770 and home_page resumes at 2131820774; the three values between, 2131820771
   * to 2131820773, are assigned to the high_grade_ fields in the static initializer.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131820770;

  /**
   * Resumes the inline ids after the three-value hole filled by high_grade_one, high_grade_three
   * and high_grade_two.
   */
  public static final int home_page = 2131820774;

  public static final int hot_course = 2131820775;

  public static final int hot_search = 2131820776;

  public static final int i_known = 2131820777;

  public static final int i_liked = 2131820778;

  public static final int icon_content_description = 2131820779;

  public static final int icon_uploading = 2131820780;

  public static final int image_count_holder = 2131820781;

  public static final int image_count_over_tip = 2131820782;

  public static final int image_processing = 2131820783;

  public static final int invalid_apk_delete_success = 2131820784;

  public static final int is_loading = 2131820785;

  public static final int issue = 2131820786;

  public static final int issue_ing = 2131820787;

  public static final int issue_success = 2131820788;

  public static final int issue_your_comment = 2131820789;

  public static final int item_view_role_description = 2131820790;

  public static final int lesson_count = 2131820791;

  public static final int lesson_exercise = 2131820792;

  public static final int lesson_exercise_holder = 2131820793;

  public static final int lesson_info_invalid = 2131820794;

  public static final int lesson_page = 2131820795;

  public static final int lesson_paper = 2131820796;

  public static final int lesson_teacher = 2131820797;

  public static final int like = 2131820798;

  public static final int like_your_answer = 2131820799;

  public static final int like_your_comment = 2131820800;

  public static final int like_your_dynamic = 2131820801;

  public static final int like_your_work = 2131820802;

  public static final int login = 2131820803;

  public static final int login_agree = 2131820804;

  public static final int login_canceled = 2131820805;

  public static final int login_error_holder = 2131820806;

  public static final int login_info_invalid = 2131820807;

  public static final int login_ing = 2131820808;

  public static final int login_or_register = 2131820809;

  public static final int login_read_agree = 2131820810;

  public static final int login_register_tip = 2131820811;

  public static final int login_remain_time_holder = 2131820812;

  public static final int login_remain_time_retry_holder = 2131820813;

  public static final int login_success = 2131820814;

  /**
   * Ends at 2131820815 and material starts at 2131820817; 2131820816 is filled by male in the
   * static initializer.
   */
  public static final int look_parse = 2131820815;

  public static final int material = 2131820817;

  public static final int material_slider_range_end = 2131820818;

  public static final int material_slider_range_start = 2131820819;

  public static final int math = 2131820820;

  public static final int math_subject_desc = 2131820821;

  public static final int message = 2131820822;

  public static final int mine_page = 2131820823;

  public static final int mistake_book = 2131820824;

  public static final int mistake_parse = 2131820825;

  public static final int mistake_tip = 2131820826;

  public static final int mistake_tip_author = 2131820827;

  public static final int modify_name = 2131820828;

  public static final int month_holder = 2131820829;

  /**
   * Begins the mtrl_ run, 2131820830 through 2131820864, 35 consecutive ids.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820830;

  public static final int mtrl_chip_close_icon_content_description = 2131820831;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131820832;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820833;

  public static final int mtrl_picker_a11y_next_month = 2131820834;

  public static final int mtrl_picker_a11y_prev_month = 2131820835;

  public static final int mtrl_picker_announce_current_selection = 2131820836;

  public static final int mtrl_picker_cancel = 2131820837;

  public static final int mtrl_picker_confirm = 2131820838;

  public static final int mtrl_picker_date_header_selected = 2131820839;

  public static final int mtrl_picker_date_header_title = 2131820840;

  public static final int mtrl_picker_date_header_unselected = 2131820841;

  public static final int mtrl_picker_day_of_week_column_header = 2131820842;

  public static final int mtrl_picker_invalid_format = 2131820843;

  public static final int mtrl_picker_invalid_format_example = 2131820844;

  public static final int mtrl_picker_invalid_format_use = 2131820845;

  public static final int mtrl_picker_invalid_range = 2131820846;

  public static final int mtrl_picker_navigate_to_year_description = 2131820847;

  public static final int mtrl_picker_out_of_range = 2131820848;

  public static final int mtrl_picker_range_header_only_end_selected = 2131820849;

  public static final int mtrl_picker_range_header_only_start_selected = 2131820850;

  public static final int mtrl_picker_range_header_selected = 2131820851;

  public static final int mtrl_picker_range_header_title = 2131820852;

  public static final int mtrl_picker_range_header_unselected = 2131820853;

  public static final int mtrl_picker_save = 2131820854;

  public static final int mtrl_picker_text_input_date_hint = 2131820855;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820856;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820857;

  public static final int mtrl_picker_text_input_day_abbr = 2131820858;

  public static final int mtrl_picker_text_input_month_abbr = 2131820859;

  public static final int mtrl_picker_text_input_year_abbr = 2131820860;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820861;

  public static final int mtrl_picker_toggle_to_day_selection = 2131820862;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820863;

  public static final int mtrl_picker_toggle_to_year_selection = 2131820864;

  public static final int mutual_follow = 2131820865;

  public static final int my_collection = 2131820866;

  public static final int my_dynamic = 2131820867;

  public static final int my_work = 2131820868;

  public static final int name = 2131820869;

  public static final int name_must_not_empty = 2131820870;

  public static final int nav_app_bar_navigate_up_description = 2131820871;

  public static final int nav_app_bar_open_drawer_description = 2131820872;

  /**
   * Ends at 2131820873 and next_step starts at 2131820875; network_error_tip takes 2131820874 in
   * the static block, since its name sorts between these two.
   */
  public static final int network_error_retry = 2131820873;

  public static final int next_step = 2131820875;

  public static final int next_time_say = 2131820876;

  public static final int next_topic = 2131820877;

  public static final int nickname = 2131820878;

  public static final int nickname_is_invalid = 2131820879;

  public static final int no_collect_lesson_tip = 2131820880;

  public static final int no_content = 2131820881;

  public static final int no_data_tip = 2131820882;

  public static final int no_evaluate_app = 2131820883;

  public static final int no_focus_dynamic_tip = 2131820884;

  public static final int no_focus_tip = 2131820885;

  public static final int no_more = 2131820886;

  public static final int no_subject_lesson_tip = 2131820887;

  public static final int no_wifi_tip = 2131820888;

  public static final int not_answer = 2131820889;

  public static final int not_count_score = 2131820890;

  public static final int not_issue_content_not_save = 2131820891;

  public static final int not_login_tip = 2131820892;

  public static final int not_login_total_lesson = 2131820893;

  /**
   * Ends at 2131820894 and ok starts at 2131820896, so the static initializer places not_setting
   * at 2131820895.
   */
  public static final int not_login_total_mistake = 2131820894;

  public static final int ok = 2131820896;

  public static final int old_apk_delete_failed = 2131820897;

  /**
   * Ends at 2131820898 and opinion_feedback starts at 2131820900, so opening takes 2131820899 in
   * the static initializer.
   */
  public static final int open_failed = 2131820898;

  public static final int opinion_feedback = 2131820900;

  public static final int pack_up = 2131820901;

  public static final int page_loading = 2131820902;

  public static final int parent_know = 2131820903;

  public static final int parent_monitor = 2131820904;

  public static final int parse = 2131820905;

  public static final int password_manage = 2131820906;

  public static final int password_toggle_content_description = 2131820907;

  public static final int path_password_eye = 2131820908;

  public static final int path_password_eye_mask_strike_through = 2131820909;

  public static final int path_password_eye_mask_visible = 2131820910;

  public static final int path_password_strike_through = 2131820911;

  public static final int personal_sign = 2131820912;

  public static final int phone_be_register_tip = 2131820913;

  public static final int phone_number = 2131820914;

  public static final int play_again = 2131820915;

  public static final int play_end_tip = 2131820916;

  public static final int play_error_info = 2131820917;

  public static final int please_choose_feedback_type = 2131820918;

  public static final int please_input_correct_phone = 2131820919;

  public static final int please_input_feedback_reason = 2131820920;

  public static final int please_input_phone = 2131820921;

  public static final int please_input_problem_desc = 2131820922;

  public static final int please_input_sms_code = 2131820923;

  public static final int please_input_verify_code = 2131820924;

  public static final int please_read_check_agreement = 2131820925;

  public static final int pornographic_pulp = 2131820926;

  public static final int prev_topic = 2131820927;

  public static final int preview = 2131820928;

  public static final int privacy_policy = 2131820929;

  public static final int privacy_security = 2131820930;

  public static final int problem_desc = 2131820931;

  public static final int problem_desc_hint = 2131820932;

  public static final int problem_description_opt = 2131820933;

  public static final int problem_description_require = 2131820934;

  public static final int qq = 2131820935;

  public static final int qq_account = 2131820936;

  public static final int qq_number = 2131820937;

  public static final int qq_zone = 2131820938;

  public static final int question_count_holder = 2131820939;

  public static final int question_feedback = 2131820940;

  public static final int rate_my_professors = 2131820941;

  public static final int redo = 2131820942;

  public static final int release_delete = 2131820943;

  public static final int reply_comment = 2131820944;

  public static final int reply_count = 2131820945;

  public static final int report_video = 2131820946;

  public static final int requesting = 2131820947;

  public static final int resume_answer_record_tip = 2131820948;

  public static final int save = 2131820950;

  public static final int save_eye_mode = 2131820951;

  public static final int save_to_album = 2131820952;

  public static final int school = 2131820953;

  public static final int score_sum_holder = 2131820954;

  public static final int search_history = 2131820955;

  public static final int search_menu_title = 2131820956;

  public static final int see_direct = 2131820957;

  public static final int see_more = 2131820958;

  public static final int see_parse = 2131820959;

  public static final int select = 2131820960;

  public static final int select_all = 2131820961;

  public static final int send = 2131820962;

  public static final int send_again = 2131820963;

  public static final int send_success = 2131820964;

  public static final int service_agreement = 2131820966;

  public static final int setting = 2131820967;

  public static final int sex = 2131820968;

  public static final int share_cancel = 2131820969;

  public static final int share_error_unknown = 2131820970;

  public static final int share_error_without_qq = 2131820971;

  public static final int share_error_without_wx = 2131820972;

  public static final int share_lesson_default_desc = 2131820973;

  public static final int share_success = 2131820974;

  public static final int share_your_think = 2131820975;

  public static final int shoot = 2131820976;

  public static final int sign_is_invalid = 2131820977;

  public static final int spam = 2131820978;

  /**
   * Begins the srl_ run, 2131820979 through 2131820995, 17 ids; all srl_footer_ names sort before
   * srl_header_ names, so every footer id is below every header id.
   */
  public static final int srl_component_falsify = 2131820979;

  public static final int srl_content_empty = 2131820980;

  public static final int srl_footer_failed = 2131820981;

  public static final int srl_footer_finish = 2131820982;

  public static final int srl_footer_loading = 2131820983;

  public static final int srl_footer_nothing = 2131820984;

  public static final int srl_footer_pulling = 2131820985;

  public static final int srl_footer_refreshing = 2131820986;

  public static final int srl_footer_release = 2131820987;

  public static final int srl_header_failed = 2131820988;

  public static final int srl_header_finish = 2131820989;

  public static final int srl_header_loading = 2131820990;

  public static final int srl_header_pulling = 2131820991;

  public static final int srl_header_refreshing = 2131820992;

  public static final int srl_header_release = 2131820993;

  public static final int srl_header_secondary = 2131820994;

  public static final int srl_header_update = 2131820995;

  public static final int start = 2131820996;

  public static final int start_answer = 2131820997;

  public static final int start_answer_tip = 2131820998;

  public static final int start_exercise = 2131820999;

  public static final int start_study = 2131821000;

  public static final int status_bar_notification_info_overflow = 2131821001;

  public static final int study = 2131821002;

  public static final int study_card_not_login_tip = 2131821003;

  public static final int study_center = 2131821004;

  public static final int study_count = 2131821005;

  public static final int study_page = 2131821006;

  public static final int study_progress_holder = 2131821007;

  public static final int submit = 2131821008;

  public static final int submit_failed_check_net = 2131821009;

  public static final int submit_ing = 2131821010;

  public static final int submit_paper = 2131821011;

  public static final int submit_paper_see_report = 2131821012;

  public static final int submit_report_success = 2131821013;

  public static final int submit_success = 2131821014;

  public static final int submit_time_holder = 2131821015;

  public static final int switch_lesson = 2131821016;

  public static final int take_from_album = 2131821017;

  public static final int take_photo_only = 2131821018;

  public static final int target_date_holder = 2131821019;

  public static final int teacher_intro = 2131821020;

  public static final int test_report = 2131821021;

  public static final int text_expand = 2131821022;

  public static final int thank_for_your_feedback = 2131821023;

  public static final int third_bind_tip = 2131821024;

  public static final int third_part = 2131821025;

  public static final int this_dynamic_has_deleted = 2131821026;

  public static final int this_work_has_deleted = 2131821027;

  public static final int to_learn = 2131821028;

  public static final int today_minute = 2131821029;

  public static final int today_not_tip = 2131821030;

  public static final int topic = 2131821031;

  public static final int topic_browser_holder = 2131821032;

  public static final int total_lesson_holder = 2131821033;

  public static final int total_mistake_holder = 2131821034;

  public static final int total_reply_count = 2131821035;

  public static final int total_subject_holder = 2131821036;

  public static final int tourist_enter = 2131821037;

  /**
   * Begins the ucrop_ run, 2131821038 to 2131821045, 8 ids, which is followed at once by the
   * umeng_ run.
   */
  public static final int ucrop_crop = 2131821038;

  public static final int ucrop_error_input_data_is_absent = 2131821039;

  public static final int ucrop_label_edit_photo = 2131821040;

  public static final int ucrop_label_original = 2131821041;

  public static final int ucrop_menu_crop = 2131821042;

  public static final int ucrop_mutate_exception_hint = 2131821043;

  public static final int ucrop_rotate = 2131821044;

  public static final int ucrop_scale = 2131821045;

  /**
   * The umeng_ fields take 2131821046 to 2131821051, 6 ids, and university_list follows at
   * 2131821052.
   */
  public static final int umeng_socialize_sharetodouban = 2131821046;

  public static final int umeng_socialize_sharetolinkin = 2131821047;

  public static final int umeng_socialize_sharetorenren = 2131821048;

  public static final int umeng_socialize_sharetosina = 2131821049;

  public static final int umeng_socialize_sharetotencent = 2131821050;

  public static final int umeng_socialize_sharetotwitter = 2131821051;

  /**
   * Ends at 2131821052 and update_tip starts at 2131821054; the hole at 2131821053 goes to
   * unknown_error in the static block.
   */
  public static final int university_list = 2131821052;

  public static final int update_tip = 2131821054;

  public static final int updating = 2131821055;

  public static final int updating_please_wait = 2131821056;

  public static final int upload_success = 2131821057;

  public static final int use_time_holder = 2131821058;

  public static final int user_agreement = 2131821059;

  public static final int user_id_holder = 2131821060;

  public static final int verify_current_phone = 2131821061;

  public static final int verify_new_phone = 2131821062;

  public static final int verify_new_phone_tip = 2131821063;

  public static final int version_too_old_please_install = 2131821064;

  public static final int version_too_old_update_now = 2131821065;

  public static final int version_update = 2131821066;

  public static final int video_and_photo = 2131821067;

  public static final int video_feedback = 2131821068;

  public static final int video_feedback_title = 2131821069;

  public static final int video_max_length_tip = 2131821070;

  public static final int video_or_photo = 2131821071;

  public static final int video_processing = 2131821072;

  public static final int video_report = 2131821073;

  public static final int view_report = 2131821074;

  public static final int violate_law_rule = 2131821075;

  public static final int violent_terrorism = 2131821076;

  public static final int voice_group_count_holder = 2131821077;

  public static final int we_will_resolve = 2131821078;

  public static final int we_will_save_record = 2131821079;

  public static final int wechat = 2131821080;

  public static final int wechat_account = 2131821081;

  public static final int weibo = 2131821082;

  public static final int whether_delete_collect = 2131821083;

  public static final int whether_delete_plan = 2131821084;

  public static final int work_is_not_exist = 2131821085;

  public static final int work_issue_ing = 2131821086;

  public static final int wx_friend = 2131821087;

  public static final int wx_pyq = 2131821088;

  public static final int xyk_name = 2131821089;

  public static final int year_holder = 2131821090;

  public static final int yes_exit = 2131821091;

  public static final int you_answer_correct = 2131821092;

  public static final int you_answer_correct_with_time = 2131821093;

  public static final int you_answer_error = 2131821094;

  public static final int you_answer_error_with_time = 2131821095;

  public static final int you_not_answer = 2131821096;

  public static final int you_not_answer_with_time = 2131821097;

  public static final int you_want_share_to = 2131821098;

  /**
   * The largest inline id, 2131821099. The whole table spans 2131820544 to 2131821099, which fits
   * well inside int range, so no value overflows.
   */
  public static final int your_study_plan = 2131821099;

  /**
   * Starts the block of blank finals. Each must be assigned exactly once in the static
   * initializer, or the class will not compile. Because none is a constant variable, code in other
   * classes reads the current field value at run time instead of copying a number in when it is
   * compiled. Any such read also triggers this class's initialization first. These ids also cannot
   * be used as case labels in a switch, whereas the inline ones can.
   */
  public static final int cancel;

  public static final int confirm;

  public static final int female;

  public static final int high_grade_one;

  public static final int high_grade_three;

  public static final int high_grade_two;

  public static final int male;

  /**
   * A sibling of network_error_retry, but unlike it this field is not a constant, so it behaves
   * differently in switch labels and constant expressions even though both hold plain ids.
   */
  public static final int network_error_tip;

  public static final int not_setting;

  public static final int opening;

  public static final int unknown_error;

  // Assigned here, not inline, so these ids are not compile-time constants.
  static {
    // Each value here fills a hole in the inline numbering where its name sorts. For cancel,
    // 2131820607 sits between bottom_sheet_behavior at 2131820606 and cancel_follow at 2131820608.
    // A value that repeated an inline id would give two names the same number.
    cancel = 2131820607;
    // 2131820639 is the gap between config_info_error at 2131820638 and confirm_cancel_collect at
    // 2131820640.
    confirm = 2131820639;
    // 2131820732 fits between feedback_success at 2131820731 and fetch_code at 2131820733.
    female = 2131820732;
    // The three high_grade_ ids are numbered by name order, not grade order. three sorts before
    // two, so high_grade_three gets 2131820772 and high_grade_two gets 2131820773. Code must not
    // step through them by adding one to high_grade_one.
    high_grade_one = 2131820771;
    high_grade_three = 2131820772;
    high_grade_two = 2131820773;
    // 2131820816 lies between look_parse at 2131820815 and material at 2131820817.
    male = 2131820816;
    // 2131820874 lies between network_error_retry at 2131820873 and next_step at 2131820875.
    network_error_tip = 2131820874;
    // 2131820895 lies between not_login_total_mistake at 2131820894 and ok at 2131820896.
    not_setting = 2131820895;
    // 2131820899 lies between open_failed at 2131820898 and opinion_feedback at 2131820900.
    opening = 2131820899;
    // 2131821053 lies between university_list at 2131821052 and update_tip at 2131821054. It is
    // the last assignment, so all eleven blank finals hold their ids once initialization of the
    // class completes.
    unknown_error = 2131821053;
  }

  /**
   * The only constructor, and it is private, so no instance can be made from outside the class;
   * all access goes through the static fields.
   */
  private R$string() {}
}
