/*
 * Binds one match row of the fixture popup list. The row shows team logos and names, a centre text
 * (the score, a live score, a kickoff time or "-"), and a minute, phase or cancel-status label.
 * load first works out matchTime, matchCancelStatus and isLive from the match status, cancel state
 * and live score, and sets whether the row can be tapped. It then picks which of tvLive, tvTime or
 * tvFt shows that text. boundMatch holds the last bound match, so a delayed goal-banner reset can
 * tell whether the reused holder has moved on. Taps reach the caller through callback with the
 * item's mdId and the match.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getFormattedMatchTime
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getMatchCancelStatusTextShort
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupMatchLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.handleMinuteOrCancelStateTextViewStyle
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.MatchCancelState

class PopupMatchViewHolder(
    private val binding: UclfantasyItemPopupMatchLayoutBinding,
    private val store: Store,
    private val callback: (Int, Match) -> Unit
) : BaseViewHolder<MatchItemUiModel>(binding.root) {
    /**
     * The last match passed to load, compared by reference in the goal-banner timeout so that a
     * reset meant for an earlier binding does nothing.
     */
    private var boundMatch: Match? = null

    override fun load(data: MatchItemUiModel) {
        // Only MatchItem entries may be routed here; any other MatchItemUiModel subtype makes this
        // cast throw ClassCastException.
        val item = data as MatchItemUiModel.MatchItem
        val match = item.match
        boundMatch = match

        binding.apply {
            ivATeamLogo.loadImage(match.hTeamFlagUrl)
            txtTeamA.text = match.htName
            ivBTeamLogo.loadImage(match.aTeamFlagUrl)
            txtTeamB.text = match.atName
            // The default centre text is the stored score; a status the when below does not list
            // keeps it and ends in the tvFt display.
            var matchTime: String? = "${match.htScore} - ${match.atScore}"
            // Starts as the short cancel-status text; the live minute or phase replace it only
            // while it is blank.
            var matchCancelStatus = getMatchCancelStatusTextShort(store, match.matchCancelStatus)
            var isLive = false
            when (match.matchStatus?.toIntOrNull()) {
                MatchStatusEnum.IS_FINISHED.value -> {
                    matchTime = "${match.htScore} - ${match.atScore}"
                    // Finished rows can be tapped and show the arrow; the listener is built with
                    // the holder, the item, the match and the flag 1.
                    root.setOnClickListener(PopupMatchClickListener(this@PopupMatchViewHolder, data, match, 1))
                    ivArrowRight.show()
                }

                MatchStatusEnum.IS_LOCK.value -> {
                    when (match.matchCancelStatus) {
                        MatchCancelState.POSTPONED,
                        MatchCancelState.CANCELLED -> {
                            // Postponed or cancelled locked matches show "-" and cannot be tapped;
                            // isLive stays false, so the row falls to the tvFt display.
                            matchTime = "-"
                            root.setOnClickListener(null)
                            ivArrowRight.hide()
                        }

                        else -> {
                            var htScore = match.htScore
                            var atScore = match.atScore
                            // Fallback text that stays when the match has no live score lines yet.
                            matchTime = store.getTranslation("live")
                            if (match.liveScore != null && match.liveScore.scoreLine.isNotEmpty()) {
                                if (matchCancelStatus.isBlank()) {
                                    // Later checks override earlier ones: minute "67" gives "67'",
                                    // phase "HT" replaces that with its translation, and a POST
                                    // status replaces either with "FT".
                                    if (match.liveScore.minuteString.isNotEmpty()) {
                                        matchCancelStatus = match.liveScore.minuteString + "'"
                                    }
                                    if (match.liveScore.phase == "HT") {
                                        matchCancelStatus = store.getTranslation(match.liveScore.phase) {
                                            match.liveScore.phase
                                        }
                                    }
                                    if (match.liveScore.status == LiveScoringStateEnum.POST.id) {
                                        matchCancelStatus = store.getTranslation("ft") {
                                            "FT"
                                        }
                                    }
                                }
                                // Lines are matched by team id, so lines {tId=htId, gS=2} and
                                // {tId=atId, gS=1} give "2 - 1"; a team with no line keeps its
                                // stored score.
                                for (scoreLine in match.liveScore.scoreLine) {
                                    if (scoreLine.tId == match.htId) {
                                        htScore = scoreLine.gS.toString()
                                    }
                                    if (scoreLine.tId == match.atId) {
                                        atScore = scoreLine.gS.toString()
                                    }
                                }
                                matchTime = "$htScore - $atScore"
                                root.setOnClickListener(PopupMatchClickListener(this@PopupMatchViewHolder, data, match, 0))
                                ivArrowRight.show()
                                match.liveScore.apply {
                                    // Only the LIVE status counts as live, so a POST live score
                                    // with lines shows its result in tvFt.
                                    if (this.status == LiveScoringStateEnum.LIVE.id) {
                                        isLive = true
                                    }
                                }
                            } else {
                                // Without score lines the row cannot be tapped but is still
                                // treated as live, so tvLive shows the "live" translation.
                                root.setOnClickListener(null)
                                ivArrowRight.hide()
                                isLive = true
                            }
                        }
                    }
                }

                // A match without a status is shown like an upcoming one
                MatchStatusEnum.IS_UPCOMING.value, null -> {
                    ivArrowRight.hide()
                    root.setOnClickListener(null)

                    // The Elvis operator turns a null formatted time into an empty string.
                    matchTime = when (match.matchCancelStatus) {
                        MatchCancelState.POSTPONED,
                        MatchCancelState.CANCELLED -> "-"

                        else -> {
                            match.getFormattedMatchTime()
                        }
                    } ?: ""
                }

                else -> {}
            }
            // Set before the view branches, so every status, including unlisted ones, gets the
            // label.
            tvMatchMinuteOrCancelStatus.text = matchCancelStatus
            if (match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_LOCK.value && isLive
            ) {
                tvLive.show()
                tvTime.hide()
                tvFt.hide()
                // Alpha is reset on each bind because the holder is reused; only SUSPENDED dims it
                // below.
                tvLive.alpha = 1.0f
                if (match.matchCancelStatus == MatchCancelState.SUSPENDED ||
                    match.matchCancelStatus == MatchCancelState.ABANDONED
                ) {
                    if (match.matchCancelStatus == MatchCancelState.SUSPENDED) {
                        tvLive.alpha = 0.5f
                    }else {
                        tvLive.alpha = 1.0f
                    }
                    // An abandoned live match shows its text in tvFt instead of tvLive.
                    if(match.matchCancelStatus == MatchCancelState.ABANDONED){
                        tvLive.hide()
                        tvFt.show()
                        tvFt.text = matchTime
                    }else {
                        tvLive.show()
                        tvFt.hide()
                    }
                    tvLive.text = matchTime
                    tvLive.backgroundTintList =
                        context.getContextCompactColor(R.color.uclfantasy_live_color).toColorStateList()
                } else if (data.goalEvent.getContentIfNotHandled() == true) {
                    tvLive.text = store.getTranslation("goal")
                    tvLive.backgroundTintList =
                        context.getContextCompactColor(R.color.uclfantasy_tertiary01).toColorStateList()
                    // Looper.myLooper() must be non-null, so load must run on a looper thread such
                    // as the main thread, or the !! throws.
                    Handler(Looper.myLooper()!!).postDelayed(
                        {
                            // The holder may have been rebound in the meantime, so the reset is
                            // skipped unless the same Match instance is still bound.
                            if (boundMatch !== match) return@postDelayed
                            Logger.i("load: goal dismiss")
                            tvLive.text = matchTime
                            tvLive.backgroundTintList =
                                context.getContextCompactColor(R.color.uclfantasy_live_color).toColorStateList()
                        },
                        (store.config?.goalTimeoutSec ?: 5) * 1000L
                    )
                } else {
                    tvLive.text = matchTime
                    tvLive.backgroundTintList =
                        context.getContextCompactColor(R.color.uclfantasy_live_color).toColorStateList()
                }
            } else if ((match.matchStatus?.toIntOrNull() ?: MatchStatusEnum.IS_UPCOMING.value) == MatchStatusEnum.IS_UPCOMING.value) {
                tvLive.hide()
                tvTime.show()
                tvFt.hide()
                tvTime.text = matchTime
            } else {
                // Finished matches, locked matches that are not live, and unlisted statuses show
                // matchTime in tvFt.
                tvLive.hide()
                tvTime.hide()
                tvFt.show()
                tvFt.text = matchTime
            }
            // Styled last, after the label text is final.
            handleMinuteOrCancelStateTextViewStyle(
                tvMatchMinuteOrCancelStatus,
                match.matchCancelStatus
            )
        }
    }

    companion object {
        /** A tap on a live match row opens that match. */
        @JvmStatic
        fun onLiveClick(holder: PopupMatchViewHolder, model: MatchItemUiModel, match: Match, view: View) {
            // Passes the item's mdId and the match to the constructor callback; model must be a
            // MatchItem, or the cast throws.
            holder.callback((model as MatchItemUiModel.MatchItem).mdId, match)
        }

        /** A tap on a finished match row opens that match. */
        @JvmStatic
        fun onScoreClick(holder: PopupMatchViewHolder, model: MatchItemUiModel, match: Match, view: View) {
            holder.callback((model as MatchItemUiModel.MatchItem).mdId, match)
        }
    }
}
