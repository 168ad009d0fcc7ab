/*
 * Shows the back of a fan pass as a Compose screen for one competition. Hilt injects the
 * competition helper and FragmentArgs injects competitionId, which onCreate fills before
 * ScreenComponent or onResume read it. The screen uses the competition's theme, opens articles
 * from the support and conditions links, and pops the back stack on close. It records a screen
 * view each time the fragment resumes.
 */
package com.bradara.ucl.ui.fanpass

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.fanpass.backofthepass.FanPassBackScreen
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class FanPassBackComposeFragment : Hilt_FanPassBackComposeFragment() {

    /**
     * Set from the fragment arguments in onCreate, so reading it before then throws because it is
     * lateinit.
     */
    @Arg
    lateinit var competitionId: String

    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FanPassBackComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun ScreenComponent() {
        // remember computes the theme once when the composable enters the composition and keeps it
        // across recompositions.
        val competitionTheme = remember { themeForCompetition(themeProvider, competitionId) }
        ProvideUefaTheme(competitionTheme) {
            FanPassBackScreen(
                competitionId = competitionId,
                onSupportClick = ::openArticle,
                onConditionsClick = ::openArticle,
                onCloseClicked = { navigator.popBackStack() }
            )
        }
    }

    override fun showsToolbar(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another view, and the competition
        // is looked up from competitionId each time.
        trackScreenWithConfig(
            application = requireContext().applicationContext as Application,
            trackingScreen = ScreenTrackingDefinition(
                pageType = "pass",
                innerPageSubType = "",
                contentSection2 = "back",
                contentSection3 = "spectators",
                screenContentType = CoreContent.Type.FAN_PASS,
                competition = competitionGetterHelper.getCompetition(competitionId),
                screenNameSuffix = "spec/fanpass/back/",
            ),
        )
    }

    /**
     * Handles both the support and the conditions links: the article id becomes the opener's tag
     * and the bottom bar is hidden.
     */
    private fun openArticle(articleId: String) {
        // If build() returns null, the method returns without opening anything.
        UefaCoreConfiguration.get()
            .openers
            .articleDetailOpener
            .open(
                ArticleDetailParams.Builder().apply {
                    this.tag = articleId
                    this.displayBottomBar = false
                }.build() ?: return
            )
    }
}
