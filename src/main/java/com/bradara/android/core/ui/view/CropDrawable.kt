/*
 * Draws a target drawable scaled to cover its bounds with its aspect ratio kept, aligned by
 * scaleToFit, and clipped to the bounds. This works like a centre crop, but the default END aligns
 * the right or bottom edge. The four-int setBounds computes the target's bounds, and draw clips to
 * them.
 */
package com.bradara.android.core.ui.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

class CropDrawable(
    val target: Drawable,
    private val scaleToFit: Matrix.ScaleToFit = Matrix.ScaleToFit.END
) : Drawable() {

    /**
     * Save and restore keep the clip from affecting anything drawn later on the same canvas.
     */
    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(bounds)
        target.draw(canvas)
        canvas.restore()
    }

    override fun getOpacity(): Int = target.opacity

    override fun setAlpha(alpha: Int) {
        target.alpha = alpha
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        target.colorFilter = colorFilter
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val sourceRect = RectF(0F, 0F, target.intrinsicWidth.toFloat(), target.intrinsicHeight.toFloat())
        val dstRect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        val sourceToDstMatrix = Matrix()
        // Mapping the bounds into the intrinsic rect and then inverting it makes the intrinsic
        // rect cover the bounds. For example, with a 100x50 target and bounds 0,0,200,200, END
        // gives the target the bounds -200,0,200,200, and the left 200px are clipped.
        sourceToDstMatrix.setRectToRect(dstRect, sourceRect, scaleToFit)
        val dstToSourceMatrix = Matrix()
        sourceToDstMatrix.invert(dstToSourceMatrix)
        dstToSourceMatrix.mapRect(sourceRect)
        target.setBounds(
            sourceRect.left.roundToInt(),
            sourceRect.top.roundToInt(),
            sourceRect.right.roundToInt(),
            sourceRect.bottom.roundToInt()
        )
        super.setBounds(left, top, right, bottom)
    }
}
