/*
 * Turns a PlayerCaseError into a translated warning and shows it on the fragment, placed by the
 * fragment's inset.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerCaseError
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData
import com.bradara.gaminghub.uclfantasy.framework.ui.team.showMessage

/** Tells the user on [fragment] why [player] could not be put in the team ([error]). */
fun addPlayerErrorPopup(error: PlayerCaseError, fragment: SystemInsetAwareFragment, player: Player) {
    // The when is an expression, so every PlayerCaseError value needs a message here, or the code
    // won't compile.
    val message = when (error) {
        PlayerCaseError.ALREADY_ADDED ->
            fragment.getString(R.string.uclfantasy_add_player_already_added, player.pDName.orEmpty())
        // The position name comes from the player's skill index, and it is empty when no skill
        // matches that index.
        PlayerCaseError.POSITION_FULL ->
            fragment.getString(
                R.string.uclfantasy_add_player_position_full,
                getSkillBasedOnIndex(player.skill)?.fullName.orEmpty()
            )
    }
    // Both cases are shown the same way, as a warning.
    fragment.showMessage(MessageData.warning(message), fragment.inset)
}
