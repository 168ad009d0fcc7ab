/*
 * Builds the display model for a simple spectator card from a SpectatorContentData item, turning
 * its optional image URL and call-to-action link into an image loader and a click listener. The
 * companion create function maps the content fields, and the two body properties are derived once,
 * at construction, from buttonUrl and imageUrl. A null URL leaves the matching property null.
 */
package com.bradara.android.core.component.spectator

import android.view.View
import android.widget.ImageView
import com.bradara.android.core.R
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.component.ui.imageloader.PicassoImageLoader
import com.bradara.android.core.component.ui.spectator.simplecard.SpectatorSimpleCardViewModel
import com.bradara.android.core.picasso.PicassoProvider

data class SpectatorSimpleCardViewModelImpl(
    override val title: String?,
    override val summary: String?,
    override val description: String?,
    override val buttonText: String?,
    val buttonUrl: String?,
    val imageUrl: String?
) : SpectatorSimpleCardViewModel {

    /**
     * Built only when imageUrl is non-null. Picasso shows the placeholder drawable until the image
     * arrives. Because this is a body property, it is not part of the data class equals or
     * hashCode, so two instances with equal constructor values compare equal even though each
     * holds its own loader object.
     */
    override val imageLoader: ImageLoader? =
        imageUrl?.let { imageUrl ->
            object : PicassoImageLoader() {
                override fun loadInto(view: ImageView) {
                    PicassoProvider
                        .with(view.context)
                        .load(imageUrl)
                        .placeholder(R.drawable.placeholder)
                        .into(view)
                }
            }
        }

    /**
     * Null when buttonUrl is null. Otherwise a click passes the URL to the link navigation handler
     * held by the global core configuration. It is read through get() on each click, not when this
     * model is built. Like imageLoader, it is left out of equality.
     */
    override val onCtaClickListener: View.OnClickListener? =
        buttonUrl?.let { url ->
            View.OnClickListener { view ->
                UefaCoreConfiguration
                    .get()
                    .linkNavigationHandler
                    .handleLink(url)
            }
        }

    companion object {
        /**
         * Both CTA fields come from ctaLink. If ctaLink is null, the button text and the listener
         * are both null. If ctaLink has text but no href, the text is kept but no click listener
         * is created.
         */
        fun create(item: SpectatorContentData): SpectatorSimpleCardViewModel {
            return SpectatorSimpleCardViewModelImpl(
                item.title,
                item.summary,
                item.description,
                item.ctaLink?.text,
                item.ctaLink?.attributes?.href,
                item.wideImageUrl
            )
        }
    }
}
