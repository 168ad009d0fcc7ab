/*
 * Groups a CardVideoViewModel with a BaseCardSponsoredViewModel, so one object carries both models
 * for a sponsored video card.
 */
package com.bradara.android.core.component.ui.card.simple

import com.bradara.android.core.component.ui.card.video.CardVideoViewModel

interface CardSponsoredVideoViewModel {
    val cardViewModel: CardVideoViewModel
    val baseCardSponsoredViewModel: BaseCardSponsoredViewModel

}
