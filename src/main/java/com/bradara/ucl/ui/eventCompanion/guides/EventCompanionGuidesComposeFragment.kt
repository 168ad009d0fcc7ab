/*
 * Shows the guides screen for one event companion competition and its active city. onCreate fills
 * the argument fields, which the lazily built view model and the screen then read. The screen
 * collects the view model's state flow, shows a translated message when there are no guides, and
 * hands card clicks back here to open an article.
 */
package com.bradara.ucl.ui.eventCompanion.guides

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides.EventCompanionGuidesScreen
import com.bradara.feature.core.navigation.toArticleDetailParams
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class EventCompanionGuidesComposeFragment : Hilt_EventCompanionGuidesComposeFragment() {
    @Arg
    lateinit var eventCompanionCompetitionId: String

    @Arg
    lateinit var activeCity: EventCompanionCity

    @Inject
    lateinit var viewModelAssistedFactory: EventCompanionGuidesViewModel.Factory

    /**
     * The factory lambda runs on first access and reads both lateinit arguments, so the arguments
     * must already be injected by then or the read throws.
     */
    val viewModel: EventCompanionGuidesViewModel by viewModels {
        EventCompanionGuidesViewModel.providesFactory(viewModelAssistedFactory, eventCompanionCompetitionId, activeCity)
    }

    @Inject
    lateinit var ecLanguageService: ECLanguageService

    @Composable
    override fun ScreenComponent() {
        // remember keeps the translated text across recompositions, so translate is not called
        // again on each one.
        val noGuidesText = remember { ecLanguageService.translate(competitionId = eventCompanionCompetitionId, hlsTranslation = ECStrings.GUIDE_TAB_EMPTY_MESSAGE) }
        // A card without params, or params that give no article, opens nothing.
        EventCompanionGuidesScreen(
            stateFlow = viewModel.stateFlow,
            noGuidesText = noGuidesText,
            uiResourcesProvider = uiResources
        ) { params ->
            params?.params?.toArticleDetailParams()?.let {
                // The opener is looked up from the current configuration at click time.
                UefaCoreConfiguration
                    .current
                    .openers
                    .articleDetailOpener
                    .open(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FragmentArgs fills the @Arg fields here, before the view model or screen reads them.
        EventCompanionGuidesComposeFragmentBuilder.injectArguments(this)
    }
}
