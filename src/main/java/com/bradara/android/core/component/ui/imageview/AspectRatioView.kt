package com.bradara.android.core.component.ui.imageview

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.AspectratioViewBinding
import com.bradara.feature.core.loader.ImageLoader

/**
 * [ConstraintLayout] inflating the aspectratio_view layout with an ImageView that can be bound to an
 * [AspectRatioImageViewModel].
 */
class AspectRatioView(
    context: Context,
) : ConstraintLayout(context) {
    /**
     * Inflated with this as root, so the ImageView's params are ConstraintLayout.LayoutParams,
     * which bind casts to.
     */
    private val binding: AspectratioViewBinding = AspectratioViewBinding.inflate(LayoutInflater.from(context), this)
    private var imageLoader: ImageLoader? = null
    /**
     * Read only in bind, so set it before bind for it to take effect.
     */
    var scaleType = ImageView.ScaleType.CENTER_CROP

    /**
     * Ratio and scale type are set before the load starts so the image is sized with the new
     * ratio.
     */
    fun bind(item: AspectRatioImageViewModel) {
        binding.imageview.let { image ->
            image.scaleType = scaleType
            (image.layoutParams as LayoutParams).dimensionRatio = item.aspectRatio
            // The loader is kept in a field, so the one that started the load stays reachable
            // after bind.
            imageLoader = item.imageLoader
            imageLoader?.showPlaceholder(image)
        }
    }

    /**
     * Drops the loader and the shown image, so a recycled view shows nothing of its last item.
     */
    fun unbind() {
        imageLoader = null
        binding.imageview.setImageDrawable(null)
    }
}
