/*
 * Bundles an event name and a tracking constant into one Parcelable value.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups

import android.os.Parcelable
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.EventName
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingBits(
    val eventName: EventName,
    val trackConstant: TrackConstant
) : Parcelable
