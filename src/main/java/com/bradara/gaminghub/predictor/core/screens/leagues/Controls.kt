/*
 * Lays out the leagues screen's join and create buttons side by side, each calling the dialog
 * callback it is given.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder

@Composable
internal fun Controls(openCreateDialog: () -> Unit, openJoinDialog: () -> Unit) {
  // Equal weights split the row's width evenly between both buttons after the 10 dp gap, and the
  // bottom padding separates the row from what follows.
  Row(
    modifier = Modifier.padding(bottom = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(10.dp)
  ) {
    ButtonBorder(R.string.gh_predictor_leagues_join, modifier = Modifier.weight(1f)) { openJoinDialog() }
    ButtonBorder(R.string.gh_predictor_leagues_create, modifier = Modifier.weight(1f)) { openCreateDialog() }
  }
}
