package com.bradara.android.core.service

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import com.bradara.android.core.helper.MatchStates
import com.bradara.android.core.R
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.component.data.MatchWinnerStateModel
import com.bradara.android.core.component.data.PlayerEventDataModelImpl
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.component.events.MatchEventsHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.android.core.ui.view.headsup.HeadsUpNotification

import kotlin.jvm.JvmStatic

/**
 * This object holds global state, so the visible match id and the enabled flag apply app-wide.
 */
@StabilityInferred(parameters = 0)
object HeadsUpNotificationService {
  /**
   * [currentlyVisibleMatchDetailId] is the current visible match (if it exist)
   * in order to avoid displaying a in-app notification for a match detail that are already displayed
   */
  @JvmStatic
  var currentlyVisibleMatchDetailId: String? = null

  /**
   * This flag allows to enable in-app notification behavior
   */
  @JvmStatic
  var isInAppNotificationEnabled: Boolean = true

  @JvmStatic
  fun displayNotificationIfNeeded(
    activity: BaseActivity, wrapper: MatchWrapper,
    matchDetailFragmentProvider: MatchDetailFragmentProvider?,
  ) {
    // If the wrapper contains a newer Goal, we will display the latest goal so we update the lastShownHeadsUpGoalEvent
    val lastGoal = if (isAbleToDisplayGoal(wrapper)) wrapper.scorerList.lastOrNull() else null
    // The goal is recorded as shown before the display checks, so it is not offered again even if
    // the notification is then suppressed.
    lastGoal?.let {
      wrapper.lastShownHeadsUpGoalEvent = it
    }

    if (isWrapperReadyForDisplay(currentlyVisibleMatchDetailId, wrapper, lastGoal) && isInAppNotificationEnabled) {
      // We reset the status here to avoid displaying twice the in-app notification
      wrapper.isLiveScoreUpdated = false

      // Build the additional text by prefilling.
      var scoreDataBuilder = StringBuilder(wrapper.homeTeam.displayName).append(" ")
      val homeScoreDataModel = wrapper.homeTeamScore
      val awayScoreDataModel = wrapper.awayTeamScore

      var score: Int? = null
      // Both scores stay null unless both teams' score models exist.
      var scoreAgainst: Int? = null

      if (homeScoreDataModel != null && awayScoreDataModel != null) {
        score = homeScoreDataModel.score
        scoreAgainst = awayScoreDataModel.score
      }

      // Display the score now
      if (score == null || scoreAgainst == null) {
        // Missing scores give "Home - Away"; otherwise the line reads, for example, "Home 2 - 1
        // Away".
        scoreDataBuilder.append("-")
      } else {
        scoreDataBuilder.append(score).append(" ").append("-").append(" ").append(scoreAgainst)
      }

      // Append to the end this line.
      scoreDataBuilder.append(" ").append(wrapper.awayTeam.displayName)

      var title: String? = null
      var additionalText: String? = null
      var primaryTeamDataModel: TeamDataModel? = null
      var secondaryTeamDataModel: TeamDataModel? = null

      // Priority is goal, then full time, then penalty shoot-out start; only one title is used.
      if (lastGoal != null) {
        title = activity.getString(R.string.core_lib_in_app_notification_title_goal)

        val teamData = lastGoal.playerTeaser
        if (!TextUtils.isEmpty(teamData.displayName)) {
          title += " " + teamData.displayName
        }
        additionalText = MatchWrapperHelper.getMinuteDisplayString(lastGoal.minute, lastGoal.injuryTime)
        // An empty minute text is passed rather than null when no minute string is produced.
        if (additionalText == null) {
          additionalText = ""
        }
        // Any team id other than the home team's falls back to the away team.
        primaryTeamDataModel = if (wrapper.homeTeam.id == lastGoal.teamId) {
          wrapper.homeTeam
        } else {
          wrapper.awayTeam
        }
      } else if (isAbleToDisplayFullTime(wrapper)) {
        title = activity.getString(R.string.core_lib_in_app_notification_title_full_time)
        primaryTeamDataModel = wrapper.homeTeam
        secondaryTeamDataModel = wrapper.awayTeam
        // The penalty text applies when either team has a penalty score.
        if (homeScoreDataModel?.penaltyScore != null || awayScoreDataModel?.penaltyScore != null) {
          val winnerAlias: String
          val winnerPenaltyScore: Int?
          val loserPenaltyScore: Int?

          if (wrapper.winner === MatchWinnerStateModel.HOME) {
            winnerAlias = wrapper.homeTeam.displayName
            winnerPenaltyScore = homeScoreDataModel?.penaltyScore
            loserPenaltyScore = awayScoreDataModel?.penaltyScore
          } else {
            winnerAlias = wrapper.awayTeam.displayName
            winnerPenaltyScore = awayScoreDataModel?.penaltyScore
            loserPenaltyScore = homeScoreDataModel?.penaltyScore
          }
          // If either value is missing, the plain score line is kept.
          if (winnerPenaltyScore != null && loserPenaltyScore != null) {
            // The winner's value comes first, for example 4-3, formatted with the app's locale.
            val penaltyScore = String.format(LanguageHelper.locale, "%d-%d", winnerPenaltyScore, loserPenaltyScore)
            scoreDataBuilder = StringBuilder(
              String.format(
                activity.getString(R.string.core_lib_in_app_notification_title_full_time_penalties),
                winnerAlias,
                penaltyScore
              )
            )
          }
        }
      } else if (isAbleToDisplayPenaltyShootOut(wrapper)) {
        title = activity.getString(R.string.core_lib_in_app_notification_title_penalty_begins)
        primaryTeamDataModel = wrapper.homeTeam
        secondaryTeamDataModel = wrapper.awayTeam
      }

      // The title stays null when no branch matched, and then nothing is shown.
      if (!TextUtils.isEmpty(title)) {
        // Display in-app notification with adequate information
        val target: Fragment? = if (matchDetailFragmentProvider != null) matchDetailFragmentProvider.getMatchDetailFragment(wrapper) else null
        val builder =
          HeadsUpNotification.with(activity)
            .setTitle(title)
            .setAdditionalText(scoreDataBuilder.toString())
            .setPrimaryTeam(primaryTeamDataModel)
            .setSecondaryTeam(secondaryTeamDataModel)
            .setMinute(additionalText)
            .setCompetitionId(wrapper.competitionId)
            .setTarget(target)

        builder.show()
      }
    }
  }

