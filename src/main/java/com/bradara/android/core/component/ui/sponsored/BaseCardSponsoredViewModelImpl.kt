/*
 * Immutable holder that passes a sponsor logo, call-to-action label and click listener to the
 * BaseCardSponsoredViewModel contract; the logo may be null.
 */
package com.bradara.android.core.component.ui.sponsored

import android.graphics.drawable.Drawable
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.android.core.component.ui.card.simple.BaseCardSponsoredViewModel

@StabilityInferred(parameters = 0)
class BaseCardSponsoredViewModelImpl(
    override val logo: Drawable?,
    override val ctaText: String,
    override val ctaClickListener: View.OnClickListener
) : BaseCardSponsoredViewModel
