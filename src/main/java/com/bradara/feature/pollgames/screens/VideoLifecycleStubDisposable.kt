/*
 * Supplies a DisposableEffectResult whose dispose call always throws a NullPointerException.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.DisposableEffectResult

internal class VideoLifecycleStubDisposable : DisposableEffectResult {
    override fun dispose() {
        throw NullPointerException()
    }
}
