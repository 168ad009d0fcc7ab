/*
 * Disposable effect that keeps a HomeFeedV2LifecycleObserver for the view model registered on the
 * owner's lifecycle until the effect is disposed.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

internal class HomeFeedLifecycleEffect(
    private val owner: LifecycleOwner,
    private val viewModel: HomeFeedV2ViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        // A new observer is made on each run, and dispose captures this same instance, so it
        // removes exactly the observer that was added.
        val observer = HomeFeedV2LifecycleObserver(viewModel)

        owner.lifecycle.addObserver(observer)

        return object : DisposableEffectResult {
            override fun dispose() {
                owner.lifecycle.removeObserver(observer)
            }
        }
    }
}
