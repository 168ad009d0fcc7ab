package com.bradara.android.core.component.ui.htmlformat

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * A copy of [android.text.style.BulletSpan] that can draw the bullet as an outlined circle.
 *
 * @property gapWidth   The space between the bullet edge and text.
 * @property bulletRadius   The radius of the bullet.
 * @property color   A color to render the bullet.
 * @property borderWidth   The stroke width of the bullet outline; when null the bullet is filled.
 */
internal class StrokeBulletSpan @JvmOverloads constructor (
    @Px private val gapWidth: Int,
    @Px private val bulletRadius: Int,
    @ColorInt private val color: Int,
    @Px private val borderWidth: Int? = null
) : LeadingMarginSpan {

    private var bulletPath: Path? = null

    override fun drawLeadingMargin(canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int,
                                   baseline: Int, bottom: Int, text: CharSequence, start: Int,
                                   end: Int, first: Boolean, layout: Layout?) {
        // The cast throws unless text is Spanned. Drawing only where the span starts keeps the
        // bullet off the paragraph's later lines.
        if ((text as Spanned).getSpanStart(this) == start) {
            // The paint is shared with the text, so its style and color are saved here and
            // restored after drawing.
            val style = paint.style
            val oldColor = paint.color

            paint.color = color
            if (borderWidth != null) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = borderWidth.toFloat()
            } else {
                paint.style = Paint.Style.FILL
            }

            val yPosition: Float = if (layout != null) {
                val line = layout.getLineForOffset(start)
                val lineBaseline = layout.getLineBaseline(line)
                // The centre sits one diameter above the first line's baseline, so baseline 40 and
                // radius 4 give y 32.
                lineBaseline - bulletRadius * 2f

            } else {
                (top + bottom) / 2f
            }

            val textInterval = 5
            // The centre is one radius from x in the text direction, plus a fixed 5 px. With x 0,
            // dir 1 and radius 6, that gives 11.
            val xPosition = x + dir * bulletRadius + textInterval.toFloat()
            if (canvas.isHardwareAccelerated) {
                // The path is built once around the origin and reused, and translate moves it into
                // place.
                if (bulletPath == null) {
                    bulletPath = Path().apply {
                        addCircle(0f, 0f, bulletRadius.toFloat(), Path.Direction.CW)
                    }
                }

                canvas.save()
                canvas.translate(xPosition, yPosition)
                bulletPath?.let {  bulletPath ->
                    canvas.drawPath(bulletPath, paint)
                }
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition, yPosition,
                    bulletRadius.toFloat(), paint)
            }
            paint.color = oldColor
            paint.style = style
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // With radius 6 and gap 8, the margin is 20 px.
        return 2 * bulletRadius + gapWidth
    }
}
