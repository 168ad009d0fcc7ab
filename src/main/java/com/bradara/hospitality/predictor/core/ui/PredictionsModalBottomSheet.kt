/*
 * Shows the predictions Compose screen for one match inside a Material bottom sheet that opens
 * expanded on a transparent container. The screen controls closing through two callbacks:
 * setDismissible switches the fragment's cancelable flag, and close asks for dismissal. While the
 * sheet is not cancelable, both dismiss and a drag down to collapsed open a confirmation dialog,
 * and only its confirm button really dismisses.
 */
package com.bradara.hospitality.predictor.core.ui

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.hospitality.predictor.core.PredictionsScreen
import com.bradara.hospitality.predictor.ucl.themeConfig
import com.bradara.uel.R

class PredictionsModalBottomSheet: BottomSheetDialogFragment() {

    /**
     * Both are assigned before the sheet is shown. The match id is kept in the arguments and the
     * theme starts as the predictor's, the one its callers pass, so a sheet that Android recreates
     * (rotation, process restore) shows the same match.
     */
    var matchId: Int
        get() = arguments?.getInt("matchId") ?: 0
        set(value) { arguments = bundleOf("matchId" to value) }
    /**
     * Read only when the Compose content is set in onViewCreated, so assigning it afterwards does
     * not restyle a sheet already showing.
     */
    var theme: ThemeConfig = themeConfig

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create BottomSheetDialog
        val bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        with(bottomSheet.behavior) {
            isFitToContents = true
            isDraggable = true
            // Always show expanded
            state = STATE_EXPANDED
            // Dragging does not go through dismiss, so this callback is what makes a drag honour
            // the cancelable flag.
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // While closing is blocked, snap back and ask for confirmation instead
                    if (!isCancelable && newState == STATE_COLLAPSED) {
                        state = STATE_EXPANDED
                        // With isCancelable false, this reaches the override below and shows the
                        // prompt rather than closing.
                        dismiss()
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        return bottomSheet
    }

    /**
     * Returns an empty ComposeView; its content is set in onViewCreated once the view is attached
     * to the sheet container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context)

    override fun dismiss() {
        // The flag checked here is the one the screen sets through setDismissible.
        if(!isCancelable) {
            AlertDialog.Builder(requireContext()).run {
                setMessage(context.getText(R.string.hspcore_prompt_close_text))
                // This button leaves the sheet open, because its handler does nothing.
                setPositiveButton(R.string.hspcore_prompt_close_cancel) { _, _ -> }
                // Calls the base dismiss directly, which skips the cancelable check and closes the
                // sheet.
                setNegativeButton(R.string.hspcore_prompt_close_confirm) { _, _ -> super.dismiss() }
                show()
            }
        } else {
            super.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Make the sheet container transparent
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        }

        (view as ComposeView).setContent {
            // setDismissible maps straight to setCancelable, so the screen decides when closing
            // needs confirmation.
            PredictionsScreen(theme, matchId,
                setDismissible = { setCancelable(it) },
                close = { dismiss() }
            )
        }
    }

    companion object
}
