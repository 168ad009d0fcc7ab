/*
 * Shows the ticketing page for one competition inside a Compose screen fragment. The competition
 * id comes from fragment arguments, while the tracking config and article opener come from Hilt
 * injection. onCreate fills the argument before ScreenComponent reads it. The composable links the
 * screen's callbacks to navigation: an article click opens article detail, a team click opens
 * ticketing team details through the global openers, and back pops the navigator stack.
 */
package com.bradara.ucl.ui.ticketing

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.ticketing.TicketingPageScreen
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class TicketingComposeFragment : Hilt_TicketingComposeFragment() {

    @Arg
    lateinit var competitionId: String

    @Inject
    lateinit var trackingConfig: TrackingConfig

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills competitionId from the fragment arguments, so it must run before composition
        // reads the lateinit field.
        TicketingComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun ScreenComponent() {
        val dependencies = LocalDependenciesProvider.current
        // Recomputed on each recomposition from the competitionId's theme identifiers. It is used
        // only as the key for loadFromList below, whose result must be a CoreUiResources or the
        // cast throws.
        val themeKey = dependencies.themeProvider.themeIdentifierProvider.identifierForCompetition(
            competitionId,
            null,
            null,
        )

        // Both click handlers build ArticleDetailParams with the banner hidden, and they navigate
        // only when build() returns non-null.
        TicketingPageScreen(
            competitionId = competitionId,
            onArticleClicked = {
                val params = ArticleDetailParams.Builder().apply {
                    // The qualified this is needed because, inside apply, a bare competitionId
                    // would refer to the builder's own property.
                    this.competitionId = this@TicketingComposeFragment.competitionId
                    this.articleId = it
                    this.hideBanner = true
                }.build()
                if (params != null) {
                    articleDetailOpener.open(params)
                }
            },
            onTeamClicked = { team, articleTag ->
                val params = ArticleDetailParams.Builder().apply {
                    this.competitionId = this@TicketingComposeFragment.competitionId
                    // Team clicks fill the tag, not an article id, and the resulting params go to
                    // the team details opener along with the team.
                    this.tag = articleTag
                    this.hideBanner = true
                }.build()
                if (params != null) {
                    UefaCoreConfiguration.current.openers.ticketingTeamDetailsOpener.openTicketingTeamDetails(
                        params,
                        team = team,
                    )
                }
            },
            onBackPressed = { navigator.popBackStack() },
            uiResources = dependencies.uiResources.loadFromList(themeKey) as CoreUiResources,
            trackingConfig = trackingConfig,
        )
    }
}
