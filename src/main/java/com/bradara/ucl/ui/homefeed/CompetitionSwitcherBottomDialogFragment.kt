/*
 * Lists the app's supported competitions in a bottom sheet and switches the current competition.
 * onCreateDialog hands the new dialog to CompetitionSwitcherShowListener. onCreateView turns every
 * supported competition into an item with its code as id and title and its logo as icon. A tap
 * looks the competition up again by that code and passes it to CompetitionSwitcher.
 */
package com.bradara.ucl.ui.homefeed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.competition.CompetitionItemModel
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The bottom sheet listing the supported competitions. Picking one makes it the current
 * competition; the sheet stays open so the list redraws in the new competition's theme.
 */
@FragmentWithArgs
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CompetitionSwitcherBottomDialogFragment : Hilt_CompetitionSwitcherBottomDialogFragment() {

    /**
     * Source of the current competition, read to mark the selected item, and the target of each
     * selection.
     */
    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var themeProvider: ThemeProvider

    /**
     * Supplies each competition's logo resource through getCompetitionResources.
     */
    @Inject
    lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>

    /**
     * The show listener is set on the dialog before it is shown, so it runs on the first show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener(CompetitionSwitcherShowListener(dialog, this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The list is read once per view creation. Items and competitions keep the same order,
        // because items is a map of competitions.
        val competitions = UefaCoreConfiguration.get().supportedCompetitionList
        val items = competitions.map { it.toItemModel() }
        return ComposeView(requireContext()).apply {
            setContent {
                // Read inside setContent, so it is read again whenever this content recomposes.
                // When no item matches the current code, the first item is marked as selected. The
                // list must not be empty, since first() throws on an empty list.
                val currentCode = competitionSwitcher.getCompetition().competitionCode
                ThemeSwitcherComponent(
                    themeProvider = themeProvider,
                    data = items,
                    selectedCompetition = items.firstOrNull { it.id == currentCode } ?: items.first(),
                ) { item ->
                    competitions.firstOrNull { it.competitionCode == item.id }
                        ?.let { competitionSwitcher.setCurrentCompetition(it) }
                }
            }
        }
    }

    /**
     * The id is the competition code, the same key the tap handler uses to find the competition
     * again.
     */
    private fun Competition.toItemModel() = CompetitionItemModel(
        id = competitionCode,
        iconRes = (uiResourcesProvider.getCompetitionResources(competitionId, null, null) as CoreUiResources).competitionLogoId(),
        title = competitionCode,
    )
}
