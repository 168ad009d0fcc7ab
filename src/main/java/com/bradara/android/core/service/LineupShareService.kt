package com.bradara.android.core.service

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.view.drawToBitmap
import com.bradara.android.core.databinding.CardLineupBinding
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.hilt.CompetitionTheme

object LineupShareService {

    /**
     * Stacks the header, lineup and footer views, scales them to the screen width minus side
     * margins and draws them over the theme background. The views must already be laid out, since
     * drawToBitmap throws otherwise.
     */
    fun createShareImage(
        binding: CardLineupBinding,
        resources: Resources,
        theme: CompetitionTheme
    ): Bitmap {
        var backgroundBitmap: Bitmap
        val bitmapOptions = BitmapFactory.Options().apply {
            inMutable = true
        }

        //Get the source bitmap from the theme
        val sourceBitmap =
            BitmapFactory.decodeResource(
                resources,
                theme.resources.defaultBackgroundId(),
                bitmapOptions
            )

        //Scale it so it can fill all the space of the screen
        if (sourceBitmap.let { it.width < UiHelper.screenWidth }
            || sourceBitmap.let { it.height < Resources.getSystem().displayMetrics.heightPixels }) {
            val scaleWidthFactor = UiHelper.screenWidth.toFloat() / sourceBitmap.width
            val scaleHeightFactor =
                Resources.getSystem().displayMetrics.heightPixels.toFloat() / sourceBitmap.height
            // The larger factor makes the background cover the screen both ways, and it is never
            // scaled down. A 1000x1500 image on a 1080x2340 screen gives factors 1.08 and 1.56, so
            // it becomes 1560x2340.
            val scaleFactor = maxOf(scaleWidthFactor, scaleHeightFactor)

            val newWidth = (sourceBitmap.width * scaleFactor).toInt()
            val newHeight = (sourceBitmap.height * scaleFactor).toInt()
            backgroundBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true)
        } else {
            backgroundBitmap = sourceBitmap
        }

        //Get header , footer and the tactical lineup bitmaps
        val recyclerViewHeader = binding.rootHeaderShare
        val layoutLineups = binding.rootConstraintTacticalLineup
        val constraintFooter = binding.rootFooter
        val headerBitmap = recyclerViewHeader.drawToBitmap()
        val tacticalLineupBitmap = layoutLineups.drawToBitmap()
        val footerBitmap: Bitmap = constraintFooter.drawToBitmap()

        //Margins in pixels
        val marginXPx: Int = (50 * Resources.getSystem().displayMetrics.density).toInt()
        // These are 50dp and 10dp in pixels, which is 150 and 30 at density 3.
        val marginYPx: Int = (10 * Resources.getSystem().displayMetrics.density).toInt()

        //Ratio of the width left between the margins to the screen width
        val ratio =
            (UiHelper.screenWidth - (marginXPx * 2)).toFloat() / UiHelper.screenWidth

        //Calculates the max height for the content
        val maxContentHeight =
            (headerBitmap.height + tacticalLineupBitmap.height + footerBitmap.height) * ratio
        val contentWidth = (UiHelper.screenWidth - (marginXPx * 2))
        // Height shrinks by the width ratio, e.g. (1080 - 300) / 1080 ≈ 0.72. The aspect holds
        // only when the lineup layout is as wide as the screen.
        val contentHeight = maxContentHeight.toInt()
        val temp =
            Bitmap.createBitmap(
                layoutLineups.width,
                tacticalLineupBitmap.height + headerBitmap.height + footerBitmap.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(temp)
        canvas.drawBitmap(headerBitmap, 0f, 0f, null)
        canvas.drawBitmap(tacticalLineupBitmap, 0f, headerBitmap.height.toFloat(), null)
        canvas.drawBitmap(
            footerBitmap,
            0f,
            headerBitmap.height.toFloat() + tacticalLineupBitmap.height,
            null
        )

        // Create a scaled new bitmap
        val scaledHeadFootBitmap =
            Bitmap.createScaledBitmap(temp, contentWidth, contentHeight, false)

        // Create the result bitmap, with room for the margins around the content
        val resultBitmap = Bitmap.createBitmap(
            contentWidth + marginXPx * 2,
            scaledHeadFootBitmap.height + marginYPx * 2,
            Bitmap.Config.ARGB_8888
        )

        // Draw background to the new bitmap
        val finalCanvas = Canvas(resultBitmap)
        // The result is exactly screen width wide, and the background drawn at the origin is
        // cropped at the right and bottom.
        finalCanvas.drawBitmap(backgroundBitmap, 0f, 0f, null)

        //Draw head tactical foot bitmap within the new background + margins (x , y)
        finalCanvas.drawBitmap(
            scaledHeadFootBitmap,
            marginXPx.toFloat(),
            marginYPx.toFloat(),
            null
        )
        return resultBitmap
    }
}
