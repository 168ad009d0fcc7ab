/*
 * Any colour field here that defaults to defaultColor shows red until a real value is passed.
 * defaultColors builds the all-default set.
 */
package com.bradara.android.core.theme.compose

import androidx.compose.ui.graphics.Color

val defaultColor = Color.Red

fun defaultColors() = UefaColors()
