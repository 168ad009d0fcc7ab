/*
 * Serves the pollgames feature by routing match and player requests to the app's global openers
 * and showing a prize bottom sheet. The application id is read once from the remote settings
 * preroll entry when the object is built.
 */
package com.bradara.ucl.di

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.android.core.helper.ContextHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.pollgames.api.di.IPollgamesConfig
import com.bradara.ucl.ui.gaminghub.PrizeBottomSheetFragment

class PollgamesConfig(app: Application, remoteSettingsRepository: RSRepository) : IPollgamesConfig {
    /**
     * This is an empty string when there is no preroll entry or it has no application id. Later
     * changes to the settings are not picked up.
     */
    override val applicationId = remoteSettingsRepository.getPreroll(app)?.applicationId.orEmpty()

    override fun openMatchDetail(
        context: Context?,
        matchId: String,
        eventType: Int,
        groupId: String?,
    ) {
        // The context argument is not used; navigation goes through the globally configured
        // opener, always with false as the last flag. Without a group the app's competition is used.
        UefaCoreConfiguration.current.openers
            .matchDetailOpener
            .open(
                MatchDetailOpenerData(
                    matchId,
                    groupId ?: UefaCoreConfiguration.current.competitionId,
                    eventType,
                    false,
                ),
            )
    }

    override fun openPlayerDetail(
        context: Context?,
        playerId: String,
        name: String?,
    ) {
        // The context is ignored here too. The player opens with a single parameter set that holds
        // only the name, with the other two values null.
        UefaCoreConfiguration.current.openers.playerDetailOpener.openPlayerDetailForTeam(
            playerId,
            listOf(
                PlayerDetailParams(
                    name,
                    null,
                    null,
                ),
            ),
        )
    }

    override fun openPrizeBottomSheet(
        context: Context,
        competitionId: String,
    ) {
        // Nothing happens when the context cannot be resolved to a FragmentActivity.
        val activity: FragmentActivity = ContextHelper.getFragmentActivity(context) ?: return
        val bottomSheet = PrizeBottomSheetFragment()
        val args =
            Bundle().apply {
                // The competition id reaches the sheet only through this argument key.
                putString("ARG_COMPETITION_ID", competitionId)
            }
        bottomSheet.arguments = args
        // The sheet is shown with a null tag, so repeated calls each add another sheet.
        bottomSheet.show(activity.supportFragmentManager, null)
    }
}
