package com.bradara.android.core.component.ui.card.matchgroup

import androidx.annotation.DrawableRes
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardImageViewModel

/**
 * Data-class equality includes the clickListener, so copies with different lambdas are unequal.
 */
internal data class MiniCardLineupViewModelImpl(
    val title: String,
    @DrawableRes val drawableResId: Int,
    val clickListener: (() -> Unit)
) : MiniCardImageViewModel
