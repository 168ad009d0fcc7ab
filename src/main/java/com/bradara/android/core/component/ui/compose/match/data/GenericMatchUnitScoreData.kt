/*
 * Sealed root of score data, holding only a match time that may be null.
 */
package com.bradara.android.core.component.ui.compose.match.data

sealed class GenericMatchUnitScoreData(
    open val matchTime: String?
)
