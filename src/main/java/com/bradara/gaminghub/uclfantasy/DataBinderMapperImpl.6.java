package com.bradara.gaminghub.uclfantasy;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Lookup tables for data binding: layout tags to layout resource IDs, and BR IDs to their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps BR property ids to their names. The table is filled once, in the static initializer
   * below, the first time the class is initialised, and is only read after that. Class
   * initialisation in Java is thread-safe, so readers on any thread see the fully filled array.
   */
  public static class InnerBrLookup {
    /**
     * Keys are int BR ids and values are the property names they stand for. SparseArray maps int
     * keys without boxing them. The capacity of 1 fits the single entry that is put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data binding id "_all", which stands for a change to every bindable property
      // rather than to one named field. This is the only id registered in this table, so a lookup
      // for any other id gets no name back.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor keeps instances from being created. The table is reached only
     * through the static field.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps a layout's root view tag to its layout resource id. The static initializer fills the map
   * when the class is first initialised, and the JVM's class-initialisation locking guarantees
   * that a reader sees every entry. Calling get with a tag that is not listed returns null, and
   * the R.layout int values are autoboxed to Integer when they are stored.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 221 equals the number of entries below. Java's HashMap rounds it up to 256
     * buckets with a resize threshold of 256 × 0.75 = 192, so the table grows once, to 512
     * buckets, when the 193rd key is put. Adding or removing a layout changes the count, so keep
     * this number in step with the puts. The reference is final but the map itself stays mutable,
     * and any code in this package can still put into it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(221);

    static {
      // Every key has the form "layout/" + resource name + "_0", and the name part must match the
      // R.layout field on the same line exactly. The "_0" suffix marks the root view of that
      // layout's binding, and each layout here has only that one entry. If a layout file is
      // renamed, both the string and the R.layout reference must change together, or lookups by
      // the old tag will miss.
      sKeys.put("layout/uclfantasy_background_pitch_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_background_pitch_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_create_league_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_create_league);
      sKeys.put("layout/uclfantasy_bottom_sheet_filter_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_filter_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_fixtures_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_fixtures_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_invite_your_friend_fragment_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_invite_your_friend_fragment);
      sKeys.put("layout/uclfantasy_bottom_sheet_message_popup_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_message_popup);
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_price_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_new_filter_price_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_skill_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_new_filter_skill);
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_new_filter_team);
      sKeys.put("layout/uclfantasy_bottom_sheet_player_listing_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_player_listing_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_player_profile_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_player_profile_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_save_team_promo_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_save_team_promo);
      sKeys.put("layout/uclfantasy_bottom_sheet_share_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_share_team);
      sKeys.put("layout/uclfantasy_categories_dropdown_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_categories_dropdown);
      // Every entry follows the same rule as the first one: the part of the tag between "layout/"
      // and "_0" equals the R.layout name on that line.
      sKeys.put("layout/uclfantasy_compose_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_compose_layout);
      sKeys.put("layout/uclfantasy_edit_team_name_fragment_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_edit_team_name_fragment);
      sKeys.put("layout/uclfantasy_entry_point_feature_cards_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_entry_point_feature_cards);
      sKeys.put("layout/uclfantasy_fragment_captain_selection_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_captain_selection);
      sKeys.put("layout/uclfantasy_fragment_create_player_filter_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_create_player_filter);
      sKeys.put("layout/uclfantasy_fragment_editorial_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_editorial);
      sKeys.put("layout/uclfantasy_fragment_fantasy_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_fantasy);
      sKeys.put("layout/uclfantasy_fragment_feature_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_feature_card);
      sKeys.put("layout/uclfantasy_fragment_home_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_home);
      sKeys.put("layout/uclfantasy_fragment_home_overview_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_home_overview);
      sKeys.put("layout/uclfantasy_fragment_how_to_score_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_how_to_score);
      sKeys.put("layout/uclfantasy_fragment_late_on_boarding_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_late_on_boarding);
      sKeys.put("layout/uclfantasy_fragment_leader_board_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_leader_board);
      sKeys.put("layout/uclfantasy_fragment_leagues_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_leagues);
      sKeys.put("layout/uclfantasy_fragment_maintenance_page_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_maintenance_page);
      sKeys.put("layout/uclfantasy_fragment_match_details_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_match_details);
      sKeys.put("layout/uclfantasy_fragment_matches_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_matches);
      sKeys.put("layout/uclfantasy_fragment_my_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_my_team);
      sKeys.put("layout/uclfantasy_fragment_on_boarding_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_on_boarding_layout);
      sKeys.put("layout/uclfantasy_fragment_other_user_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_other_user_team);
      sKeys.put("layout/uclfantasy_fragment_playing_11_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_playing_11);
      sKeys.put("layout/uclfantasy_fragment_point_summary_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_point_summary);
      sKeys.put("layout/uclfantasy_fragment_save_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_save_team);
      sKeys.put("layout/uclfantasy_fragment_save_team_name_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_save_team_name);
      sKeys.put("layout/uclfantasy_fragment_splash_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_splash);
      sKeys.put("layout/uclfantasy_fragment_squad_selection_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_squad_selection);
      sKeys.put("layout/uclfantasy_fragment_stats_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_stats);
      sKeys.put("layout/uclfantasy_fragment_substitute_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_substitute_team);
      sKeys.put("layout/uclfantasy_fragment_transfer_point_summary_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_transfer_point_summary);
      sKeys.put("layout/uclfantasy_fragment_transfer_search_filter_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_transfer_search_filter);
      sKeys.put("layout/uclfantasy_fragment_transfer_summary_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_transfer_summary);
      sKeys.put("layout/uclfantasy_fragment_transfer_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_transfer_team);
      sKeys.put("layout/uclfantasy_fragment_webview_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_webview);
      sKeys.put("layout/uclfantasy_item_banner_ads_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_banner_ads);
      sKeys.put("layout/uclfantasy_item_card_basic_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_card_basic);
      sKeys.put("layout/uclfantasy_item_channel_switch_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_channel_switch);
      sKeys.put("layout/uclfantasy_item_create_filter_player_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_create_filter_player);
      sKeys.put("layout/uclfantasy_item_dialog_category_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_dialog_category);
      sKeys.put("layout/uclfantasy_item_domestic_form_detail_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_domestic_form_detail);
      sKeys.put("layout/uclfantasy_item_domestic_form_match_events_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_domestic_form_match_events);
      sKeys.put("layout/uclfantasy_item_dropdown_myteam_filter_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_dropdown_myteam_filter);
      sKeys.put("layout/uclfantasy_item_empty_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_empty_layout);
      sKeys.put("layout/uclfantasy_item_filter_chip_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_chip_layout);
      sKeys.put("layout/uclfantasy_item_filter_club_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_club_layout);
      sKeys.put("layout/uclfantasy_item_filter_nested_rv_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_nested_rv_layout);
      sKeys.put("layout/uclfantasy_item_filter_player_status_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_player_status_layout);
      sKeys.put("layout/uclfantasy_item_filter_recommendation_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_recommendation_layout);
      sKeys.put("layout/uclfantasy_item_filter_rv_clubs_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_rv_clubs_layout);
      sKeys.put("layout/uclfantasy_item_filter_spinner_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_spinner_layout);
      sKeys.put("layout/uclfantasy_item_filter_title_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_title_layout);
      sKeys.put("layout/uclfantasy_item_final_fantasy_11_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_final_fantasy_11);
      sKeys.put("layout/uclfantasy_item_graph_points_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_graph_points_layout);
      sKeys.put("layout/uclfantasy_item_graph_upcoming_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_graph_upcoming_layout);
      sKeys.put("layout/uclfantasy_item_home_match_date_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_home_match_date);
      sKeys.put("layout/uclfantasy_item_home_match_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_home_match_layout);
      sKeys.put("layout/uclfantasy_item_home_match_subs_window_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_home_match_subs_window_layout);
      sKeys.put("layout/uclfantasy_item_home_match_trans_window_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_home_match_trans_window_layout);
      sKeys.put("layout/uclfantasy_item_home_matches_vp2_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_home_matches_vp2_layout);
      sKeys.put("layout/uclfantasy_item_how_to_play_title_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_how_to_play_title_layout);
      sKeys.put("layout/uclfantasy_item_how_to_score_note_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_how_to_score_note);
      sKeys.put("layout/uclfantasy_item_leader_board_spinner_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_leader_board_spinner_layout);
      sKeys.put("layout/uclfantasy_item_leaderboard_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_leaderboard);
      sKeys.put("layout/uclfantasy_item_leaderboard_load_more_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_leaderboard_load_more);
      sKeys.put("layout/uclfantasy_item_league_choose_fav_club_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_choose_fav_club);
      sKeys.put("layout/uclfantasy_item_league_club_flag_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_club_flag);
      sKeys.put("layout/uclfantasy_item_league_compete_against_your_friend_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_compete_against_your_friend);
      sKeys.put("layout/uclfantasy_item_league_create_or_join_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_create_or_join);
      sKeys.put("layout/uclfantasy_item_league_header_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_header_layout);
      sKeys.put("layout/uclfantasy_item_league_more_than_3_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_more_than_3);
      // This key differs from the one above only by the "_row" part. Both are separate resources,
      // so each needs its own entry, and neither may be merged into the other.
      sKeys.put("layout/uclfantasy_item_league_more_than_3_row_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_more_than_3_row);
      sKeys.put("layout/uclfantasy_item_league_no_member_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_no_member);
      sKeys.put("layout/uclfantasy_item_league_private_league_participants_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_private_league_participants);
      sKeys.put("layout/uclfantasy_item_league_private_with_participants_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_private_with_participants);
      sKeys.put("layout/uclfantasy_item_league_public_league_child_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_public_league_child_layout);
      sKeys.put("layout/uclfantasy_item_league_public_league_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_public_league_layout);
      sKeys.put("layout/uclfantasy_item_league_reactivate_rejoin_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_reactivate_rejoin);
      sKeys.put("layout/uclfantasy_item_league_setting_user_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_setting_user_layout);
      sKeys.put("layout/uclfantasy_item_leagues_ad_banner_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_leagues_ad_banner);
      sKeys.put("layout/uclfantasy_item_match_detail_mom_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_match_detail_mom_layout);
      sKeys.put("layout/uclfantasy_item_match_stats_how_to_score_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_match_stats_how_to_score);
      sKeys.put("layout/uclfantasy_item_match_stats_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_match_stats_layout);
      sKeys.put("layout/uclfantasy_item_match_stats_player_name_end_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_match_stats_player_name_end);
      sKeys.put("layout/uclfantasy_item_match_stats_player_name_start_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_match_stats_player_name_start);
      sKeys.put("layout/uclfantasy_item_md_transfer_summary_in_out_player_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_md_transfer_summary_in_out_player);
      sKeys.put("layout/uclfantasy_item_md_transfer_summary_point_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_md_transfer_summary_point);
      sKeys.put("layout/uclfantasy_item_mt_match_day_carousel_default_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_mt_match_day_carousel_default);
      sKeys.put("layout/uclfantasy_item_mt_transfer_deadline_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_mt_transfer_deadline);
      sKeys.put("layout/uclfantasy_item_new_filter_all_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_all_team);
      sKeys.put("layout/uclfantasy_item_new_filter_header_item_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_header_item);
      sKeys.put("layout/uclfantasy_item_new_filter_no_trans_out_player_selected_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_no_trans_out_player_selected);
      sKeys.put("layout/uclfantasy_item_new_filter_skill_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_skill_layout);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_stats_col);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_next_match_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_stats_col_next_match);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_price_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_stats_col_price);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_star_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_stats_col_star);
      sKeys.put("layout/uclfantasy_item_new_filter_team_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_team_layout);
      sKeys.put("layout/uclfantasy_item_non_sticky_sponsor_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_non_sticky_sponsor);
      sKeys.put("layout/uclfantasy_item_on_boarding_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_on_boarding_layout);
      sKeys.put("layout/uclfantasy_item_ov_player_of_the_match_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_ov_player_of_the_match_layout);
      sKeys.put("layout/uclfantasy_item_ov_potm_view_more_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_ov_potm_view_more_layout);
      sKeys.put("layout/uclfantasy_item_ov_promo_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_ov_promo_card);
      sKeys.put("layout/uclfantasy_item_ov_team_card_player_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_ov_team_card_player);
      sKeys.put("layout/uclfantasy_item_player_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player);
      sKeys.put("layout/uclfantasy_item_player_in_action_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_in_action_layout);
      sKeys.put("layout/uclfantasy_item_player_in_out_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_in_out_layout);
      sKeys.put("layout/uclfantasy_item_player_name_revamped_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_name_revamped);
      sKeys.put("layout/uclfantasy_item_player_needs_you_feature_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_needs_you_feature_card);
      sKeys.put("layout/uclfantasy_item_player_on_ground_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_on_ground);
      sKeys.put("layout/uclfantasy_item_player_profile_btn_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_profile_btn_layout);
      sKeys.put("layout/uclfantasy_item_player_revamped_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_revamped);
      sKeys.put("layout/uclfantasy_item_player_statistics_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_statistics_layout);
      sKeys.put("layout/uclfantasy_item_player_statistics_not_played_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_statistics_not_played_layout);
      sKeys.put("layout/uclfantasy_item_player_statistics_rv_total_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_statistics_rv_total_layout);
      sKeys.put("layout/uclfantasy_item_player_statistics_suggestion_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_statistics_suggestion_layout);
      sKeys.put("layout/uclfantasy_item_point_summary_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_point_summary_layout);
      sKeys.put("layout/uclfantasy_item_popup_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_layout);
      sKeys.put("layout/uclfantasy_item_popup_match_date_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_match_date);
      sKeys.put("layout/uclfantasy_item_popup_match_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_match_layout);
      sKeys.put("layout/uclfantasy_item_popup_match_subs_window_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_match_subs_window_layout);
      sKeys.put("layout/uclfantasy_item_popup_match_trans_window_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_match_trans_window_layout);
      sKeys.put("layout/uclfantasy_item_popup_matches_vp2_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_matches_vp2_layout);
      sKeys.put("layout/uclfantasy_item_potm_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_potm_card);
      sKeys.put("layout/uclfantasy_item_price_seekbar_label_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_price_seekbar_label);
      sKeys.put("layout/uclfantasy_item_row_empty_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_row_empty_layout);
      sKeys.put("layout/uclfantasy_item_row_how_to_score_section1_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_row_how_to_score_section1);
      sKeys.put("layout/uclfantasy_item_row_how_to_score_section2_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_row_how_to_score_section2);
      sKeys.put("layout/uclfantasy_item_rv_skills_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_rv_skills_layout);
      sKeys.put("layout/uclfantasy_item_skill_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_skill_layout);
      sKeys.put("layout/uclfantasy_item_stats_carousel_child_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_stats_carousel_child_layout);
      sKeys.put("layout/uclfantasy_item_stats_carousel_parent_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_stats_carousel_parent_layout);
      sKeys.put("layout/uclfantasy_item_team_view_player_view_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_team_view_player_view);
      sKeys.put("layout/uclfantasy_item_trans_filter_player_in_out_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_trans_filter_player_in_out);
      sKeys.put("layout/uclfantasy_layout_balloon_other_user_team_tooltip_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_balloon_other_user_team_tooltip);
      sKeys.put("layout/uclfantasy_layout_banner_play_station_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_banner_play_station);
      sKeys.put("layout/uclfantasy_layout_card_deadline_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_card_deadline);
      // This key and the one above are distinct layouts. The "_new" in the name is part of the
      // resource name and must appear in the tag in the same way.
      sKeys.put("layout/uclfantasy_layout_card_deadline_new_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_card_deadline_new);
      sKeys.put("layout/uclfantasy_layout_create_flow_tip_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_create_flow_tip);
      sKeys.put("layout/uclfantasy_layout_custom_filter_drop_down_view_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_custom_filter_drop_down_view);
      sKeys.put("layout/uclfantasy_layout_deadline_time_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_deadline_time);
      sKeys.put("layout/uclfantasy_layout_eos_login_view_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_eos_login_view);
      sKeys.put("layout/uclfantasy_layout_fantasy_toolbar_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_fantasy_toolbar);
      sKeys.put("layout/uclfantasy_layout_feature_card_create_team_live_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_create_team_live);
      sKeys.put("layout/uclfantasy_layout_feature_card_default_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_default);
      sKeys.put("layout/uclfantasy_layout_feature_card_eot_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_eot);
      sKeys.put("layout/uclfantasy_layout_feature_card_fixture_announced_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_fixture_announced);
      sKeys.put("layout/uclfantasy_layout_feature_card_live_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_live_team);
      sKeys.put("layout/uclfantasy_layout_feature_card_loading_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_loading);
      sKeys.put("layout/uclfantasy_layout_feature_card_match_day_score_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_match_day_score);
      sKeys.put("layout/uclfantasy_layout_feature_card_squad_announced_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_squad_announced);
      sKeys.put("layout/uclfantasy_layout_feature_card_subs_window_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_subs_window);
      sKeys.put("layout/uclfantasy_layout_feature_card_top_performer_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_top_performer);
      sKeys.put("layout/uclfantasy_layout_filter_transfer_out_player_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_filter_transfer_out_player);
      sKeys.put("layout/uclfantasy_layout_fragment_potm_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_fragment_potm);
      sKeys.put("layout/uclfantasy_layout_leaderboard_list_header_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_leaderboard_list_header);
      sKeys.put("layout/uclfantasy_layout_league_code_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_league_code);
      sKeys.put("layout/uclfantasy_layout_league_invite_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_league_invite);
      sKeys.put("layout/uclfantasy_layout_league_link_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_league_link);
      sKeys.put("layout/uclfantasy_layout_league_share_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_league_share);
      sKeys.put("layout/uclfantasy_layout_loader_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_loader);
      sKeys.put("layout/uclfantasy_layout_message_popup_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_message_popup);
      sKeys.put("layout/uclfantasy_layout_my_team_round_status_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_my_team_round_status);
      sKeys.put("layout/uclfantasy_layout_no_internet_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_no_internet);
      sKeys.put("layout/uclfantasy_layout_no_major_event_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_no_major_event);
      sKeys.put("layout/uclfantasy_layout_ov_dismissible_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_dismissible_card);
      sKeys.put("layout/uclfantasy_layout_ov_editorial_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_editorial_card);
      sKeys.put("layout/uclfantasy_layout_ov_eot_dream_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_eot_dream_team);
      sKeys.put("layout/uclfantasy_layout_ov_eot_promo_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_eot_promo);
      sKeys.put("layout/uclfantasy_layout_ov_final_fantasy_11_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_final_fantasy_11);
      sKeys.put("layout/uclfantasy_layout_ov_league_add_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_league_add);
      sKeys.put("layout/uclfantasy_layout_ov_league_item_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_league_item);
      sKeys.put("layout/uclfantasy_layout_ov_league_item_new_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_league_item_new);
      sKeys.put("layout/uclfantasy_layout_ov_league_item_rejoin_reactivate_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_league_item_rejoin_reactivate);
      sKeys.put("layout/uclfantasy_layout_ov_leagues_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_leagues);
      sKeys.put("layout/uclfantasy_layout_ov_live_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_live_team);
      sKeys.put("layout/uclfantasy_layout_ov_md_score_graph_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_md_score_graph);
      sKeys.put("layout/uclfantasy_layout_ov_md_status_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_md_status);
      sKeys.put("layout/uclfantasy_layout_ov_md_status_score_item_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_md_status_score_item);
      sKeys.put("layout/uclfantasy_layout_ov_no_league_create_or_join_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_no_league_create_or_join);
      sKeys.put("layout/uclfantasy_layout_ov_notification_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_notification_card);
      sKeys.put("layout/uclfantasy_layout_ov_player_of_the_match_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_player_of_the_match);
      sKeys.put("layout/uclfantasy_layout_ov_stats_carousel_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_stats_carousel);
      sKeys.put("layout/uclfantasy_layout_ov_top_performer_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_top_performer);
      sKeys.put("layout/uclfantasy_layout_ov_ucl_cards_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_ucl_cards);
      sKeys.put("layout/uclfantasy_layout_player_list_search_box_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_player_list_search_box);
      sKeys.put("layout/uclfantasy_layout_player_status_in_popup_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_player_status_in_popup);
      sKeys.put("layout/uclfantasy_layout_popup_list_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_popup_list);
      sKeys.put("layout/uclfantasy_layout_potm_chips_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_potm_chips);
      sKeys.put("layout/uclfantasy_layout_profile_header_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_profile_header);
      sKeys.put("layout/uclfantasy_layout_retry_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_retry);
      sKeys.put("layout/uclfantasy_layout_star_ball_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_star_ball);
      sKeys.put("layout/uclfantasy_layout_subs_and_captain_change_on_pitch_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_subs_and_captain_change_on_pitch);
      sKeys.put("layout/uclfantasy_layout_summary_item_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_summary_item);
      sKeys.put("layout/uclfantasy_layout_summary_item_booster_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_summary_item_booster);
      sKeys.put("layout/uclfantasy_layout_toolbar_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_toolbar);
      sKeys.put("layout/uclfantasy_layout_tooltip_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_tooltip);
      sKeys.put("layout/uclfantasy_layout_transfer_filter_header_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_transfer_filter_header);
      sKeys.put("layout/uclfantasy_layout_transfer_history_md_details_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_transfer_history_md_details);
      sKeys.put("layout/uclfantasy_layout_transfer_history_top_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_transfer_history_top_card);
      sKeys.put("layout/uclfantasy_layout_transfer_search_filter_player_view_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_transfer_search_filter_player_view);
      sKeys.put("layout/uclfantasy_layout_view_transfer_history_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_view_transfer_history);
      sKeys.put("layout/uclfantasy_league_settings_fragment_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_league_settings_fragment);
      sKeys.put("layout/uclfantasy_match_tab_title_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_match_tab_title_layout);
      sKeys.put("layout/uclfantasy_my_team_filter_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_my_team_filter_layout);
      sKeys.put("layout/uclfantasy_my_team_filter_popup_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_my_team_filter_popup_layout);
      sKeys.put("layout/uclfantasy_my_team_filter_tooltip_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_my_team_filter_tooltip_layout);
      sKeys.put("layout/uclfantasy_push_notification_setting_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_push_notification_setting_layout);
      // This is the 221st and last entry, which matches the capacity given to the map above. The
      // puts are sorted by resource name, but that order has no effect on lookups. Each key must
      // appear only once, because a second put with the same key silently replaces the earlier id,
      // leaving one layout unreachable by its tag.
      sKeys.put("layout/uclfantasy_rv_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_rv_layout);
    }

    /**
     * The private constructor keeps instances from being created. The map is reached only through
     * the static field.
     */
    private InnerLayoutIdLookup() {}
  }
}
