/*
 * A fixed gray caption with the text "Match ID"; it takes no parameters.
 */
package com.bradara.android.core.component.eidosliveblog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun MatchIdLabel() {
    Text("Match ID", color = Color.Gray)
}
