package com.bradara.gaminghub.bracket.core.theme

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.LocalResources

// The shared theme resources are expected to hold this module's Strings implementation.
@Composable
public fun themeStrings(): Strings = LocalResources.current.strings as Strings
