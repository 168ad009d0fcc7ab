package com.bradara.android.core.ui.view.sponsor

import com.bradara.android.core.rest.model.feeditem.BaseTeaser

/**
 * Wraps a sponsor bar view model so it can sit among BaseTeaser feed items.
 */
data class SponsorBarViewModelTeaser(
    val sponsorBarViewModel: SponsorBarViewModel,
) : BaseTeaser()
