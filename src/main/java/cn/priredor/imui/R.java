package cn.priredor.imui;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int PtrCloseDuration = 2130968576;
        public static int PtrCloseHeaderDuration = 2130968577;
        public static int PtrKeepHeaderWhenRefresh = 2130968578;
        public static int PtrPullToRefresh = 2130968579;
        public static int PtrRatioHeightToRefresh = 2130968580;
        public static int PtrResistance = 2130968581;
        public static int avatarHeight = 2130968655;
        public static int avatarRadius = 2130968656;
        public static int avatarWidth = 2130968657;
        public static int backgroundColor = 2130968660;
        public static int bubbleHemlineHeight = 2130968770;
        public static int bubbleMaxWidth = 2130968771;
        public static int bubbleVertexWidth = 2130968772;
        public static int bubbleVertexY = 2130968773;
        public static int cornerRadius = 2130968986;
        public static int dateBackgroundColor = 2130969023;
        public static int dateCornerRadius = 2130969024;
        public static int dateFormat = 2130969025;
        public static int datePaddingBottom = 2130969026;
        public static int datePaddingLeft = 2130969027;
        public static int datePaddingRight = 2130969028;
        public static int datePaddingTop = 2130969029;
        public static int dateTextColor = 2130969030;
        public static int dateTextSize = 2130969031;
        public static int displayNamePadding = 2130969049;
        public static int displayNameTextColor = 2130969050;
        public static int displayNameTextSize = 2130969051;
        public static int eventBackgroundColor = 2130969125;
        public static int eventCornerRadius = 2130969126;
        public static int eventPaddingBottom = 2130969127;
        public static int eventPaddingLeft = 2130969128;
        public static int eventPaddingRight = 2130969129;
        public static int eventPaddingTop = 2130969130;
        public static int eventTextColor = 2130969131;
        public static int eventTextSize = 2130969132;
        public static int isOutgoing = 2130969335;
        public static int lineSpacingExtra = 2130969491;
        public static int lineSpacingMultiplier = 2130969492;
        public static int message_list = 2130969610;
        public static int photoMessageRadius = 2130969734;
        public static int playReceiveVoiceAnim = 2130969740;
        public static int playSendVoiceAnim = 2130969741;
        public static int receiveBubbleColor = 2130969775;
        public static int receiveBubbleDrawable = 2130969776;
        public static int receiveBubblePaddingBottom = 2130969777;
        public static int receiveBubblePaddingLeft = 2130969778;
        public static int receiveBubblePaddingRight = 2130969779;
        public static int receiveBubblePaddingTop = 2130969780;
        public static int receiveBubblePressedColor = 2130969781;
        public static int receiveBubbleSelectedColor = 2130969782;
        public static int receivePhotoMsgBg = 2130969783;
        public static int receiveTextColor = 2130969784;
        public static int receiveTextSize = 2130969785;
        public static int receiveVoiceDrawable = 2130969786;
        public static int sendBubbleColor = 2130969834;
        public static int sendBubbleDrawable = 2130969835;
        public static int sendBubblePaddingBottom = 2130969836;
        public static int sendBubblePaddingLeft = 2130969837;
        public static int sendBubblePaddingRight = 2130969838;
        public static int sendBubblePaddingTop = 2130969839;
        public static int sendBubblePressedColor = 2130969840;
        public static int sendBubbleSelectedColor = 2130969841;
        public static int sendPhotoMsgBg = 2130969843;
        public static int sendTextColor = 2130969844;
        public static int sendTextSize = 2130969845;
        public static int sendVoiceDrawable = 2130969846;
        public static int sendingIndeterminateDrawable = 2130969847;
        public static int sendingProgressDrawable = 2130969848;
        public static int showReceiverDisplayName = 2130969877;
        public static int showSenderDisplayName = 2130969879;
        public static int videoDurationTextColor = 2130970222;
        public static int videoDurationTextSize = 2130970223;
        public static int videoMessageRadius = 2130970224;
    }

    public static final class color {
        private color() {
        }

        public static int aurora_conv_divider = 2131099684;
        public static int aurora_display_name_text_color = 2131099686;
        public static int aurora_event_msg_bg_color = 2131099687;
        public static int aurora_msg_date_bg_color = 2131099690;
        public static int aurora_msg_date_text_color = 2131099691;
        public static int aurora_msg_event_text_color = 2131099692;
        public static int aurora_msg_receive_bubble_default_color = 2131099693;
        public static int aurora_msg_receive_bubble_pressed_color = 2131099694;
        public static int aurora_msg_receive_bubble_selected_color = 2131099695;
        public static int aurora_msg_receive_text_color = 2131099696;
        public static int aurora_msg_send_bubble_default_color = 2131099697;
        public static int aurora_msg_send_bubble_pressed_color = 2131099698;
        public static int aurora_msg_send_bubble_selected_color = 2131099699;
        public static int aurora_msg_send_text_color = 2131099700;
        public static int aurora_video_message_duration_text_color = 2131099703;
        public static int white = 2131100557;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int aurora_Y_bubble_vertex = 2131165266;
        public static int aurora_event_bg_corner_radius = 2131165268;
        public static int aurora_height_bubble_hemline = 2131165269;
        public static int aurora_height_conv_avatar = 2131165270;
        public static int aurora_height_msg_avatar = 2131165271;
        public static int aurora_line_spacing_extra_default = 2131165273;
        public static int aurora_padding_bottom_date_text = 2131165278;
        public static int aurora_padding_event_text = 2131165279;
        public static int aurora_padding_left_date_text = 2131165284;
        public static int aurora_padding_receive_text_bottom = 2131165285;
        public static int aurora_padding_receive_text_left = 2131165286;
        public static int aurora_padding_receive_text_right = 2131165287;
        public static int aurora_padding_receive_text_top = 2131165288;
        public static int aurora_padding_right_date_text = 2131165289;
        public static int aurora_padding_send_text_bottom = 2131165290;
        public static int aurora_padding_send_text_left = 2131165291;
        public static int aurora_padding_send_text_right = 2131165292;
        public static int aurora_padding_send_text_top = 2131165293;
        public static int aurora_padding_top_date_text = 2131165294;
        public static int aurora_radius_avatar_default = 2131165295;
        public static int aurora_radius_photo_message = 2131165297;
        public static int aurora_radius_video_message = 2131165298;
        public static int aurora_size_date_bg_radius = 2131165300;
        public static int aurora_size_date_text = 2131165301;
        public static int aurora_size_display_name_text = 2131165302;
        public static int aurora_size_event_text = 2131165303;
        public static int aurora_size_receive_text = 2131165304;
        public static int aurora_size_send_text = 2131165307;
        public static int aurora_size_video_message_duration_text = 2131165308;
        public static int aurora_width_bubble_vertex = 2131165311;
        public static int aurora_width_conv_avatar = 2131165312;
        public static int aurora_width_msg_avatar = 2131165313;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int aurora_anim_receive_voice = 2131230841;
        public static int aurora_anim_send_voice = 2131230842;
        public static int aurora_bg_conv_msg_count = 2131230843;
        public static int aurora_bg_event_message = 2131230844;
        public static int aurora_bg_video = 2131230845;
        public static int aurora_headicon_default = 2131230848;
        public static int aurora_picture_not_found = 2131230856;
        public static int aurora_receivetxt_bubble = 2131230866;
        public static int aurora_receivevoice_receive_1 = 2131230867;
        public static int aurora_receivevoice_receive_2 = 2131230868;
        public static int aurora_receivevoice_receive_3 = 2131230869;
        public static int aurora_receivevoice_unread = 2131230870;
        public static int aurora_send_msg_error = 2131230884;
        public static int aurora_send_msg_sending = 2131230885;
        public static int aurora_sendtxt_bubble = 2131230886;
        public static int aurora_sendvoice_send_1 = 2131230887;
        public static int aurora_sendvoice_send_2 = 2131230888;
        public static int aurora_sendvoice_send_3 = 2131230889;
        public static int aurora_videomessage_play = 2131230890;
        public static int default_menuitem_voice_pres = 2131230958;
        public static int ic_launcher = 2131230994;
    }

    public static final class id {
        private id() {
        }

        public static int aurora_cir_conv_avatar = 2131361909;
        public static int aurora_fl_conv_divider_container = 2131361912;
        public static int aurora_fl_conv_root = 2131361913;
        public static int aurora_fl_msgitem_video_container = 2131361915;
        public static int aurora_fl_msgitem_voice_container = 2131361916;
        public static int aurora_ib_msgitem_resend = 2131361927;
        public static int aurora_iv_msgitem_avatar = 2131361931;
        public static int aurora_iv_msgitem_cover = 2131361932;
        public static int aurora_iv_msgitem_photo = 2131361933;
        public static int aurora_iv_msgitem_play = 2131361934;
        public static int aurora_iv_msgitem_read_status = 2131361935;
        public static int aurora_iv_msgitem_voice_anim = 2131361936;
        public static int aurora_pb_msgitem_sending = 2131361951;
        public static int aurora_rl_conv_container = 2131361956;
        public static int aurora_tv_conv_count = 2131361961;
        public static int aurora_tv_conv_date = 2131361962;
        public static int aurora_tv_conv_last_msg = 2131361963;
        public static int aurora_tv_conv_title = 2131361964;
        public static int aurora_tv_duration = 2131361965;
        public static int aurora_tv_msgitem_date = 2131361966;
        public static int aurora_tv_msgitem_event = 2131361967;
        public static int aurora_tv_msgitem_message = 2131361968;
        public static int aurora_tv_msgitem_receiver_display_name = 2131361969;
        public static int aurora_tv_msgitem_sender_display_name = 2131361970;
        public static int aurora_tv_voice_length = 2131361972;
        public static int aurora_v_conv_divider = 2131361974;
    }

    public static final class layout {
        private layout() {
        }

        public static int item_conversation = 2131558571;
        public static int item_event_message = 2131558576;
        public static int item_receive_photo = 2131558598;
        public static int item_receive_txt = 2131558599;
        public static int item_receive_video = 2131558600;
        public static int item_receive_voice = 2131558601;
        public static int item_send_photo = 2131558605;
        public static int item_send_text = 2131558606;
        public static int item_send_video = 2131558607;
        public static int item_send_voice = 2131558608;
    }

    public static final class string {
        private string() {
        }

        public static int aurora_avatar_desc = 2131951789;
        public static int aurora_file_not_found_toast = 2131951790;
        public static int aurora_font_fontFamily_medium = 2131951791;
        public static int aurora_symbol_second = 2131951793;
    }

    public static final class style {
        private style() {
        }

        public static int ChatHeaderLayout = 2132017455;
        public static int ChatHeaderTitle = 2132017456;
        public static int ChatMessageInfo = 2132017459;
        public static int aurora_msgitem_date_style = 2132018332;
        public static int aurora_msgitem_msg_txt_style = 2132018333;
        public static int aurora_msgitem_receive_style = 2132018334;
        public static int aurora_msgitem_receiver_avatar_style = 2132018335;
        public static int aurora_msgitem_receiver_display_name_style = 2132018336;
        public static int aurora_msgitem_send_style = 2132018337;
        public static int aurora_msgitem_sender_avatar_style = 2132018338;
        public static int aurora_msgitem_sender_display_name_style = 2132018339;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] MessageList;
        public static int MessageList_avatarHeight;
        public static int MessageList_avatarRadius = 1;
        public static int MessageList_avatarWidth = 2;
        public static int MessageList_bubbleHemlineHeight = 3;
        public static int MessageList_bubbleMaxWidth = 4;
        public static int MessageList_bubbleVertexWidth = 5;
        public static int MessageList_bubbleVertexY = 6;
        public static int MessageList_dateBackgroundColor = 7;
        public static int MessageList_dateCornerRadius = 8;
        public static int MessageList_dateFormat = 9;
        public static int MessageList_datePaddingBottom = 10;
        public static int MessageList_datePaddingLeft = 11;
        public static int MessageList_datePaddingRight = 12;
        public static int MessageList_datePaddingTop = 13;
        public static int MessageList_dateTextColor = 14;
        public static int MessageList_dateTextSize = 15;
        public static int MessageList_displayNamePadding = 16;
        public static int MessageList_displayNameTextColor = 17;
        public static int MessageList_displayNameTextSize = 18;
        public static int MessageList_eventBackgroundColor = 19;
        public static int MessageList_eventCornerRadius = 20;
        public static int MessageList_eventPaddingBottom = 21;
        public static int MessageList_eventPaddingLeft = 22;
        public static int MessageList_eventPaddingRight = 23;
        public static int MessageList_eventPaddingTop = 24;
        public static int MessageList_eventTextColor = 25;
        public static int MessageList_eventTextSize = 26;
        public static int MessageList_isOutgoing = 27;
        public static int MessageList_lineSpacingExtra = 28;
        public static int MessageList_lineSpacingMultiplier = 29;
        public static int MessageList_photoMessageRadius = 30;
        public static int MessageList_playReceiveVoiceAnim = 31;
        public static int MessageList_playSendVoiceAnim = 32;
        public static int MessageList_receiveBubbleColor = 33;
        public static int MessageList_receiveBubbleDrawable = 34;
        public static int MessageList_receiveBubblePaddingBottom = 35;
        public static int MessageList_receiveBubblePaddingLeft = 36;
        public static int MessageList_receiveBubblePaddingRight = 37;
        public static int MessageList_receiveBubblePaddingTop = 38;
        public static int MessageList_receiveBubblePressedColor = 39;
        public static int MessageList_receiveBubbleSelectedColor = 40;
        public static int MessageList_receivePhotoMsgBg = 41;
        public static int MessageList_receiveTextColor = 42;
        public static int MessageList_receiveTextSize = 43;
        public static int MessageList_receiveVoiceDrawable = 44;
        public static int MessageList_sendBubbleColor = 45;
        public static int MessageList_sendBubbleDrawable = 46;
        public static int MessageList_sendBubblePaddingBottom = 47;
        public static int MessageList_sendBubblePaddingLeft = 48;
        public static int MessageList_sendBubblePaddingRight = 49;
        public static int MessageList_sendBubblePaddingTop = 50;
        public static int MessageList_sendBubblePressedColor = 51;
        public static int MessageList_sendBubbleSelectedColor = 52;
        public static int MessageList_sendPhotoMsgBg = 53;
        public static int MessageList_sendTextColor = 54;
        public static int MessageList_sendTextSize = 55;
        public static int MessageList_sendVoiceDrawable = 56;
        public static int MessageList_sendingIndeterminateDrawable = 57;
        public static int MessageList_sendingProgressDrawable = 58;
        public static int MessageList_showReceiverDisplayName = 59;
        public static int MessageList_showSenderDisplayName = 60;
        public static int MessageList_videoDurationTextColor = 61;
        public static int MessageList_videoDurationTextSize = 62;
        public static int MessageList_videoMessageRadius = 63;
        public static int PullToRefreshLayout_PtrCloseDuration;
        public static int PullToRefreshLayout_PtrCloseHeaderDuration = 1;
        public static int PullToRefreshLayout_PtrKeepHeaderWhenRefresh = 2;
        public static int PullToRefreshLayout_PtrPullToRefresh = 3;
        public static int PullToRefreshLayout_PtrRatioHeightToRefresh = 4;
        public static int PullToRefreshLayout_PtrResistance = 5;
        public static int RoundTextView_backgroundColor;
        public static int RoundTextView_cornerRadius = 1;
        public static int[] PullToRefreshLayout;
        public static int[] RoundTextView;

        static {
            MessageList = new int[]{
                    R.attr.avatarHeight,
                    R.attr.avatarRadius,
                    R.attr.avatarWidth,
                    R.attr.bubbleHemlineHeight,
                    R.attr.bubbleMaxWidth,
                    R.attr.bubbleVertexWidth,
                    R.attr.bubbleVertexY,
                    R.attr.dateBackgroundColor,
                    R.attr.dateCornerRadius,
                    R.attr.dateFormat,
                    R.attr.datePaddingBottom,
                    R.attr.datePaddingLeft,
                    R.attr.datePaddingRight,
                    R.attr.datePaddingTop,
                    R.attr.dateTextColor,
                    R.attr.dateTextSize,
                    R.attr.displayNamePadding,
                    R.attr.displayNameTextColor,
                    R.attr.displayNameTextSize,
                    R.attr.eventBackgroundColor,
                    R.attr.eventCornerRadius,
                    R.attr.eventPaddingBottom,
                    R.attr.eventPaddingLeft,
                    R.attr.eventPaddingRight,
                    R.attr.eventPaddingTop,
                    R.attr.eventTextColor,
                    R.attr.eventTextSize,
                    R.attr.isOutgoing,
                    R.attr.lineSpacingExtra,
                    R.attr.lineSpacingMultiplier,
                    R.attr.photoMessageRadius,
                    R.attr.playReceiveVoiceAnim,
                    R.attr.playSendVoiceAnim,
                    R.attr.receiveBubbleColor,
                    R.attr.receiveBubbleDrawable,
                    R.attr.receiveBubblePaddingBottom,
                    R.attr.receiveBubblePaddingLeft,
                    R.attr.receiveBubblePaddingRight,
                    R.attr.receiveBubblePaddingTop,
                    R.attr.receiveBubblePressedColor,
                    R.attr.receiveBubbleSelectedColor,
                    R.attr.receivePhotoMsgBg,
                    R.attr.receiveTextColor,
                    R.attr.receiveTextSize,
                    R.attr.receiveVoiceDrawable,
                    R.attr.sendBubbleColor,
                    R.attr.sendBubbleDrawable,
                    R.attr.sendBubblePaddingBottom,
                    R.attr.sendBubblePaddingLeft,
                    R.attr.sendBubblePaddingRight,
                    R.attr.sendBubblePaddingTop,
                    R.attr.sendBubblePressedColor,
                    R.attr.sendBubbleSelectedColor,
                    R.attr.sendPhotoMsgBg,
                    R.attr.sendTextColor,
                    R.attr.sendTextSize,
                    R.attr.sendVoiceDrawable,
                    R.attr.sendingIndeterminateDrawable,
                    R.attr.sendingProgressDrawable,
                    R.attr.showReceiverDisplayName,
                    R.attr.showSenderDisplayName,
                    R.attr.videoDurationTextColor,
                    R.attr.videoDurationTextSize,
                    R.attr.videoMessageRadius};
            PullToRefreshLayout = new int[]{
                    R.attr.PtrCloseDuration,
                    R.attr.PtrCloseHeaderDuration,
                    R.attr.PtrKeepHeaderWhenRefresh,
                    R.attr.PtrPullToRefresh,
                    R.attr.PtrRatioHeightToRefresh,
                    R.attr.PtrResistance};
            RoundTextView = new int[]{
                    R.attr.backgroundColor,
                    R.attr.cornerRadius};
        }
    }
}
