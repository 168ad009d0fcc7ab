/*
 * Picks the save area's content from the flags. While saving it shows a disabled saving label.
 * Otherwise it shows a solid update, save or log-in button, or the rules link when no button
 * applies.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.runtime.Composable
import com.bradara.uel.R

@Composable
fun ButtonSave(
    hasPrediction: Boolean,
    isLoggedIn: Boolean,
    hasChanges: Boolean,
    isUpdate: Boolean,
    isSaving: Boolean,
    isEnabled: Boolean,
    onClickRules: () -> Unit,
    onClick: () -> Unit
) {
    if (isSaving) {
        ButtonBorder(R.string.hspcore_prediction_saving, disabled = true) {}
    } else {
        // For example, with a prediction, logged out, updating and no changes, this is false, so
        // the rules link shows instead of a log-in button.
        if (hasPrediction && (isLoggedIn || !isUpdate || hasChanges))
            ButtonSolid(
                textRes = if (isLoggedIn) {
                    if (isUpdate) R.string.hspcore_prediction_update else R.string.hspcore_prediction_save
                } else R.string.hspcore_prediction_log_in,
                isDisabled = !isEnabled,
                onClick = onClick
            )
        else {
            LinkRules(onClickRules)
        }
    }
}
