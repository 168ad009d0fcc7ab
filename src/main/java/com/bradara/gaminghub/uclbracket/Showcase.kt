/*
 * Exposes the bracket core Showcase screen with this module's UCL config and optional bundle.
 */
package com.bradara.gaminghub.uclbracket

import android.os.Bundle

import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Showcase(bundle: Bundle? = null) {
    com.bradara.gaminghub.bracket.core.Showcase(config, bundle)
}
