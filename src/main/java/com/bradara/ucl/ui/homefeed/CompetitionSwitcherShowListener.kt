/*
 * Runs when the competition switcher dialog appears. It clears the background of the dialog's
 * bottom sheet container, records in the default preferences that the switcher has been shown, and
 * sends a click event labelled with the current competition code. The fragment must still be
 * attached at that moment, because requireContext throws otherwise.
 */
package com.bradara.ucl.ui.homefeed

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.UclPreferences
import com.bradara.uel.R

class CompetitionSwitcherShowListener(private val dialog: Dialog, private val fragment: CompetitionSwitcherBottomDialogFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // If the sheet view is not found, the background stays as it is and the rest still runs.
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.run {
            setBackgroundResource(android.R.color.transparent)
        }
        UclPreferences.getDefaultPreferences(fragment.requireContext()).edit()
            .putBoolean("PREF_COMPETITION_SWITCHER_SHOWN", true)
            .apply()
        // Lowercased for the tracking label, so a code such as "UCL" is sent as "ucl".
        val competition = fragment.competitionSwitcher.getCompetition().competitionCode.lowercase()
        val interactionMap = mapOf("interaction" to "Open competition switcher")
        GlobalTrackerHelper.Click.trackClick(
            ClickTrackingDefinition(
                eventName = "competition_switcher",
                action = "Open competition switcher",
                label = competition,
                extraMetadata = interactionMap
            )
        )
    }
}
