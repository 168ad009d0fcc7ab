/*
 * Puts a team name and points pair onto the toolbar title and the points text. The name goes
 * through safeUrlDecoder before display, while the points string is shown unchanged.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeUrlDecoder

internal class TeamTitleAndPointsHandler(
    private val binding: UclfantasyFragmentMyTeamBinding
) : (Pair<String, String>) -> Unit {
    override fun invoke(nameAndPoints: Pair<String, String>) {
        val (name, points) = nameAndPoints
        binding.toolbar.title = name.safeUrlDecoder()
        binding.tvTotPts.text = points
    }
}
