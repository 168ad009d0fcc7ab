package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.feature.core.ads.models.IAdBannerModel

/**
 * An ad banner between the items of a history list.
 */
interface HistorySrpBannerViewModel {
    val viewModel: IAdBannerModel
}
