/*
 * Draws one season-stats card: a title, up to five ranked rows in a nested list, and a show-more
 * button that opens the stats page. load saves the card's data first, then sets the shared view
 * pool and the title and binds the rows. The row binder built by createAdapter reads that saved
 * data to pick a layout for the card's category, so the data must be set before the rows are
 * bound. Tied rows show "=" instead of a number, the first row gets highlighted styling, and
 * clicks go to the listener the adapter assigns.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.season_stats.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.gaminghub.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemStatsCarouselChildLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemStatsCarouselParentLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getPx
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewClickListener
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.item_comparator.statsPlayerInfoItemComparator
import com.bradara.gaminghub.uclfantasy.framework.ui.stats.CategoryEnum

class SeasonStatsCardViewHolder(
    private val binding: UclfantasyItemStatsCarouselParentLayoutBinding,
    private val store: Store,
    private val matchDay: Int,
    private val viewPool: RecyclerView.RecycledViewPool
) : BaseCardsViewHolder<SeasonStats>(binding.root) {

    /**
     * The row-binding lambda is built once and reused, so it reads this field to see the category
     * of the card bound now.
     */
    private var seasonStats: SeasonStats? = null

    private fun bindStatsChildItems(statistic: SeasonStats) {
        // The nested adapter is made on the first bind only and is reused when the holder is bound
        // again with other data.
        val adapter = (binding.rvStatsItemList.adapter as SimpleListAdapter<UclfantasyItemStatsCarouselChildLayoutBinding, PlayerInfo>?)
            ?: createAdapter().apply {
                binding.rvStatsItemList.adapter = this
            }

        // Each player after the first shows "=" when sharing the previous player's position
        val updatedList = statistic.players
            .zipWithNext { currentItem, nextItem ->
                val equalTo = currentItem.orderPosition == nextItem.orderPosition
                nextItem.copy(
                    showEqualSymbol = equalTo
                )
            }
            .toMutableList().apply {
                // The first player has nothing before it, so it is put back at index 0 as it
                // stands, without a copy.
                statistic.players.firstOrNull()?.let { add(0, it) }
            }

        // Only the first five rows reach the list, after the tie flags have been set on the full
        // list.
        adapter.submitList(updatedList.take(5))
    }

    private fun createAdapter() =
        SimpleListAdapter(
            UclfantasyItemStatsCarouselChildLayoutBinding::inflate, statsPlayerInfoItemComparator,
            { position: Int, binding: UclfantasyItemStatsCarouselChildLayoutBinding, item: PlayerInfo ->
                when (seasonStats?.categoryid) {
                    CategoryEnum.MOST_POINTS.categoryId -> {
                        binding.ivImg.loadProfilePicture(item.imageUrl)
                        binding.ivPlayerTeamImage.loadImage(item.teamLogoUrl)
                        binding.ivPlayerTeamImage.show()
                        binding.txtPlayerTeam.show()
                        // The team name and the short skill label are joined by a middle dot, and
                        // "-" is used when skill is null or getSkillBasedOnIndex returns null.
                        binding.txtPlayerTeam.text = "%s · %s".format(item.tName, item.skill?.let { getSkillBasedOnIndex(it.toInt())?.short } ?: "-")
                        binding.grpFixture.show()
                        // Only the first space-separated word of the display name is shown.
                        binding.txtPlayerName.text = item.pDName?.split(" ")?.first()
                        binding.txtPlayerHTeam.text = item.htCCode ?: "-"
                        binding.tvVsLabel.text = "v"
                        binding.txtPlayerATeam.text = item.aTCCode ?: "-"
                        // This bolds the fixture side whose code equals the player's cCode, and
                        // the away side is checked first. Every branch sets both styles because
                        // rows are recycled and would otherwise keep an earlier row's bold text.
                        when (item.cCode) {
                            item.aTCCode -> {
                                binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle_Bold)
                                binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                            }

                            item.htCCode -> {
                                binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                                binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle_Bold)
                            }

                            else -> {
                                binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                                binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                            }
                        }
                    }
                    // Team cards put the team logo and name in the main slot and hide the player's
                    // team line and the fixture.
                    CategoryEnum.TOTAL_TEAM_POINT.categoryId -> {
                        binding.ivImg.loadImage(item.teamLogoUrl)
                        binding.txtPlayerName.text = item.tName
                        binding.ivPlayerTeamImage.hide()
                        binding.txtPlayerTeam.hide()
                        binding.grpFixture.hide()
                    }
                    else -> {
                        binding.ivImg.loadProfilePicture(item.imageUrl)
                        binding.ivPlayerTeamImage.loadImage(item.teamLogoUrl)
                        binding.ivPlayerTeamImage.show()
                        binding.txtPlayerTeam.show()
                        binding.grpFixture.hide()
                        binding.txtPlayerName.text = item.pDName?.split(" ")?.first()
                        binding.txtPlayerTeam.text = "%s · %s".format(item.tName, item.skill?.let { getSkillBasedOnIndex(it.toInt())?.short } ?: "-")
                    }
                }

                // Tied rows show "=", others show their order position, or "0" when the position
                // is null.
                binding.tvRank.text = if (item.showEqualSymbol) "=" else item.orderPosition?.toString() ?: "0"
                binding.txtPts.text = item.stats
                // Row 0 gets a secondary background, getPx(16) bottom padding instead of getPx(8),
                // and a different rank colour. Both cases are set on every bind because recycled
                // rows keep their old look.
                binding.root.setBackgroundColor(
                    context.getContextCompactColor(
                        if (position == 0) R.color.uclfantasy_secondary01 else android.R.color.transparent
                    )
                )
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    getPx(if (position == 0) 16 else 8)
                )
                binding.tvRank.setTextColor(
                    context.getContextCompactColor(
                        if (position == 0) R.color.uclfantasy_fantasy_text01 else R.color.uclfantasy_fantasy_text02
                    )
                )
                // Clicks on team cards do nothing. Player rows send pId, turned into an Int and
                // then a String, together with this card's matchDay.
                binding.root.setOnClickListener {
                    if (seasonStats?.categoryid != CategoryEnum.TOTAL_TEAM_POINT.categoryId) {
                        item.pId?.let {
                            listener?.onPlayerClick(it.toInt().toString(), matchDay, 0, null, false, false)
                        }
                    }
                }
            }
        )

    private fun handleShowMoreButton() {
        // The label is the store's "showMore" translation, with a lambda that gives "Show more".
        binding.btnShowMore.text = store.getTranslation("showMore") { "Show more" }
        binding.btnShowMore.setOnClickListener {
            listener?.onStatsPage()
        }
    }

    override fun load(data: SeasonStats) {
        this.seasonStats = data
        // One shared pool lets row views be reused across all cards in the carousel.
        binding.rvStatsItemList.setRecycledViewPool(viewPool)
        binding.tvTitle.text = data.cardNameTransText ?: "-"
        bindStatsChildItems(data)
        handleShowMoreButton()
    }

}
