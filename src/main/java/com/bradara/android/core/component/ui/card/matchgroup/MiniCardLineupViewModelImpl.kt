/*
 * Immutable holder for a mini card's title and drawable resource, plus the click action supplied
 * by the caller.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import androidx.annotation.DrawableRes
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardImageViewModel

internal data class MiniCardLineupViewModelImpl(
    override val title: String,
    @DrawableRes override val drawableResId: Int,
    override val clickListener: (() -> Unit)
) : MiniCardImageViewModel
