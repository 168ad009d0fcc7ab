package com.bradara.android.core.component.ui.imageview

import com.bradara.feature.core.loader.picasso.PicassoImageLoader

/**
 * Provides [ImageLoader] to background ImageView and its aspect ratio.
 * This gives control over how the view is laid out.
 */
interface AspectRatioImageViewModel {
    /**
     * Nullable: a null loader means the bound view starts no image load.
     */
    val imageLoader: PicassoImageLoader?

    /**
     * Provides the aspect ratio as a String value, for example "1:1".
     *
     * @see [androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.dimensionRatio]
     */
    val aspectRatio: String
}
