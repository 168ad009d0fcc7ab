/*
 * Holds a live score's text and its match outcome; Parcelize generates the Parcelable code so
 * instances can pass through Android bundles.
 */
package com.bradara.feature.standings.data.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.standings.MatchOutcome
import kotlinx.parcelize.Parcelize

@Parcelize
data class StandingLiveScore(
    val text: String,
    val matchOutcome: MatchOutcome
) : Parcelable
