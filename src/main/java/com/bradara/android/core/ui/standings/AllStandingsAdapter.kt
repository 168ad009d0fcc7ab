/*
 * Shows one group standings card per GroupStandingsViewModel in a RecyclerView, with every row
 * using the same view type and holder. setGroupStandingsList replaces the adapter's own list and
 * triggers a full rebind. During binding, onBindViewHolder picks a competition theme for the row,
 * attaches or clears a competition label on the model's config, and binds the converted data
 * model. onPause and onResume walk the adapter positions and dispose or recreate the Compose
 * composition of each standings card the RecyclerView currently holds, so the host calls them from
 * its own lifecycle.
 */
package com.bradara.android.core.ui.standings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.R
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.standings.toDataModel
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * When competitionId is non-null it overrides each group's own competition id for theming. For
 * example, passing "x" themes every card with the "x" theme, even for groups from other
 * competitions.
 */
class AllStandingsAdapter @JvmOverloads constructor(
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val adjustPaddingBasedOnPosition: Boolean = false,
    private val competitionId: String? = null
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Stored together with the list in setGroupStandingsList and read on every bind to decide
     * whether a label is attached.
     */
    private var showCompetitionLabel = false
    private val groupStandingsList: MutableList<GroupStandingsViewModel> = ArrayList()

    override fun getItemCount() = groupStandingsList.size

    override fun getItemViewType(position: Int) = VIEW_TYPE_GROUP_STANDINGS

    /**
     * findViewHolderForAdapterPosition returns null for positions without a laid-out holder, so
     * only cards currently attached are disposed. Other positions fail the type check and are
     * skipped.
     */
    fun onPause(recyclerView: RecyclerView) {
        val count = itemCount
        if (count > 0) {
            for (i in 0 until count) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                if (viewHolder is StandingsCardViewHolder) {
                    viewHolder.standingsView.disposeComposition()
                }
            }
        }
    }

    fun onResume(recyclerView: RecyclerView) {
        val count = itemCount
        if (count > 0) {
            for (i in 0 until count) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                if (viewHolder is StandingsCardViewHolder) {
                    viewHolder.standingsView.createComposition()
                }
            }
        }
    }

    /**
     * The given items are copied into the adapter's own list, so later changes to the caller's
     * list show only after another call. An empty list leaves zero rows.
     */
    fun setGroupStandingsList(
        groupStandingsList: List<GroupStandingsViewModel>, showCompetitionLabel: Boolean = false
    ) {
        this.showCompetitionLabel = showCompetitionLabel
        this.groupStandingsList.clear()
        this.groupStandingsList.addAll(groupStandingsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return StandingsCardViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_GROUP_STANDINGS -> {
                val groupStandingsViewModel = groupStandingsList[position]
                val theme = competitionThemeFactory.create(competitionId ?: groupStandingsViewModel.groupCompetitionId)
                // The label is written onto the model's shared config on each bind, so a false
                // flag also clears a label left by an earlier bind of the same model.
                groupStandingsViewModel.config.competitionLabelViewModel = if (showCompetitionLabel) {
                    val supportedCompetitions = UefaCoreConfiguration.get().supportedCompetitionList
                    // The label name comes from the group's own competition id, even when
                    // competitionId overrides the theme.
                    val competitionName = CompetitionHelper.getCompetition(
                        supportedCompetitions, groupStandingsViewModel.groupCompetitionId
                    ).competitionNameForLang()
                    CompetitionLabelViewModel(theme.resources.competitionLogoId(), competitionName, showCompetitionLabel)
                } else {
                    null
                }
                (holder as StandingsCardViewHolder).bind(groupStandingsViewModel.toDataModel(), theme.panenka, true)
                // Padding depends on both position and itemCount, so rows near the ends of the
                // list can get different spacing from the inner rows.
                if (adjustPaddingBasedOnPosition) {
                    UiHelper.adjustPaddingBasedOnPosition(
                        holder.itemView, position, itemCount, R.dimen.card_half_margin
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Only view type this adapter produces, and onCreateViewHolder ignores it.
         */
        private const val VIEW_TYPE_GROUP_STANDINGS = 1
    }
}
