/*
 * Reads the composition's current shared params and casts them to predictor Params; any other
 * implementation makes the cast throw.
 */
@file:JvmName("ParamsKt")

package com.bradara.gaminghub.predictor.core.theme

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.LocalParams

@Composable
fun themeParams() = LocalParams.current as Params
