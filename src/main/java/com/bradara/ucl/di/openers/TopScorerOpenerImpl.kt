/*
 * Creates the top scorer screen for a competition and opens it through the navigator.
 * createTopScorerFragment attaches the builder's bundle for the competition id, unchanged, to a
 * new fragment, and openTopScorer navigates to that result.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.ucl.ui.topscorer.TopScorerFragment
import com.bradara.ucl.ui.topscorer.TopScorerFragmentBuilder
import javax.inject.Singleton

@Singleton
class TopScorerOpenerImpl @Inject constructor(
        private val navigator: Navigator
) : TopScorerOpener {

    override fun openTopScorer(competitionId: String) {
        navigator.navigateToFragment(createTopScorerFragment(competitionId))
    }

    override fun createTopScorerFragment(competitionId: String): TopScorerFragment {
        return TopScorerFragmentBuilder(competitionId).build().requireArguments().run {
            TopScorerFragment().apply {
                arguments = this@run
            }
        }
    }

}
