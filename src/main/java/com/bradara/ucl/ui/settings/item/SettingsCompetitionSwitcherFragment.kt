/*
 * Shows the supported competitions as a vertical list of tappable cards in Compose and lets the
 * user pick one. onCreateView inflates a shared Compose layout and renders the list inside the
 * current theme. Tapping a card stores that competition on the injected switcher and then rebuilds
 * the settings screens. onViewCreated sets the themed background and the title, and onDestroyView
 * drops the binding.
 */
package com.bradara.ucl.ui.settings.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.bradara.android.core.databinding.BaseComposeFragmentBinding
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.ucl.R
import com.bradara.ucl.theme.CompetitionSwitcher
import com.bradara.ucl.ui.settings.SettingsFragment
import com.bradara.android.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class SettingsCompetitionSwitcherFragment: Hilt_SettingsCompetitionSwitcherFragment() {

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher
    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    lateinit var themeProvider: ThemeProvider

    private var binding: BaseComposeFragmentBinding? = null


    /**
     * Draws one full-width card of button height with the title in the theme's text colour; a tap
     * anywhere on the card calls onClick. The inner Row call resolves to the Compose layout Row,
     * because its arguments do not fit this function's parameters.
     */
    @Composable
    private fun Row(
            title: String,
            onClick: () -> Unit
    ) {
        val boxModifier =
                Modifier
                        .fillMaxWidth()
                        .height(UefaTheme.sizes.components.buttonHeight)
                        .clickable { onClick() }

            Card(
                    modifier = boxModifier,
                    shape = MaterialTheme.shapes.large,
                    backgroundColor = UefaTheme.colors.neutrals.text01,
                    border = null,
                    elevation = 0.dp
            ) {
                Row(Modifier
                    .padding(UefaTheme.sizes.spacing.m), verticalAlignment = Alignment.CenterVertically) {

                    Text(
                            text = title,
                            color = UefaTheme.colors.neutrals.text05
                    )
                }
        }

    }

    private fun reloadScreen() {
        // Pop this screen and the settings screen, then add both again
        baseActivity.popBackStack()
        baseActivity.popBackStack()

        // The settings screen is added before this one so that the switcher ends up above it
        // again, in the same order as before the two pops.
        baseActivity.addContentFragment(SettingsFragment())
        baseActivity.addContentFragment(SettingsCompetitionSwitcherFragment())
    }

    @Composable
    fun ComposedContent(competitons: List<Competition>) {
        androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.Top) {
            // Draws one card per competition in list order, labelled with its code. An empty list
            // leaves an empty column.
            competitons.forEach { competition ->
                Row(competition.competitionCode) {
                    // The competition is stored before reloadScreen so that the fragments it
                    // creates are built with the newly chosen competition.
                    competitionSwitcher.currentCompetition = competition
                    reloadScreen()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment's container attaches the returned view
        // itself.
        binding = BaseComposeFragmentBinding.inflate(inflater, container, false)
        return binding?.root?.apply {
            findViewById<ComposeView>(R.id.composeView).setContent {
                UefaTheme(themeProvider.currentTheme) {
                    // The list is read from the configuration when the content is composed, so any
                    // later change to the list shows only after the view is rebuilt.
                    ComposedContent(UefaCoreConfiguration.get().supportedCompetitionList)
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the view hierarchy after the view
        // is destroyed. Later accesses use safe calls and do nothing while it is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The background id comes from the resources for the current theme, so it is looked up
        // again each time a view is created.
        binding?.container?.setBackgroundResource(uiResources.forCurrentTheme().settingsFragmentBackgroundId())

        val title = "Competition Switcher (Beta)"
        setTitle(title)
    }
}
