package com.bradara.feature.core.ads.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.ads.views.AdBannerView

/**
 * Shows the banner ad of [adBannerModel] in an [AdBannerView]; nothing when there is no model.
 * A view binds only its first model, so another model gets a view of its own.
 */
@Composable
fun AdBannerComponent(modifier: Modifier = Modifier, adBannerModel: IAdBannerModel?) {
    if (adBannerModel == null) return
    key(adBannerModel) {
        AndroidView(
            modifier = modifier.fillMaxWidth(),
            factory = { context -> AdBannerView(context).apply { bindViewModel(adBannerModel) } },
        )
    }
}
