/*
 * Pairs a spectator card's base text and call-to-action model with an optional square image. The
 * factory yields a card only when the base factory accepts the item, and an image loader is
 * attached only when an image URL is present.
 */
package com.bradara.android.core.component.spectator

import android.widget.ImageView
import com.bradara.android.core.R
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.component.ui.imageloader.PicassoImageLoader
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorBackgroundCardViewModel
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorBaseBackgroundCardViewModel
import com.bradara.android.core.picasso.PicassoProvider

data class SpectatorBackgroundCardViewModelImpl(
    override val baseViewModel: SpectatorBaseBackgroundCardViewModel,
    val imageUrl: String?
) : SpectatorBackgroundCardViewModel {

    override val imageLoader: ImageLoader?

    init {
        // The anonymous loader captures imageUrl, so loading is deferred until a view is passed
        // in, and Picasso shows the placeholder drawable until the image arrives.
        imageLoader = if (imageUrl != null) object : PicassoImageLoader() {
            override fun loadInto(view: ImageView) {
                PicassoProvider.with(view.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(view)
            }
        } else {
            null
        }
    }

    companion object {
        fun create(item: SpectatorContentData): SpectatorBackgroundCardViewModel? {
            // A null from the base factory short-circuits to null whatever the image URL is.
            return SpectatorBaseBackgroundCardViewModelImpl.create(item)?.let {
                SpectatorBackgroundCardViewModelImpl(it, item.squareImageUrl)
            }
        }
    }
}
