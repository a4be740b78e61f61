package com.app.xijiexiangqin;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int main_tab_icon = 0x7f030004;

    public static int main_tab_title = 0x7f030005;
  }

  public static final class color {
    private color() {}

    public static int black = 0x7f06003c;

    public static int main_color = 0x7f06023c;

    public static int main_tab_title_text_color = 0x7f06023d;

    public static int toast_error_color = 0x7f060366;

    public static int toast_hint_color = 0x7f060367;

    public static int toast_success_color = 0x7f060368;

    public static int toast_warn_color = 0x7f060369;

    public static int transparent = 0x7f06036e;

    public static int white = 0x7f06038d;
  }

  public static final class dimen {
    private dimen() {}

    public static int item_spacing = 0x7f0700d2;

    public static int status_bar_height = 0x7f07036a;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_call_phone_dialog = 0x7f0800b9;

    public static int bg_card_detail_condition = 0x7f0800ba;

    public static int bg_card_detail_top_bg = 0x7f0800bb;

    public static int bg_card_detail_top_bg_vip = 0x7f0800bc;

    public static int bg_card_detail_upload_photo_top_bg = 0x7f0800bd;

    public static int bg_card_locked = 0x7f0800be;

    public static int bg_chat_card_simple = 0x7f0800bf;

    public static int bg_edit_card_explain_bg = 0x7f0800c0;

    public static int bg_edit_card_prview_bg = 0x7f0800c1;

    public static int bg_home_demand_update_success = 0x7f0800c4;

    public static int bg_home_vip_list_bg = 0x7f0800c5;

    public static int bg_home_vip_recommend_top_bg = 0x7f0800c6;

    public static int bg_interested_shadow = 0x7f0800c7;

    public static int bg_mine_top = 0x7f0800c8;

    public static int bg_new = 0x7f0800c9;

    public static int bg_search_locked = 0x7f0800ca;

    public static int bg_select_week = 0x7f0800cb;

    public static int bg_transparent = 0x7f0800cc;

    public static int bg_white = 0x7f0800cd;

    public static int btn_login = 0x7f0800d4;

    public static int btn_pink_bg = 0x7f0800d5;

    public static int btn_pink_bg_enable = 0x7f0800d6;

    public static int candy_buy_bg = 0x7f0800dc;

    public static int candy_buy_btn_bg = 0x7f0800dd;

    public static int candy_history_tab_indicator = 0x7f0800de;

    public static int candy_item_tag_bg = 0x7f0800df;

    public static int card_detail_bottom_bg = 0x7f0800e0;

    public static int card_edit_verify_bg_no = 0x7f0800e1;

    public static int card_setting_switch_bg = 0x7f0800e2;

    public static int card_setting_switch_thumb = 0x7f0800e3;

    public static int cb_plaza_collect = 0x7f0800e4;

    public static int chat_interactive_hi_msg_bg = 0x7f0800e5;

    public static int chat_interactive_phone_msg_bg = 0x7f0800e6;

    public static int chat_interactive_wechat_msg_bg = 0x7f0800e7;

    public static int chat_list_bg = 0x7f0800e8;

    public static int chat_list_top_bg = 0x7f0800e9;

    public static int chat_top_card_bg = 0x7f0800ea;

    public static int dialog_city_change_bg = 0x7f0800f4;

    public static int dialog_purchase_back_bg = 0x7f0800f5;

    public static int explain_btn_bg = 0x7f0800f7;

    public static int guide_age_bottom_bg = 0x7f0800f8;

    public static int guide_age_top_bg = 0x7f0800f9;

    public static int guide_pager_indicator = 0x7f0800fa;

    public static int history_recommend_vip_card_bg = 0x7f0800fb;

    public static int home_footer_search_btn_bg = 0x7f0800fc;

    public static int home_recommend_list_bg = 0x7f0800fd;

    public static int home_top_bg = 0x7f0800fe;

    public static int home_top_search_bg = 0x7f0800ff;

    public static int home_top_viewed_bg = 0x7f080100;

    public static int ic_default_avatar = 0x7f08010c;

    public static int ic_dot = 0x7f08010d;

    public static int ic_home_list_rank_bg = 0x7f08010e;

    public static int ic_home_list_rank_bg_vip = 0x7f08010f;

    public static int ic_launcher_background = 0x7f080113;

    public static int ic_launcher_foreground = 0x7f080114;

    public static int ic_launcher_icon = 0x7f080115;

    public static int ic_search_num_lock = 0x7f08011e;

    public static int info_dot_6 = 0x7f08012c;

    public static int login_btn_bg = 0x7f080137;

    public static int login_checkbox = 0x7f080138;

    public static int login_edit_cursor = 0x7f080139;

    public static int login_privacy_dialog_bg = 0x7f08013a;

    public static int look_me_badge_bg = 0x7f08013b;

    public static int look_me_btn_bg = 0x7f08013c;

    public static int look_me_empty_btn_bg = 0x7f08013d;

    public static int look_me_refresh_tip_bg = 0x7f08013e;

    public static int mine_info_progress_tip = 0x7f080154;

    public static int mine_vip_card_bg = 0x7f080155;

    public static int new_card_detail_vip_tip_bg = 0x7f08017e;

    public static int new_card_detail_vip_tip_btn = 0x7f08017f;

    public static int nonage_dialog_bg = 0x7f080180;

    public static int pay_btn_bg = 0x7f08018e;

    public static int plaza_item_bg_boy = 0x7f080190;

    public static int plaza_item_bg_girl = 0x7f080191;

    public static int plaza_top_bg = 0x7f080192;

    public static int pre_guide_bg = 0x7f080193;

    public static int privacy_dialog_bg = 0x7f080194;

    public static int purchase_btn_tag_bg = 0x7f0801d3;

    public static int purchase_dialog_bg = 0x7f0801d4;

    public static int purchase_dialog_hot_tag_bg = 0x7f0801d5;

    public static int purchase_dialog_title_line = 0x7f0801d6;

    public static int purchase_item_hot_tag_bg = 0x7f0801d7;

    public static int purchase_privilege_item_bg = 0x7f0801d8;

    public static int purchase_privilege_tag_bg = 0x7f0801d9;

    public static int recommend_item_blur_outline = 0x7f0801da;

    public static int recommend_list_vip_btn = 0x7f0801db;

    public static int say_hi_vip_dialog_btn = 0x7f0801dc;

    public static int search_btn_vip_tag_bg = 0x7f0801dd;

    public static int search_result_tip_bg = 0x7f0801de;

    public static int search_vip_tag_bg = 0x7f0801df;

    public static int splash_screen_icon = 0x7f0801e4;

    public static int tab_chat = 0x7f0801e7;

    public static int tab_home = 0x7f0801e8;

    public static int tab_interested = 0x7f0801e9;

    public static int tab_mine = 0x7f0801ea;

    public static int tab_plaza = 0x7f0801eb;

    public static int toast_error_bg = 0x7f0801ed;

    public static int toast_error_ic = 0x7f0801ee;

    public static int toast_hint_bg = 0x7f0801ef;

    public static int toast_info_ic = 0x7f0801f0;

    public static int toast_notyfi_bg = 0x7f0801f1;

    public static int toast_success_bg = 0x7f0801f2;

    public static int toast_success_ic = 0x7f0801f3;

    public static int update_progress_bg = 0x7f08020b;

    public static int vertical_divider = 0x7f08020c;
  }

  public static final class font {
    private font() {}

    public static int title_font = 0x7f090000;
  }

  public static final class id {
    private id() {}

    public static int animation_view = 0x7f0a0064;

    public static int appbarLayout = 0x7f0a0067;

    public static int arrow_city = 0x7f0a006e;

    public static int arrow_hometown = 0x7f0a006f;

    public static int auth_layout = 0x7f0a00b8;

    public static int banner = 0x7f0a00d0;

    public static int bg_top = 0x7f0a00d9;

    public static int blurView = 0x7f0a00dc;

    public static int blurView_simple = 0x7f0a00dd;

    public static int blur_layout = 0x7f0a00de;

    public static int blur_lock = 0x7f0a00df;

    public static int blur_lock_simple = 0x7f0a00e0;

    public static int btn_about_us = 0x7f0a00ee;

    public static int btn_action = 0x7f0a00ef;

    public static int btn_add_time = 0x7f0a00f0;

    public static int btn_agree = 0x7f0a00f1;

    public static int btn_ai = 0x7f0a00f2;

    public static int btn_all = 0x7f0a00f3;

    public static int btn_back = 0x7f0a00f4;

    public static int btn_bilk = 0x7f0a00f5;

    public static int btn_block = 0x7f0a00f6;

    public static int btn_call_phone = 0x7f0a00f7;

    public static int btn_cancel = 0x7f0a00f8;

    public static int btn_candy_buy = 0x7f0a00f9;

    public static int btn_card = 0x7f0a00fa;

    public static int btn_card_fake = 0x7f0a00fb;

    public static int btn_card_setting = 0x7f0a00fc;

    public static int btn_clear = 0x7f0a00fd;

    public static int btn_close = 0x7f0a00fe;

    public static int btn_collect = 0x7f0a00ff;

    public static int btn_commit = 0x7f0a0100;

    public static int btn_confirm = 0x7f0a0101;

    public static int btn_contact = 0x7f0a0102;

    public static int btn_continue = 0x7f0a0103;

    public static int btn_copy = 0x7f0a0104;

    public static int btn_destroy = 0x7f0a0106;

    public static int btn_edit = 0x7f0a0107;

    public static int btn_edit_user = 0x7f0a0108;

    public static int btn_father = 0x7f0a0109;

    public static int btn_footer_vip = 0x7f0a010a;

    public static int btn_harass = 0x7f0a010b;

    public static int btn_high_opinion = 0x7f0a010c;

    public static int btn_history = 0x7f0a010d;

    public static int btn_history_recommend = 0x7f0a010e;

    public static int btn_home = 0x7f0a010f;

    public static int btn_illegal = 0x7f0a0110;

    public static int btn_last = 0x7f0a0111;

    public static int btn_lock_and_improve = 0x7f0a0112;

    public static int btn_login = 0x7f0a0113;

    public static int btn_logout = 0x7f0a0114;

    public static int btn_menu = 0x7f0a0115;

    public static int btn_mother = 0x7f0a0116;

    public static int btn_next = 0x7f0a0117;

    public static int btn_no = 0x7f0a0118;

    public static int btn_notify = 0x7f0a0119;

    public static int btn_ok = 0x7f0a011a;

    public static int btn_other = 0x7f0a011c;

    public static int btn_pay = 0x7f0a011e;

    public static int btn_pay_type = 0x7f0a011f;

    public static int btn_photo = 0x7f0a0120;

    public static int btn_pre = 0x7f0a0121;

    public static int btn_preview = 0x7f0a0122;

    public static int btn_query = 0x7f0a0123;

    public static int btn_refresh = 0x7f0a0124;

    public static int btn_reject = 0x7f0a0125;

    public static int btn_remove = 0x7f0a0126;

    public static int btn_report = 0x7f0a0127;

    public static int btn_say_hi = 0x7f0a0128;

    public static int btn_search = 0x7f0a0129;

    public static int btn_self = 0x7f0a012a;

    public static int btn_send = 0x7f0a012b;

    public static int btn_send_simple = 0x7f0a012c;

    public static int btn_service = 0x7f0a012d;

    public static int btn_setting = 0x7f0a012e;

    public static int btn_share = 0x7f0a012f;

    public static int btn_share_app = 0x7f0a0130;

    public static int btn_share_top = 0x7f0a0131;

    public static int btn_skip = 0x7f0a0132;

    public static int btn_start = 0x7f0a0133;

    public static int btn_switch = 0x7f0a0134;

    public static int btn_to_condition = 0x7f0a0135;

    public static int btn_to_explanation = 0x7f0a0136;

    public static int btn_to_refresh = 0x7f0a0137;

    public static int btn_to_say_hi = 0x7f0a0138;

    public static int btn_today_recommend = 0x7f0a0139;

    public static int btn_update = 0x7f0a013c;

    public static int btn_upload = 0x7f0a013d;

    public static int btn_verify = 0x7f0a013e;

    public static int btn_view = 0x7f0a013f;

    public static int btn_view_card = 0x7f0a0140;

    public static int btn_view_card_simple = 0x7f0a0141;

    public static int btn_vip = 0x7f0a0142;

    public static int btn_wechat = 0x7f0a0143;

    public static int card_image = 0x7f0a014a;

    public static int card_layout = 0x7f0a014b;

    public static int card_layout_shadow = 0x7f0a014c;

    public static int card_text = 0x7f0a014d;

    public static int cb_agree = 0x7f0a014f;

    public static int cb_collect = 0x7f0a0150;

    public static int cb_phone_error = 0x7f0a0152;

    public static int cb_protocol = 0x7f0a0153;

    public static int cb_wechat_error = 0x7f0a0154;

    public static int checkbox = 0x7f0a015d;

    public static int city = 0x7f0a0161;

    public static int city_view = 0x7f0a0162;

    public static int collapseLayout = 0x7f0a0169;

    public static int common_title = 0x7f0a016c;

    public static int constraint_bottom = 0x7f0a0172;

    public static int constraint_to_improve = 0x7f0a0173;

    public static int constraint_to_say_hi = 0x7f0a0174;

    public static int container = 0x7f0a0176;

    public static int degree = 0x7f0a0190;

    public static int end = 0x7f0a01b7;

    public static int et_card = 0x7f0a01bd;

    public static int et_code = 0x7f0a01be;

    public static int et_desc = 0x7f0a01bf;

    public static int et_explain = 0x7f0a01c0;

    public static int et_job = 0x7f0a01c1;

    public static int et_last_name = 0x7f0a01c2;

    public static int et_name = 0x7f0a01c4;

    public static int et_nickname = 0x7f0a01c5;

    public static int et_phone = 0x7f0a01c6;

    public static int et_text = 0x7f0a01c7;

    public static int fl_ad = 0x7f0a01d9;

    public static int fl_check_info = 0x7f0a01da;

    public static int frameContent = 0x7f0a01e4;

    public static int ge_player_layout = 0x7f0a01e7;

    public static int hours = 0x7f0a01fd;

    public static int ic_add = 0x7f0a01ff;

    public static int icon = 0x7f0a0200;

    public static int icon_search = 0x7f0a0202;

    public static int info_mask = 0x7f0a0221;

    public static int input_layout = 0x7f0a0222;

    public static int item_layout = 0x7f0a0228;

    public static int iv_add = 0x7f0a022e;

    public static int iv_avatar = 0x7f0a022f;

    public static int iv_avatar_simple = 0x7f0a0230;

    public static int iv_bg = 0x7f0a0231;

    public static int iv_camera = 0x7f0a0232;

    public static int iv_contact_avatar = 0x7f0a0233;

    public static int iv_dialog = 0x7f0a0234;

    public static int iv_dialog_bg = 0x7f0a0235;

    public static int iv_dot = 0x7f0a0236;

    public static int iv_empty = 0x7f0a0238;

    public static int iv_error = 0x7f0a0239;

    public static int iv_example_1 = 0x7f0a023a;

    public static int iv_example_2 = 0x7f0a023b;

    public static int iv_example_3 = 0x7f0a023c;

    public static int iv_guide_anim = 0x7f0a023d;

    public static int iv_guide_title = 0x7f0a023e;

    public static int iv_horn = 0x7f0a023f;

    public static int iv_icon = 0x7f0a0240;

    public static int iv_icon_contact = 0x7f0a0241;

    public static int iv_icon_viewed = 0x7f0a0242;

    public static int iv_image = 0x7f0a0243;

    public static int iv_interested_anim = 0x7f0a0244;

    public static int iv_limit = 0x7f0a0245;

    public static int iv_loading = 0x7f0a0246;

    public static int iv_photo = 0x7f0a0247;

    public static int iv_photo_vip_tag = 0x7f0a0248;

    public static int iv_pic = 0x7f0a0249;

    public static int iv_rank = 0x7f0a024d;

    public static int iv_tips1 = 0x7f0a024f;

    public static int iv_tips2 = 0x7f0a0250;

    public static int iv_title = 0x7f0a0251;

    public static int iv_top = 0x7f0a0252;

    public static int iv_top_bg = 0x7f0a0253;

    public static int iv_vip_bg = 0x7f0a0254;

    public static int iv_vip_card_icon = 0x7f0a0255;

    public static int layout = 0x7f0a025b;

    public static int layout_action = 0x7f0a025c;

    public static int layout_age = 0x7f0a025d;

    public static int layout_age_requirement = 0x7f0a025e;

    public static int layout_appellation = 0x7f0a025f;

    public static int layout_avatar = 0x7f0a0261;

    public static int layout_await_reply = 0x7f0a0262;

    public static int layout_block = 0x7f0a0263;

    public static int layout_body = 0x7f0a0264;

    public static int layout_bottom = 0x7f0a0265;

    public static int layout_boy = 0x7f0a0266;

    public static int layout_btn = 0x7f0a0267;

    public static int layout_car = 0x7f0a0268;

    public static int layout_card = 0x7f0a0269;

    public static int layout_card_simple = 0x7f0a026a;

    public static int layout_card_tip = 0x7f0a026b;

    public static int layout_center = 0x7f0a026c;

    public static int layout_chat = 0x7f0a026d;

    public static int layout_chatted = 0x7f0a026e;

    public static int layout_city = 0x7f0a026f;

    public static int layout_collect = 0x7f0a0270;

    public static int layout_commit = 0x7f0a0271;

    public static int layout_condition = 0x7f0a0272;

    public static int layout_condition_blur = 0x7f0a0273;

    public static int layout_condition_info = 0x7f0a0274;

    public static int layout_contact = 0x7f0a0275;

    public static int layout_count = 0x7f0a0276;

    public static int layout_degree = 0x7f0a0277;

    public static int layout_degree_requirement = 0x7f0a0278;

    public static int layout_dialog = 0x7f0a0279;

    public static int layout_downtime = 0x7f0a027a;

    public static int layout_edit = 0x7f0a027b;

    public static int layout_empty = 0x7f0a027c;

    public static int layout_explain = 0x7f0a027d;

    public static int layout_explanation = 0x7f0a027e;

    public static int layout_explanation_blur = 0x7f0a027f;

    public static int layout_gender = 0x7f0a0280;

    public static int layout_gender_year = 0x7f0a0281;

    public static int layout_girl = 0x7f0a0282;

    public static int layout_guide = 0x7f0a0283;

    public static int layout_height = 0x7f0a0284;

    public static int layout_height_requirement = 0x7f0a0285;

    public static int layout_hometown = 0x7f0a0286;

    public static int layout_house = 0x7f0a0287;

    public static int layout_id = 0x7f0a0288;

    public static int layout_indicator = 0x7f0a0289;

    public static int layout_individuation = 0x7f0a028a;

    public static int layout_info = 0x7f0a028b;

    public static int layout_info_progress = 0x7f0a028c;

    public static int layout_item = 0x7f0a028d;

    public static int layout_item_1 = 0x7f0a028e;

    public static int layout_item_2 = 0x7f0a028f;

    public static int layout_item_3 = 0x7f0a0290;

    public static int layout_job = 0x7f0a0291;

    public static int layout_list = 0x7f0a0292;

    public static int layout_lock = 0x7f0a0293;

    public static int layout_marital = 0x7f0a0294;

    public static int layout_marry = 0x7f0a0295;

    public static int layout_name = 0x7f0a0296;

    public static int layout_notify = 0x7f0a0297;

    public static int layout_number = 0x7f0a0298;

    public static int layout_only_child = 0x7f0a0299;

    public static int layout_operate = 0x7f0a029a;

    public static int layout_pension = 0x7f0a029b;

    public static int layout_phone = 0x7f0a029c;

    public static int layout_photo = 0x7f0a029d;

    public static int layout_reason = 0x7f0a029e;

    public static int layout_recommend = 0x7f0a029f;

    public static int layout_relation = 0x7f0a02a0;

    public static int layout_revenue = 0x7f0a02a1;

    public static int layout_root = 0x7f0a02a2;

    public static int layout_school = 0x7f0a02a5;

    public static int layout_search = 0x7f0a02a6;

    public static int layout_select_location = 0x7f0a02a7;

    public static int layout_selector = 0x7f0a02a8;

    public static int layout_switch = 0x7f0a02a9;

    public static int layout_tag = 0x7f0a02aa;

    public static int layout_text = 0x7f0a02ab;

    public static int layout_time = 0x7f0a02ac;

    public static int layout_tip = 0x7f0a02ad;

    public static int layout_title = 0x7f0a02ae;

    public static int layout_title_info = 0x7f0a02af;

    public static int layout_top = 0x7f0a02b0;

    public static int layout_type = 0x7f0a02b1;

    public static int layout_user_info = 0x7f0a02b2;

    public static int layout_verify = 0x7f0a02b3;

    public static int layout_viewed = 0x7f0a02b4;

    public static int layout_vip_card = 0x7f0a02b5;

    public static int layout_web = 0x7f0a02b6;

    public static int layout_wechat = 0x7f0a02b7;

    public static int layout_year = 0x7f0a02b8;

    public static int line1 = 0x7f0a02bd;

    public static int line2 = 0x7f0a02be;

    public static int line3 = 0x7f0a02bf;

    public static int ll_chat = 0x7f0a02c3;

    public static int ll_info = 0x7f0a02c4;

    public static int ll_root = 0x7f0a02c6;

    public static int ll_tips = 0x7f0a02c7;

    public static int loadingView = 0x7f0a02ce;

    public static int main = 0x7f0a02d6;

    public static int minute = 0x7f0a02fa;

    public static int msg_layout = 0x7f0a0308;

    public static int msg_list = 0x7f0a0309;

    public static int name_title = 0x7f0a0324;

    public static int nested_scroll_view = 0x7f0a032c;

    public static int picker_view = 0x7f0a0362;

    public static int progress = 0x7f0a036f;

    public static int progressBar = 0x7f0a0370;

    public static int progressTv = 0x7f0a0371;

    public static int province = 0x7f0a0374;

    public static int rb_city = 0x7f0a038a;

    public static int rb_first = 0x7f0a038b;

    public static int rb_second = 0x7f0a038c;

    public static int recyclerView = 0x7f0a038f;

    public static int refresh_layout = 0x7f0a0391;

    public static int rg_plaza = 0x7f0a0396;

    public static int rl_bottom = 0x7f0a039c;

    public static int rl_content = 0x7f0a039d;

    public static int rl_refresh = 0x7f0a039e;

    public static int rl_top = 0x7f0a03a0;

    public static int rlv_info = 0x7f0a03a1;

    public static int rlv_list = 0x7f0a03a2;

    public static int rlv_photo = 0x7f0a03a3;

    public static int rlv_pic = 0x7f0a03a4;

    public static int rlv_privilege = 0x7f0a03a5;

    public static int rlv_recommend = 0x7f0a03a6;

    public static int rlv_vip_recommend = 0x7f0a03a7;

    public static int root = 0x7f0a03a8;

    public static int root_view = 0x7f0a03ab;

    public static int rv_age = 0x7f0a03b2;

    public static int rv_block = 0x7f0a03b3;

    public static int rv_car = 0x7f0a03b4;

    public static int rv_chat = 0x7f0a03b5;

    public static int rv_child = 0x7f0a03b6;

    public static int rv_degree = 0x7f0a03b7;

    public static int rv_hot_city = 0x7f0a03b8;

    public static int rv_house = 0x7f0a03b9;

    public static int rv_interested = 0x7f0a03ba;

    public static int rv_item = 0x7f0a03bb;

    public static int rv_jobs = 0x7f0a03bc;

    public static int rv_list = 0x7f0a03bd;

    public static int rv_marriage = 0x7f0a03be;

    public static int rv_photos = 0x7f0a03bf;

    public static int rv_pic = 0x7f0a03c0;

    public static int rv_plaza = 0x7f0a03c1;

    public static int rv_reason = 0x7f0a03c2;

    public static int rv_recommend = 0x7f0a03c3;

    public static int rv_revenue = 0x7f0a03c4;

    public static int rv_time = 0x7f0a03c5;

    public static int rv_week = 0x7f0a03c7;

    public static int rv_year = 0x7f0a03c8;

    public static int sb_contact = 0x7f0a03cd;

    public static int sb_recommend = 0x7f0a03ce;

    public static int sb_update = 0x7f0a03cf;

    public static int start = 0x7f0a0413;

    public static int sw_pause = 0x7f0a0424;

    public static int tab_layout = 0x7f0a0427;

    public static int timepicker = 0x7f0a044e;

    public static int toolbar = 0x7f0a0455;

    public static int tv_ad = 0x7f0a046b;

    public static int tv_add = 0x7f0a046c;

    public static int tv_advantages = 0x7f0a046d;

    public static int tv_age = 0x7f0a046e;

    public static int tv_age_requirement = 0x7f0a046f;

    public static int tv_agree = 0x7f0a0470;

    public static int tv_appellation = 0x7f0a0471;

    public static int tv_avatar_count = 0x7f0a0473;

    public static int tv_await_reply = 0x7f0a0474;

    public static int tv_car = 0x7f0a0475;

    public static int tv_card_tip = 0x7f0a0476;

    public static int tv_card_title = 0x7f0a0477;

    public static int tv_child = 0x7f0a0478;

    public static int tv_city = 0x7f0a0479;

    public static int tv_collect = 0x7f0a047a;

    public static int tv_collect_count = 0x7f0a047b;

    public static int tv_communicated = 0x7f0a047c;

    public static int tv_condition_age = 0x7f0a047d;

    public static int tv_condition_degree = 0x7f0a047e;

    public static int tv_condition_height = 0x7f0a047f;

    public static int tv_condition_title = 0x7f0a0480;

    public static int tv_contact_count = 0x7f0a0481;

    public static int tv_contact_name = 0x7f0a0482;

    public static int tv_contact_new_count = 0x7f0a0483;

    public static int tv_contact_title = 0x7f0a0484;

    public static int tv_contact_verify_tag = 0x7f0a0485;

    public static int tv_content = 0x7f0a0486;

    public static int tv_count = 0x7f0a0487;

    public static int tv_date_time = 0x7f0a048b;

    public static int tv_day = 0x7f0a048c;

    public static int tv_degree = 0x7f0a048d;

    public static int tv_degree_requirement = 0x7f0a048e;

    public static int tv_des = 0x7f0a048f;

    public static int tv_desc = 0x7f0a0490;

    public static int tv_desc_count = 0x7f0a0491;

    public static int tv_disable = 0x7f0a0492;

    public static int tv_downtime_hour = 0x7f0a0493;

    public static int tv_downtime_minute = 0x7f0a0494;

    public static int tv_downtime_second = 0x7f0a0495;

    public static int tv_empty = 0x7f0a0497;

    public static int tv_end_time = 0x7f0a0498;

    public static int tv_explain = 0x7f0a0499;

    public static int tv_explain_tip = 0x7f0a049a;

    public static int tv_explanation = 0x7f0a049b;

    public static int tv_favorable_price = 0x7f0a049c;

    public static int tv_gender = 0x7f0a049e;

    public static int tv_gender_simple = 0x7f0a049f;

    public static int tv_height = 0x7f0a04a0;

    public static int tv_height_requirement = 0x7f0a04a1;

    public static int tv_hometown = 0x7f0a04a2;

    public static int tv_hot_tag = 0x7f0a04a3;

    public static int tv_house = 0x7f0a04a4;

    public static int tv_id = 0x7f0a04a5;

    public static int tv_info = 0x7f0a04a6;

    public static int tv_info_empty = 0x7f0a04a7;

    public static int tv_info_progress = 0x7f0a04a8;

    public static int tv_is_new = 0x7f0a04a9;

    public static int tv_job = 0x7f0a04aa;

    public static int tv_job_simple = 0x7f0a04ab;

    public static int tv_label = 0x7f0a04ac;

    public static int tv_last_num = 0x7f0a04ad;

    public static int tv_loc = 0x7f0a04ae;

    public static int tv_location = 0x7f0a04af;

    public static int tv_lock = 0x7f0a04b0;

    public static int tv_look_info = 0x7f0a04b1;

    public static int tv_looked = 0x7f0a04b2;

    public static int tv_marital = 0x7f0a04b3;

    public static int tv_marriage = 0x7f0a04b4;

    public static int tv_marry = 0x7f0a04b5;

    public static int tv_marry_time = 0x7f0a04b6;

    public static int tv_msg = 0x7f0a04b8;

    public static int tv_name = 0x7f0a04b9;

    public static int tv_name_title = 0x7f0a04ba;

    public static int tv_new_count = 0x7f0a04bb;

    public static int tv_not_disturb_time = 0x7f0a04bc;

    public static int tv_num = 0x7f0a04bd;

    public static int tv_old_price = 0x7f0a04be;

    public static int tv_only_child = 0x7f0a04bf;

    public static int tv_pay_type = 0x7f0a04c0;

    public static int tv_pension = 0x7f0a04c1;

    public static int tv_phone = 0x7f0a04c2;

    public static int tv_pic_tip = 0x7f0a04c3;

    public static int tv_place = 0x7f0a04c4;

    public static int tv_pos = 0x7f0a04c5;

    public static int tv_price = 0x7f0a04c6;

    public static int tv_privacy = 0x7f0a04c7;

    public static int tv_privacy_policy = 0x7f0a04c8;

    public static int tv_protocol = 0x7f0a04ca;

    public static int tv_rank = 0x7f0a04cb;

    public static int tv_reason = 0x7f0a04cc;

    public static int tv_reason_desc = 0x7f0a04cd;

    public static int tv_reason_title = 0x7f0a04ce;

    public static int tv_refresh_count = 0x7f0a04cf;

    public static int tv_relation = 0x7f0a04d0;

    public static int tv_resend = 0x7f0a04d1;

    public static int tv_result = 0x7f0a04d2;

    public static int tv_revenue = 0x7f0a04d3;

    public static int tv_review_state = 0x7f0a04d4;

    public static int tv_school = 0x7f0a04d5;

    public static int tv_select_location = 0x7f0a04d6;

    public static int tv_select_txt = 0x7f0a04d8;

    public static int tv_skip = 0x7f0a04da;

    public static int tv_start_time = 0x7f0a04db;

    public static int tv_state = 0x7f0a04dc;

    public static int tv_step = 0x7f0a04dd;

    public static int tv_sub_title = 0x7f0a04de;

    public static int tv_subscribe_desc = 0x7f0a04df;

    public static int tv_system_msg = 0x7f0a04e0;

    public static int tv_tag = 0x7f0a04e1;

    public static int tv_tag_dialog = 0x7f0a04e2;

    public static int tv_text = 0x7f0a04e3;

    public static int tv_time = 0x7f0a04e4;

    public static int tv_tip = 0x7f0a04e5;

    public static int tv_tip2 = 0x7f0a04e6;

    public static int tv_tip_text = 0x7f0a04e7;

    public static int tv_title = 0x7f0a04e8;

    public static int tv_to_chat = 0x7f0a04e9;

    public static int tv_type = 0x7f0a04eb;

    public static int tv_unit = 0x7f0a04ec;

    public static int tv_unread = 0x7f0a04ed;

    public static int tv_update_time = 0x7f0a04ee;

    public static int tv_user_agreement = 0x7f0a04ef;

    public static int tv_verify = 0x7f0a04f0;

    public static int tv_verify_state = 0x7f0a04f1;

    public static int tv_verify_tag = 0x7f0a04f2;

    public static int tv_verify_tip = 0x7f0a04f3;

    public static int tv_version = 0x7f0a04f4;

    public static int tv_viewed_badge = 0x7f0a04f5;

    public static int tv_viewed_count = 0x7f0a04f6;

    public static int tv_viewed_new_count = 0x7f0a04f7;

    public static int tv_viewed_tip = 0x7f0a04f8;

    public static int tv_vip_card_desc = 0x7f0a04f9;

    public static int tv_vip_card_title = 0x7f0a04fa;

    public static int tv_vip_tag = 0x7f0a04fb;

    public static int tv_wechat = 0x7f0a04fc;

    public static int tv_week = 0x7f0a04fd;

    public static int tv_year = 0x7f0a04fe;

    public static int tv_year_simple = 0x7f0a04ff;

    public static int viewPager = 0x7f0a050d;

    public static int view_await_reply_dot = 0x7f0a050e;

    public static int view_empty = 0x7f0a0511;

    public static int view_select = 0x7f0a0516;

    public static int view_status_bar_spacer = 0x7f0a0518;

    public static int view_top_bg = 0x7f0a0519;

    public static int vip_mask = 0x7f0a051f;

    public static int vp_guide = 0x7f0a0522;

    public static int vp_pic = 0x7f0a0524;

    public static int vp_week = 0x7f0a0525;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about_us = 0x7f0d001c;

    public static int activity_authenticate = 0x7f0d001d;

    public static int activity_authenticate_info = 0x7f0d001e;

    public static int activity_blind_date_explain = 0x7f0d001f;

    public static int activity_candy_buy = 0x7f0d0020;

    public static int activity_candy_buy_dialog = 0x7f0d0021;

    public static int activity_candy_history = 0x7f0d0022;

    public static int activity_card_detail = 0x7f0d0023;

    public static int activity_card_detail_photo_upload = 0x7f0d0024;

    public static int activity_card_setting = 0x7f0d0025;

    public static int activity_chat = 0x7f0d0026;

    public static int activity_common_list = 0x7f0d0027;

    public static int activity_contacted = 0x7f0d0028;

    public static int activity_destroy = 0x7f0d0029;

    public static int activity_edit_card = 0x7f0d002a;

    public static int activity_edit_user_info = 0x7f0d002b;

    public static int activity_guide = 0x7f0d002d;

    public static int activity_guide_success_dialog = 0x7f0d002e;

    public static int activity_hi_authenticate = 0x7f0d002f;

    public static int activity_history_recommend = 0x7f0d0030;

    public static int activity_individuation = 0x7f0d0031;

    public static int activity_last_name = 0x7f0d0032;

    public static int activity_login_auth = 0x7f0d0033;

    public static int activity_login_auth_bg = 0x7f0d0034;

    public static int activity_login_phone_code = 0x7f0d0035;

    public static int activity_login_phone_number = 0x7f0d0036;

    public static int activity_look_me = 0x7f0d0037;

    public static int activity_main = 0x7f0d0038;

    public static int activity_message_notify = 0x7f0d0039;

    public static int activity_my_block = 0x7f0d003a;

    public static int activity_new_card_detail = 0x7f0d003b;

    public static int activity_per_guide = 0x7f0d003c;

    public static int activity_pic_viewer = 0x7f0d003d;

    public static int activity_purchase = 0x7f0d003e;

    public static int activity_purchase_dialog = 0x7f0d003f;

    public static int activity_report = 0x7f0d0040;

    public static int activity_report_detail = 0x7f0d0041;

    public static int activity_search = 0x7f0d0042;

    public static int activity_search_result = 0x7f0d0043;

    public static int activity_select_job = 0x7f0d0044;

    public static int activity_select_school = 0x7f0d0045;

    public static int activity_set_avatar_and_nickname = 0x7f0d0046;

    public static int activity_setting = 0x7f0d0047;

    public static int activity_splash = 0x7f0d0048;

    public static int activity_web = 0x7f0d004a;

    public static int activity_wx_entry = 0x7f0d004b;

    public static int chat_interactive_msg_holder = 0x7f0d0051;

    public static int chat_interactive_result_msg_holder = 0x7f0d0052;

    public static int chat_interactive_tip_msg_holder = 0x7f0d0053;

    public static int chat_system_msg_holder = 0x7f0d0054;

    public static int chat_text_receiver_holder = 0x7f0d0055;

    public static int chat_text_sender_holder = 0x7f0d0056;

    public static int dialog_age_select = 0x7f0d0069;

    public static int dialog_blind_date_explain_ai = 0x7f0d006a;

    public static int dialog_blind_date_explain_violation = 0x7f0d006b;

    public static int dialog_block = 0x7f0d006c;

    public static int dialog_block_tip = 0x7f0d006d;

    public static int dialog_call_phone = 0x7f0d006e;

    public static int dialog_call_phone_not_disturb = 0x7f0d006f;

    public static int dialog_call_wx_limit_reached = 0x7f0d0070;

    public static int dialog_card_detail_reject = 0x7f0d0071;

    public static int dialog_card_pause_confirm = 0x7f0d0072;

    public static int dialog_card_pause_tip = 0x7f0d0073;

    public static int dialog_chat_list_warn = 0x7f0d0074;

    public static int dialog_chat_menu = 0x7f0d0075;

    public static int dialog_chat_report = 0x7f0d0076;

    public static int dialog_city_change_tip = 0x7f0d0077;

    public static int dialog_common_tip = 0x7f0d0078;

    public static int dialog_confirm_pic = 0x7f0d0079;

    public static int dialog_degree_select = 0x7f0d007a;

    public static int dialog_edit_card_common = 0x7f0d007b;

    public static int dialog_edit_card_pension = 0x7f0d007c;

    public static int dialog_edit_card_relation = 0x7f0d007d;

    public static int dialog_edit_card_upload_pic = 0x7f0d007e;

    public static int dialog_expired_vip_dialog = 0x7f0d007f;

    public static int dialog_height_select = 0x7f0d0080;

    public static int dialog_home_demand_tip = 0x7f0d0081;

    public static int dialog_home_demand_update_success = 0x7f0d0082;

    public static int dialog_images_violation = 0x7f0d0083;

    public static int dialog_loading = 0x7f0d0084;

    public static int dialog_login_privacy = 0x7f0d0085;

    public static int dialog_nonage = 0x7f0d0086;

    public static int dialog_not_disturb_time_select = 0x7f0d0087;

    public static int dialog_permission_explain = 0x7f0d0088;

    public static int dialog_privacy_policy = 0x7f0d0089;

    public static int dialog_purchase_back = 0x7f0d008a;

    public static int dialog_refresh_success = 0x7f0d008b;

    public static int dialog_say_hi_vip = 0x7f0d008c;

    public static int dialog_unlock_card = 0x7f0d008d;

    public static int dialog_update = 0x7f0d008e;

    public static int fragment_chat = 0x7f0d0090;

    public static int fragment_guide_step_1 = 0x7f0d0091;

    public static int fragment_guide_step_2 = 0x7f0d0092;

    public static int fragment_guide_step_3 = 0x7f0d0093;

    public static int fragment_guide_step_4 = 0x7f0d0094;

    public static int fragment_guide_step_6 = 0x7f0d0095;

    public static int fragment_guide_step_7 = 0x7f0d0096;

    public static int fragment_home = 0x7f0d0097;

    public static int fragment_interested = 0x7f0d0098;

    public static int fragment_mine = 0x7f0d0099;

    public static int fragment_plaza = 0x7f0d009a;

    public static int home_footer_intent = 0x7f0d009b;

    public static int home_footer_search = 0x7f0d009c;

    public static int home_footer_vip = 0x7f0d009d;

    public static int item_candy_history = 0x7f0d00a2;

    public static int item_candy_list = 0x7f0d00a3;

    public static int item_card = 0x7f0d00a4;

    public static int item_card_detail_photo_upload = 0x7f0d00a5;

    public static int item_card_detail_pic = 0x7f0d00a6;

    public static int item_card_setting_time_range = 0x7f0d00a7;

    public static int item_chat_list = 0x7f0d00a8;

    public static int item_chat_report = 0x7f0d00a9;

    public static int item_contacted_list = 0x7f0d00aa;

    public static int item_edit_card_common = 0x7f0d00ac;

    public static int item_edit_card_pic = 0x7f0d00ad;

    public static int item_explain_ai_step = 0x7f0d00b1;

    public static int item_guide_age_list = 0x7f0d00b2;

    public static int item_guide_age_year_child_list = 0x7f0d00b3;

    public static int item_guide_degree = 0x7f0d00b4;

    public static int item_guide_height = 0x7f0d00b5;

    public static int item_guide_height_child = 0x7f0d00b6;

    public static int item_guide_hot_city = 0x7f0d00b7;

    public static int item_home_recommend = 0x7f0d00b8;

    public static int item_home_recommend_new = 0x7f0d00b9;

    public static int item_home_recommend_reason = 0x7f0d00ba;

    public static int item_interested = 0x7f0d00bb;

    public static int item_mine_pic = 0x7f0d00bc;

    public static int item_my_block = 0x7f0d00bd;

    public static int item_new_card_detail_adapter = 0x7f0d00be;

    public static int item_new_card_detail_vip_tip_adapter = 0x7f0d00bf;

    public static int item_new_card_pic_adapter = 0x7f0d00c0;

    public static int item_plaza = 0x7f0d00c2;

    public static int item_pruchase_privilege = 0x7f0d00c3;

    public static int item_purchase_dialog_info = 0x7f0d00c4;

    public static int item_purchase_list = 0x7f0d00c5;

    public static int item_report_detail_pic = 0x7f0d00ca;

    public static int item_search_selector = 0x7f0d00cb;

    public static int item_select_job = 0x7f0d00cc;

    public static int item_week = 0x7f0d00d2;

    public static int layout_card_detail_yaoqiu = 0x7f0d00d9;

    public static int layout_footer_view_me = 0x7f0d00df;

    public static int layout_header_view_me = 0x7f0d00e0;

    public static int toast_error = 0x7f0d0148;

    public static int toast_info = 0x7f0d0149;

    public static int toast_notify_close = 0x7f0d014a;

    public static int toast_notify_open = 0x7f0d014b;

    public static int toast_success = 0x7f0d014c;

    public static int view_age_select = 0x7f0d0156;

    public static int view_chat_header = 0x7f0d0157;

    public static int view_chat_list_header = 0x7f0d0158;

    public static int view_city_picker = 0x7f0d015a;

    public static int view_empty_message_list = 0x7f0d015c;

    public static int view_look_me_empty = 0x7f0d015d;

    public static int view_main_tab = 0x7f0d015e;

    public static int view_not_disturb_time_picker = 0x7f0d015f;

    public static int view_status_bar_spacer = 0x7f0d0163;

    public static int view_week = 0x7f0d0164;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int bg_chat_edittext = 0x7f100000;

    public static int bg_chat_top = 0x7f100001;

    public static int bg_interested_top = 0x7f100002;

    public static int bg_interested_top_unvip = 0x7f100003;

    public static int bg_mine_top = 0x7f100004;

    public static int card_detail_guide_left = 0x7f100005;

    public static int card_detail_guide_left_title = 0x7f100006;

    public static int card_detail_guide_right = 0x7f100007;

    public static int card_detail_guide_right_title = 0x7f100008;

    public static int card_detail_item_no_vip_tip = 0x7f100009;

    public static int guide_boy = 0x7f10005a;

    public static int guide_girl = 0x7f10005b;

    public static int history_recommend_top_bg = 0x7f10005c;

    public static int home_top_bg = 0x7f10005d;

    public static int ic_avatar_nickname_add = 0x7f10005e;

    public static int ic_avatar_nickname_camera = 0x7f10005f;

    public static int ic_back = 0x7f100060;

    public static int ic_blind_date_explain_refresh = 0x7f100061;

    public static int ic_call_phone = 0x7f100062;

    public static int ic_candy_buy_img = 0x7f100063;

    public static int ic_candy_pay_type_change = 0x7f100064;

    public static int ic_card_default_avatar = 0x7f100065;

    public static int ic_card_detail_chat = 0x7f100066;

    public static int ic_card_detail_condition_blur = 0x7f100067;

    public static int ic_card_detail_explanation_blur = 0x7f100068;

    public static int ic_card_detail_explanation_lock = 0x7f100069;

    public static int ic_card_detail_marry_time = 0x7f10006a;

    public static int ic_card_detail_photo_add = 0x7f10006b;

    public static int ic_card_detail_photo_lock = 0x7f10006c;

    public static int ic_card_detail_reject = 0x7f10006d;

    public static int ic_card_detail_upload_tip = 0x7f10006e;

    public static int ic_card_detail_vip_tag_new = 0x7f10006f;

    public static int ic_card_edit_phone = 0x7f100070;

    public static int ic_card_edit_verify_bg = 0x7f100071;

    public static int ic_card_edit_verify_no = 0x7f100072;

    public static int ic_card_edit_verify_ok = 0x7f100073;

    public static int ic_card_edit_wechat = 0x7f100074;

    public static int ic_card_lock = 0x7f100075;

    public static int ic_card_lock_title = 0x7f100076;

    public static int ic_card_setting_block = 0x7f100077;

    public static int ic_card_setting_time_del = 0x7f100078;

    public static int ic_card_setting_time_edit = 0x7f100079;

    public static int ic_chat_collect = 0x7f10007a;

    public static int ic_chat_contact = 0x7f10007b;

    public static int ic_chat_default_avatar = 0x7f10007c;

    public static int ic_chat_interactive_hi = 0x7f10007d;

    public static int ic_chat_interactive_msg_tip = 0x7f10007e;

    public static int ic_chat_interactive_phone = 0x7f10007f;

    public static int ic_chat_interactive_wechat = 0x7f100080;

    public static int ic_chat_limit_reached = 0x7f100081;

    public static int ic_chat_list_heard_close = 0x7f100082;

    public static int ic_chat_lock = 0x7f100083;

    public static int ic_chat_lock_small = 0x7f100084;

    public static int ic_chat_menu = 0x7f100085;

    public static int ic_chat_menu_block = 0x7f100086;

    public static int ic_chat_menu_report = 0x7f100087;

    public static int ic_chat_msg_sys = 0x7f100088;

    public static int ic_chat_phone = 0x7f100089;

    public static int ic_chat_send_error = 0x7f10008a;

    public static int ic_chat_top_card_arrow = 0x7f10008b;

    public static int ic_chat_viewed = 0x7f10008c;

    public static int ic_chat_wechat = 0x7f10008d;

    public static int ic_collect_empty = 0x7f10008e;

    public static int ic_default_avatar_mine = 0x7f10008f;

    public static int ic_default_avatar_vip = 0x7f100090;

    public static int ic_default_pic_boy = 0x7f100091;

    public static int ic_default_pic_girl = 0x7f100092;

    public static int ic_detail_block = 0x7f100093;

    public static int ic_detail_collect = 0x7f100094;

    public static int ic_detail_collect_p = 0x7f100095;

    public static int ic_detail_condition_bg = 0x7f100096;

    public static int ic_detail_phone = 0x7f100097;

    public static int ic_detail_report = 0x7f100098;

    public static int ic_detail_wechat = 0x7f100099;

    public static int ic_detail_wx_share = 0x7f10009a;

    public static int ic_dialog_call_phone = 0x7f10009b;

    public static int ic_dialog_call_phone_not_disturb = 0x7f10009c;

    public static int ic_dialog_close = 0x7f10009d;

    public static int ic_dialog_close_circle = 0x7f10009e;

    public static int ic_dialog_collect_icon = 0x7f10009f;

    public static int ic_dialog_images_violation_close = 0x7f1000a0;

    public static int ic_dialog_say_hi = 0x7f1000a1;

    public static int ic_downtime = 0x7f1000a2;

    public static int ic_edit_card_arrow = 0x7f1000a3;

    public static int ic_edit_card_arrow_white = 0x7f1000a4;

    public static int ic_edit_card_btn = 0x7f1000a5;

    public static int ic_edit_card_explain_title_bg = 0x7f1000a6;

    public static int ic_empty = 0x7f1000a7;

    public static int ic_empty_looked = 0x7f1000a8;

    public static int ic_explain_ai_step_cb = 0x7f1000a9;

    public static int ic_explain_input_yinhao = 0x7f1000aa;

    public static int ic_explain_violation_dialog_top = 0x7f1000ab;

    public static int ic_guide_location = 0x7f1000ac;

    public static int ic_guide_photo_select = 0x7f1000ad;

    public static int ic_hi_authenticate_bottom_avatar = 0x7f1000ae;

    public static int ic_history_empty = 0x7f1000af;

    public static int ic_history_recommend_vip_card = 0x7f1000b0;

    public static int ic_home_demand_update_success = 0x7f1000b1;

    public static int ic_home_footer_search = 0x7f1000b2;

    public static int ic_home_footer_search_title = 0x7f1000b3;

    public static int ic_home_history = 0x7f1000b4;

    public static int ic_home_list_default_avatar = 0x7f1000b5;

    public static int ic_home_list_dot = 0x7f1000b6;

    public static int ic_home_list_info_mask = 0x7f1000b7;

    public static int ic_home_list_no_verify_tag = 0x7f1000b8;

    public static int ic_home_list_photo_count = 0x7f1000b9;

    public static int ic_home_list_pic_lock = 0x7f1000ba;

    public static int ic_home_list_rank_1 = 0x7f1000bb;

    public static int ic_home_list_rank_10 = 0x7f1000bc;

    public static int ic_home_list_rank_11 = 0x7f1000bd;

    public static int ic_home_list_rank_12 = 0x7f1000be;

    public static int ic_home_list_rank_2 = 0x7f1000bf;

    public static int ic_home_list_rank_3 = 0x7f1000c0;

    public static int ic_home_list_rank_4 = 0x7f1000c1;

    public static int ic_home_list_rank_5 = 0x7f1000c2;

    public static int ic_home_list_rank_6 = 0x7f1000c3;

    public static int ic_home_list_rank_7 = 0x7f1000c4;

    public static int ic_home_list_rank_8 = 0x7f1000c5;

    public static int ic_home_list_rank_9 = 0x7f1000c6;

    public static int ic_home_list_rank_bg = 0x7f1000c7;

    public static int ic_home_list_rank_bg_vip = 0x7f1000c8;

    public static int ic_home_list_rank_vip_bg = 0x7f1000c9;

    public static int ic_home_list_verify_tag = 0x7f1000ca;

    public static int ic_home_list_verify_tag_green = 0x7f1000cb;

    public static int ic_home_list_vip_tag = 0x7f1000cc;

    public static int ic_home_list_vip_tag_new = 0x7f1000cd;

    public static int ic_home_maohao = 0x7f1000ce;

    public static int ic_home_search = 0x7f1000cf;

    public static int ic_home_top_shadow = 0x7f1000d0;

    public static int ic_home_viewed = 0x7f1000d1;

    public static int ic_home_vip_list_rank_1 = 0x7f1000d2;

    public static int ic_home_vip_list_rank_2 = 0x7f1000d3;

    public static int ic_home_vip_list_rank_3 = 0x7f1000d4;

    public static int ic_ic_purchase_item_hot = 0x7f1000d5;

    public static int ic_info_progress_edit = 0x7f1000d6;

    public static int ic_interested_anim = 0x7f1000d7;

    public static int ic_item_vip_lock = 0x7f1000d8;

    public static int ic_last_name_edit = 0x7f1000d9;

    public static int ic_launcher = 0x7f1000da;

    public static int ic_list_default_avatar_boy = 0x7f1000db;

    public static int ic_list_default_avatar_girl = 0x7f1000dc;

    public static int ic_login_check_box = 0x7f1000dd;

    public static int ic_login_check_box_p = 0x7f1000de;

    public static int ic_login_wx = 0x7f1000df;

    public static int ic_look_me_refresh_btn = 0x7f1000e0;

    public static int ic_look_me_refresh_btn_disable = 0x7f1000e1;

    public static int ic_look_me_refresh_tip1 = 0x7f1000e2;

    public static int ic_look_me_refresh_tip2 = 0x7f1000e3;

    public static int ic_look_me_refresh_tip_1 = 0x7f1000e4;

    public static int ic_look_me_refresh_tip_2 = 0x7f1000e5;

    public static int ic_look_me_refresh_title = 0x7f1000e6;

    public static int ic_look_me_tips = 0x7f1000e7;

    public static int ic_look_me_title_left = 0x7f1000e8;

    public static int ic_look_me_title_right = 0x7f1000e9;

    public static int ic_man1 = 0x7f1000ea;

    public static int ic_man2 = 0x7f1000eb;

    public static int ic_man3 = 0x7f1000ec;

    public static int ic_message_empty = 0x7f1000ed;

    public static int ic_mine_arrow = 0x7f1000ee;

    public static int ic_mine_edit = 0x7f1000ef;

    public static int ic_mine_high_opinion = 0x7f1000f0;

    public static int ic_mine_pic_add = 0x7f1000f1;

    public static int ic_mine_refresh = 0x7f1000f2;

    public static int ic_mine_share = 0x7f1000f3;

    public static int ic_mine_vip_card = 0x7f1000f4;

    public static int ic_mine_vip_card_vip = 0x7f1000f5;

    public static int ic_new_card_detail_pic_vip_tag = 0x7f1000f6;

    public static int ic_nonage_dialog_pic = 0x7f1000f7;

    public static int ic_notify_toast_close = 0x7f1000f8;

    public static int ic_notify_toast_open = 0x7f1000f9;

    public static int ic_pic_viewer_left = 0x7f1000fa;

    public static int ic_pic_viewer_right = 0x7f1000fb;

    public static int ic_plaza_collect = 0x7f1000fc;

    public static int ic_plaza_collect_p = 0x7f1000fd;

    public static int ic_plaza_location = 0x7f1000fe;

    public static int ic_privacy_dialog_logo = 0x7f1000ff;

    public static int ic_privacy_dialog_title_bg = 0x7f100100;

    public static int ic_purchase_back_dialog_icon1 = 0x7f100101;

    public static int ic_purchase_back_dialog_icon2 = 0x7f100102;

    public static int ic_purchase_back_dialog_icon3 = 0x7f100103;

    public static int ic_purchase_btn_horn = 0x7f100104;

    public static int ic_purchase_dialog_top_icon = 0x7f100105;

    public static int ic_purchase_feature_new = 0x7f100106;

    public static int ic_purchase_pay_type_alipay = 0x7f100107;

    public static int ic_purchase_pay_type_change = 0x7f100108;

    public static int ic_purchase_pay_type_wechat = 0x7f100109;

    public static int ic_purchase_privilege_1 = 0x7f10010a;

    public static int ic_purchase_privilege_10 = 0x7f10010b;

    public static int ic_purchase_privilege_2 = 0x7f10010c;

    public static int ic_purchase_privilege_3 = 0x7f10010d;

    public static int ic_purchase_privilege_4 = 0x7f10010e;

    public static int ic_purchase_privilege_5 = 0x7f10010f;

    public static int ic_purchase_privilege_6 = 0x7f100110;

    public static int ic_purchase_privilege_7 = 0x7f100111;

    public static int ic_purchase_privilege_8 = 0x7f100112;

    public static int ic_purchase_privilege_9 = 0x7f100113;

    public static int ic_purchase_privilege_title_icon = 0x7f100114;

    public static int ic_purchase_privilege_title_icon_left = 0x7f100115;

    public static int ic_purchase_top_bg_no_vip = 0x7f100116;

    public static int ic_purchase_top_bg_vip = 0x7f100117;

    public static int ic_purchase_vip_flag = 0x7f100118;

    public static int ic_recommend_blur = 0x7f100119;

    public static int ic_refresh_success_dialog_top = 0x7f10011a;

    public static int ic_refresh_success_dialog_top_bg = 0x7f10011b;

    public static int ic_relation_father = 0x7f10011c;

    public static int ic_relation_father_p = 0x7f10011d;

    public static int ic_relation_mother = 0x7f10011e;

    public static int ic_relation_mother_p = 0x7f10011f;

    public static int ic_report_checkbox = 0x7f100120;

    public static int ic_report_photo_select = 0x7f100121;

    public static int ic_say_hi_btn = 0x7f100122;

    public static int ic_say_hi_vip_dialog_top = 0x7f100123;

    public static int ic_say_hi_vip_dialog_top_bg = 0x7f100124;

    public static int ic_say_hi_vip_dialog_txt_bg = 0x7f100125;

    public static int ic_search_empty = 0x7f100126;

    public static int ic_search_result_arrow = 0x7f100127;

    public static int ic_search_result_horn = 0x7f100128;

    public static int ic_search_result_lock = 0x7f100129;

    public static int ic_search_result_tip_pop = 0x7f10012a;

    public static int ic_search_tips = 0x7f10012b;

    public static int ic_setting_copy = 0x7f10012c;

    public static int ic_splash_logo = 0x7f10012d;

    public static int ic_splash_name = 0x7f10012e;

    public static int ic_splash_title = 0x7f10012f;

    public static int ic_tab_chat = 0x7f100130;

    public static int ic_tab_chat_p = 0x7f100131;

    public static int ic_tab_home = 0x7f100132;

    public static int ic_tab_home_p = 0x7f100133;

    public static int ic_tab_interested = 0x7f100134;

    public static int ic_tab_interested_p = 0x7f100135;

    public static int ic_tab_mine = 0x7f100136;

    public static int ic_tab_mine_p = 0x7f100137;

    public static int ic_tab_plaza = 0x7f100138;

    public static int ic_tab_plaza_p = 0x7f100139;

    public static int ic_to_say_hi_btn = 0x7f10013a;

    public static int ic_unlock_dialog_top_bg = 0x7f10013b;

    public static int ic_unlock_dialog_top_bg_candy = 0x7f10013c;

    public static int ic_unlock_dialog_top_img = 0x7f10013d;

    public static int ic_unlock_dialog_top_img_candy = 0x7f10013e;

    public static int ic_update_dialog = 0x7f10013f;

    public static int ic_women1 = 0x7f100140;

    public static int ic_women2 = 0x7f100141;

    public static int ic_women3 = 0x7f100142;

    public static int img_expired_vip_dialog_close = 0x7f100143;

    public static int img_expired_vip_dialog_top_bg = 0x7f100144;

    public static int img_expired_vip_dialog_top_icon = 0x7f100145;

    public static int img_expired_vip_dialog_txt_bg = 0x7f100146;

    public static int img_guide_photo_example_boy_1 = 0x7f100147;

    public static int img_guide_photo_example_boy_2 = 0x7f100148;

    public static int img_guide_photo_example_boy_3 = 0x7f100149;

    public static int img_guide_photo_example_failed = 0x7f10014a;

    public static int img_guide_photo_example_girl_1 = 0x7f10014b;

    public static int img_guide_photo_example_girl_2 = 0x7f10014c;

    public static int img_guide_photo_example_girl_3 = 0x7f10014d;

    public static int img_guide_photo_example_success = 0x7f10014e;

    public static int img_guide_success_arrow = 0x7f10014f;

    public static int img_guide_success_bg = 0x7f100150;

    public static int img_guide_success_bottom = 0x7f100151;

    public static int img_guide_success_btn = 0x7f100152;

    public static int img_guide_success_dialog = 0x7f100153;

    public static int img_guide_success_top = 0x7f100154;

    public static int img_login_top = 0x7f100155;

    public static int img_look_me_img = 0x7f100156;

    public static int img_look_me_top_bg = 0x7f100157;

    public static int img_search_result_top_bg = 0x7f100158;

    public static int img_search_top_bg = 0x7f100159;

    public static int mine_vip_card_bg_vip = 0x7f10015a;

    public static int new_card_detail_vip_tip_bg = 0x7f10015b;

    public static int photo_shadow = 0x7f10015c;

    public static int pic_authenticate_info_top_bg = 0x7f10015d;

    public static int pic_authenticate_info_top_img = 0x7f10015e;

    public static int pic_authenticate_top_bg = 0x7f10015f;

    public static int pic_avatar_nickname_head_bg = 0x7f100160;

    public static int pic_candy_buy_bg = 0x7f100161;

    public static int pic_card_detail_condition_bg = 0x7f100162;

    public static int pic_card_detail_vip_top_bg = 0x7f100163;

    public static int pic_card_pause_dialog_top = 0x7f100164;

    public static int pic_card_pause_dialog_top_bg = 0x7f100165;

    public static int pic_card_pause_tip_dialog_top = 0x7f100166;

    public static int pic_dialog_chat_list_warn_top_bg = 0x7f100167;

    public static int pic_empty = 0x7f100168;

    public static int pic_hi_authenticate_top_bg = 0x7f100169;

    public static int pic_home_demand_tip_boy = 0x7f10016a;

    public static int pic_home_demand_tip_girl = 0x7f10016b;

    public static int pic_home_footer_vip = 0x7f10016c;

    public static int pic_pre_guide_bg = 0x7f10016d;

    public static int pic_pre_guide_item_1 = 0x7f10016e;

    public static int pic_pre_guide_item_2 = 0x7f10016f;

    public static int pic_pre_guide_item_3 = 0x7f100170;

    public static int pic_purchase_back_dialog_top = 0x7f100171;

    public static int pic_splash_bg = 0x7f100172;

    public static int pic_update_dialog_top_bg = 0x7f100173;

    public static int purchase_dialog_scroll_bg = 0x7f100174;

    public static int toast_failed_ic = 0x7f100175;

    public static int toast_success_ic = 0x7f100176;
  }

  public static final class raw {
    private raw() {}

    public static int loading = 0x7f120000;

    public static int pull_refresh = 0x7f120002;
  }

  public static final class string {
    private string() {}

    public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f13001b;

    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f13001c;

    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f13001d;

    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f13001e;

    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f13001f;

    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f130020;

    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f130021;

    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f130022;

    public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f130023;

    public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f130024;

    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f130025;

    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f130026;

    public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f130027;

    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f130028;

    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f130029;

    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f13002a;

    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f13002b;

    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f13002c;

    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f13002d;

    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f13002e;

    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f13002f;

    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f130030;

    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f130031;

    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f130032;

    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f130033;

    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f130034;

    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f130035;

    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f130036;

    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f130037;

    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f130038;

    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f130039;

    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f13003a;

    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f13003b;

    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f13003c;

    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f13003d;

    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f13003e;

    public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f13003f;

    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f130040;

    public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f130041;

    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f130042;

    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f130043;

    public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f130044;

    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f130045;

    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f130046;

    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f130047;

    public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f130048;

    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f130049;

    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f13004a;

    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f13004b;

    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f13004c;

    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f13004d;

    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f13004e;

    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f13004f;

    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f130050;

    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f130051;

    public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f130052;

    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f130053;

    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f130054;

    public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f130055;

    public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f130056;

    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f130057;

    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f130058;

    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f130059;

    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f13005a;

    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f13005b;

    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f13005c;

    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f13005d;

    public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f13005e;

    public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f13005f;

    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f130060;

    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f130061;

    public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f130062;

    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f130063;

    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f130064;

    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f130065;

    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f130066;

    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f130067;

    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f130068;

    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f130069;

    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f13006a;

    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f13006b;

    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f13006c;

    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f13006d;

    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f13006e;

    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f13006f;

    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f130070;

    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f130071;

    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f130072;

    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f130073;

    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f130074;

    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f130075;

    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f130076;

    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f130077;

    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f130078;

    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f130079;

    public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f13007a;

    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f13007b;

    public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f13007c;

    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f13007d;

    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f13007e;

    public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f13007f;

    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f130080;

    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f130081;

    public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f130082;

    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f130083;

    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f130084;

    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f130085;

    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f130086;

    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f130087;

    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f130088;

    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f130089;

    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f13008a;

    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f13008b;

    public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f13008c;

    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f13008d;

    public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f13008e;

    public static int app_name = 0x7f1300ab;

    public static int network_request_failed = 0x7f130151;

    public static int tab_chat = 0x7f1301db;

    public static int tab_home = 0x7f1301dc;

    public static int tab_interested = 0x7f1301dd;

    public static int tab_mine = 0x7f1301de;

    public static int tab_plaza = 0x7f1301df;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_XiJieXiangQIn = 0x7f14007f;

    public static int Theme_BottomSheetDialog = 0x7f14024a;

    public static int Theme_XiJieXiangQIn = 0x7f1402a1;

    public static int Theme_XiJieXiangQIn_Candy_Tab_Text = 0x7f1402a2;

    public static int Theme_XiJieXiangQIn_DialogActivity = 0x7f1402a3;

    public static int Theme_XiJieXiangQIn_LoginAuthActivity = 0x7f1402a4;

    public static int Theme_XiJieXiangQIn_Splash = 0x7f1402a5;

    public static int Theme_XiJieXiangQIn_Transparent = 0x7f1402a6;

    public static int Theme_XiJieXiangQIn_WXEntry = 0x7f1402a7;

    public static int bottomSheetStyleWrapper = 0x7f1404a9;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int file_path = 0x7f160002;
  }
}
