/*
 * Span that draws its text in white over a filled circle of a fixed diameter, centred on the box
 * formed by the text's measured width and the line's top and bottom. Its reported size is only the
 * text width, so a circle wider than the text can reach past it.
 */
package com.bradara.android.core.helper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class CircleBackgroundSpan(
    val diameter: Int,
    val backgroundColor: Int
) : ReplacementSpan() {
    val textColor: Int = Color.WHITE
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val rect = RectF(x, top.toFloat(), x + paint.measureText(text, start, end), bottom.toFloat())
        paint.color = backgroundColor
        // Integer division: a diameter of 7 gives a radius of 3.
        val radius = (diameter / 2).toFloat()
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint)
        // The paint keeps the text color after this draw.
        paint.color = textColor

        // the text is drawn slightly above the baseline
        val textOffset = (y - 0.2 * y).toFloat()
        canvas.drawText(text, start, end, x, textOffset, paint)
    }

    /**
     * The font metrics are left unchanged, so the line height comes from the text alone.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ) = paint.measureText(text, start, end).roundToInt()
}
