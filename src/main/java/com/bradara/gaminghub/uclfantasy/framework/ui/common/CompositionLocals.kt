package com.bradara.gaminghub.uclfantasy.framework.ui.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config

/** The game's remote config, for composables. */
val LocalConfig = compositionLocalOf<Config?> { null }

/** The same local as [LocalConfig]. */
val localConfig: ProvidableCompositionLocal<Config?>
    @JvmName("localConfigValue") get() = LocalConfig

/** The system bar insets the game's screens pad themselves by. */
val LocalFantasyWindowInset = compositionLocalOf { FantasyInset(0, 0) }
