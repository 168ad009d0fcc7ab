/*
 * Binds audio show data into an AudioShowCardView inside the feed card list. The inherited
 * displayFeedItemTeaser path does nothing, so callers must use bind instead. bind applies margins
 * and a corner radius taken from the theme. It then looks up a sponsor logo in settings before
 * giving the card its data and click callback. Instances come only from create, because the
 * constructor is private.
 */
package com.bradara.ucl.ui.audioshow

import android.view.ViewGroup
import com.bradara.android.core.component.ui.compose.audio.AudioShowCardClickListener
import com.bradara.android.core.component.ui.compose.audio.AudioShowData
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder

class AudioShowCardViewHolder private constructor(
    private val view: AudioShowCardView,
    private val audioShowCardClickListener: AudioShowCardClickListener
) : FeedItemTeaserCardViewHolder(view) {

    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) = Unit

    /**
     * Retrieve the sponsor logo url if it was found
     *
     * @param sponsorName
     * @param competitionId
     *
     * @return the retrieved sponsor logo url
     */
    private fun getSponsorLogoUrl(sponsorName: String, competitionId: String): String? {
        // Returns null when no sponsor config matches this competition and name.
        return SettingsHelper.getArticleSponsorConfig(context, competitionId, sponsorName)?.imageUrl
    }

    fun bind(item: AudioShowData, theme: Theme, competitionId: String) {
        // Theme spacing values are in dp, so each one is converted to pixels and cut to an Int for
        // the margin call.
        setMargins(
            UiHelper.dpToPx(theme.sizes.spacing.m).toInt(),
            UiHelper.dpToPx(theme.sizes.spacing.xs).toInt()
        )
        setCornerRadius(UiHelper.dpToPx(theme.sizes.spacing.xs2))
        // The item's sponsorLogoUrl value is used as the sponsor name key, and a matching config
        // supplies the image url.
        val sponsorLogoUrl = getSponsorLogoUrl(item.sponsorLogoUrl, competitionId)
        // Null when no config was found, which sends the code to the else branch with the
        // unchanged item.
        val data = sponsorLogoUrl?.let { item.copy(sponsorLogoUrl = sponsorLogoUrl) }
        if (data != null) {
            // The click callback reports the same object that is shown, so the listener also
            // receives the resolved logo url.
            view.bind(item = data, theme = theme, onClick = {
                audioShowCardClickListener.onAudioShowCardClickListener(audioShowData = data)
            })
        } else {
            view.bind(item = item, theme = theme, onClick = {
                audioShowCardClickListener.onAudioShowCardClickListener(audioShowData = item)
            })
        }
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            onAudioShowCardClickListener: AudioShowCardClickListener
        ): AudioShowCardViewHolder {
            // Each holder gets a new card view built from the parent's context, and the view is
            // not attached to the parent here.
            val context = parent.context
            return AudioShowCardViewHolder(
                view = AudioShowCardView(context),
                audioShowCardClickListener = onAudioShowCardClickListener
            )
        }
    }
}
