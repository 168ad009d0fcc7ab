/*
 * Lays out a confirmation dialog body: a text column beside a round warning icon, followed by
 * optional confirm and cancel buttons. The untyped data argument is cast to ConfirmationData, and
 * each title, message and button appears only when its field is non-null. Confirm calls close and
 * then the stored action, while cancel calls only close.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Composable function to show a confirmation dialog to confirm an action.
 * The dialog will be displayed with the provided title and text resources.
 * Confirm and cancel buttons are displayed along the provided button labels.
 *
 * @param data Data for configuring the content of the dialog.
 * @param close Callback function called when the user presses either button.
 */
@Composable
fun Confirmation(
    data: Any?,
    close: () -> Unit,
) {
    // A safe cast, so data of any other type, or null, gives null here; then only the icon box
    // renders and neither button appears.
    val confirmationData = data as? ConfirmationData
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
        verticalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        // The 8dp bottom padding adds to the 16dp spacedBy gap, so the buttons sit 24dp below the
        // text and icon row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        ) {
            // Weight 1f gives this column all the width left after the fixed 48dp icon, so long
            // text wraps instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(weight = 1f),
            ) {
                // Inside run, this is the string resource ID; the 12dp spacer is emitted only
                // together with the title.
                confirmationData?.title?.run {
                    Text(
                        text = stringResource(id = this),
                        style = Theme.typography.LB,
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                }
                confirmationData?.text?.run {
                    Text(
                        text = stringResource(id = this),
                        style = Theme.typography.MR.copy(color = Theme.colors.neutral.text02),
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                }
            }
            Box(
                modifier =
                    Modifier
                        .size(48.dp)
                        .background(
                            color = Theme.colors.support.support03,
                            shape = CircleShape,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(id = R.drawable.gh_predictor_ic_toast_warn),
                    contentDescription = "",
                )
            }
        }
        // close runs before the action, so the action is invoked after dismissal is requested;
        // with a null action, confirm behaves like cancel.
        confirmationData?.buttonConfirm?.run {
            ButtonSolid(
                text = this,
                onClick = {
                    close()
                    confirmationData.action?.invoke()
                },
            )
        }
        // The cancel button has no callback of its own and just closes the dialog.
        confirmationData?.buttonCancel?.run {
            ButtonBorder(
                text = this,
                onClick = {
                    close()
                },
            )
        }
    }
}
