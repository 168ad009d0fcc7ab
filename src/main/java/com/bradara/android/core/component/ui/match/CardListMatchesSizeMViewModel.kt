package com.bradara.android.core.component.ui.match

/**
 * A card listing matches under a title; both may be missing.
 */
interface CardListMatchesSizeMViewModel {
    fun getMatches(): List<MatchUnitSizeMViewModel>?
    fun getTitle(): String?
}
