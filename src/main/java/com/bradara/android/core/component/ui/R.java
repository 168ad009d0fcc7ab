package com.bradara.android.core.component.ui;

public final class R {

    public static final class attr {
        public static final int liveIconSrc = 2130784256;
        public static final int ctaColor = 2130784257;
        public static final int ctaIcon = 2130784258;
        public static final int ctaText = 2130784259;
        public static final int ctaAllCaps = 2130784260;
        public static final int ctaTextAppearance = 2130784261;
        public static final int ctaFontSize = 2130784262;
        public static final int circleBaseProgressColor = 2130784263;
        public static final int circleMaxProgress = 2130784264;
        public static final int circleCap = 2130784265;
        public static final int circleProgress = 2130784266;
        public static final int circleStrokeWidth = 2130784267;
        public static final int circleTopProgressColor = 2130784268;
    }

    public static final class id {
        public static final int answer_selected_icon_view = 2131439616;
        public static final int answer_text_container = 2131439617;
        public static final int answer_text_view = 2131439618;
        public static final int answers_container_view = 2131439619;
        public static final int article_image = 2131439620;
        public static final int article_srp_sponsor = 2131439621;
        public static final int article_title_compose_container = 2131439622;
        public static final int audio_card_compose = 2131439623;
        public static final int away_club_wdl = 2131439624;
        public static final int away_team_logo = 2131439625;
        public static final int away_team_name = 2131439626;
        public static final int background = 2131439627;
        public static final int background_image = 2131439628;
        public static final int barrier = 2131439629;
        public static final int base_background_view = 2131439630;
        public static final int base_card_sponsored_view = 2131439631;
        public static final int bottom_gradient = 2131439632;
        public static final int bottom_guideline = 2131439633;
        public static final int bottom_guideline_content = 2131439634;
        public static final int button = 2131439635;
        public static final int cardView = 2131439636;
        public static final int card_title_view = 2131439637;
        public static final int card_video_view = 2131439638;
        public static final int club_logo = 2131439639;
        public static final int club_name = 2131439640;
        public static final int column_draw_label = 2131439641;
        public static final int column_goal_difference_label = 2131439642;
        public static final int column_goals_against_label = 2131439643;
        public static final int column_goals_for_label = 2131439644;
        public static final int column_lost_label = 2131439645;
        public static final int column_played_label = 2131439646;
        public static final int column_points_label = 2131439647;
        public static final int column_won_label = 2131439648;
        public static final int competition_logo_compose_container = 2131439649;
        public static final int contacts_view = 2131439650;
        public static final int ctaButton = 2131439651;
        public static final int ctaLinkView = 2131439652;
        public static final int description = 2131439653;
        public static final int divider_view = 2131439654;
        public static final int draw_value = 2131439655;
        public static final int editors_pick_view = 2131439656;
        public static final int end_guideline = 2131439657;
        public static final int end_guideline_content = 2131439658;
        public static final int eventMinute = 2131439659;
        public static final int exo_player_view = 2131439660;
        public static final int formguide_matches_away = 2131439661;
        public static final int formguide_matches_home = 2131439662;
        public static final int goal_difference_value = 2131439663;
        public static final int goals_against_value = 2131439664;
        public static final int goals_for_value = 2131439665;
        public static final int gradient_bottom = 2131439666;
        public static final int gradient_top = 2131439667;
        public static final int group_standings_rv = 2131439668;
        public static final int guideline_bottom = 2131439669;
        public static final int guideline_logo_end = 2131439670;
        public static final int guideline_logo_start = 2131439671;
        public static final int guideline_logo_top = 2131439672;
        public static final int guideline_top = 2131439673;
        public static final int head2head_data_group = 2131439674;
        public static final int home_club_wdl = 2131439675;
        public static final int home_team_logo = 2131439676;
        public static final int home_team_name = 2131439677;
        public static final int image = 2131439678;
        public static final int image_compose_view = 2131439679;
        public static final int live_icon_image = 2131439680;
        public static final int live_indicator = 2131439681;
        public static final int live_indicator_spacing = 2131439682;
        public static final int live_label_background = 2131439683;
        public static final int live_label_icon = 2131439684;
        public static final int live_label_text = 2131439685;
        public static final int loading_spinner = 2131439686;
        public static final int logo = 2131439687;
        public static final int loose_value = 2131439688;
        public static final int message_group = 2131439689;
        public static final int no_match_played_message = 2131439690;
        public static final int now_playing = 2131439691;
        public static final int percentage_background_view = 2131439692;
        public static final int percentage_guideline = 2131439693;
        public static final int phone_number_view = 2131439694;
        public static final int played_value = 2131439695;
        public static final int points_value = 2131439696;
        public static final int qualified_indicator = 2131439697;
        public static final int rank = 2131439698;
        public static final int schedule_card_event_list = 2131439699;
        public static final int schedule_card_title = 2131439700;
        public static final int schedule_event_divider = 2131439701;
        public static final int schedule_event_line = 2131439702;
        public static final int schedule_event_subtitle = 2131439703;
        public static final int schedule_event_title = 2131439704;
        public static final int start_guideline = 2131439705;
        public static final int start_guideline_content = 2131439706;
        public static final int summary = 2131439707;
        public static final int team_logo = 2131439708;
        public static final int team_name = 2131439709;
        public static final int text = 2131439710;
        public static final int title = 2131439711;
        public static final int title_view = 2131439712;
        public static final int top_gradient = 2131439713;
        public static final int top_guideline = 2131439714;
        public static final int top_guideline_content = 2131439715;
        public static final int top_image = 2131439716;
        public static final int video_duration = 2131439717;
        public static final int video_icon = 2131439718;
        public static final int video_icons_container = 2131439719;
        public static final int video_image = 2131439720;
        public static final int video_srp_sponsor = 2131439721;
        public static final int video_title_compose_container = 2131439722;
        public static final int vote_percentage_view = 2131439723;
        public static final int win_value = 2131439724;
    }

