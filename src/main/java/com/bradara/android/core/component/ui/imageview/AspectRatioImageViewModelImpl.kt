/*
 * Wraps an image URL with its width and height so an AspectRatioView can size its ImageView by
 * ratio and load the picture. The companion create returns null unless an infographic has both
 * dimensions. The loader's placeholder step loads the URL straight into the view.
 */
package com.bradara.android.core.component.ui.imageview

import android.widget.ImageView
import com.bradara.android.core.api.eidos.model.InfographicContentItem
import com.bradara.feature.core.loader.picasso.PicassoImageLoader
import com.bradara.android.core.picasso.PicassoProvider

class AspectRatioImageViewModelImpl(
    private val imageUrl: String,
    private val height: Int,
    private val width: Int,
) : AspectRatioImageViewModel {
    /**
     * Each read builds a new loader object.
     */
    override val imageLoader: PicassoImageLoader
        get() =
            object : PicassoImageLoader() {
                override fun showPlaceholder(view: ImageView) {
                    PicassoProvider.with(view.context)
                        .load(imageUrl).into(view, null)
                }
            }

    /**
     * Width comes first, so width 16 and height 9 give "16:9".
     */
    override val aspectRatio: String
        get() = "$width:$height"

    companion object {
        /**
         * Null when there is no infographic or its width or height is missing.
         */
        fun create(infographic: InfographicContentItem?): AspectRatioImageViewModel? {
            val image = infographic?.infographic ?: return null
            val height = image.height ?: return null
            val width = image.width ?: return null
            return AspectRatioImageViewModelImpl(image.imageUrl, height, width)
        }
    }
}
