/*
 * Shows a full-height bottom sheet whose Compose content plays a goal celebration. onCreate
 * dismisses a copy that has no data, and onCreateDialog makes the sheet peek at the full display
 * height. onCreateView dims the window very lightly and builds the Compose tree inside the app's
 * dependencies and competition theme. onViewCreated attaches the listener that clears the sheet
 * container's background each time the dialog appears.
 */
package com.bradara.ucl.ui.emotivegoalcelebration

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.EmotiveGoalCelebrationComponent
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.themeForPhase

/**
 * Bottom sheet that shows the goal celebration for the given notification data, themed for that
 * data's competition. The fragment manager recreates it (rotation, process restore) through the
 * no-argument constructor, without the goal: that copy closes at once and shows nothing.
 */
class EmotiveGoalCelebrationBottomSheetDialogFragment(
    private val dependencies: Dependencies? = null,
    private val dataModel: EmotiveGoalNotificationData? = null,
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state-loss variant avoids the exception a plain dismiss throws when the fragment
        // manager has already saved its state.
        if (dataModel == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // A peek height equal to the display height (for example 2400 px on a 2400 px tall screen)
        // makes the sheet open at full size instead of partly collapsed.
        dialog.behavior.peekHeight = resources.displayMetrics.heightPixels

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.dialog?.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // #0A000000 is black at alpha 0x0A, that is 10 of 255, about 4% opacity, so the
            // content behind stays almost fully visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#0A000000")))
        }
        val composeView = ComposeView(requireContext())
        // An empty ComposeView is returned when either argument is missing, as in a copy rebuilt
        // through the default constructor. This lets view creation succeed while the dismissal
        // from onCreate takes effect.
        if (dependencies == null || dataModel == null) return composeView
        composeView.setContent {
            ProvideDependencies(dependencies) {
                // remember keeps the theme chosen on first composition, so recompositions do not
                // look up the competition theme again.
                val theme = remember {
                    dependencies.themeProvider.themeForPhase(dataModel.competitionCode)
                }
                ProvideUefaTheme(theme = theme) {
                    // The trailing lambda dismisses this sheet whenever the component invokes it.
                    EmotiveGoalCelebrationComponent(dataModel = dataModel) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set after the dialog exists, so the background clearing runs on every show. It replaces
        // any show listener set earlier on the dialog.
        dialog?.let { it.setOnShowListener(BottomSheetTransparentBackgroundListener(it)) }
    }
}
