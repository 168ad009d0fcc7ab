/*
 * Holds an optional title and an optional match list and returns both unchanged through the
 * CardListMatchesSizeMViewModel getters, so a null stays null.
 */
package com.bradara.android.core.ui.match

import com.bradara.android.core.component.ui.match.CardListMatchesSizeMViewModel
import com.bradara.android.core.component.ui.match.MatchUnitSizeMViewModel

class CardListMatchesSizeMViewModelImpl(
    private val title: String?,
    private val matches: ArrayList<out MatchUnitSizeMViewModel>?,
) : CardListMatchesSizeMViewModel {

    override fun getMatches(): List<MatchUnitSizeMViewModel>? = matches

    override fun getTitle() = title

    companion object
}
