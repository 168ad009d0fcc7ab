/*
 * A custom View that holds a whole-number percentage and asks to be redrawn through invalidate
 * whenever the percentage or inner color setter is called.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

class PercentCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val percentageAngle: Float
        get() = percentage * 0f * -1

    private var percentage = 0

    override fun onDraw(canvas: Canvas) {
        val startP = paddingLeft
        val top = paddingTop
        val endP = startP + width - paddingRight
        val bottom = top + height - paddingBottom
    }

    fun setInnerColor(@ColorInt color: Int) {
        invalidate()
    }

    /**
     * Values outside 0 to 100 reset the stored value to 0 rather than clamping, so 150 gives 0
     * while 100 stays 100; invalidate runs either way.
     */
    fun setPercentage(value: Int) {
        if (value < 0 || value > 100) {
            percentage = 0
        } else {
            percentage = value
        }
        invalidate()
    }

    companion object
}
