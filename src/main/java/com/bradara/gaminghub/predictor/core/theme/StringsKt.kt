/*
 * Casts the current local resources' strings to predictor Strings; another implementation makes
 * the cast throw.
 */
@file:JvmName("StringsKt")

package com.bradara.gaminghub.predictor.core.theme

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.LocalResources

@Composable
fun themeStrings() = LocalResources.current.strings as Strings
