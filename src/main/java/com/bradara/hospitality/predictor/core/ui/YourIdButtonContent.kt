/*
 * Supplies the label for the id dialog's confirm button; the RowScope receiver matches
 * TextButton's content slot.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.uel.R

val yourIdButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.hspcore_your_id_button))
}
