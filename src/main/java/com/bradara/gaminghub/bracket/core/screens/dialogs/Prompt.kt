/*
 * Renders a prompt dialog body from untyped content by casting it to PromptData. It shows an
 * optional centered title and body text, each looked up as a string resource, then a solid button
 * that runs the data's action.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Prompt(content: Any?) {

    // A safe cast, so content of any other type gives null data instead of throwing here.
    val data = content as? PromptData

    Column(
        modifier = Modifier.padding(
            start = 32.dp,
            top = 24.dp,
            end = 32.dp,
            bottom = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A resource id of 0 means "no title"
        if ((data?.title ?: 0) != 0) {
            Text(
                text = stringResource(data!!.title!!),
                modifier = Modifier.padding(bottom = 4.dp),
                style = Theme.typography.MM,
                textAlign = TextAlign.Center
            )
        }
        // Null data or a null text id falls back to 0, so the body line is skipped just like the
        // title.
        if ((data?.text ?: 0) != 0) {
            Text(
                text = stringResource(data!!.text!!),
                style = Theme.typography.MR,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // The label comes from data.button, and a tap only calls data.action(), since this
        // composable has no close callback of its own.
        ButtonSolid(
            text = data!!.button,
            onClick = {
                data.action()
            }
        )
    }

}
