package com.bradara.gaminghub.bracket.core.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.db.DB
import com.bradara.gaminghub.bracket.core.model.Banner
import com.bradara.gaminghub.bracket.core.model.LanguageStruct
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackBanner

/**
 * The ad banner stored for [position]: the banner's name, in the app's language, is its ad unit.
 * Nothing is shown while no banner is stored.
 */
@SuppressLint("MissingPermission")
@Composable
internal fun Banner(
    db: DB,
    screen: Screen,
    position: String = Banner.Positions.TOP.value,
    creativeSlot: String = Framework.BANNER_SLOT_BODY,
) {
    val context = LocalContext.current
    val params = themeParams()
    val banner by remember(position) { db.banners().getBanner(position) }.collectAsState(initial = null)
    val adUnitId = banner?.name?.localized()?.takeIf { it.isNotBlank() } ?: return
    val adView = remember(adUnitId) {
        AdManagerAdView(context).apply {
            setAdSizes(AdSize.BANNER)
            this.adUnitId = adUnitId
            // Tracked by the ad unit id (interactive); an impression is the persistent kind, a click not.
            adListener = object : AdListener() {
                override fun onAdImpression() {
                    trackBanner(context, adUnitId, creativeSlot = creativeSlot, persistent = true, interactive = true, localParams = params, screen = screen)
                }

                override fun onAdClicked() {
                    trackBanner(context, adUnitId, creativeSlot = creativeSlot, persistent = false, interactive = true, localParams = params, screen = screen)
                }
            }
        }
    }
    DisposableEffect(adView) {
        onDispose { adView.destroy() }
    }
    // Keyed on the ad view, so a new ad unit gets a new view instead of keeping the destroyed one.
    key(adView) {
        AndroidView(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(),
            factory = { adView },
            update = {
                it.loadAd(AdManagerAdRequest.Builder().addCustomTargeting("pos", position).build())
            },
        )
    }
}

/** The text in the app's language; English when the language is not one of the seven. */
private fun LanguageStruct.localized(): String = when (Framework.config("language")?.lowercase()) {
    "de" -> de
    "es" -> es
    "fr" -> fr
    "it" -> it
    "pt" -> pt
    "ru" -> ru
    else -> en
}