  private fun isAbleToDisplayGoal(currentWrapper: MatchWrapper): Boolean {
    val latestGoal = MatchEventsHelper.getLatestGoal(currentWrapper.scorerList)
    val lastShownPlayerEvent = currentWrapper.lastShownHeadsUpGoalEvent
    val latestGoalId = latestGoal?.getUniqueId()
    val lastShownEventId = lastShownPlayerEvent?.getUniqueId()

    // A goal counts only when it is within the display range for the current minute and is
    // strictly later than, with a different id from, the last one shown.
    return when {
      latestGoal == null -> false
      // Goals outside the display range are ignored
      !MatchEventsHelper.isMinuteWithinGoalDisplayRange(latestGoal, currentWrapper.currentMinute) -> false
      // It has not been shown before
      lastShownPlayerEvent == null -> true
      // If the latest goal is after the last shown goal, we know that it is bigger so we process it.
      // We need to avoid that the same goal is shown twice, so the ids are compared as well.
      latestGoal.compareTo(lastShownPlayerEvent) == 1 && latestGoalId != lastShownEventId -> true
      else -> false
    }
  }

  private fun isAbleToDisplayPenaltyShootOut(currentWrapper: MatchWrapper): Boolean =
    MatchStates.isInPenaltyShootOut(currentWrapper) && currentWrapper.isPhaseChanged

  private fun isAbleToDisplayFullTime(currentWrapper: MatchWrapper): Boolean =
    currentWrapper.status === MatchStatusModel.FINISHED && currentWrapper.isStatusChanged

  /**
   * @return true only if the wrapper need to be displayed using in-app notification:
   * This mean that :
   * - The wrapper is not already displayed
   * AND that the wrapper to display is either:
   * - a fulltime event
   * - a goal event
   * - a penalty shootout start
   * @param lastGoal is the latest goal fetched from [currentWrapper]
   * @param currentVisibleMatchDetails the id of the currently visible match detail
   */
  private fun isWrapperReadyForDisplay(
    currentVisibleMatchDetails: String?, currentWrapper: MatchWrapper, lastGoal: PlayerEventDataModelImpl?
  ): Boolean {
    // No notification for the match whose detail is already on screen, and only after a live score
    // update with a goal, full time or penalty shoot-out start.
    return currentWrapper.id != currentVisibleMatchDetails && currentWrapper.isLiveScoreUpdated
      && (isAbleToDisplayPenaltyShootOut(currentWrapper) || isAbleToDisplayFullTime(currentWrapper) || lastGoal != null)
  }

  interface MatchDetailFragmentProvider {
    /**
     * This method need to be implemented and should
     * return the correct [Fragment] used to display the match detail
     * @param wrapper the [MatchWrapper] used to display the match detail fragment
     * @return the match detail fragment
     */
    fun getMatchDetailFragment(wrapper: MatchWrapper?): Fragment?
  }
}
