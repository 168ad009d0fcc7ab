package com.bradara.android.core.ui.profile

import androidx.compose.runtime.Composable
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking

/**
 * The login promotion card of the holder, with login and sign-up buttons.
 */
@Composable
fun ProfileLoginPromotionViewHolderBind(
    theme: Theme,
    analyticsTracking: HomeFeedCardsTracking,
    competitionId: String,
    holder: ProfileLoginPromotionViewHolder,
) {
    ProfileLoginPromotionCardContent(theme, analyticsTracking, competitionId, holder)()
}
