/*
 * Holds one shared composable lambda for lazy list items that adds a spacer padded by the system
 * bar insets.
 */
package com.bradara.gaminghub.predictor.core.screens.h2h

import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsMatchDay {
  /**
   * With no size of its own, the spacer's height comes from the inset padding alone.
   */
  val lambda1: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.windowInsetsPadding(WindowInsets.systemBars)) }
}
