package com.bradara.android.core.push;

import androidx.annotation.StringRes;

import com.bradara.android.core.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Notification channels shown in settings, each with its preference key, title and optional
 * subtitle.
 */
public enum PushChannel {

  /**
   * -1 as subtitleRes means no subtitle; only GAME_FANTASY_ENABLED has one.
   */
  NEWS("PREF_NOTIFICATION_BREAKING_NEWS_MAJOR_STORIES", R.string.core_lib_settings_general_breaking_news, -1),
  TICKETS("PREF_NOTIFICATION_TICKETS", R.string.core_lib_settings_general_tickets, -1),
  HOSPITALITY("PREF_NOTIFICATION_HOSPITALITY", R.string.core_lib_settings_general_hospitality, -1),
  EVENT_COMPANION("PREF_NOTIFICATION_EVENT_COMPANION", R.string.core_lib_settings_general_event_companion, -1),
  GOALS_AND_PENALTIES("PREF_NOTIFICATION_GOALS", R.string.core_lib_settings_channel_goals_penalties, -1),
  PENALTY_SHOOT_OUT("PREF_NOTIFICATION_PENALTIES_SHOOT_OUT", R.string.core_lib_settings_channel_penalties_shoot_out, -1),
  KICKOFF("PREF_NOTIFICATION_KICKOFF", R.string.core_lib_settings_channel_kick_off_fulltime, -1),
  LINEUPS("PREF_NOTIFICATION_LINEUPS", R.string.core_lib_settings_channel_lineups, -1),
  RED_CARDS("PREF_NOTIFICATION_REDCARDS", R.string.core_lib_settings_channel_red_cards, -1),
  SUBSTITUTIONS("PREF_NOTIFICATION_SUBSTITUTIONS", R.string.core_lib_settings_channel_substitution, -1),
  HIGHLIGHTS("PREF_NOTIFICATION_HIGHLIGHTS", R.string.core_lib_settings_channel_highlights, -1),
  GAME_FANTASY_ENABLED("PREF_GAME_UCL_FANTASY_ENABLED", R.string.core_lib_settings_channel_fantasy_footbal, R.string.core_lib_settings_channel_fantasy_footbal_subtitle);

  public final String preferencesKey;
  @StringRes
  public final int titleRes;
  @StringRes
  public final int subtitleRes;

  PushChannel(String preferencesKey,
              @StringRes int titleRes,
              @StringRes int subtitleRes) {
    this.preferencesKey = preferencesKey;
    this.titleRes = titleRes;
    this.subtitleRes = subtitleRes;
  }

  /**
   * Each channel belongs to exactly one of the three group lists; a new channel needs adding to
   * one of them.
   */
  public static List<PushChannel> generalChannels() {
    return Arrays.asList(NEWS, TICKETS, HOSPITALITY, EVENT_COMPANION);
  }

  public static List<PushChannel> teamAndMatchRelatedChannels() {
    return Arrays.asList(GOALS_AND_PENALTIES, PENALTY_SHOOT_OUT, KICKOFF, LINEUPS, RED_CARDS, SUBSTITUTIONS, HIGHLIGHTS);
  }

  /**
   * Returns an immutable one-element list; the other groups return fixed-size lists.
   */
  public static List<PushChannel> gamesChannels() {
    return Collections.singletonList(GAME_FANTASY_ENABLED);
  }

  public String getPreferencesKey() {
    return preferencesKey;
  }

  @StringRes
  public int getSubtitleRes() {
    return subtitleRes;
  }

  @StringRes
  public int getTitleRes() {
    return titleRes;
  }
}
