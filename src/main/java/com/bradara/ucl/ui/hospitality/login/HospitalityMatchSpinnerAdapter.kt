/*
 * Fills the base spinner adapter with one item per match, labelled with the home team's name and
 * showing the home team's logo. The list is sorted by home team name before items are added.
 * Matches without a stadium are dropped, so the adapter can hold fewer items than it was given,
 * and a null list leaves it empty.
 */
package com.bradara.ucl.ui.hospitality.login

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bradara.android.core.component.data.MatchDataModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.ucl.R
import java.util.Collections

class HospitalityMatchSpinnerAdapter(
    context: Context,
    teasers: List<MatchWrapper>?,
    @ColorInt spinnerSelectedHintColor: Int,
    @ColorInt spinnerTextColor: Int,
    @ColorInt textColor: Int
) : HospitalityBaseSpinnerAdapter<MatchDataModel>(context, spinnerSelectedHintColor, spinnerTextColor, textColor) {

    data class MatchSpinnerItem(private val matchTeaser: MatchDataModel) : SpinnerItem<MatchDataModel> {
        /**
         * Because isSelected is declared in the body and not in the constructor, it takes no part
         * in the data class's equals and hashCode.
         */
        override var isSelected: Boolean = false
        override val payload: MatchDataModel
            get() = matchTeaser
        override val displayText: String
            get() = matchTeaser.homeTeam.displayName
        /**
         * The hint label is shown for every match item.
         */
        override val displayHint: Boolean
            get() = true
    }

    init {
        teasers?.let {
            // Collections.sort reorders the passed list itself, so the caller sees the new order.
            // String compareTo is case-sensitive, so "Zenit" sorts before "ajax".
            Collections.sort(teasers, { teaser1, teaser2 -> teaser1.homeTeam.displayName.compareTo(teaser2.homeTeam.displayName) })
            teasers.forEach {
                // skip matches without a stadium
                if (it.stadium != null) {
                    add(MatchSpinnerItem(it))
                }
            }
        }
    }

    override val hintDisplayText: String = context.getString(R.string.hospitality_registration_hometeam_selection_hint)

    override fun loadRightLogo(item: SpinnerItem<MatchDataModel>, target: ImageView?) {
        val team = item.payload.homeTeam

        target?.let {
            TeamLogoLoader.load(team, team.competitionId).into(it)
        }
    }
}
