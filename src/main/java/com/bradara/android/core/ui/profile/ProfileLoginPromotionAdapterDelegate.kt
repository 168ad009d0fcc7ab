/*
 * Supplies the list adapter with a Compose-backed row for ProfileLoginPromotionViewModel items.
 * Each view holder wraps a new ComposeView, and binding sets its content to
 * ProfileLoginPromotionViewHolderBind, passing the competition id, theme and tracking given to the
 * constructor along with the holder itself.
 */
package com.bradara.android.core.ui.profile

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking

class ProfileLoginPromotionAdapterDelegate(
    private val competitionId: String,
    private val theme: Theme,
    private val homeFeedCardsTracking: HomeFeedCardsTracking
) : AbsListItemAdapterDelegate<ProfileLoginPromotionViewModel, Any, ProfileLoginPromotionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): ProfileLoginPromotionViewHolder {
        val composeView = ComposeView(parent.context)
        return ProfileLoginPromotionViewHolder(composeView)
    }

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is ProfileLoginPromotionViewModel
    }

    override fun onBindViewHolder(
        item: ProfileLoginPromotionViewModel,
        holder: ProfileLoginPromotionViewHolder, payloads: List<Any>
    ) {
        // The bound item is not passed in, so the content depends only on constructor values and
        // the holder; setContent replaces any earlier composition when the holder is rebound.
        holder.composeView.setContent {
            ProfileLoginPromotionViewHolderBind(
                theme = theme,
                analyticsTracking = homeFeedCardsTracking,
                competitionId = competitionId,
                holder = holder
            )
        }
    }
}
