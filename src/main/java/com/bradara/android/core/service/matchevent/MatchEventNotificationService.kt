/*
 * Turns match updates from a polling stream into in-app notifications and hands them out through a
 * channel. The constructor subscribes to the polling service, and each update is handled in its
 * own coroutine on the injected scope. The first matching branch of a `when` picks a penalty
 * shoot-out card, a full-time card, a goal alert or nothing. For goals, the `favouriteTeamId`,
 * `muted`, a settings content flag and the user's followed teams choose between an emotive goal
 * notification and a plain goal card. Every notification emitted from an update is recorded so
 * that later matching ones are dropped. Something must receive from `notificationChannel`, because
 * each send suspends until a receiver takes the value.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.helper.MatchStates
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.matchnofication.GoalInAppNotificationData
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.doScoresMatchEvents
import com.bradara.android.core.helper.isFirstEventOwnGoal
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.component.data.MatchWinnerStateModel
import com.bradara.uel.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class MatchEventNotificationService(
    matchPollingService: MatchPollingService,
    private val coroutineScope: CoroutineScope,
    private val matchEventNotificationBuilder: MatchEventNotificationBuilder,
    private val preferences: Preferences,
    private val settingsHelper: SettingsHelperV2
) {

    /**
     * Read once per goal update, where it decides whether the emotive path (isFav) is taken.
     */
    var favouriteTeamId: String? = null
    /**
     * Checked only on the emotive goal path; full-time, penalty and plain goal cards are still
     * emitted while muted.
     */
    var muted = false
    /**
     * Every notification emitted from a match update is added here and nothing in this class
     * removes entries. Duplicate checks therefore compare against all of them since construction.
     */
    private val pendingNotifications = ArrayList<MatchNotification>()
    /**
     * Created with no capacity argument, so it is a rendezvous channel: `send` suspends until a
     * collector receives the value.
     */
    val notificationChannel = Channel<MatchNotification>()

    /**
     * Subscribing at construction means updates start flowing as soon as the singleton is created,
     * with no separate start call.
     */
    init {
        val disposable = CompositeDisposable()
        disposable.add(observeMatches(matchPollingService))
    }

    /**
     * `doOnError` only logs. The empty error consumer keeps the error from being rethrown, but per
     * RxJava rules the stream ends after an error and no later updates arrive.
     */
    private fun observeMatches(matchPollingService: MatchPollingService) =
        matchPollingService.observeAllMatches()
            .doOnError { throwable ->
                Timber.tag(MatchEventNotificationService::class.toString()).e(
                    throwable,
                    "Couldn't subscribe to matches"
                )
            }
            .subscribe({ processMatchUpdate(it) }, { })

    /**
     * Sends straight to the channel without `isDuplicate` and without recording it in
     * `pendingNotifications`, so later checks never see it.
     */
    fun sendNotification(notification: EmotiveGoalNotification) {
        coroutineScope.launch {
            notificationChannel.send(notification)
        }
    }

    /**
     * Branch order matters. An update that is both in a shoot-out and finished, or finished with
     * scorers, yields only the earlier branch's card. Each branch also requires
     * `isLiveScoreUpdated`, so updates without fresh live scores produce nothing.
     */
    private fun processMatchUpdate(matchWrapper: MatchWrapper) {
        coroutineScope.launch {
            val notification: MatchNotification = when {
                // Phase has just changed: penalty shoot-out notification
                MatchStates.isInPenaltyShootOut(matchWrapper) && matchWrapper.isPhaseChanged && matchWrapper.isLiveScoreUpdated -> {
                    // The body falls back to "Home - Away" when either score is missing; see
                    // `buildPenaltyNotificationBody`.
                    PenaltyShootOutInAppNotification(
                        wrapper = matchWrapper,
                        notification = HeadsUpNotificationData(
                            title = ComposeStringBuilder(R.string.core_lib_in_app_notification_title_penalty_begins),
                            additionalText = buildPenaltyNotificationBody(matchWrapper),
                            primaryTeam = matchWrapper.match.homeTeam,
                            secondaryTeam = matchWrapper.match.awayTeam,
                            competitionId = matchWrapper.match.competitionId
                        )
                    )
                }

                /**
                 * The match has just finished
                 */
                matchWrapper.status == MatchStatusModel.FINISHED &&
                        matchWrapper.isStatusChanged && matchWrapper.isLiveScoreUpdated -> {
                    // The body may be replaced by the penalty-result string when penalty scores
                    // exist; see `buildFullTimeNotificationBody`.
                    FullTimeInAppNotification(
                        wrapper = matchWrapper,
                        notification = HeadsUpNotificationData(
                            title = ComposeStringBuilder(R.string.core_lib_in_app_notification_title_full_time),
                            additionalText = buildFullTimeNotificationBody(matchWrapper),
                            primaryTeam = matchWrapper.match.homeTeam,
                            secondaryTeam = matchWrapper.match.awayTeam,
                            competitionId = matchWrapper.match.competitionId
                        )
                    )
                }

                matchWrapper.scorerList.isNotEmpty() && matchWrapper.isLiveScoreUpdated -> {
                    // Copies the mutable property into a local so the `isFav` comparison uses a
                    // single value for this update.
                    val favoriteTeamId = favouriteTeamId
                    // The goals are in time order: the latest is the last
                    val goal = matchWrapper.scorerList.last()

                    // A null minute on the last goal becomes 0.
                    val lastGoalMinute = matchWrapper.scorerList.lastOrNull()?.minute ?: 0
                    val liveData = matchWrapper.liveScore
                    // When `liveScore` exists, its minute is used even if that minute is null. The
                    // null then becomes 0 below, so the recency check passes.
                    val currentMinute =
                        if (liveData != null) liveData.minute else matchWrapper.match.minute

                    // Check if the latest goal was scored within the last 5 minutes
                    val isInLast5Minutes = (lastGoalMinute + 5) >= (currentMinute ?: 0)

                    val isEnabled = !muted
                    // All three conditions must hold. Otherwise the outer `when` falls to its
                    // `else` and no goal alert of either kind is produced.
                    val canSend = isInLast5Minutes && MatchStates.isBallInPlay(matchWrapper) && matchWrapper.doScoresMatchEvents()

                    // Teams the user follows
                    val followedTeamsList = preferences.getFollowedTeams().toList()
                    val matchDetailsForUser = matchWrapper.match
                    // Decides between the emotive path and the plain goal card below.
                    val isFav = matchDetailsForUser.id == favoriteTeamId

                    // True if any followed team is the home or away team of this match; null
                    // entries in the followed list are skipped.
                    val userIsFollowingOneOfTeams =
                        followedTeamsList.filterNotNull()
                            .any { it.id == matchDetailsForUser.homeTeam.id || it.id == matchDetailsForUser.awayTeam.id }
                    // True if a followed team's id equals the `teamId` of the last scorer entry.
                    // For an own goal this is whatever `teamId` that entry carries.
                    val userIsFollowingScoringTeams =
                        followedTeamsList.filterNotNull()
                            .any { it.id == matchWrapper.scorerList.lastOrNull()?.teamId }

                    val competitionId = matchWrapper.match.competitionId

                    when {
                        // Goal is recent and the match qualifies for a goal alert
                        canSend -> {
                            when {

                                // The emotive notification needs the GOAL_CELEBRATION content to
                                // exist for this competition with `enabled == true`, and `muted`
                                // to be false. A missing content entry (null) counts as disabled.
                                isFav -> {
                                    if (settingsHelper.getContent(
                                            contentType = CoreContent.Type.GOAL_CELEBRATION,
                                            competitionId = competitionId
                                        )?.enabled == true && isEnabled
                                    ) {

                                        // A user who follows neither team gets every goal. A user
                                        // who follows at least one team gets only goals whose
                                        // scorer `teamId` is followed.
                                        when {
                                            // User follows one of the teams: only goals of a followed team count
                                            userIsFollowingOneOfTeams -> {
                                                if (userIsFollowingScoringTeams) {
                                                    matchEventNotificationBuilder.buildEmotiveGoalNotification(
                                                        wrapper = matchWrapper,
                                                        goalData = goal
                                                    )
                                                } else {
                                                    NothingToBeDisplayed
                                                }

                                            }

                                            else -> {
                                                matchEventNotificationBuilder.buildEmotiveGoalNotification(
                                                    wrapper = matchWrapper,
                                                    goalData = goal
                                                )
                                            }
                                        }
                                    } else {
                                        NothingToBeDisplayed
                                    }
                                }

                                else -> {
                                    // Same entry as `goal` above: the last, most recent scorer.
                                    val scoringGoal = matchWrapper.scorerList.last()
                                    val scoringTeam = scoringGoal.let {
                                        // Example: home id "1", away id "2", goal `teamId` "1`. If
                                        // `isFirstEventOwnGoal()` is true, home id equals the
                                        // `teamId`, so the away team is credited; otherwise the
                                        // home team is.
                                        when {
                                            // An own goal counts for the other team
                                            matchWrapper.isFirstEventOwnGoal() ->
                                                if (matchWrapper.match.homeTeam.id != it.teamId) matchWrapper.match.homeTeam
                                                else matchWrapper.match.awayTeam
                                            matchWrapper.match.homeTeam.id == it.teamId -> matchWrapper.match.homeTeam
                                            else -> matchWrapper.match.awayTeam
                                        }
                                    }

                                    val title =
                                        ComposeStringBuilder(
                                            R.string.core_lib_in_app_notification_scores_text,
                                            scoringTeam.displayName
                                        )


                                    // Either score missing makes `body` null, so the card shows
                                    // only the title.
                                    val homeScore = matchWrapper.homeTeamScore?.score
                                    val awayScore = matchWrapper.awayTeamScore?.score
                                    // If `formatMinute` returns null, the minute part becomes
                                    // empty and the body ends in "()".
                                    val scoringMinute =
                                        MatchWrapperHelper.formatMinute(
                                            minute = scoringGoal.minute,
                                            injuryTime = scoringGoal.injuryTime,
                                            hasSpacesBetweenParts = true
                                        ) ?: ""
                                    // Example: home "Lions", away "Tigers", scores 2 and 1 give
                                    // "Lions 2 - 1 Tigers (<formatted minute>)".
                                    val body =
                                        if (homeScore != null && awayScore != null) {
                                            matchWrapper.match.let {
                                                "${it.homeTeam.displayName} $homeScore - $awayScore ${it.awayTeam.displayName} ($scoringMinute)"
                                            }
                                        } else {
                                            null
                                        }

                                    // Takes the first of small, medium and big logo URLs that is
                                    // neither null nor empty. If all three fail, the icon is null.
                                    val logo = listOf(
                                        scoringTeam.logoUrl,
                                        scoringTeam.mediumLogoUrl,
                                        scoringTeam.bigLogoUrl
                                    )
                                        .firstOrNull { url ->
                                            !url.isNullOrEmpty()
                                        }

                                    val trackingModel = CardTrackingModel.Builder(matchWrapper.match.id)
                                        .apply {
                                            name = "Live goal alert"
                                            category = "in app notification"
                                            variant =
                                                "${matchWrapper.match.homeTeam.displayName}-${matchWrapper.match.awayTeam.displayName}"
                                            // The competition id string parsed as an integer, for
                                            // example "12" gives 12. A non-numeric id gives null
                                            // instead of throwing.
                                            index = competitionId.toIntOrNull()
                                        }.build()

                                    GoalInAppNotification(
                                        wrapper = matchWrapper,
                                        goalData = scoringGoal,
                                        data = GoalInAppNotificationData(
                                            icon = logo,
                                            title = title,
                                            body = body,
                                            competitionId = competitionId
                                        ),
                                        tracking = trackingModel
                                    )
                                }
                            }
                        }

                        else -> {
                            // Goal is not recent or the match does not qualify for a goal alert
                            NothingToBeDisplayed
                        }
                    }
                }

                else -> NothingToBeDisplayed
            }

            // The item is added to `pendingNotifications` before the suspending `send`. A second
            // update arriving while this send waits for a collector is therefore already seen as a
            // duplicate.
            if (notification !is NothingToBeDisplayed) {
                if (!isDuplicate(notification)) {
                    pendingNotifications.add(notification)
                    notificationChannel.send(notification)
                }
            }
        }
    }

    /**
     * Goal cards are matched by goal id, so each goal gets at most one goal card.
     * Other kinds use MatchWrapper equality. Any unlisted type counts as a
     * duplicate and is never sent.
     */
    private fun isDuplicate(notification: MatchNotification): Boolean {
        return when (notification) {
            is GoalInAppNotification -> {
                // Matches against earlier goal cards and against recorded emotive notifications
                // with the same id. Emotive ones pushed through `sendNotification` are not
                // recorded, so they are not compared.
                pendingNotifications.filterIsInstance<GoalInAppNotification>()
                    .any { it.goalData.getUniqueId() == notification.goalData.getUniqueId() } ||
                        pendingNotifications.filterIsInstance<EmotiveGoalNotification>()
                            .any { it.uniqueId == notification.goalData.getUniqueId() }
            }

            is FullTimeInAppNotification -> {
                // Uses `MatchWrapper` `==`, so whatever equality that type defines decides whether
                // two full-time cards are the same.
                pendingNotifications.filterIsInstance<FullTimeInAppNotification>()
                    .any { it.wrapper == notification.wrapper }
            }

            is EmotiveGoalNotification -> {
                // Emotive notifications are compared only with other recorded emotive ones, not
                // with goal cards.
                pendingNotifications.filterIsInstance<EmotiveGoalNotification>()
                    .any { it.uniqueId == notification.uniqueId }
            }

            is PenaltyShootOutInAppNotification -> {
                // Like the full-time case, this relies on `MatchWrapper` equality.
                pendingNotifications.filterIsInstance<PenaltyShootOutInAppNotification>()
                    .any { it.wrapper == notification.wrapper }
            }

            else -> true
        }
    }

    /**
     * Builds "Home H - A Away", for example "Lions 1 - 1 Tigers". If either team score object or
     * either score is missing, it builds "Lions - Tigers" instead.
     */
    private fun buildPenaltyNotificationBody(matchWrapper: MatchWrapper): ComposeStringBuilder {
        val body = ComposeStringBuilder(matchWrapper.match.homeTeam.displayName)
        body.addString(" ")
        val homeTeamScore = matchWrapper.homeTeamScore
        val awayTeamScore = matchWrapper.awayTeamScore
        // Null unless both team score objects exist. A present object with a null `score` still
        // leads to the "-" form.
        val homeScore: Int?
        val awayScore: Int?
        if (homeTeamScore != null && awayTeamScore != null) {
            homeScore = homeTeamScore.score
            awayScore = awayTeamScore.score
        } else {
            homeScore = null
            awayScore = null
        }
        if (homeScore != null && awayScore != null) {
            body.addString(homeScore.toString())
            body.addString(" ")
            body.addString("-")
            body.addString(" ")
            body.addString(awayScore.toString())
        } else {
            body.addString("-")
        }
        body.addString(" ")
        body.addString(matchWrapper.match.awayTeam.displayName)
        return body
    }

    /**
     * Starts from the same "Home H - A Away" text as the penalty body. If either team has a
     * penalty score, the text is then replaced by the penalty-result resource string.
     */
    private fun buildFullTimeNotificationBody(matchWrapper: MatchWrapper): ComposeStringBuilder {
        // `var` because the builder may be swapped for the penalty-result builder further down.
        var body = ComposeStringBuilder(matchWrapper.match.homeTeam.displayName)
        body.addString(" ")
        val homeTeamScore = matchWrapper.homeTeamScore
        val awayTeamScore = matchWrapper.awayTeamScore
        val homeScore: Int?
        val awayScore: Int?
        if (homeTeamScore != null && awayTeamScore != null) {
            homeScore = homeTeamScore.score
            awayScore = awayTeamScore.score
        } else {
            homeScore = null
            awayScore = null
        }
        if (homeScore != null && awayScore != null) {
            body.addString(homeScore.toString())
            body.addString(" ")
            body.addString("-")
            body.addString(" ")
            body.addString(awayScore.toString())
        } else {
            body.addString("-")
        }
        body.addString(" ")
        body.addString(matchWrapper.match.awayTeam.displayName)

        // A penalty shoot-out took place: replace the body with the shoot-out result
        if (homeTeamScore?.penaltyScore != null
            || awayTeamScore?.penaltyScore != null
        ) {
            // Only `MatchWinnerStateModel.HOME` picks the home side. Any other winner value,
            // including a draw or none, credits the away team.
            val winnerTeam: String
            val winnerScore: Int?
            val loserScore: Int?

            when (matchWrapper.winner) {
                MatchWinnerStateModel.HOME -> {
                    winnerTeam = matchWrapper.match.homeTeam.displayName
                    winnerScore = homeTeamScore?.penaltyScore
                    loserScore = awayTeamScore?.penaltyScore
                }

                else -> {
                    winnerTeam = matchWrapper.match.awayTeam.displayName
                    winnerScore = awayTeamScore?.penaltyScore
                    loserScore = homeTeamScore?.penaltyScore
                }
            }

            // Both penalty scores must be present. Example: winner HOME with penalties 5 and 4
            // passes the home name and "5-4", formatted with the app locale. If either penalty
            // score is null, the plain score body is kept.
            if (winnerScore != null && loserScore != null) {
                body = ComposeStringBuilder(
                    R.string.core_lib_in_app_notification_title_full_time_penalties,
                    winnerTeam,
                    String.format(LanguageHelper.getLocale(), "%d-%d", winnerScore, loserScore)
                )
            }
        }
        return body
    }
}
