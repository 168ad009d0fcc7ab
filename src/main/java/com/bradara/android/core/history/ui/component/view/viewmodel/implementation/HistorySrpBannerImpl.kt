/*
 * Wraps an ad banner model as the history banner view model; as a data class, equality and
 * hashCode follow the wrapped model.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySrpBannerViewModel
import com.bradara.feature.core.ads.models.IAdBannerModel

data class HistorySrpBannerImpl(override val viewModel: IAdBannerModel) : HistorySrpBannerViewModel {
    companion object {
    }
}
