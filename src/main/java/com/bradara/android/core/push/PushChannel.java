/*
 * Lists the push notification channels, each with a preferences key, a title string and an
 * optional subtitle string. Static methods group the constants into lists: general, games,
 * unprefixed team-and-match, team, match, and a combined list of the last three. getIconRes gives
 * an icon only to the four general channels. A subtitle of -1 means none; only
 * GAME_FANTASY_ENABLED has a real one.
 */
package com.bradara.android.core.push;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.bradara.android.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum PushChannel {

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
  GAME_FANTASY_ENABLED("PREF_GAME_UCL_FANTASY_ENABLED", R.string.core_lib_settings_channel_fantasy_footbal, R.string.core_lib_settings_channel_fantasy_footbal_subtitle),
  /**
   * Team and match variants reuse the titles of the unprefixed channels but have their own
   * preference keys, so each set of settings is stored separately.
   */
  TEAM_GOALS_AND_PENALTIES("PREF_NOTIFICATION_TEAM_GOALS", R.string.core_lib_settings_channel_goals_penalties, -1),
  TEAM_PENALTY_SHOOT_OUT("PREF_NOTIFICATION_TEAM_PENALTIES_SHOOT_OUT", R.string.core_lib_settings_channel_penalties_shoot_out, -1),
  TEAM_KICKOFF("PREF_NOTIFICATION_TEAM_KICKOFF", R.string.core_lib_settings_channel_kick_off_fulltime, -1),
  TEAM_LINEUPS("PREF_NOTIFICATION_TEAM_LINEUPS", R.string.core_lib_settings_channel_lineups, -1),
  TEAM_RED_CARDS("PREF_NOTIFICATION_TEAM_REDCARDS", R.string.core_lib_settings_channel_red_cards, -1),
  TEAM_SUBSTITUTIONS("PREF_NOTIFICATION_TEAM_SUBSTITUTIONS", R.string.core_lib_settings_channel_substitution, -1),
  TEAM_HIGHLIGHTS("PREF_NOTIFICATION_TEAM_HIGHLIGHTS", R.string.core_lib_settings_channel_highlights, -1),
  TEAM_NEWS("PREF_NOTIFICATION_TEAM_NEWS", R.string.core_lib_settings_channel_team_news, -1),
  MATCH_GOALS_AND_PENALTIES("PREF_NOTIFICATION_MATCH_GOALS", R.string.core_lib_settings_channel_goals_penalties, -1),
  MATCH_PENALTY_SHOOT_OUT("PREF_NOTIFICATION_MATCH_PENALTIES_SHOOT_OUT", R.string.core_lib_settings_channel_penalties_shoot_out, -1),
  MATCH_KICKOFF("PREF_NOTIFICATION_MATCH_KICKOFF", R.string.core_lib_settings_channel_kick_off_fulltime, -1),
  MATCH_LINEUPS("PREF_NOTIFICATION_MATCH_LINEUPS", R.string.core_lib_settings_channel_lineups, -1),
  MATCH_RED_CARDS("PREF_NOTIFICATION_MATCH_REDCARDS", R.string.core_lib_settings_channel_red_cards, -1),
  MATCH_SUBSTITUTIONS("PREF_NOTIFICATION_MATCH_SUBSTITUTIONS", R.string.core_lib_settings_channel_substitution, -1),
  MATCH_HIGHLIGHTS("PREF_NOTIFICATION_MATCH_HIGHLIGHTS", R.string.core_lib_settings_channel_highlights, -1);

  /** The channels stored per team or match id. */
  public static final List<PushChannel> channels = teamAndMatchRelatedChannels();

  /**
   * Each constant has a different key.
   */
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
   * Each channel belongs to one of the group lists; a new channel needs adding to one of them.
   */
  public static List<PushChannel> generalChannels() {
    // Arrays.asList gives a new fixed-size list on each call; adding to or removing from it throws
    // UnsupportedOperationException.
    return Arrays.asList(NEWS, TICKETS, HOSPITALITY, EVENT_COMPANION);
  }

  public static List<PushChannel> teamAndMatchRelatedChannels() {
    return Arrays.asList(GOALS_AND_PENALTIES, PENALTY_SHOOT_OUT, KICKOFF, LINEUPS, RED_CARDS, SUBSTITUTIONS, HIGHLIGHTS);
  }

  /**
   * Unlike the other group methods, this returns the one list built when the class loads, so all
   * callers share the same fixed-size instance.
   */
  public static List<PushChannel> getChannels() {
    return channels;
  }

  /**
   * The channels stored as a map of team or match ids (PushPreferences.getChannelSettings); the
   * general and games channels are stored as booleans.
   */
  public static List<PushChannel> getAllChannels() {
    // Copied into an ArrayList so that the other groups can be appended. The result has 7 + 8 + 7
    // = 22 channels, in the order unprefixed, team, then match; the general and games channels are
    // not included.
    List<PushChannel> all = new ArrayList<>(teamAndMatchRelatedChannels());
    all.addAll(getTeamChannels());
    all.addAll(forMatch());
    return all;
  }

  /** As {@link #getAllChannels()}. */
  public static List<PushChannel> allChannels() {
    return getAllChannels();
  }

  /** The channels a followed team's notifications are set by. */
  public static List<PushChannel> getTeamChannels() {
    return Arrays.asList(TEAM_GOALS_AND_PENALTIES, TEAM_PENALTY_SHOOT_OUT, TEAM_KICKOFF, TEAM_LINEUPS, TEAM_RED_CARDS, TEAM_SUBSTITUTIONS, TEAM_HIGHLIGHTS, TEAM_NEWS);
  }

  /** As {@link #getTeamChannels()}. */
  public static List<PushChannel> forTeam() {
    return getTeamChannels();
  }

  /** The channels a single match's notifications are set by. */
  public static List<PushChannel> forMatch() {
    return Arrays.asList(MATCH_GOALS_AND_PENALTIES, MATCH_PENALTY_SHOOT_OUT, MATCH_KICKOFF, MATCH_LINEUPS, MATCH_RED_CARDS, MATCH_SUBSTITUTIONS, MATCH_HIGHLIGHTS);
  }

  /**
   * The games group has only the fantasy channel, in an immutable single-element list.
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

  /** Icon of a general channel's row in the notification settings; the other channels have none. */
  @DrawableRes
  public Integer getIconRes() {
    // Returns a boxed Integer so that null can mean no icon; a caller must check for null before
    // unboxing it to int, or it gets a NullPointerException.
    switch (this) {
      case NEWS: return R.drawable.ic_push_channel_news;
      case TICKETS: return R.drawable.ic_push_channel_tickets;
      case HOSPITALITY: return R.drawable.ic_push_channel_hospitality;
      case EVENT_COMPANION: return R.drawable.ic_push_channel_event_companion;
      default: return null;
    }
  }
}
