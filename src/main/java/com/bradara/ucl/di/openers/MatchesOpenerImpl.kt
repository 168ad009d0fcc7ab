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
    override fun openMatches(competitionId: String?) {
        val fragment = createMatchesFragment(competitionId)
        navigator.navigateToFragment(fragment)
    }

    /**
     * The builder takes no required arguments; a null competitionId leaves the "competitionId" key
     * out of the bundle entirely.
     */
    override fun createMatchesFragment(competitionId: String?): MatchesFragment {
        val bundle =
            MatchesFragmentBuilder()
                .build().requireArguments()
                .apply {
                    competitionId?.let { putString("competitionId", it) }
                }
        val fragment = MatchesFragment()
        fragment.arguments = bundle
        return fragment
    }
}
