/*
 * Supplies the logo, button label and click handler that BaseCardSponsoredView.bind applies.
 */
package com.bradara.android.core.component.ui.card.simple

import android.graphics.drawable.Drawable
import android.view.View

interface BaseCardSponsoredViewModel {
    val logo: Drawable?
    val ctaText: String
    val ctaClickListener: View.OnClickListener
}
