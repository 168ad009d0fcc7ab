/*
 * Draws a circular progress ring: a full circle in the base color with an arc in the top color
 * laid over it, sweeping clockwise from the top in proportion to progress over maxProgress. Init
 * builds both stroke paints, then reads the styled attributes, which can override stroke width,
 * progress, both colors and the maximum, and copies them onto the paints. onMeasure forces a
 * square size and fits the drawing bounds inside it, and onDraw draws into those bounds.
 * animateProgress prepares an animator that drives progress through setProgress, so every frame
 * redraws.
 */
package com.bradara.android.core.component.ui.circularprogressbar

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.bradara.android.core.component.ui.R
import kotlin.math.min

/*
 * This class defines a custom circular ProgressIndicator.
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Stroke width in pixels; the drawing bounds are inset by half of it.
     */
    private var strokeWidth = 4f
    private var baseProgressPaint: Paint? = null
    private var topProgressPaint: Paint? = null
    /**
     * Progress in the same units as maxProgress; the arc sweeps its share of 360 degrees.
     */
    private var progress = 0f
    private var bounds:RectF? = RectF()
    private var maxProgress = 100
    /**
     * Built by animateProgress but not started there; callers start it through this field.
     */
    var animator: ObjectAnimator? = null
    /**
     * Canvas angles run clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock.
     */
    private val startAngle = -90
    /**
     * The setter keeps the base paint in step and redraws; in init the paint already exists, so
     * the color read from attributes reaches it.
     */
    var baseProgressColor = Color.DKGRAY
        set(value) {
            field = value
            baseProgressPaint?.color = value
            invalidate()
        }
    var topProgressColor = Color.GREEN
        set(value) {
            field = value
            topProgressPaint?.color = value
            invalidate()
        }
    private var cap = 0

    init {
        baseProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
        }
        topProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        // read attributes (set defaults before)
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.secondStyleableIds, 0, 0)
        try {
            // Each read falls back to the current default when the attribute is unset; stroke
            // width is read after the paints were built, so it is copied onto them below.
            strokeWidth = a.getDimension(4, strokeWidth)
            progress = a.getFloat(3, progress)
            baseProgressColor = a.getInt(0, baseProgressColor)
            topProgressColor = a.getInt(5, topProgressColor)
            cap = a.getInt(2, cap)
            maxProgress = a.getInt(1, maxProgress)

        } finally {
            a.recycle()
        }

        // update paint
        baseProgressPaint?.color = baseProgressColor
        baseProgressPaint?.strokeWidth = strokeWidth
        topProgressPaint?.color = topProgressColor
        topProgressPaint?.strokeWidth = strokeWidth
        setProgress(progress)
    }

    private fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /**
     *
     * Create an animator that animates the progress value changes.
     *
     * @param endValue end progress value
     * @param startValue start progress value
     * @param duration animation duration (msec)
     *
     * */
    fun animateProgress(endValue: Float, startValue: Float, duration: Long) {
        // The Property wraps the private setter, so each animated value goes through setProgress
        // and invalidates the view.
        animator = ObjectAnimator.ofFloat(this, object : Property<CircleProgressBar, Float>(Float::class.java, "progress") {
            override fun get(view: CircleProgressBar): Float = view.progress
            override fun set(view: CircleProgressBar, value: Float) = view.setProgress(value)
        }, startValue, endValue)
        animator?.duration = duration
        animator?.interpolator = DecelerateInterpolator()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val oval = bounds
        val mBaseProgressPaint = baseProgressPaint
        val mTopProgressPaint = topProgressPaint

        oval?.let { canvas.drawOval(it, mBaseProgressPaint!!) }

        // For example, progress 25 of max 100 gives a 90 degree sweep, a quarter of the ring.
        val angle = 360 * progress /maxProgress
        oval?.let { canvas.drawArc(it, startAngle.toFloat(), angle, false, mTopProgressPaint!!) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val desiredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // The smaller side wins so the ring stays a circle; with size 100 and stroke 4 the bounds
        // run from 2 to 98, keeping the whole stroke inside the view.
        val size = min(desiredWidth, desiredHeight)
        setMeasuredDimension(size, size)
        bounds?.set(
            0 + strokeWidth / 2, 0 + strokeWidth / 2,
            size - strokeWidth / 2, size - strokeWidth / 2
        )
    }

    /**
     *
     * Method for change the  [topProgressColor].
     *
     * @param color new color for [topProgressColor].
     *
     * */
    fun setProgressColor(color: Int) {
        topProgressColor = color
        topProgressPaint?.color = topProgressColor
        invalidate()
        requestLayout()
    }
}
