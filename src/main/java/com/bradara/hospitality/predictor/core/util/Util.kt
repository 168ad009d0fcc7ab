/*
 * Small helpers that read a TextFieldValue's text as a blank check or an Int, and open the
 * predictions bottom sheet only when one with its tag isn't already attached.
 */
package com.bradara.hospitality.predictor.core.util

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.text.input.TextFieldValue
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.hospitality.predictor.core.ui.PredictionsModalBottomSheet

// TextFieldValue
fun TextFieldValue.isTextBlank(): Boolean = text.isBlank()

/**
 * Throws NumberFormatException when the text is blank or not a whole number, so callers should
 * check first, for example with isTextBlank.
 */
fun TextFieldValue.textToInt(): Int = text.toInt()

fun AppCompatActivity.showPredictionsSheet(theme: ThemeConfig, matchId: Int?) {
    val predictionsSheet = PredictionsModalBottomSheet()
    // The tag check stops a second sheet from stacking on repeated taps; the sheet built above is
    // discarded when one is already shown.
    if (supportFragmentManager.fragments.none { it.tag == "HSPPredictionsModalBottomSheet" }) {
        predictionsSheet.theme = theme
        // A null matchId is passed on as 0.
        predictionsSheet.matchId = matchId ?: 0
        predictionsSheet.showNow(supportFragmentManager, "HSPPredictionsModalBottomSheet")
    }
}
