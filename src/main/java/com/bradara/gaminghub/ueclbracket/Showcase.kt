package com.bradara.gaminghub.ueclbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

/**
 * Entry point for the Bracket game's Showcase mode, themed with the UECL config from [getConfig].
 *
 * @param bundle An optional [Bundle] of parameters that the game's composable accepts.
 */
@Keep
@Composable
fun Showcase(bundle: Bundle? = null) {
    // Passes bundle through unchanged, null included; the config is rebuilt on every call.
    com.bradara.gaminghub.bracket.core.Showcase(config = getConfig(), bundle)
}
