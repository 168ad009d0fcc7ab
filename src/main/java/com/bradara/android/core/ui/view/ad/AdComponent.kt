/*
 * Hosts a UefaAdView in Compose: the factory creates it, every update passes the item to
 * displayAd, which ignores any later item once one is set, and release destroys the ad.
 */
package com.bradara.android.core.ui.view.ad

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun AdComponent(modifier: Modifier = Modifier, item: UefaAdViewModel) {
    AndroidView(
        factory = { context ->
            UefaAdView(context)
        },
        modifier =modifier.fillMaxWidth().fillMaxSize(),
        onRelease = {
            it.onDestroyView()
        },
        update = {
            it.displayAd(item)
        }
    )
}
