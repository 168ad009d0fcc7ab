/*
 * Wraps the shared UI card for the leagues screens, passing the given padding to it as its
 * modifier and forwarding the column content unchanged.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * By default the padding is 20 dp at the sides and 16 dp at the top and bottom.
 */
@Composable
internal fun Card(
  padding: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
  content: @Composable ColumnScope.() -> Unit
) = com.bradara.gaminghub.predictor.core.ui.Card(Modifier.padding(padding), content = content)
