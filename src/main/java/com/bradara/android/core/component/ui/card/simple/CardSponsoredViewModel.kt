/*
 * Supplies a non-null background drawable and the nested model for CardSponsoredView.
 */
package com.bradara.android.core.component.ui.card.simple

import android.graphics.drawable.Drawable

interface CardSponsoredViewModel {
    val background: Drawable
    val baseSponsoredViewModel: BaseCardSponsoredViewModel
}
