/*
 * Lays out sponsor logos in two rows and loads each logo image from its URL. display clears both
 * rows, stores the logo size and then posts the layout work. The posted work picks one width and
 * height shared by every logo, sized so that the longer row fits the view's width, and adds one
 * image view per non-empty URL.
 */
package com.bradara.android.core.ui.sponsor

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IntDef
import com.bradara.android.core.R
import com.bradara.android.core.databinding.ViewSrpSponsorsBinding
import com.bradara.android.core.picasso.PicassoProvider

/**
 * To use, call .display(viewModel) once the view has been inflated.
 */
class SRPSponsorsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSrpSponsorsBinding =
        ViewSrpSponsorsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by display before any image view is added; addImageView reads it to choose the small or
     * big item layout.
     */
    @SRPSponsorsView.LogoSize
    private var logoSize = 0

    @IntDef(LogoSize.SMALL, LogoSize.BIG)
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class LogoSize {
        companion object {
            const val SMALL: Int = 0
            const val BIG: Int = 1
        }
    }

    private fun addImageView(layout: LinearLayout, url: String, newWidth: Int, newHeight: Int) {
        // Empty URLs are skipped, so a row can end up holding fewer views than its list has
        // entries.
        if (!TextUtils.isEmpty(url)) {
            val layoutId = if (logoSize == LogoSize.SMALL) R.layout.view_srp_sponsor_small
            else R.layout.view_srp_sponsor_big
            val imageView = LayoutInflater.from(context).inflate(layoutId, layout, false) as ImageView
            layout.addView(imageView)

            PicassoProvider.with(context)
                .load(url)
                .noPlaceholder()
                .into(imageView)

            resizeView(imageView, newWidth, newHeight)
        }
    }

    private fun resizeView(view: View, newWidth: Int, newHeight: Int) {
        val params = view.layoutParams

        // Skipping here avoids posting a layout change when the size already matches.
        if (params.width == newWidth && params.height == newHeight) {
            return
        }

        // Posted, so the size change lands after the image has been added and its load started.
        view.post {
            params.width = newWidth
            params.height = newHeight
            view.layoutParams = params
        }
    }

    // region Public Methods

    fun display(viewModel: SRPSponsorsViewModel) {
        with (binding) {
            // Clearing first means repeated display calls replace the logos instead of adding to
            // them.
            srpSponsorsFirstRow.removeAllViews()
            srpSponsorsSecondRow.removeAllViews()

            logoSize = viewModel.logoSize

            // Deferred so the posted block reads the view's width after work already queued on the
            // view has run.
            this@SRPSponsorsView.post {
                var numberOfDrawables = viewModel.firstRowSponsorImageUrls.size
                val secondRowSponsorImageUrls = viewModel.secondRowSponsorImageUrls
                if (secondRowSponsorImageUrls != null) {
                    // Both rows share one size, computed for whichever row is longer.
                    numberOfDrawables = Math.max(numberOfDrawables, secondRowSponsorImageUrls.size)
                }

                val dimensionWidthResId = if (logoSize == LogoSize.SMALL)
                    R.dimen.small_logo_width
                else
                    R.dimen.big_logo_width
                val dimensionHeightResId = if (logoSize == LogoSize.SMALL)
                    R.dimen.small_logo_height
                else
                    R.dimen.big_logo_height

                var newWidth = resources.getDimension(dimensionWidthResId).toInt()
                val margin = resources.getDimension(R.dimen.logo_margin).toInt()
                var newHeight = resources.getDimension(dimensionHeightResId).toInt()
                // Example: width 1000, logo width 200, margin 10, five logos gives (200+20)*5 =
                // 1100 > 1000, so the logos are shrunk. A single logo is never shrunk.
                if (((newWidth) + margin * 2) * numberOfDrawables > width && numberOfDrawables > 1) {
                    newWidth = (this@SRPSponsorsView.width - numberOfDrawables * 2 * margin) / numberOfDrawables
                    // Continuing the example: (1000-100)/5 = 180, ratio 0.9, so a height of 100
                    // becomes 90, which keeps the aspect ratio.
                    val ratio = newWidth.toFloat() / resources.getDimension(dimensionWidthResId).toInt()
                    newHeight = (ratio * resources.getDimension(dimensionHeightResId)).toInt()
                }
                // If width is still 0, three logos give (0-60)/3 = -20, and this line restores the
                // dimension from resources.
                if (newWidth < 0) newWidth = resources.getDimension(dimensionWidthResId).toInt()
                if (newHeight < 0) newHeight = resources.getDimension(dimensionHeightResId).toInt()

                viewModel.firstRowSponsorImageUrls.forEach {
                    addImageView(srpSponsorsFirstRow, it, newWidth, newHeight)
                }

                viewModel.secondRowSponsorImageUrls?.forEach {
                    addImageView(srpSponsorsSecondRow, it, newWidth, newHeight)
                }
            }
        }
    }

    // endregion
}
