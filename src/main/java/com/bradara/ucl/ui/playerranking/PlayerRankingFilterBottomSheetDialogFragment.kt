/*
 * Shows the player ranking filter as a full-height bottom sheet holding a Compose screen. The
 * caller supplies the starting state, dependencies, competition code and apply callback. The
 * content is themed for that code, hands the chosen state to onApply, and closes the sheet on
 * cancel or dismiss.
 */
package com.bradara.ucl.ui.playerranking

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.subscreens.filter.PlayerRankingFilterScreen
import com.bradara.feature.playerranking.subscreens.filter.PlayerRankingFilterViewModel
import com.bradara.ucl.ui.emotivegoalcelebration.BottomSheetTransparentBackgroundListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PlayerRankingFilterBottomSheetDialogFragment(
    private val initialState: PlayerRankingScreenState,
    private val dependencies: Dependencies,
    private val competitionCode: String,
    private val onApply: (PlayerRankingScreenState) -> Unit
) : Hilt_PlayerRankingFilterBottomSheetDialogFragment() {

    /**
     * Must be assigned before the content composes; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PlayerRankingFilterViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.run {
                // Peek height equals the screen height, so the sheet opens fully expanded rather
                // than halfway. For example, a 2400 px display peeks at 2400.
                peekHeight = resources.displayMetrics.heightPixels
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE).let {
            ComposeView(requireContext()).apply {
                setContent {
                    ProvideDependencies(dependencies) {
                        // The theme is computed once and kept across recompositions.
                        val panenkaTheme = remember { dependencies.themeProvider.themeForPhase(competitionCode) }
                        ProvideUefaTheme(panenkaTheme) {
                            PlayerRankingFilterScreen(
                                viewModel,
                                initialState,
                                onCancelClicked = ::dismissAllowingStateLoss,
                                onDoneClicked = onApply,
                                dismissDialog = ::dismissAllowingStateLoss
                            )
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The show listener is built from this same dialog; nothing is installed when the dialog
        // is null.
        dialog?.let { it.setOnShowListener(BottomSheetTransparentBackgroundListener(it)) }
    }
}
