/*
 * Adapts match row data given at construction to the MatchUnitSizeMViewModel interface, mostly by
 * returning stored values. Some getters map across names. scoreText reads the subtitle,
 * seasonRoundText reads the kick-off time and roundNumber returns the badge resource id, and null
 * strings become empty. The companion object builds team logo loaders for two kinds of team model.
 */
package com.bradara.android.core.ui.match

import android.view.View
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolderImpl
import com.bradara.android.core.component.ui.match.MatchUnitSizeMViewModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.loader.drawable.DrawableImageLoader
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.uel.R

class MatchUnitSizeMViewModelImpl(
    val matchWrapper: MatchWrapper?,
    override val homeTeamName: String,
    override val awayTeamName: String,
    private val homeLogoLoader: ImageLoader?,
    private val awayLogoLoader: ImageLoader?,
    homeScore: Int,
    awayScore: Int,
    private val subtitle: String?,
    private val kickOffTime: String?,
    private val onClickListener: View.OnClickListener?,
    private val badgeResId: Int?,
    override val uiConfig: MatchUnitSizeMViewModel.UiConfig,
) : MatchUnitSizeMViewModel {

    override val homeTeamLogo: ImageLoader? get() = homeLogoLoader

    override val awayTeamLogo: ImageLoader? get() = awayLogoLoader

    /** Hands a tap to the stored listener; with none stored, taps do nothing. */
    override val clickListener: View.OnClickListener
        get() = View.OnClickListener { onClickListener?.onClick(it) }

    override val scoreText: String get() = subtitle.orEmpty()

    override val seasonRoundText: String get() = kickOffTime.orEmpty()

    override val homeScore: Int = homeScore

    override val awayScore: Int = awayScore

    override val roundNumber: Int? get() = badgeResId

    /**
     * Attaches the tap handler to the given view instead of handling a click itself, and a null
     * view is ignored.
     */
    override fun onClick(view: View?) {
        view?.setOnClickListener { onClickListener?.onClick(it) }
    }

    companion object {
        fun loadTeamLogo(model: TeamDataModel): ImageLoader {
            // A team with no logo holder gets the club placeholder drawable, so the result is
            // never null. Otherwise the loader is built from the holder's URLs, country code and
            // season year, plus the team id and the competition id.
            return model.logoHolder?.let { holder ->
                TeamLogoLoader.load(TeamLogoHolderImpl(holder.logoUrl, holder.mediumLogoUrl, holder.bigLogoUrl, holder.countryCode, holder.seasonYear, model.id), model.competitionId).apply {
                    // The size is assigned through a safe call, so it changes only when MEDIUM is
                    // non-null.
                    TeamLogoLoader.Size.MEDIUM?.let { size = it }
                }
            } ?: DrawableImageLoader(R.drawable.placeholder_club)
        }

        /** The same for a team of the core match model, which is its own logo holder. */
        fun loadTeamLogo(model: com.bradara.android.core.component.data.TeamDataModel): ImageLoader =
            TeamLogoLoader.load(model, model.competitionId).apply {
                // Unlike the overload above, this one has no placeholder fallback.
                TeamLogoLoader.Size.MEDIUM?.let { size = it }
            }
    }
}
