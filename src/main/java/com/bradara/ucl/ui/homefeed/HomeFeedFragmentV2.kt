/*
 * Hosts the home feed Compose screen in a fragment and supplies its callbacks from injected
 * dependencies. When the screen asks for the switcher, the switcher opens on the child fragment
 * manager. When the screen asks for an info prompt, the fragment first checks whether the current
 * competition's gender is in the first-start set stored in preferences, and starts the onboarding
 * flow if it is not. It then shows the prompt as a bottom sheet on the activity's fragment
 * manager.
 */
package com.bradara.ucl.ui.homefeed

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.homefeed.presentation.HomeFeedScreen
import com.bradara.feature.homefeed.presentation.models.InfoPromptData
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import com.bradara.ucl.ui.onboarding.dialogs.info.InfoPromptBottomSheetFragment
import com.bradara.ucl.ui.onboarding.dialogs.info.InfoPromptBottomSheetFragmentBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class HomeFeedFragmentV2 : Hilt_HomeFeedFragmentV2() {

    @Inject
    lateinit var coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var onboardingFlowManager: OnboardingFlowManager

    @Composable
    override fun ScreenComponent() {
        // The screen asks for the switcher on the child fragment manager, and hands each info
        // prompt it gets from its view model; only a prompt ready to show is shown.
        HomeFeedScreen(
            componentSwitcher = { _, _ ->
                ComponentSwitcherDelegate.openSwitcher(childFragmentManager)
            },
            renderInfoPromptBottomSheet = renderPrompt@{ prompt ->
                val data = prompt as? InfoPromptData ?: return@renderPrompt
                // The genders for which a first start has already been recorded.
                val alreadyDisplayed = Gender.fromStringSet(UclPreferences.getFirstStartSet(requireContext()))
                // Only the first gender of the current competition is checked. The competition
                // must list at least one gender, because first() throws on an empty list.
                val competition = competitionSwitcher.getCompetition().gender.first()

                if (competition !in alreadyDisplayed) {
                    // The flow gets the fragment's lifecycle scope, so whatever it launches there
                    // ends with this fragment's lifecycle.
                    onboardingFlowManager.startFlow(
                        scope = lifecycleScope,
                        gender = competition,
                    )
                }

                // The prompt is built and shown whether or not the onboarding flow was started
                // just above.
                val builder = InfoPromptBottomSheetFragmentBuilder(data.infoPromptFragmentData)
                val fragment = builder.build()
                // Shown on the activity's fragment manager with no tag, unlike the switcher, which
                // uses the child fragment manager.
                fragment.show(requireActivity().supportFragmentManager, null)
            }
        )
    }
}
