/*
 * Declares three Boolean distribution queries; the theme mapper reads the last two.
 */
package com.bradara.ucl.theme

interface DistributionHelper {
    fun isNtcDistribution(): Boolean
    fun isEuropaLeagueDistribution(): Boolean
    fun isChampionsLeagueDistribution(): Boolean
}
