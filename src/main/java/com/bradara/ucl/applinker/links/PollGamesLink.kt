/*
 * Contributes one AppLink to the Hilt singleton set of links, and it opens a player-of-the-week or
 * goal poll game. A universal link matches when its destination is "POLLGAMES". A push link
 * matches when its type is in pollTypes. When opened, the link reads the poll type and competition
 * phase from the push params or the URL groups, then maps the type to a poll kind. It then hands
 * the competition id and phase to GameOpener in a Bundle, after setting
 * onboardingFlowManager.isPermissionRequested.
 */
package com.bradara.ucl.applinker.links

import android.content.Context
import android.os.Bundle
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.gaminghub.gotw.GotwGameIds
import com.bradara.gaminghub.potw.PotwGameIds
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
class PollGamesLink {
    /**
     * Push-link types that the push matcher accepts; both values are also mapped to a poll kind in
     * openAction.
     */
    val pollTypes = listOf("POLLS_POTW", "POLLS_GOTW")

    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: RSRepository,
        @ApplicationContext appContext: Context,
        onboardingFlowManager: OnboardingFlowManager,
        gameOpener: GameOpener,
    ): AppLink {
        // Slashes are removed from the extracted poll type, so a URL group "goal-of-the-week/"
        // becomes "goal-of-the-week" before the mapping below.
        return AnyAppLink(
            100,
            "POLLGAMES",
            CoreContent.Type.POLLGAMES,
            { it?.destination == "POLLGAMES" },
            { it?.type in pollTypes },
            rsRepository,
            openAction = { output, trackingParams, coreContent ->
                val type = when (output) {
                    is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["type"]
                    is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["pollType"]
                }?.replace("/", "")
                val competitionId = output.competitionId
                onboardingFlowManager.isPermissionRequested = true

                val phase = when (output) {
                    is UniversalLinkAppLinkerOutput -> {
                        val competitionSlug = output.universalLink.groupNameValues["competitionSlug"]
                        // Finds the competition by id, then returns the first phase key whose slug
                        // list contains the URL slug; e.g. {"GROUP": ["abc"]} with slug "abc"
                        // gives "GROUP". The result is null if the competition or its map is
                        // missing or no slug matches.
                        rsRepository.getAllCompetitions().firstOrNull { it.competitionId == competitionId }?.competitionSlugsByPhase?.firstNotNullOfOrNull { entry ->
                            if (entry.value.any { it == competitionSlug }) {
                                entry.key
                            } else {
                                null
                            }
                        }
                    }
                    is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["phase"]
                }

                if (type != null && competitionId.isNotEmpty()) {
                    // Nothing opens without a type and a non-empty competition id; unrecognised
                    // type strings map to UNKNOWN.
                    val pollType = when (type) {
                        "POLLS_POTW",
                        "player-of-the-week" -> PollInfo.Type.POTW
                        "POLLS_GOTW",
                        "goal-of-the-week",
                        "goal-of-the-tournament",
                        "goal-of-the-round" -> PollInfo.Type.GOT
                        else -> PollInfo.Type.UNKNOWN
                    }
                    // The phase may be null here, for example when no slug matched or a push link
                    // has no "phase" param, and it is still put under the "phase" key.
                    val bundle = Bundle().apply {
                        putString("competitionId", competitionId)
                        putString("phase", phase)
                    }
                    // Only POTW and GOT open a game; UNKNOWN falls through with no action.
                    when (pollType) {
                        PollInfo.Type.POTW -> {
                            Timber.d("Opening $type from link")
                            // The target game is picked per competition, so the same link type
                            // opens a different game for each competitionId.
                            gameOpener.open(PotwGameIds.forCompetition(competitionId), bundle)
                        }
                        PollInfo.Type.GOT -> {
                            Timber.d("Opening $type from link")
                            gameOpener.open(GotwGameIds.forCompetition(competitionId), bundle)
                        }
                        else -> {}
                    }
                }
            },
        )
    }
}
