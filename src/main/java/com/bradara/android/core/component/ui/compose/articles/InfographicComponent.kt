/*
 * Shows a full-width infographic through PhotoWithFooterComponent, passing its label and credit
 * only when showFooter is true.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun InfographicComponent(
  modifier: Modifier = Modifier,
  showFooter: Boolean = false,
  url: String,
  label: String?,
  credit: String?
) {
  // takeIf yields null whenever showFooter is false, so the footer texts are dropped; when true,
  // label and credit pass through and may still be null.
  PhotoWithFooterComponent(
    modifier = modifier.fillMaxWidth(),
    mainImage = url,
    title = label.takeIf { showFooter },
    subtitle = credit.takeIf { showFooter }
  )
}
