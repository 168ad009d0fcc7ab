/*
 * Supplies a single reusable composable lambda that draws the toolbar back arrow.
 */
package com.bradara.ucl.ui.playerranking

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent

@JvmField
internal val backArrowLambda: @Composable () -> Unit = { BackArrowComponent() }
