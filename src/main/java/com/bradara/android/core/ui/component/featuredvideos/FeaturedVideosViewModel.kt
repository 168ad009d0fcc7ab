/*
 * Describes what a featured videos card needs: a title, one main video, two optional small cards,
 * a play-all listener, and background and text color resource ids.
 */
package com.bradara.android.core.ui.component.featuredvideos

import android.view.View
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel

interface FeaturedVideosViewModel {
    val title: String
    val cardVideo: CardVideoViewModel
    val firstSmallCard: SmallVideoCardViewModel?
    val secondSmallCard: SmallVideoCardViewModel?
    val onClick: View.OnClickListener
    val backgroundResId: Int
    val textColor: Int
    val hasSmallCards: Boolean
}
