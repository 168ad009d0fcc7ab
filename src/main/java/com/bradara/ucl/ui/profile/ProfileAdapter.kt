/*
 * A list adapter for the profile screen whose rows are plain objects in a List<Any>. At
 * construction it registers four adapter delegates, for login promotion, settings, spacing and
 * footer rows, and the adapterdelegates library hands each item to the delegate that accepts it.
 */
package com.bradara.ucl.ui.profile

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.bradara.android.core.ui.profile.ProfileFooterAdapterDelegate
import com.bradara.android.core.ui.profile.ProfileLoginPromotionAdapterDelegate
import com.bradara.android.core.ui.profile.ProfileSettingsAdapterDelegate
import com.bradara.android.core.ui.view.SpacingAdapterDelegate
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking

class ProfileAdapter(
    competitionId: String,
    theme: Theme,
    homeFeedCardsTracking: HomeFeedCardsTracking
) : ListDelegationAdapter<List<Any>>() {

    init {
        // competitionId and homeFeedCardsTracking go only to the login promotion delegate; theme
        // goes to every delegate except the spacing one.
        delegatesManager.addDelegate(
            ProfileLoginPromotionAdapterDelegate(
                competitionId,
                theme,
                homeFeedCardsTracking
            )
        )
        delegatesManager.addDelegate(ProfileSettingsAdapterDelegate(theme))
        delegatesManager.addDelegate(SpacingAdapterDelegate())
        delegatesManager.addDelegate(ProfileFooterAdapterDelegate(theme))
    }
}
