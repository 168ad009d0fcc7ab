package com.bradara.gaminghub.uclfantasy

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * spinner draws a 24dp progress spinner centred in the Box that invokes it.
 */
internal object CardLoadingContent {
  internal var spinner: @Composable BoxScope.() -> Unit = {
      CircularProgressIndicator(modifier = Modifier.size(24.dp).align(Alignment.Center))
      }
}
