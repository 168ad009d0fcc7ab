package com.bradara.gaminghub.ueclbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

/**
 * Entry point for the Bracket game's Card mode, themed with the UECL config from [getConfig].
 *
 * @param bundle An optional [Bundle] of parameters that the game's composable accepts.
 */
@Keep
@Composable
fun Card(bundle: Bundle? = null) {
    // Passes bundle through unchanged, null included; config is rebuilt on every call.
    com.bradara.gaminghub.bracket.core.Card(config = getConfig(), bundle)
}
