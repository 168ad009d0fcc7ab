package com.bradara.gaminghub.uclfantasy.framework.ui.matches.viewholder

import android.view.View
import app.clicks.ClickDispatcher
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMatchLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.MatchLink
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.MatchStatus
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.ScoreUi
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.OnMatchesItemClickListener

/**
 * A match row of the full-screen matches list: the teams, the score or kick-off time, the status
 * line and, where the match links to them, its key events (the row) or its build-up and line-ups.
 */
class MatchViewHolder(
    private val binding: UclfantasyItemMatchLayoutBinding,
    private val store: Store,
    private val listener: OnMatchesItemClickListener
) : BaseViewHolder<MatchItemUiModel>(binding.root) {

    override fun load(data: MatchItemUiModel) {
        // The adapter binds only MatchItem rows here; another subtype throws.
        val item = data as MatchItemUiModel.MatchItem
        val match = item.match
        // The match id fills the {{matchId}} of the build-up and line-up links.
        val eventTrackerId = match.mId.toString()

        binding.apply {
            ivATeamLogo.loadImage(match.hTeamFlagUrl)
            txtTeamA.text = match.htName
            ivBTeamLogo.loadImage(match.aTeamFlagUrl)
            txtTeamB.text = match.atName
            tvScore.text = when (val score = item.scoreUi) {
                is ScoreUi.Post -> score.scoreText
                is ScoreUi.LiveScore -> score.scoreText
                is ScoreUi.LiveNoScore -> score.liveText
                is ScoreUi.LivePenalty -> score.scoreText
                is ScoreUi.LiveSuspended -> score.scoreText
                is ScoreUi.Abandoned -> score.scoreText
                is ScoreUi.PostponedOrCancelled -> score.hyphenText
                is ScoreUi.Time -> score.time
            }
            tvMatchStatus.text = when (val status = item.matchStatus) {
                is MatchStatus.FullTime -> status.text
                is MatchStatus.MatchMinute -> status.minute
                is MatchStatus.LivePenaltyScore -> status.penaltyScore
                is MatchStatus.MatchCancelledStatus -> status.cancelledText
                null -> ""
            }
            // Listeners are set or cleared on every bind, so a recycled row keeps none from its
            // last match.
            if (item.matchLink == MatchLink.KeyEvent) {
                root.setOnClickListener(ClickDispatcher(24, this@MatchViewHolder, item))
            } else {
                root.setOnClickListener(null)
            }
            if (item.matchLink == MatchLink.MatchBuildUpAndLineUp) {
                tvBuildUp.text = store.getTranslation("live_updates") { "live updates" }
                tvLineUp.text = store.getTranslation("line_ups") { "line-ups" }
                tvBuildUp.setOnClickListener(MatchClickListener(this@MatchViewHolder, eventTrackerId, item, 0))
                tvLineUp.setOnClickListener(MatchClickListener(this@MatchViewHolder, eventTrackerId, item, 1))
                tvBuildUp.show()
                tvLineUp.show()
            } else {
                tvBuildUp.setOnClickListener(null)
                tvLineUp.setOnClickListener(null)
                tvBuildUp.hide()
                tvLineUp.hide()
            }
        }
    }

    companion object {
        /** Fills the placeholders of a configured match link for [match]. */
        private fun matchLink(link: String, eventTrackerId: String, match: Match): String =
            link.replace("{{matchId}}", eventTrackerId)
                .replace("{{homeTeamName}}", match.htName ?: "")
                .replace("{{awayTeamName}}", match.atName ?: "")

        /** A tap on the row: the match's key events. */
        @JvmStatic
        fun onMatchClick(holder: MatchViewHolder, item: MatchItemUiModel.MatchItem, view: View?) {
            // Read when tapped; this is NO_POSITION (-1) if the holder has been unbound.
            holder.listener.onKeyEventClick(holder.bindingAdapterPosition, item.match)
        }

        /** A tap on the build-up link. */
        @JvmStatic
        fun onMatchClick(
            holder: MatchViewHolder,
            eventTrackerId: String,
            item: MatchItemUiModel.MatchItem,
            view: View?
        ) {
            holder.listener.onMatchBuildUp(
                matchLink(item.matchBuildUpLink, eventTrackerId, item.match),
                holder.bindingAdapterPosition,
                item.match
            )
        }

        /** A tap on the line-ups link. */
        @JvmStatic
        fun onMatchDetailsClick(
            holder: MatchViewHolder,
            eventTrackerId: String,
            item: MatchItemUiModel.MatchItem,
            view: View?
        ) {
            holder.listener.onLineup(
                matchLink(item.matchLineUpLink, eventTrackerId, item.match),
                holder.bindingAdapterPosition,
                item.match
            )
        }
    }
}
