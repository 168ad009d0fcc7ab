/*
 * Defines one shared composable lambda that calls d(0, 0) on whatever BalloonWindow it receives.
 */
package com.bradara.android.core.component.ui.compose.tooltips

import androidx.compose.runtime.Composable
import com.skydoves.balloon.compose.BalloonWindow

val toolTipLambda: @Composable (BalloonWindow) -> Unit = { balloonWindow -> balloonWindow.d(0, 0) }
