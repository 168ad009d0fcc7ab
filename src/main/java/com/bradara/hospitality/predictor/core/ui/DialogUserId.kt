/*
 * Shows a dialog that displays the user's id, with one button that closes it. The dialog holds no
 * state of its own, so the caller controls whether it is shown.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.uel.R

@Composable
fun DialogUserId(
  visible: Boolean,
  userId: String?,
  onClose: () -> Unit
) {
    // Nothing is drawn unless visible is true and userId is non-null, so a missing id hides the
    // dialog even when visible is true.
    if (visible && userId != null) {
        // Both the confirm button and a dismiss request call onClose. The caller must set visible
        // to false there, or the dialog stays on screen.
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = {
                TextButton(onClick = onClose, content = yourIdButtonContent)
            },
            title = {
                Text(
                    text = stringResource(R.string.hspcore_your_id, (userId)),
                )
            },
        )
    }
}
