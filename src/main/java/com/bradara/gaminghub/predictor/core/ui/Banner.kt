/*
 * Shows a full-width, 50dp-high ad banner whose ad unit id comes from the banner row observed in
 * the local database, and renders nothing until that row has a non-null adUnitId. The
 * AdManagerAdView is built once in the AndroidView factory and kept in remembered state. It is
 * destroyed when the lifecycle owner changes or the composable leaves composition. Ad impressions
 * and clicks are reported through trackBanner with the slot, theme params, screen and extra
 * tracking pairs.
 */
package com.bradara.gaminghub.predictor.core.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.Banner
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.util.trackBanner
import kotlin.Pair

@SuppressLint("MissingPermission")
@Composable
fun Banner(
    db: DB,
    creativeSlot: String? = Framework.BANNER_SLOT_BODY,
    screen: Screen,
    vararg params: Pair<TrackingParam, String?>,
    lifecycleOwner: LifecycleOwner? = LocalLifecycleOwner.current,
) {
    val localParams = themeParams()
    // Starting from null means the first frames show no banner until the database flow emits.
    val banner by db.banners().getBanner().collectAsState(initial = null)
    var ad by remember { mutableStateOf<AdManagerAdView?>(null) }
    // Keyed on the lifecycle owner, so onDispose also runs when a different owner is passed in;
    // destroying the view and clearing the state stops a released view being reused.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            ad?.destroy()
            ad = null
        }
    }
    val id = banner?.adUnitId
    if (id != null) {
        AndroidView(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(),
            factory = { context ->
                val adManagerAdView = AdManagerAdView(context)
                adManagerAdView.setAdSizes(AdSize.BANNER)
                adManagerAdView.adListener = object : AdListener() {
                    // Clicks pass isClick = true; impressions below rely on the default false, so
                    // both share one tracking path.
                    override fun onAdClicked() {
                        track(context, banner, creativeSlot, localParams, screen, params, true)
                    }

                    override fun onAdImpression() {
                        track(context, banner, creativeSlot, localParams, screen, params)
                    }
                }
                adManagerAdView.adUnitId = id
                ad = adManagerAdView
                ad!!
            },
            update = { adManagerAdView ->
                val adRequest = AdManagerAdRequest.Builder()
                adRequest.addCustomTargeting("pos", banner!!.position)
                adManagerAdView.loadAd(adRequest.build())
            },
        )
    }
}

/**
 * Reports nothing when the banner or its adUnitId is null; otherwise the collected pairs are
 * spread back into trackBanner's vararg parameter.
 */
private fun track(
    context: Context,
    banner: Banner?,
    creativeSlot: String?,
    themeParams: Params,
    screen: Screen,
    params: Array<out Pair<TrackingParam, String?>>,
    isClick: Boolean = false,
) {
    banner?.adUnitId?.let {
        trackBanner(
            context,
            it,
            creativeSlot = creativeSlot,
            click = isClick,
            params = themeParams,
            screen = screen,
            trackingParams = *params,
        )
    }
}
