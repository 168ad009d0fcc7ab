/*
 * Turns poll models into analytics data: a per-nominee property map, a poll-status bundle, a vote
 * action event and a screen tracking definition. Each function reads only its arguments and keeps
 * no shared state. The status bundle built here is attached to the screen definitions for current
 * open and closed polls.
 */
package com.bradara.feature.pollgames

import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.PollInfo

/**
 * Builds a flat string map for one nominee of this poll. The match name is joined as teamA-teamB
 * and appears both alone and inside vote_info, and the video id is sent under both video_id and
 * item_id.
 */
internal fun PollInfo.buildNomineeTrackingProperties(nominee: NomineeInfo): Map<String, String?> {
  val type = when (type) {
    PollInfo.Type.POTW -> "potw"
    PollInfo.Type.GOT -> "gotw"
    // Unknown poll types send an empty content_type rather than leaving the key out.
    PollInfo.Type.UNKNOWN -> ""
  }

  val video = nominee.media
  val player = nominee.player
  val match = nominee.match

  val matchId = match.matchId

  return mapOf(
    "video_id" to video.id,
    TrackingKey.ScreenProperty.PLAYER_NAME.parameterKey to player.name,
    TrackingKey.ScreenProperty.PLAYER_ID.parameterKey to player.id,
    TrackingKey.ScreenProperty.MATCH_NAME.parameterKey to "${match.teamAName}-${match.teamBName}",
    TrackingKey.ScreenProperty.MATCH_ID.parameterKey to matchId,
    "poll_title" to title,
    "nominee_id" to nominee.nomineeId,
    "content_type" to type,
    "item_id" to video.id,
    "vote_info" to "${player.name} - ${player.id} - ${match.teamAName}-${match.teamBName}",
  )
}

/**
 * Any status other than OPEN or CLOSED still gets the poll-status key, with an empty string as its
 * value.
 */
internal fun PollInfo.Status.buildPollStatusBundle(): Bundle {
  val statusString = when (this) {
    PollInfo.Status.OPEN -> "poll opened"
    PollInfo.Status.CLOSED -> "poll closed"
    else -> ""
  }

  return Bundle().apply {
    putString(TrackingKey.ScreenProperty.POLL_STATUS.parameterKey, statusString)
  }
}

/**
 * Returns null when no vote label can be built, so callers must skip sending in that case. For
 * example, a GOT poll with subtype ROUND and competition code "ABC" gives item_id "GOTR-abc", and
 * the event action is the action name in lower case.
 */
internal fun createPollActionEvent(
  poll: PollInfo,
  competitionCode: String,
  action: PollgamesBlueconicActions,
): DataTrackingEvent? {
  return when (poll.type) {
    PollInfo.Type.POTW -> "POTW-${competitionCode.lowercase()}"
    // GOT polls are labelled by subtype, and a null or unlisted subtype produces no event.
    PollInfo.Type.GOT -> when (poll.subtype) {
      PollInfo.SubType.COMPETITION -> "GOTC-${competitionCode.lowercase()}"
      PollInfo.SubType.TOURNAMENT -> "GOTT-${competitionCode.lowercase()}"
      PollInfo.SubType.SEASON -> "GOTS-${competitionCode.lowercase()}"
      PollInfo.SubType.ROUND -> "GOTR-${competitionCode.lowercase()}"
      PollInfo.SubType.MATCHDAY -> "GOTW-${competitionCode.lowercase()}"
      else -> null
    }
    PollInfo.Type.UNKNOWN -> null
  }?.let { vote ->
    DataTrackingEvent.ofBundle(
      EventType.APP_EVENT,
      "POLLGAMES EVENT",
      bundleOf(
        "item_id" to vote,
        "event_action" to action.name.lowercase(),
      ),
    )
  }
}

/**
 * Picks the screen variant from isCurrent and status. Current open or closed polls carry their
 * status bundle. Current polls in any other status give a winner screen only when winners exist,
 * and null otherwise. Non-current polls always give a past-winners screen.
 */
fun createPollScreenTracking(poll: PollInfo, competition: Competition): ScreenTrackingDefinition? {
  // Both values are set in every branch of the exhaustive when below, so neither lateinit is read
  // unset.
  lateinit var trackingPrefix: String
  lateinit var trackingItemId: String

  when (poll.type) {
    PollInfo.Type.POTW -> {
      trackingPrefix = "potw/"
      trackingItemId = "potw"
    }
    PollInfo.Type.GOT -> {
      // The prefix and the item id share one derived name, plus a trailing slash on the prefix.
      // For example, subtype MATCHDAY gives "gotMatchday", and a null subtype falls back to
      // "gotx".
      trackingPrefix = poll.subtype?.name?.lowercase()?.let { "got${it.capitalize()}" } ?: "gotx"
      trackingPrefix += "/"

      trackingItemId = poll.subtype?.name?.lowercase()?.let { "got${it.capitalize()}" } ?: "gotx"
    }
    PollInfo.Type.UNKNOWN -> {
      trackingPrefix = ""
      trackingItemId = ""
    }
  }

  if (poll.isCurrent) {
    return when (poll.status) {
      PollInfo.Status.OPEN -> {
        ScreenTrackingDefinition(
          pageType = "hub",
          innerPageSubType = "pollopen",
          contentSection2 = trackingItemId,
          competition = competition,
          screenNameSuffix = trackingPrefix,
          extraParameters = poll.status.buildPollStatusBundle(),
        )
      }
      PollInfo.Status.CLOSED -> {
        ScreenTrackingDefinition(
          pageType = "hub",
          innerPageSubType = "pollclosed",
          contentSection2 = trackingItemId,
          competition = competition,
          screenNameSuffix = trackingPrefix,
          extraParameters = poll.status.buildPollStatusBundle(),
        )
      }
      else -> {
        poll.winners
          .takeUnless { it.isNullOrEmpty() }
          ?.let {
            ScreenTrackingDefinition(
              pageType = "hub",
              innerPageSubType = "pollwinner",
              contentSection2 = trackingItemId,
              competition = competition,
              screenNameSuffix = trackingPrefix,
            )
          }
      }
    }
  } else {
    // The title is inserted unchanged, so a POTW poll titled X gets the suffix
    // "potw/past-winners/X/".
    return ScreenTrackingDefinition(
      pageType = "hub",
      innerPageSubType = "previouswinners",
      contentSection2 = trackingItemId,
      competition = competition,
      screenNameSuffix = "${trackingPrefix}past-winners/${poll.title}/",
    )
  }
}
