/*
 * Holds an optional ad banner model and passes null as its competition.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.core.ads.models.IAdBannerModel

data class LeaderboardUiModel(val viewModel: IAdBannerModel?) : HomeFeedCardUiModel(null)
