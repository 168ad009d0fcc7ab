/*
 * Navigates to a new player detail fragment when a non-empty competitionId is given and the
 * player-detail setting for the first params' competition is enabled, unless teamId is non-null
 * and equals that competition's invitee team. The match id is added to the fragment arguments only
 * when present.
 */
package com.bradara.feature.playerdetail

import androidx.fragment.app.Fragment
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.player.PlayerDetailFragment
import com.bradara.android.core.ui.player.PlayerDetailFragmentBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.PlayerDetailOpener

class PlayerDetailOpenerImpl(
    private val navigator: Navigator,
    private val settingsHelperV2: SettingsHelperV2,
    private val competitionGetterHelper: CompetitionGetterHelper

) : PlayerDetailOpener {

    override fun openPlayerDetail(
        competitionId: String?,
        matchId: String?,
        playerDetailParams: List<PlayerDetailParams>,
        teamId: String?
    )
    {
        // Empty params pass a null competition id to the settings lookup; a missing content entry
        // or missing enabled flag counts as disabled.
        val settingValue= settingsHelperV2.getContent(CoreContent.Type.PLAYER_DETAIL, playerDetailParams.firstOrNull()?.competitionId)?.enabled ?: false
        if (!competitionId.isNullOrEmpty()&& settingValue)
        {
            val invitee = competitionGetterHelper.getCompetition(playerDetailParams.firstOrNull()?.competitionId).invitee
            // Example: teamId "A" with invitee team "A" skips navigation; a null teamId always
            // navigates, even without an invitee.
            if (invitee?.teamId != teamId || teamId==null) {
                // The fragment takes the competition and the player: callers pass the player id
                // first (in competitionId) and the competition in the params.
                val args = PlayerDetailFragmentBuilder(playerDetailParams.firstOrNull()?.competitionId.orEmpty(), competitionId).build().requireArguments()
                if (matchId != null) {
                    args.putString("matchId", matchId)
                }
                val fragment: Fragment = PlayerDetailFragment()
                fragment.arguments = args

                // Make calls to the navigator
                navigator.navigateToFragment(fragment)
            }
        }
    }

    override fun openPlayerDetailForTeam(
        competitionId: String?,
        playerDetailParams: List<PlayerDetailParams>
    ) {
        // With a null teamId the invitee check always passes, so only the setting and
        // competitionId decide this path.
        openPlayerDetail(competitionId,null,playerDetailParams,null)
    }
}
