/*
 * Team mini card for players who are not available. It holds the team's name and logo URL taken
 * from the teaser, loads the logo with a team placeholder, and summarises the injured players as
 * status text. Clicks are passed to the clickListener supplied by the caller.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.content.Context
import android.widget.ImageView
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardNotPlayingViewModel
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.feature.core.loader.picasso.PicassoImageLoader
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.android.core.ui.view.injuries.viewmodel.InjuredPlayerViewModel
import com.bradara.feature.homefeed.data.legacy.teasers.TeamTeaser
import com.bradara.uel.R

internal class MiniCardMiniNotPlayingViewModelImpl(teaser: TeamTeaser, val injuredPlayers: List<InjuredPlayerViewModel>, val clickListener: () -> Unit) : MiniCardNotPlayingViewModel {
    /**
     * Both values are copied out at construction, and the teaser itself is not kept.
     */
    override val teamName: String = teaser.displayName
    val logoUrl: String? = teaser.logoUrl

    override fun onClick() {
        clickListener.invoke()
    }

    /**
     * The logo from logoUrl, with the team placeholder while it loads or when there is none.
     */
    override fun imageLoader(): ImageLoader =
        object : com.bradara.android.core.component.ui.imageloader.PicassoImageLoader() {
            override fun loadInto(view: ImageView) {
                PicassoProvider.with(view.context)
                    .load(logoUrl)
                    .placeholder(R.drawable.core_lib_ic_team_placeholder)
                    .fit()
                    .into(view)
            }
        }

    override fun getStatusText(context: Context): String {
        // An empty list gives the all-available string, and one player gives their localized name.
        // The 1..2 branch is reached only with two players, joined by ", ". More than two gives
        // the first two names plus a plural for the rest; for example, five players give two names
        // and the count 3.
        return when {
            injuredPlayers.isEmpty() -> context.getString(R.string.match_group_card_injuries_all_players_available)
            injuredPlayers.size == 1 -> LanguageHelper.getLocalized(injuredPlayers.first().playerName)
            injuredPlayers.size in 1..2 -> injuredPlayers.joinToString { LanguageHelper.getLocalized(it.playerName) ?: "" }
            else -> {
                val firstTwo = injuredPlayers.subList(0, 2).joinToString { LanguageHelper.getLocalized(it.playerName) ?: "" }
                val quantity = injuredPlayers.size - 2
                val more = context.resources.getQuantityString(R.plurals.match_group_card_injuries_extra_player_numbers, quantity, quantity)
                "$firstTwo $more"
            }
        } ?: ""
    }

    override val scoreText: String
        get() = logoUrl.orEmpty()

    class MiniCardMiniNotPlayingImageLoader: PicassoImageLoader() {
        // Loads the placeholder drawable itself as the image, with no callback.
        override fun showPlaceholder(view: ImageView) {
            PicassoProvider.with(view.context)
                .load(R.drawable.core_lib_ic_team_placeholder)
                .fit()
                .into(view, null)
        }
    }
}