    public static final class layout {
        public static final int animated_live_icon_view = 2131636224;
        public static final int base_card_sponsored_view = 2131636225;
        public static final int card_article_view = 2131636226;
        public static final int card_audio_show_view = 2131636227;
        public static final int card_phone_number_view = 2131636228;
        public static final int card_sponsored_video_view = 2131636229;
        public static final int card_sponsored_view = 2131636230;
        public static final int card_standings_team_row = 2131636231;
        public static final int card_video_view = 2131636232;
        public static final int live_label_view = 2131636233;
        public static final int minicard_article_view = 2131636234;
        public static final int minicard_formguide_view = 2131636235;
        public static final int minicard_group_standings_view = 2131636236;
        public static final int minicard_head_to_head_view = 2131636237;
        public static final int minicard_image_view = 2131636238;
        public static final int minicard_not_playing_view = 2131636239;
        public static final int minicard_video_view = 2131636240;
        public static final int poll_card_view = 2131636241;
        public static final int poll_item_view = 2131636242;
        public static final int spectator_background_card_view = 2131636243;
        public static final int spectator_base_background_card_view = 2131636244;
        public static final int spectator_phone_numbers_card_view = 2131636245;
        public static final int spectator_schedule_card_event_view = 2131636246;
        public static final int spectator_schedule_card_view = 2131636247;
        public static final int spectator_simple_card_view = 2131636248;
        public static final int standings_header_row = 2131636249;
    }

    public static final class style {
        public static final int ArticleShareButtonStyle = 2132094976;
        public static final int Font_M_System = 2132094977;
        public static final int Font_M_System_Semi = 2132094978;
    }

    public static final class styleable {
        public static final int[] AnimatedLiveIcon = {2130784256};
        public static final int AnimatedLiveIcon_src = 0;
        public static final int[] CTALinkView = {2130784257, 2130784258, 2130784259, 2130784260, 2130784261, 2130784262};
        public static final int[] secondStyleableIds = {2130784263, 2130784264, 2130784265, 2130784266, 2130784267, 2130784268};
        public static final int[] matchStateView = {2130968913, 2130969109, 2130970015, 2130970016, 2130970017, 2130970077};
        public static final int[] expandableByHeight = {2130968717, 2130969573, 2130969608, 2130969770, 2130969776, 2130969779};
    }

    public static final class color {
        public static final int brand_card_background_light = 2131111936;
        public static final int brand_card_background_medium = 2131111937;
        public static final int brand_interaction = 2131111938;
        public static final int brand_primary = 2131111939;
        public static final int neutrals_mono_00 = 2131111940;
    }

    public static final class dimen {
        public static final int base_spacing_half = 2131177472;
        public static final int match_group_mini_card_heigth = 2131177473;
        public static final int match_group_mini_card_width = 2131177474;
    }

    public static final class drawable {
        public static final int android_core_arrow_back = 2131243008;
        public static final int brand_border_selector = 2131243009;
        public static final int ic_fav_star = 2131243010;
        public static final int poll_item_background = 2131243011;
        public static final int poll_item_percentage_background = 2131243012;
        public static final int poll_item_percentage_foreground = 2131243013;
    }

    public static final class string {
        public static final int core_lib_login_button_highlights = 2132029440;
        public static final int match_card_mini_card_h2h_wdl = 2132029441;
    }
}
