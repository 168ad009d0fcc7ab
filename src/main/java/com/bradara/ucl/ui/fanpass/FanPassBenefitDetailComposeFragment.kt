/*
 * Shows the detail of one Fan Pass benefit using a theme chosen by competition. The generated
 * builder fills both arguments in onCreate. ScreenComponent then reads them and passes them to the
 * benefit screen, along with an article slot that wraps the benefit's articles. Both back actions
 * pop the navigation back stack.
 */
package com.bradara.ucl.ui.fanpass

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.article.ArticlesScreen
import com.bradara.feature.fanpass.benefits.BenefitsDetailComponent
import com.bradara.feature.fanpass.benefits.FanPassBenefitDetailScreen
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment for rendering the Fan Pass benefit detail screen.
 */
@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class FanPassBenefitDetailComposeFragment : Hilt_FanPassBenefitDetailComposeFragment() {

    /**
     * A lateinit field, so reading it before injectArguments runs in onCreate throws.
     */
    @Arg
    lateinit var benefitId: String

    @Arg
    lateinit var competitionId: String

    @Inject
    lateinit var articleNavigationListener: ArticleNavigationListener

    @Composable
    override fun ScreenComponent() {
        // remember with no keys builds the theme once and reuses it on recomposition, so a later
        // change to competitionId would not change the theme.
        val theme = remember { themeForCompetition(themeProvider = themeProvider, competitionId = competitionId) }
        ProvideUefaTheme(theme = theme) {
            // The articleScreen lambda gets the article params and the loaded benefit from
            // FanPassBenefitDetailScreen, which lets the component above the articles be built
            // from that benefit.
            FanPassBenefitDetailScreen(
                benefitId = benefitId,
                competitionId = competitionId,
                articleScreen = { params, benefit ->
                    ArticlesScreen(
                        navigationListener = articleNavigationListener,
                        params = params,
                        onBackPressed = { findNavController().popBackStack() },
                        content = {
                            // Extra benefits have no detail component above the articles
                            if (!benefit.isExtraBenefit) {
                                BenefitsDetailComponent(benefit)
                            }
                        }
                    )
                },
                onBackPressed = { findNavController().popBackStack() }
            )
        }
    }

    override val isFullScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that both @Arg fields are set from the fragment's arguments
        // before the view is composed.
        FanPassBenefitDetailComposeFragmentBuilder.injectArguments(this)
    }
}
