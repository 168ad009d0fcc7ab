package com.bradara.gaminghub.ueclpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

/**
 * Entry point for the Predictor game's Game mode, themed with the UECL config from [getConfig].
 *
 * @param bundle An optional [Bundle] of parameters that the game's composable accepts.
 */
@Keep
@Composable
fun Game(bundle: Bundle? = null) {
    // Passes bundle through unchanged, null included; the config is rebuilt on every call.
    com.bradara.gaminghub.predictor.core.Game(config = getConfig(), bundle)
}
