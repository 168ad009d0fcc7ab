/*
 * Opens the matches screen for one competition: openMatches hands the fragment from
 * createMatchesFragment to navigateToFragment. The create method can also be used on its own.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.matchesScreen.MatchesFragment
import com.bradara.ucl.ui.matchesScreen.MatchesFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchesOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : MatchesOpener {
    override fun openMatches(competitionId: String) {
        val fragment = createMatchesFragment(competitionId)
        navigator.navigateToFragment(fragment)
    }

    /**
     * The builder takes no required arguments; competitionId is put in the bundle under
     * "competitionId".
     */
    override fun createMatchesFragment(competitionId: String): MatchesFragment {
        val bundle =
            MatchesFragmentBuilder()
                .build().requireArguments()
                .apply {
                    // Written after build, so the key must match the one the fragment reads. A
                    // competitionId such as "1" is stored as the string "1", with no conversion.
                    putString("competitionId", competitionId)
                }
        val fragment = MatchesFragment()
        fragment.arguments = bundle
        return fragment
    }
}
