/*
 * Applies the Compose aspect-ratio modifier using the value held by an AspectRatio.
 */
package com.bradara.android.core.component.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

fun Modifier.withAspectRatio(aspectRatio: AspectRatio) = aspectRatio(aspectRatio.value)
