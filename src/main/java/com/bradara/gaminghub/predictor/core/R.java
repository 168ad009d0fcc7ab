package com.bradara.gaminghub.predictor.core;

/**
 * Convenience class with constants for referencing drawable, plural and string resources within the lib.
 */
public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int gh_predictor_bg_avatar = 2131231420;

        public static int gh_predictor_card_booster = 2131231421;

        public static int gh_predictor_card_booster_glow = 2131231422;

        public static int gh_predictor_card_booster_shadow = 2131231423;

        public static int gh_predictor_card_match_shadow = 2131231424;

        public static int gh_predictor_card_plus = 2131231425;

        public static int gh_predictor_card_shadow_1 = 2131231426;

        public static int gh_predictor_card_shadow_2 = 2131231427;

        public static int gh_predictor_ic_add = 2131231428;

        public static int gh_predictor_ic_add_score = 2131231429;

        public static int gh_predictor_ic_arrow = 2131231430;

        public static int gh_predictor_ic_avatar_shield = 2131231431;

        public static int gh_predictor_ic_booster = 2131231432;

        public static int gh_predictor_ic_checked = 2131231433;

        public static int gh_predictor_ic_close = 2131231434;

        public static int gh_predictor_ic_copy = 2131231435;

        public static int gh_predictor_ic_correct = 2131231436;

        public static int gh_predictor_ic_delete = 2131231437;

        public static int gh_predictor_ic_down = 2131231438;

        public static int gh_predictor_ic_download = 2131231439;

        public static int gh_predictor_ic_edit = 2131231440;

        public static int gh_predictor_ic_expand = 2131231441;

        public static int gh_predictor_ic_incorrect = 2131231442;

        public static int gh_predictor_ic_instagram = 2131231443;

        public static int gh_predictor_ic_invite = 2131231444;

        public static int gh_predictor_ic_leagues = 2131231445;

        public static int gh_predictor_ic_leave = 2131231446;

        public static int gh_predictor_ic_menu = 2131231447;

        public static int gh_predictor_ic_nav_back = 2131231448;

        public static int gh_predictor_ic_overflow = 2131231449;

        public static int gh_predictor_ic_player_bench = 2131231450;

        public static int gh_predictor_ic_player_doubtful = 2131231451;

        public static int gh_predictor_ic_player_injured = 2131231452;

        public static int gh_predictor_ic_player_not_in_squad = 2131231453;

        public static int gh_predictor_ic_player_starting = 2131231454;

        public static int gh_predictor_ic_player_suspended = 2131231455;

        public static int gh_predictor_ic_points_more = 2131231456;

        public static int gh_predictor_ic_potm = 2131231457;

        public static int gh_predictor_ic_settings = 2131231458;

        public static int gh_predictor_ic_share = 2131231459;

        public static int gh_predictor_ic_stats = 2131231460;

        public static int gh_predictor_ic_toast_check = 2131231461;

        public static int gh_predictor_ic_toast_image = 2131231462;

        public static int gh_predictor_ic_toast_notification = 2131231463;

        public static int gh_predictor_ic_toast_warn = 2131231464;

        public static int gh_predictor_ic_trend_down = 2131231465;

        public static int gh_predictor_ic_trend_same = 2131231466;

        public static int gh_predictor_ic_trend_up = 2131231467;
    }

    public static final class plurals {

        private plurals() {
        }

        public static int gh_predictor_leagues_members = 2131886101;

        public static int gh_predictor_pts = 2131886102;

        public static int gh_predictor_secondary_points = 2131886103;
    }

    public static final class string {

        private string() {
        }

        public static int gh_predictor_card_badge_live = 2132018290;

        public static int gh_predictor_card_badge_soon = 2132018291;

        public static int gh_predictor_card_button_booster = 2132018292;

        public static int gh_predictor_card_button_complete = 2132018293;

        public static int gh_predictor_card_button_predict = 2132018294;

        public static int gh_predictor_card_button_start = 2132018295;

        public static int gh_predictor_card_button_view = 2132018296;

        public static int gh_predictor_card_leagues_button = 2132018297;

        public static int gh_predictor_card_leagues_title = 2132018298;

        public static int gh_predictor_card_notifications_button = 2132018299;

        public static int gh_predictor_card_notifications_dismissed = 2132018300;

        public static int gh_predictor_card_notifications_title = 2132018301;

        public static int gh_predictor_card_text_final = 2132018302;

        public static int gh_predictor_card_text_incomplete = 2132018303;

        public static int gh_predictor_card_text_late = 2132018304;

        public static int gh_predictor_card_text_late_no_fixtures = 2132018305;

        public static int gh_predictor_card_text_no_booster = 2132018306;

        public static int gh_predictor_card_text_ready = 2132018307;

        public static int gh_predictor_card_text_result_50_perc = 2132018308;

        public static int gh_predictor_card_text_result_booster = 2132018309;

        public static int gh_predictor_card_text_result_correct_prediction = 2132018310;

        public static int gh_predictor_card_text_result_correct_predictions = 2132018311;

        public static int gh_predictor_card_text_result_in_10_perc = 2132018312;

        public static int gh_predictor_card_text_score = 2132018313;

        public static int gh_predictor_card_text_score_incomplete = 2132018314;

        public static int gh_predictor_card_text_score_no_booster = 2132018315;

        public static int gh_predictor_h2h_md_draws = 2132018316;

        public static int gh_predictor_h2h_md_points = 2132018317;

        public static int gh_predictor_h2h_md_wins = 2132018318;

        public static int gh_predictor_h2h_title = 2132018319;

        public static int gh_predictor_h2h_vs = 2132018320;

        public static int gh_predictor_h2h_you = 2132018321;

        public static int gh_predictor_leaderboard_overall = 2132018322;

        public static int gh_predictor_leagues_anonymous_button = 2132018323;

        public static int gh_predictor_leagues_anonymous_text = 2132018324;

        public static int gh_predictor_leagues_anonymous_title = 2132018325;

        public static int gh_predictor_leagues_cancel_button = 2132018326;

        public static int gh_predictor_leagues_change_club = 2132018327;

        public static int gh_predictor_leagues_change_country = 2132018328;

        public static int gh_predictor_leagues_create = 2132018329;

        public static int gh_predictor_leagues_delete_button = 2132018330;

        public static int gh_predictor_leagues_delete_text = 2132018331;

        public static int gh_predictor_leagues_dialog_create_button = 2132018332;

        public static int gh_predictor_leagues_dialog_create_hint = 2132018333;

        public static int gh_predictor_leagues_dialog_create_title = 2132018334;

        public static int gh_predictor_leagues_dialog_join_button = 2132018335;

        public static int gh_predictor_leagues_dialog_join_hint = 2132018336;

        public static int gh_predictor_leagues_dialog_join_title = 2132018337;

        public static int gh_predictor_leagues_empty = 2132018338;

        public static int gh_predictor_leagues_go_back = 2132018339;

        public static int gh_predictor_leagues_invite = 2132018340;

        public static int gh_predictor_leagues_invite_accept = 2132018341;

        public static int gh_predictor_leagues_invite_anonymous = 2132018342;

        public static int gh_predictor_leagues_invite_anonymous_log_in = 2132018343;

        public static int gh_predictor_leagues_invite_decline = 2132018344;

        public static int gh_predictor_leagues_invite_text = 2132018345;

        public static int gh_predictor_leagues_invite_title = 2132018346;

        public static int gh_predictor_leagues_join = 2132018347;

        public static int gh_predictor_leagues_league = 2132018348;

        public static int gh_predictor_leagues_league_invite = 2132018349;

        public static int gh_predictor_leagues_league_name = 2132018350;

        public static int gh_predictor_leagues_league_view = 2132018351;

        public static int gh_predictor_leagues_leave_button = 2132018352;

        public static int gh_predictor_leagues_leave_text = 2132018353;

        public static int gh_predictor_leagues_load_more = 2132018354;

        public static int gh_predictor_leagues_manage = 2132018355;

        public static int gh_predictor_leagues_members_no_other = 2132018356;

        public static int gh_predictor_leagues_message_create = 2132018357;

        public static int gh_predictor_leagues_message_delete = 2132018358;

        public static int gh_predictor_leagues_message_joined = 2132018359;

        public static int gh_predictor_leagues_message_leave = 2132018360;

        public static int gh_predictor_leagues_not_played = 2132018361;

        public static int gh_predictor_leagues_note_points_calculation = 2132018362;

        public static int gh_predictor_leagues_open_profile = 2132018363;

        public static int gh_predictor_leagues_private = 2132018364;

        public static int gh_predictor_leagues_private_empty_text = 2132018365;

        public static int gh_predictor_leagues_private_empty_title = 2132018366;

        public static int gh_predictor_leagues_public = 2132018367;

        public static int gh_predictor_leagues_rank = 2132018368;

        public static int gh_predictor_leagues_settings_delete = 2132018369;

        public static int gh_predictor_leagues_settings_done = 2132018370;

        public static int gh_predictor_leagues_settings_invite = 2132018371;

        public static int gh_predictor_leagues_settings_leave = 2132018372;

        public static int gh_predictor_leagues_settings_name = 2132018373;

        public static int gh_predictor_leagues_settings_suspend = 2132018374;

        public static int gh_predictor_leagues_settings_title = 2132018375;

        public static int gh_predictor_leagues_settings_unsuspend = 2132018376;

        public static int gh_predictor_leagues_settings_you = 2132018377;

        public static int gh_predictor_leagues_share = 2132018378;

        public static int gh_predictor_leagues_share_code_text = 2132018379;

        public static int gh_predictor_leagues_share_code_title = 2132018380;

        public static int gh_predictor_leagues_share_copied = 2132018381;

        public static int gh_predictor_leagues_share_link_text = 2132018382;

        public static int gh_predictor_leagues_share_link_title = 2132018383;

        public static int gh_predictor_leagues_share_quick_button = 2132018384;

        public static int gh_predictor_leagues_share_quick_text = 2132018385;

        public static int gh_predictor_leagues_share_quick_title = 2132018386;

        public static int gh_predictor_leagues_share_text = 2132018387;

        public static int gh_predictor_leagues_share_title = 2132018388;

        public static int gh_predictor_leagues_soon_text = 2132018389;

        public static int gh_predictor_leagues_soon_title = 2132018390;

        public static int gh_predictor_leagues_suspend_button = 2132018391;

        public static int gh_predictor_leagues_suspend_text = 2132018392;

        public static int gh_predictor_leagues_title = 2132018393;

        public static int gh_predictor_leagues_total = 2132018394;

        public static int gh_predictor_match_booster_active = 2132018395;

        public static int gh_predictor_match_booster_play = 2132018396;

        public static int gh_predictor_match_booster_played = 2132018397;

        public static int gh_predictor_match_date_tbc = 2132018398;

        public static int gh_predictor_match_date_today = 2132018399;

        public static int gh_predictor_match_date_tomorrow = 2132018400;

        public static int gh_predictor_match_friend = 2132018401;

        public static int gh_predictor_match_friend_view = 2132018402;

        public static int gh_predictor_match_friends = 2132018403;

        public static int gh_predictor_match_friends_hidden = 2132018404;

        public static int gh_predictor_match_friends_no_leagues_button = 2132018405;

        public static int gh_predictor_match_friends_no_leagues_text = 2132018406;

        public static int gh_predictor_match_friends_no_leagues_title = 2132018407;

        public static int gh_predictor_match_friends_no_prediction = 2132018408;

        public static int gh_predictor_match_friends_no_prediction_button = 2132018409;

        public static int gh_predictor_match_friends_no_prediction_text = 2132018410;

        public static int gh_predictor_match_friends_no_prediction_title = 2132018411;

        public static int gh_predictor_match_friends_no_predictions = 2132018412;

        public static int gh_predictor_match_friends_not_predicted = 2132018413;

        public static int gh_predictor_match_friends_predicted = 2132018414;

        public static int gh_predictor_match_friends_title = 2132018415;

        public static int gh_predictor_match_friends_view = 2132018416;

        public static int gh_predictor_match_friends_view_league = 2132018417;

        public static int gh_predictor_match_guide_draw = 2132018418;

        public static int gh_predictor_match_guide_loss = 2132018419;

        public static int gh_predictor_match_guide_title = 2132018420;

        public static int gh_predictor_match_guide_win = 2132018421;

        public static int gh_predictor_match_joker_switched = 2132018422;

        public static int gh_predictor_match_no_prediction = 2132018423;

        public static int gh_predictor_match_no_prediction_live = 2132018424;

        public static int gh_predictor_match_points_live = 2132018425;

        public static int gh_predictor_match_predicted = 2132018426;

        public static int gh_predictor_match_save_prediction = 2132018427;

        public static int gh_predictor_match_score_aet = 2132018428;

        public static int gh_predictor_match_score_et = 2132018429;

        public static int gh_predictor_match_score_ft = 2132018430;

        public static int gh_predictor_match_score_penalties = 2132018431;

        public static int gh_predictor_match_score_perfect = 2132018432;

        public static int gh_predictor_match_scores_bonus = 2132018433;

        public static int gh_predictor_match_scores_live = 2132018434;

        public static int gh_predictor_match_scores_live_note = 2132018435;

        public static int gh_predictor_match_scores_scoreline = 2132018436;

        public static int gh_predictor_match_scores_title = 2132018437;

        public static int gh_predictor_match_scores_total = 2132018438;

        public static int gh_predictor_match_scores_you = 2132018439;

        public static int gh_predictor_match_status_abandoned = 2132018440;

        public static int gh_predictor_match_status_cancelled = 2132018441;

        public static int gh_predictor_match_status_final = 2132018442;

        public static int gh_predictor_match_status_live = 2132018443;

        public static int gh_predictor_match_status_postponed = 2132018444;

        public static int gh_predictor_match_status_suspended = 2132018445;

        public static int gh_predictor_menu_achievements = 2132018446;

        public static int gh_predictor_menu_leagues = 2132018447;

        public static int gh_predictor_menu_notifications = 2132018448;

        public static int gh_predictor_menu_rules = 2132018449;

        public static int gh_predictor_menu_scoring_system = 2132018450;

        public static int gh_predictor_notifications = 2132018451;

        public static int gh_predictor_player_bench = 2132018452;

        public static int gh_predictor_player_doubtful = 2132018453;

        public static int gh_predictor_player_injured = 2132018454;

        public static int gh_predictor_player_not_in_squad = 2132018455;

        public static int gh_predictor_player_starting = 2132018456;

        public static int gh_predictor_player_suspended = 2132018457;

        public static int gh_predictor_popular_predictions = 2132018458;

        public static int gh_predictor_predictions_share = 2132018459;

        public static int gh_predictor_rules_bonus = 2132018460;

        public static int gh_predictor_rules_more_info_label = 2132018461;

        public static int gh_predictor_rules_more_info_text = 2132018462;

        public static int gh_predictor_rules_scoreline = 2132018463;

        public static int gh_predictor_rules_title = 2132018464;

        public static int gh_predictor_save_dialog_button = 2132018465;

        public static int gh_predictor_scores_breakdown_list_title = 2132018466;

        public static int gh_predictor_scores_breakdown_position = 2132018467;

        public static int gh_predictor_scores_breakdown_rules = 2132018468;

        public static int gh_predictor_scores_breakdown_title = 2132018469;

        public static int gh_predictor_secondary_defenders = 2132018470;

        public static int gh_predictor_secondary_draw = 2132018471;

        public static int gh_predictor_secondary_forwards = 2132018472;

        public static int gh_predictor_secondary_goalkeepers = 2132018473;

        public static int gh_predictor_secondary_midfielders = 2132018474;

        public static int gh_predictor_secondary_no_scorer = 2132018475;

        public static int gh_predictor_secondary_points_text = 2132018476;

        public static int gh_predictor_secondary_potm_link = 2132018477;

        public static int gh_predictor_secondary_predicted = 2132018478;

        public static int gh_predictor_secondary_predicted_info = 2132018479;

        public static int gh_predictor_share_instagram = 2132018480;

        public static int gh_predictor_share_open = 2132018481;

        public static int gh_predictor_share_permissions_button = 2132018482;

        public static int gh_predictor_share_permissions_text = 2132018483;

        public static int gh_predictor_share_permissions_title = 2132018484;

        public static int gh_predictor_share_save = 2132018485;

        public static int gh_predictor_share_save_dialog = 2132018486;

        public static int gh_predictor_share_save_error = 2132018487;

        public static int gh_predictor_share_saved = 2132018488;

        public static int gh_predictor_share_share = 2132018489;

        public static int gh_predictor_share_title = 2132018490;

        public static int gh_predictor_title = 2132018491;

        public static int gh_predictor_tutorial_log_in = 2132018492;

        public static int gh_predictor_tutorial_play = 2132018493;

        public static int gh_predictor_tutorial_try = 2132018494;
    }
}
