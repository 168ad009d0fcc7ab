/*
 * Builds and opens the player ranking screen through the navigator. openScreen delegates to
 * createFragment, which uses the builder's bundle unchanged. navigateBack instead builds its own
 * fragment, sets tabToOpenFromLink to -1, and then navigates forward to it.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.ucl.ui.playerranking.PlayerRankingFragment
import com.bradara.ucl.ui.playerranking.PlayerRankingFragmentBuilder

class PlayerRankingOpenerImpl @Inject constructor(private val navigator: Navigator) : PlayerRankingOpener {

    override fun openScreen() {
        val playerRankingFragment = createFragment()
        navigator.navigateToFragment(playerRankingFragment)
    }

    override fun createFragment(): PlayerRankingFragment {
        val bundle = PlayerRankingFragmentBuilder().build().requireArguments()
        return PlayerRankingFragment().apply {
            arguments = bundle
        }
    }

    override fun navigateBack() {
        PlayerRankingFragmentBuilder().build().requireArguments().run {
            val bundle = this
            // This is the only place in the class that writes tabToOpenFromLink; the other two
            // paths leave it as the builder set it.
            bundle.putInt("tabToOpenFromLink", -1)
            navigator.navigateToFragment(PlayerRankingFragment().apply { arguments = bundle })
        }
    }
}
