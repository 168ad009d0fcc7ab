/*
 * Builds and shows a new BottomSheetDialog on each showBottomPopup call, inflating the layout with
 * the activity's inflater. Each button is wired to dismiss the dialog before running its action.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetMessagePopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * Shows a message in a bottom sheet over the screen's activity: an optional [Icon], a title, a
 * message and one or two buttons. A button closes the sheet, then runs its action.
 */
class BottomPopupMessage @Inject constructor(
    private val activity: FragmentActivity
) {

    fun showBottomPopup(
        icon: Icon? = null,
        title: String,
        message: String,
        buttonPrimary: PopupButton,
        buttonSecondary: PopupButton? = null
    ) {
        val dialog = BottomSheetDialog(activity)
        val binding = UclfantasyBottomSheetMessagePopupBinding.inflate(activity.layoutInflater)
        with(binding) {
            // The image shows for either icon kind, and the text over it only for a TextIcon. With
            // a TextIcon, the drawable acts as the text's background.
            ivIcon.isVisible = icon != null
            tvIconText.isVisible = icon is Icon.TextIcon
            when (icon) {
                is Icon.DefaultIcon -> ivIcon.setImageResource(icon.drawableId)
                is Icon.TextIcon -> {
                    ivIcon.setImageResource(icon.background)
                    tvIconText.text = icon.text
                    tvIconText.setTextColor(ContextCompat.getColor(activity, icon.textColorId))
                }
                null -> Unit
            }
            tvTitle.text = title
            tvMessage.text = message
            btnPrimary.text = buttonPrimary.text
            btnPrimary.setOnClickListener {
                // Because the dialog is dismissed first, the sheet is already closing when the
                // action runs, whatever the action then shows.
                dialog.dismiss()
                buttonPrimary.action()
            }
            // Hidden when there is no second button; its listener is set only when one is given.
            btnSecondary.isVisible = buttonSecondary != null
            buttonSecondary?.let { button ->
                btnSecondary.text = button.text
                btnSecondary.setOnClickListener {
                    dialog.dismiss()
                    button.action()
                }
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
