/*
 * Builds a RecyclerView list of a club's matches, split into finished, live and upcoming sections,
 * each led by a status header row. setMatchItemList flattens the input into ClubMatchesItem rows,
 * each holding either a section or a match. getItemViewType picks the holder kind from whichever
 * field is set, and each holder draws its row into a ComposeView. When a row is bound, upcoming
 * and live matches are replaced by the polling service's latest copy if the hosting activity has
 * one. Compositions are disposed when holders are recycled.
 */
package com.bradara.android.core.ui.adapter

import com.bradara.android.core.helper.ContextHelper
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.R
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.matches.components.GroupHeaderComponent
import com.bradara.android.core.ui.matches.components.MatchItemComponent
import com.bradara.android.core.ui.matches.components.MatchStatusHeaderComponent
import com.bradara.android.core.ui.matchesScreen.data.HeaderItem
import com.bradara.android.core.ui.matchesScreen.data.MatchItem
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class ClubMatchesFragmentAdapter constructor(
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val competitionTheme: CompetitionTheme,
    private val settingsHelper: SettingsHelperV2,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Flattened rows in display order; empty until setMatchItemList replaces the whole list.
     */
    private var itemList: List<ClubMatchesItem> = ArrayList()

    enum class ViewType {
        SECTION, ITEM
    }

    /**
     * setMatchItemList sets exactly one of the two fields on each row; getItemViewType treats any
     * row with section set as a header.
     */
    data class ClubMatchesItem(
        val section: MatchStatusModel? = null,
        val item: MatchItem? = null,
    )

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Returns enum ordinals so onCreateViewHolder can turn them back into ViewType through
     * ViewType.values().
     */
    override fun getItemViewType(position: Int) =
        if (itemList[position].section != null) ViewType.SECTION.ordinal else ViewType.ITEM.ordinal

    // Position of the match whose date is closest to the current time
    fun getNearestMatchPosition(): Int {
        val now = Calendar.getInstance()

        var nearestPosition = 0
        var smallestAbsoluteDifference = Long.MAX_VALUE

        // Header rows map to null and are skipped, but withIndex still counts them, so the result
        // is an adapter position. Example: rows [FINISHED header, match 3 days ago, UPCOMING
        // header, match in 1 day] give differences of 3 and 1 days, so 3 is returned. With no
        // match rows, or an empty list, the result is 0.
        val dataset: List<MatchItem?> = itemList.map { it.item }
        for ((position, item) in dataset.withIndex()) {
            if (item != null) {
                val absoluteDifference = abs(item.date.time - now.time.time)
                // The strict comparison keeps the earlier row when two matches are equally close.
                if (absoluteDifference < smallestAbsoluteDifference) {
                    smallestAbsoluteDifference = absoluteDifference
                    nearestPosition = position
                }
            }
        }
        return nearestPosition
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        if (viewHolder is HeaderItemComponentViewHolder) {
            // The non-null assertion holds because header holders are only created for rows whose
            // section is set.
            viewHolder.bind(item.section!!)
        } else if (viewHolder is MatchItemComponentViewHolder) {
            var itemToRefresh = item.item!!
            // Upcoming and live matches use the latest polled data when available
            if (itemToRefresh.status == MatchStatusModel.UPCOMING || itemToRefresh.status == MatchStatusModel.LIVE) {
                // The stored item is kept if there is no base activity, no polling service, or no
                // polled copy for this id.
                val matchWrapper = ContextHelper.getBaseActivity(viewHolder.itemView.context)?.matchPollingService?.getMatch(itemToRefresh.id)
                if (matchWrapper != null) {
                    itemToRefresh = MatchWrapperHelper.convertMatchWrapperToMatchItem(
                        viewHolder.itemView.context,
                        matchWrapper,
                        0,
                        settingsHelper
                    )
                }
            }
            // The badge flag comes from settingsHelper, comparing the configured current
            // competition with the match's own competition.
            viewHolder.bind(
                itemToRefresh,
                settingsHelper.shouldShowMatchCompetitionBadge(
                    UefaCoreConfiguration.getCoreConfiguration().currentCompetitionId,
                    itemToRefresh.competitionId
                )
            )
        }
    }

    /**
     * viewType is the ordinal produced by getItemViewType. Match holders also get the factory so
     * each match can look up its own competition's theme.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
        when (ViewType.values()[viewType]) {
            ViewType.ITEM -> MatchItemComponentViewHolder(
                competitionThemeFactory,
                competitionTheme,
                ComposeView(viewGroup.context)
            )

            ViewType.SECTION -> HeaderItemComponentViewHolder(
                competitionTheme,
                ComposeView(viewGroup.context)
            )
        }

    /**
     * Disposing here releases the recycled ComposeView's composition early. The next bind builds
     * fresh content with setContent.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MatchItemComponentViewHolder) {
            holder.disposeComposition()
        } else if (holder is HeaderItemComponentViewHolder) {
            holder.disposeComposition()
        }
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager?) {
        this.layoutManager = layoutManager
    }

    // Groups the matches into finished, live and upcoming sections, each preceded by its header
    fun setMatchItemList(matchItemList: List<MatchItem>) {
        // Date() is created anew in each filter. A non-live match goes by date alone, whatever its
        // status: yesterday's date puts it in finished, and tomorrow's puts it in upcoming. A
        // match whose date equals the current instant lands in neither list.
        val matchesFinished = matchItemList.filter { it.date.before(Date()) && it.status != MatchStatusModel.LIVE }
        val matchesLive: List<MatchItem> = matchItemList.filter { it.status == MatchStatusModel.LIVE }
        val matchesUpComing = matchItemList.filter { it.date.after(Date()) && it.status != MatchStatusModel.LIVE }

        // Sections are added in the order finished, live, upcoming. An empty group gets no header,
        // and each group keeps the input order.
        val list: MutableList<ClubMatchesItem> = mutableListOf()
        if (matchesFinished.isNotEmpty()) {
            list.add(
                ClubMatchesItem(
                    section = MatchStatusModel.FINISHED,
                )
            )
            list.addAll(matchesFinished.map { ClubMatchesItem(item = it) })
        }
        if (matchesLive.isNotEmpty()) {
            list.add(
                ClubMatchesItem(
                    section = MatchStatusModel.LIVE,
                )
            )
            list.addAll(matchesLive.map { ClubMatchesItem(item = it) })
        }
        if (matchesUpComing.isNotEmpty()) {
            list.add(
                ClubMatchesItem(
                    section = MatchStatusModel.UPCOMING,
                )
            )
            list.addAll(matchesUpComing.map { ClubMatchesItem(item = it) })
        }
        // Only the list reference is swapped; no change notification is sent from here.
        itemList = list
    }

    class MatchItemComponentViewHolder(
        private val competitionThemeFactory: CompetitionTheme.Factory,
        val competitionTheme: CompetitionTheme,
        private val composeView: ComposeView
    ) : RecyclerView.ViewHolder(composeView) {

        init {
            // This strategy keeps the composition until the view tree's lifecycle is destroyed.
            // onViewRecycled disposes it sooner.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        fun bind(
            item: MatchItem,
            displayCompetitionHeader: Boolean,
        ) {
            // The logo comes from the match's own competition theme, while colours and sizes come
            // from the adapter-wide competitionTheme.
            val competitionThemeMatch = competitionThemeFactory.create(item.competitionId)

            // A missing competition label becomes an empty string, and the header is never marked
            // as promoted.
            val headerItem = HeaderItem(
                date = item.date,
                pageIndex = item.pageIndex,
                subtitle = item.roundCompositionName,
                competitionId = item.competitionId,
                competitionLabel = item.competitionLabel ?: "",
                displayCompetitionHeaders = displayCompetitionHeader,
                isPromotedHeader = false,
            )

            // setContent replaces whatever a previous bind composed, so a reused holder shows only
            // the current match.
            composeView.setContent {
                UefaTheme(theme = competitionTheme.theme) {
                    Column(
                        modifier = Modifier.padding(
                            start = UefaTheme.sizes.spacingM, end = UefaTheme.sizes.spacingM
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        GroupHeaderComponent(
                            modifier = Modifier.padding(top = 0.dp),
                            theme = competitionTheme.theme,
                            item = headerItem,
                            logoDrawableId = competitionThemeMatch.resources.competitionLogoId(),
                            defaultDrawableId = R.drawable.ic_badge_fill,
                        )
                        MatchItemComponent(
                            modifier = Modifier.padding(bottom = UefaTheme.sizes.spacingM),
                            theme = competitionTheme.theme,
                            item = item,
                            shouldDrawDivider = false,
                        )
                    }
                }
            }
        }

        fun disposeComposition() {
            composeView.disposeComposition()
        }
    }

    class HeaderItemComponentViewHolder(
        private val competitionTheme: CompetitionTheme,
        private val composeView: ComposeView
    ) : RecyclerView.ViewHolder(composeView) {

        init {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        /**
         * The header row shows only the match status, styled with the adapter-wide theme.
         */
        fun bind(item: MatchStatusModel) {
            composeView.setContent {
                UefaTheme(theme = competitionTheme.theme) {
                    MatchStatusHeaderComponent(
                        matchStatus = item
                    )
                }
            }
        }

        fun disposeComposition() {
            composeView.disposeComposition()
        }
    }
}
