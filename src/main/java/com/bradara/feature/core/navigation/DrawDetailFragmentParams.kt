/*
 * Parcelable arguments for a draw detail screen. The screen can be named by a round, by a season
 * and competition, or by a draw id. All three default to null, and nothing here checks how many
 * are set, so the reader must handle any mix, including none.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrawDetailFragmentParams(
    val round: Round? = null,
    val closestDraw: ClosestDraw? = null,
    val drawDefinition: DrawDefinition? = null
) : Parcelable {

    @Parcelize
    @StabilityInferred(parameters = 0)
    data class Round(
        val roundId: String,
        val season: String,
        val competitionId: String
    ) : Parcelable

    @Parcelize
    @StabilityInferred(parameters = 0)
    data class ClosestDraw(
        val season: String,
        val competitionId: String
    ) : Parcelable

    @Parcelize
    @StabilityInferred(parameters = 0)
    data class DrawDefinition(
        val drawId: String
    ) : Parcelable

    /**
     * The companion object is empty, but extensions declared on it can still be called through the
     * class name.
     */
    companion object
}
