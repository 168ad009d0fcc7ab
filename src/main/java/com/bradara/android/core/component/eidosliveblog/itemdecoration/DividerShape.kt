/*
 * Draws a horizontal divider line for a drawable shape, using a 1dp stroke and the adapter theme's
 * divider color, both read once at construction.
 */
package com.bradara.android.core.component.eidosliveblog.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.shapes.Shape
import android.util.TypedValue

import androidx.compose.ui.graphics.toArgb

import com.bradara.android.core.component.eidosliveblog.adapter.EidosLiveBlogAdapter
import com.bradara.uel.R

class DividerShape(
        context: Context,
        adapter: EidosLiveBlogAdapter
) : Shape() {

    private val strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
    )

    private val color = adapter.theme.colors.content.divider.toArgb()

    private val insetLeft = context.resources.getDimension(R.dimen.match_event_content_inset_left)

    private val screenWidth = context.resources.displayMetrics.widthPixels.toFloat()

    override fun draw(canvas: Canvas, paint: Paint) {
        paint.strokeWidth = strokeWidth
        paint.color = color

        // The line runs at y=0 from the left inset to the full screen width, not to the shape's
        // own bounds, and the passed paint keeps these settings afterwards.
        canvas.drawLine(insetLeft, 0f, screenWidth, 0f, paint)
    }

}
