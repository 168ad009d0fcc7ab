/*
 * Wraps ExoPlayer's default bandwidth meter and passes listener registration and transfer tracking
 * through to it, but replaces its bitrate estimate with a fixed value.
 */
package com.bradara.feature.pollgames.ui

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.TransferListener

class LowBandwitchMeter(context: Context) : BandwidthMeter {

    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

    /**
     * Because the inner meter is returned as the transfer listener, it still sees every data
     * transfer and keeps notifying its event listeners, even though this class never reads its
     * estimate.
     */
    override fun getTransferListener(): TransferListener? = bandwidthMeter

    override fun addEventListener(eventHandler: Handler, eventListener: BandwidthMeter.EventListener) =
        bandwidthMeter.addEventListener(eventHandler, eventListener)

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) =
        bandwidthMeter.removeEventListener(eventListener)

    // Always reports a very low bitrate so the player picks the lowest quality track.
    override fun getBitrateEstimate(): Long = 10L
}
