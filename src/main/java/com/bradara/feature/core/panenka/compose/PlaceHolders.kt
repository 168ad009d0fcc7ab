/*
 * Three integer image ids; each defaults to 0, the id a failed resource lookup gives.
 */
package com.bradara.feature.core.panenka.compose

data class PlaceHolders(
    val clubLogo: Int = 0,
    val statsComparisonClubLogo: Int = 0,
    val avatar: Int = 0,
)
