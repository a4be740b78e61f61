package cn.priredor.imui.chatinput;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int background = 2130968659;
        public static int bmpNomal = 2130968732;
        public static int bmpSelect = 2130968733;
        public static int cameraBtnBg = 2130968797;
        public static int cameraBtnIcon = 2130968798;
        public static int cameraQuality = 2130968799;
        public static int cancelRecord = 2130968800;
        public static int chat_input = 2130968822;
        public static int inputCursorDrawable = 2130969314;
        public static int inputEditTextBg = 2130969315;
        public static int inputHint = 2130969316;
        public static int inputHintColor = 2130969317;
        public static int inputMarginBottom = 2130969318;
        public static int inputMarginLeft = 2130969319;
        public static int inputMarginRight = 2130969320;
        public static int inputMarginTop = 2130969321;
        public static int inputMaxLines = 2130969322;
        public static int inputPaddingBottom = 2130969323;
        public static int inputPaddingLeft = 2130969324;
        public static int inputPaddingRight = 2130969325;
        public static int inputPaddingTop = 2130969326;
        public static int inputText = 2130969327;
        public static int inputTextColor = 2130969328;
        public static int inputTextSize = 2130969329;
        public static int max = 2130969589;
        public static int mic_1 = 2130969612;
        public static int mic_2 = 2130969613;
        public static int mic_3 = 2130969614;
        public static int mic_4 = 2130969615;
        public static int mic_5 = 2130969616;
        public static int photoBtnBg = 2130969732;
        public static int photoBtnIcon = 2130969733;
        public static int recordVoiceBtnBg = 2130969787;
        public static int roundColor = 2130969802;
        public static int roundProgressColor = 2130969804;
        public static int roundWidth = 2130969805;
        public static int sendBtnBg = 2130969831;
        public static int sendBtnIcon = 2130969832;
        public static int sendBtnPressedIcon = 2130969833;
        public static int sendCountBg = 2130969842;
        public static int showSelectAlbum = 2130969878;
        public static int tapDownText = 2130970041;
        public static int voiceBtnBg = 2130970231;
        public static int voiceBtnIcon = 2130970232;
        public static int voiceBtnText = 2130970233;

        private attr() {
        }
    }

    public static final class color {
        public static int aurora_bg_edittext_default = 2131099677;
        public static int aurora_bg_edittext_focus = 2131099678;
        public static int aurora_bg_input_container = 2131099679;
        public static int aurora_bg_input_default = 2131099680;
        public static int aurora_bg_voice_btn_default = 2131099681;
        public static int aurora_bg_voice_btn_pressed = 2131099682;
        public static int aurora_chronometer_text_color = 2131099683;
        public static int aurora_cursor_color_default = 2131099685;
        public static int aurora_hint_color_input = 2131099688;
        public static int aurora_jpush_blue = 2131099689;
        public static int aurora_spilt_line = 2131099701;
        public static int aurora_text_color_input = 2131099702;
        public static int toolbar_btn_nomal = 2131100522;
        public static int toolbar_btn_select = 2131100523;
        public static int white = 2131100557;

        private color() {
        }
    }

    public static final class dimen {
        public static int aurora_elevation_send_btn = 2131165267;
        public static int aurora_horizontalspit_view_height = 2131165272;
        public static int aurora_margin_input_bottom = 2131165274;
        public static int aurora_margin_input_left = 2131165275;
        public static int aurora_margin_input_right = 2131165276;
        public static int aurora_margin_input_top = 2131165277;
        public static int aurora_padding_input_bottom = 2131165280;
        public static int aurora_padding_input_left = 2131165281;
        public static int aurora_padding_input_right = 2131165282;
        public static int aurora_padding_input_top = 2131165283;
        public static int aurora_radius_btn_default = 2131165296;
        public static int aurora_size_album_button = 2131165299;
        public static int aurora_size_record_button = 2131165305;
        public static int aurora_size_send_btn_default = 2131165306;
        public static int aurora_textsize_chronometer = 2131165309;
        public static int aurora_textsize_input = 2131165310;
        public static int bar_height = 2131165314;
        public static int bar_tool_btn_width = 2131165315;
        public static int indicator_margin = 2131165392;
        public static int item_emoticon_size_default = 2131165393;
        public static int verticalspit_view_width = 2131166093;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int anim_line_bg = 2131230840;
        public static int aurora_edittext_bg = 2131230846;
        public static int aurora_edittext_cursor_bg = 2131230847;
        public static int aurora_menuitem_camera = 2131230849;
        public static int aurora_menuitem_emoji = 2131230850;
        public static int aurora_menuitem_mic = 2131230851;
        public static int aurora_menuitem_photo = 2131230852;
        public static int aurora_menuitem_send = 2131230853;
        public static int aurora_menuitem_send_count_bg = 2131230854;
        public static int aurora_menuitem_send_pres = 2131230855;
        public static int aurora_picture_not_found = 2131230856;
        public static int aurora_preview_camera = 2131230857;
        public static int aurora_preview_close_camera = 2131230858;
        public static int aurora_preview_delete_video = 2131230859;
        public static int aurora_preview_full_screen = 2131230860;
        public static int aurora_preview_record_video = 2131230861;
        public static int aurora_preview_record_video_start = 2131230862;
        public static int aurora_preview_record_video_stop = 2131230863;
        public static int aurora_preview_recover_screen = 2131230864;
        public static int aurora_preview_switch_camera = 2131230865;
        public static int aurora_recordvoice_cancel_record = 2131230871;
        public static int aurora_recordvoice_cancel_record_pres = 2131230872;
        public static int aurora_recordvoice_left_btn_bg = 2131230873;
        public static int aurora_recordvoice_pause = 2131230874;
        public static int aurora_recordvoice_play = 2131230875;
        public static int aurora_recordvoice_preview_play = 2131230876;
        public static int aurora_recordvoice_preview_play_pres = 2131230877;
        public static int aurora_recordvoice_record_mic_pres = 2131230878;
        public static int aurora_recordvoice_right_btn_bg = 2131230879;
        public static int aurora_selectphoto_album = 2131230880;
        public static int aurora_selectphoto_checked_icon = 2131230881;
        public static int aurora_selectphoto_shadow = 2131230882;
        public static int aurora_selectphoto_time_duration = 2131230883;
        public static int bg_emoticon = 2131230914;
        public static int bg_emoticon_pressed = 2131230915;
        public static int btn_toolbtn_bg = 2131230939;
        public static int ic_arrow = 2131230977;
        public static int ic_copy = 2131230987;
        public static int ic_keyboard = 2131230992;
        public static int ic_launcher = 2131230994;
        public static int ic_send = 2131231007;
        public static int ic_send_p = 2131231008;
        public static int ic_speak_view_no = 2131231009;
        public static int ic_speak_view_no_p = 2131231010;
        public static int ic_speak_view_ok = 2131231011;
        public static int ic_speak_view_ok_p = 2131231012;
        public static int ic_speak_view_voice = 2131231013;
        public static int ic_speak_view_voice_p = 2131231014;
        public static int icon_del = 2131231016;
        public static int indicator_point_nomal = 2131231018;
        public static int indicator_point_select = 2131231019;
        public static int modal_bg = 2131231062;
        public static int modal_bg_p = 2131231063;
        public static int phone_btn_bg = 2131231119;
        public static int send_btn_bg = 2131231201;
        public static int send_num_badge_bg = 2131231202;
        public static int speak_view_bottom_bg = 2131231203;

        private drawable() {
        }
    }

    public static final class id {
        public static int anim_layout = 2131361889;
        public static int arrow = 2131361901;
        public static int aurora_btn_recordvoice_cancel = 2131361906;
        public static int aurora_btn_recordvoice_send = 2131361907;
        public static int aurora_chronometer_recordvoice = 2131361908;
        public static int aurora_et_chat_input = 2131361910;
        public static int aurora_fl_camera_container = 2131361911;
        public static int aurora_fl_menu_container = 2131361914;
        public static int aurora_framelayout_menuitem_camera = 2131361917;
        public static int aurora_framelayout_menuitem_emoji = 2131361918;
        public static int aurora_framelayout_menuitem_photo = 2131361919;
        public static int aurora_framelayout_menuitem_send = 2131361920;
        public static int aurora_framelayout_menuitem_voice = 2131361921;
        public static int aurora_ib_camera_capture = 2131361922;
        public static int aurora_ib_camera_close = 2131361923;
        public static int aurora_ib_camera_full_screen = 2131361924;
        public static int aurora_ib_camera_record_video = 2131361925;
        public static int aurora_ib_camera_switch = 2131361926;
        public static int aurora_imagebtn_selectphoto_album = 2131361928;
        public static int aurora_input_margin_left = 2131361929;
        public static int aurora_input_margin_right = 2131361930;
        public static int aurora_ll_input_container = 2131361937;
        public static int aurora_ll_menuitem_camera_container = 2131361938;
        public static int aurora_ll_menuitem_container = 2131361939;
        public static int aurora_ll_menuitem_emoji_container = 2131361940;
        public static int aurora_ll_menuitem_photo_container = 2131361941;
        public static int aurora_ll_menuitem_voice_container = 2131361942;
        public static int aurora_ll_recordvoice_content_container = 2131361943;
        public static int aurora_ll_recordvoice_preview_container = 2131361944;
        public static int aurora_menuitem_ib_camera = 2131361945;
        public static int aurora_menuitem_ib_emoji = 2131361946;
        public static int aurora_menuitem_ib_photo = 2131361947;
        public static int aurora_menuitem_ib_send = 2131361948;
        public static int aurora_menuitem_ib_voice = 2131361949;
        public static int aurora_menuitem_tv_send_count = 2131361950;
        public static int aurora_pb_recordvoice_play_audio = 2131361952;
        public static int aurora_progressbar_selectphoto = 2131361953;
        public static int aurora_rcv_recordvoice_controller = 2131361954;
        public static int aurora_recyclerview_selectphoto = 2131361955;
        public static int aurora_rl_emoji_container = 2131361957;
        public static int aurora_rl_recordvoice_container = 2131361958;
        public static int aurora_rl_recordvoice_top_container = 2131361959;
        public static int aurora_rvb_recordvoice_record = 2131361960;
        public static int aurora_tv_recordvoice_hint = 2131361971;
        public static int aurora_txtv_camera_texture = 2131361973;
        public static int aurora_view_selectphoto = 2131361975;
        public static int bottom = 2131362018;
        public static int bottom_modal = 2131362020;
        public static int btn_touch_speak = 2131362106;
        public static int cancel_button = 2131362120;
        public static int cancel_button_img = 2131362121;
        public static int confirm_button = 2131362159;
        public static int confirm_button_img = 2131362160;
        public static int et_layout = 2131362243;
        public static int et_text = 2131362247;
        public static int gv_emotion = 2131362289;
        public static int hsv_toolbar = 2131362302;
        public static int id_autolayout = 2131362307;
        public static int id_tag_pageset = 2131362308;
        public static int id_toolbar_left = 2131362309;
        public static int id_toolbar_right = 2131362310;
        public static int image_photoselect_photo = 2131362317;
        public static int image_photoselect_shadow = 2131362318;
        public static int image_photoselect_tick = 2131362319;
        public static int iv_emoticon = 2131362359;
        public static int iv_icon = 2131362368;
        public static int iv_speak = 2131362382;
        public static int layout_action = 2131362396;
        public static int layout_bottom = 2131362405;
        public static int ly_root = 2131362514;
        public static int ly_tool = 2131362515;
        public static int modal = 2131362555;
        public static int paste_btn = 2131362653;
        public static int send_btn = 2131362792;
        public static int send_btn_icon = 2131362793;
        public static int text_photoselect_duration = 2131362881;
        public static int top = 2131362903;
        public static int tv_send_num = 2131363033;
        public static int tv_tip = 2131363045;
        public static int view_eiv = 2131363088;
        public static int view_epv = 2131363090;
        public static int view_etv = 2131363091;
        public static int view_spit = 2131363095;

        private id() {
        }
    }

    public static final class layout {
        public static int item_emoticon = 2131558574;
        public static int item_emoticonpage = 2131558575;
        public static int item_photo_select = 2131558593;
        public static int item_toolbtn = 2131558609;
        public static int layout_chatinput_camera = 2131558618;
        public static int layout_chatinput_emoji = 2131558619;
        public static int layout_chatinput_menu = 2131558620;
        public static int layout_chatinput_recordvoice = 2131558621;
        public static int layout_chatinput_selectphoto = 2131558622;
        public static int menu_item_camera = 2131558644;
        public static int menu_item_emoji = 2131558645;
        public static int menu_item_photo = 2131558646;
        public static int menu_item_send = 2131558647;
        public static int menu_item_voice = 2131558648;
        public static int view_chatinput = 2131558745;
        public static int view_emoticonstoolbar = 2131558747;
        public static int view_send_btn = 2131558752;
        public static int view_speak = 2131558753;
        public static int view_spitview_horizontal = 2131558754;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int emoji_0x1f319 = 2131755018;
        public static int emoji_0x1f31f = 2131755019;
        public static int emoji_0x1f339 = 2131755020;
        public static int emoji_0x1f33b = 2131755021;
        public static int emoji_0x1f341 = 2131755022;
        public static int emoji_0x1f343 = 2131755023;
        public static int emoji_0x1f37a = 2131755024;
        public static int emoji_0x1f380 = 2131755025;
        public static int emoji_0x1f381 = 2131755026;
        public static int emoji_0x1f382 = 2131755027;
        public static int emoji_0x1f385 = 2131755028;
        public static int emoji_0x1f3e0 = 2131755029;
        public static int emoji_0x1f431 = 2131755030;
        public static int emoji_0x1f436 = 2131755031;
        public static int emoji_0x1f444 = 2131755032;
        public static int emoji_0x1f446 = 2131755033;
        public static int emoji_0x1f447 = 2131755034;
        public static int emoji_0x1f448 = 2131755035;
        public static int emoji_0x1f449 = 2131755036;
        public static int emoji_0x1f44a = 2131755037;
        public static int emoji_0x1f44c = 2131755038;
        public static int emoji_0x1f44d = 2131755039;
        public static int emoji_0x1f44e = 2131755040;
        public static int emoji_0x1f44f = 2131755041;
        public static int emoji_0x1f457 = 2131755042;
        public static int emoji_0x1f466 = 2131755043;
        public static int emoji_0x1f467 = 2131755044;
        public static int emoji_0x1f468 = 2131755045;
        public static int emoji_0x1f469 = 2131755046;
        public static int emoji_0x1f47b = 2131755047;
        public static int emoji_0x1f47f = 2131755048;
        public static int emoji_0x1f48e = 2131755049;
        public static int emoji_0x1f494 = 2131755050;
        public static int emoji_0x1f4a3 = 2131755051;
        public static int emoji_0x1f4aa = 2131755052;
        public static int emoji_0x1f4f1 = 2131755053;
        public static int emoji_0x1f50d = 2131755054;
        public static int emoji_0x1f559 = 2131755055;
        public static int emoji_0x1f601 = 2131755056;
        public static int emoji_0x1f602 = 2131755057;
        public static int emoji_0x1f603 = 2131755058;
        public static int emoji_0x1f604 = 2131755059;
        public static int emoji_0x1f609 = 2131755060;
        public static int emoji_0x1f60a = 2131755061;
        public static int emoji_0x1f60c = 2131755062;
        public static int emoji_0x1f60d = 2131755063;
        public static int emoji_0x1f60f = 2131755064;
        public static int emoji_0x1f612 = 2131755065;
        public static int emoji_0x1f613 = 2131755066;
        public static int emoji_0x1f614 = 2131755067;
        public static int emoji_0x1f616 = 2131755068;
        public static int emoji_0x1f618 = 2131755069;
        public static int emoji_0x1f61a = 2131755070;
        public static int emoji_0x1f61c = 2131755071;
        public static int emoji_0x1f61d = 2131755072;
        public static int emoji_0x1f61e = 2131755073;
        public static int emoji_0x1f620 = 2131755074;
        public static int emoji_0x1f621 = 2131755075;
        public static int emoji_0x1f622 = 2131755076;
        public static int emoji_0x1f623 = 2131755077;
        public static int emoji_0x1f625 = 2131755078;
        public static int emoji_0x1f628 = 2131755079;
        public static int emoji_0x1f62a = 2131755080;
        public static int emoji_0x1f62d = 2131755081;
        public static int emoji_0x1f630 = 2131755082;
        public static int emoji_0x1f631 = 2131755083;
        public static int emoji_0x1f632 = 2131755084;
        public static int emoji_0x1f633 = 2131755085;
        public static int emoji_0x1f637 = 2131755086;
        public static int emoji_0x1f64f = 2131755087;
        public static int emoji_0x1f697 = 2131755088;
        public static int emoji_0x2600 = 2131755089;
        public static int emoji_0x2601 = 2131755090;
        public static int emoji_0x2614 = 2131755091;
        public static int emoji_0x2615 = 2131755092;
        public static int emoji_0x26a1 = 2131755093;
        public static int emoji_0x26bd = 2131755094;
        public static int emoji_0x270a = 2131755095;
        public static int emoji_0x270c = 2131755096;
        public static int emoji_0x2764 = 2131755097;

        private mipmap() {
        }
    }

    public static final class string {
        public static int aurora_record_voice_file_not_exist = 2131951792;
        public static int cancel = 2131951813;
        public static int cancel_record_voice_hint = 2131951814;
        public static int file_not_found_toast = 2131951830;
        public static int font_fontFamily_medium = 2131951831;
        public static int illegal_state_toast = 2131951842;
        public static int preview_play_audio_hint = 2131951970;
        public static int record_video_failed = 2131952053;
        public static int record_voice_hint = 2131952054;
        public static int record_voice_permission_denied = 2131952055;
        public static int record_voice_permission_request = 2131952056;
        public static int release_send_voice_hint = 2131952057;
        public static int rest_record_time_hint = 2131952058;
        public static int sdcard_not_exist_toast = 2131952060;
        public static int sdcard_not_prepare_toast = 2131952061;
        public static int send = 2131952067;
        public static int time_too_short_toast = 2131952098;

        private string() {
        }
    }

    public static final class style {
        public static int ChatHeaderTitle = 2132017456;
        public static int ChatInputEditText = 2132017457;
        public static int ChatInputIcon = 2132017458;
        public static int ChatMessageInfo = 2132017459;
        public static int ChatSendButton = 2132017460;
        public static int ChatWhoIsTyping = 2132017461;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ChatInputView = {2130968797, 2130968798, 2130968799, 2130969314, 2130969315, 2130969316,
                2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969732, 2130969733, 2130969831,
                2130969832, 2130969833, 2130969842, 2130969878, 2130970231, 2130970232};
        public static int ChatInputView_cameraBtnBg = 0;
        public static int ChatInputView_cameraBtnIcon = 1;
        public static int ChatInputView_cameraQuality = 2;
        public static int ChatInputView_inputCursorDrawable = 3;
        public static int ChatInputView_inputEditTextBg = 4;
        public static int ChatInputView_inputHint = 5;
        public static int ChatInputView_inputHintColor = 6;
        public static int ChatInputView_inputMarginBottom = 7;
        public static int ChatInputView_inputMarginLeft = 8;
        public static int ChatInputView_inputMarginRight = 9;
        public static int ChatInputView_inputMarginTop = 10;
        public static int ChatInputView_inputMaxLines = 11;
        public static int ChatInputView_inputPaddingBottom = 12;
        public static int ChatInputView_inputPaddingLeft = 13;
        public static int ChatInputView_inputPaddingRight = 14;
        public static int ChatInputView_inputPaddingTop = 15;
        public static int ChatInputView_inputText = 16;
        public static int ChatInputView_inputTextColor = 17;
        public static int ChatInputView_inputTextSize = 18;
        public static int ChatInputView_photoBtnBg = 19;
        public static int ChatInputView_photoBtnIcon = 20;
        public static int ChatInputView_sendBtnBg = 21;
        public static int ChatInputView_sendBtnIcon = 22;
        public static int ChatInputView_sendBtnPressedIcon = 23;
        public static int ChatInputView_sendCountBg = 24;
        public static int ChatInputView_showSelectAlbum = 25;
        public static int ChatInputView_voiceBtnBg = 26;
        public static int ChatInputView_voiceBtnIcon = 27;
        public static int[] EmoticonsIndicatorView = {2130968732, 2130968733};
        public static int EmoticonsIndicatorView_bmpNomal = 0;
        public static int EmoticonsIndicatorView_bmpSelect = 1;
        public static int[] ProgressButton = {2130969589, 2130969802, 2130969804, 2130969805};
        public static int ProgressButton_max = 0;
        public static int ProgressButton_roundColor = 1;
        public static int ProgressButton_roundProgressColor = 2;
        public static int ProgressButton_roundWidth = 3;
        public static int[] RecordVoiceButton = {2130968800, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969787, 2130970041, 2130970233};
        public static int RecordVoiceButton_cancelRecord = 0;
        public static int RecordVoiceButton_mic_1 = 1;
        public static int RecordVoiceButton_mic_2 = 2;
        public static int RecordVoiceButton_mic_3 = 3;
        public static int RecordVoiceButton_mic_4 = 4;
        public static int RecordVoiceButton_mic_5 = 5;
        public static int RecordVoiceButton_recordVoiceBtnBg = 6;
        public static int RecordVoiceButton_tapDownText = 7;
        public static int RecordVoiceButton_voiceBtnText = 8;
        public static int[] RecordVoiceDialog = {2130968659};
        public static int RecordVoiceDialog_background = 0;

        private styleable() {
        }
    }
}
