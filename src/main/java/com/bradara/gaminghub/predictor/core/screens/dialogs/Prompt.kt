/*
 * Renders a centred prompt dialog from an untyped argument that must hold a PromptData. The dialog
 * shows an optional title, optional body text, a fixed spacer and one solid button. Title and text
 * render only for non-null, non-zero string resource ids, and a button tap calls the data's
 * action.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import androidx.compose.material.Text

@Composable
fun Prompt(data: Any?) {
    // The safe cast yields null for any other type, so both text checks below fall through and
    // nothing is drawn for them.
    val promptData = (data as? PromptData)

    Column(
        modifier = Modifier.padding(
            start = 32.dp, top = 24.dp, end = 32.dp, bottom = 16.dp
        ), horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A missing or zero resource id means no title is shown
        if ((promptData?.title ?: 0) != 0) {
            Text(
                stringResource(promptData!!.title!!),
                modifier = Modifier.padding(bottom = 4.dp),
                style = Theme.typography.MM,
                textAlign = TextAlign.Center,
            )
        }

        // Same rule as the title: a null or zero resource id skips the body text.
        if ((promptData?.text ?: 0) != 0) {
            Text(
                stringResource(promptData!!.text!!),
                style = Theme.typography.MR,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(Modifier.height(16.dp))

        // Forces non-null here, so a null or non-PromptData argument throws a NullPointerException
        // at this point.
        ButtonSolid(promptData!!.button, onClick = { promptData.action() })
    }
}
