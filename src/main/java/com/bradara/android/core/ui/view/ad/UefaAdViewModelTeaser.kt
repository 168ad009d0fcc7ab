/*
 * Wraps an ad view model as a BaseTeaser so it can sit among feed items.
 */
package com.bradara.android.core.ui.view.ad

import com.bradara.android.core.rest.model.feeditem.BaseTeaser

data class UefaAdViewModelTeaser(
    val viewModel: UefaAdViewModel,
) : BaseTeaser()
