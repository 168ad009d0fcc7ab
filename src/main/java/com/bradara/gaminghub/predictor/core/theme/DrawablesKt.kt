/*
 * Reads the current composition's resources and casts their drawables to the predictor's
 * Drawables, throwing if another implementation is provided.
 */
@file:JvmName("DrawablesKt")

package com.bradara.gaminghub.predictor.core.theme

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.LocalResources

@Composable
fun themeDrawables(): Drawables =
    LocalResources.current.drawables as Drawables
