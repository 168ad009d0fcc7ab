/*
 * Draws text in layers on one canvas: an optional arrow shape with its own shadow, a darkened
 * stroke shadow, a stroke outline and then the normal fill. Unless upright is set, all layers are
 * skewed so they rise to the right. The constructor picks the text and reads colours, sizes and
 * flags from styled attributes, and onDraw uses those fields on every pass. While drawing, the
 * drawing flag makes invalidate ignore the redraws that onDraw's own text and colour changes
 * request.
 */
package com.bradara.hospitality.moreorless.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Xfermode
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bradara.hospitality.moreorless.util.Util
import com.bradara.uel.R
import kotlin.math.roundToInt

/**
 * Text widget with optional arrow, outline, shadow underlay.
 * Skewed unless it is set to be upright.
 */
@SuppressLint("SetTextI18n")
class MorlTextView(context: Context, attrs: AttributeSet?) : MorlTypefaceTextView(context, attrs) {

    companion object {
        /**
         * Used as both the default style attribute and the default style resource, so only XML
         * attributes and the theme supply values.
         */
        const val defaultStyleFlag = 0

        /**
         * The listener runs only as the pulse's end action, so a null listener still pulses but
         * does nothing.
         */
        fun clickAfterAnimation(view: MorlTextView, onClickListener: View.OnClickListener?, v: View) {
            Util.pulseThenRun(view) { onClickListener?.onClick(v) }
        }
    }

    /**
     * Used only for the arrow's shadow copy; the text shadow uses shadowOffset, which merely
     * defaults to the same dimension.
     */
    private val defaultShadowOffset = context.resources.getDimension(R.dimen.morl_MorlDefaultShadowPos)

    private var outlineColor = 0
    private var outlineWidth = 0f
    private var shadowColor = 0
    private var shadowOffset = 0f
    private var upright = false
    /**
     * When true, a skewed view keeps its margins instead of getting the negative ones that cancel
     * its skew padding.
     */
    private var keepMargins = false
    private var allCaps = true
    /**
     * Zero means no arrow: the path and paint are then never created, and onDraw skips the arrow.
     */
    private var arrowColor = 0

    private var arrowPath: Path? = null
    private var arrowPaint: Paint? = null

    /**
     * Converted from dp to pixels once, so at density 2 the arrow is 44 px high and 72 px wide.
     */
    private val arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, this.resources.displayMetrics)
    private val arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, this.resources.displayMetrics)

    private var drawing = false // Used to prevent an infinite render loop

    /**
     * Only 2 changes drawArrow, to the downward shape.
     */
    private var triangleDirection: Int = 1 // Upwards

    private val darkenXfermode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)


    // To keep track of re-positioning related items
    private val basePaddingTop = this.paddingTop
    /**
     * The base paddings are captured once, so each onDraw adds outline and skew room to fixed
     * values instead of compounding them.
     */
    private val basePaddingRight = this.paddingRight
    private val basePaddingBottom = this.paddingBottom
    private val basePaddingLeft = this.paddingLeft
init {
    // Clears TOP and START only when all their bits are set, then ORs in CENTER. The infix or
    // applies after both subtractions.
    this.gravity = this.gravity - (if ((this.gravity and Gravity.TOP) == Gravity.TOP) Gravity.TOP else 0) - (if ((this.gravity and Gravity.START) == Gravity.START) Gravity.START else 0) or Gravity.CENTER
    // We use this initial check to see if text was provided or not...
    var toText = this.text
    if (toText.isBlank()) {
        val parts = (" " + context.getString(R.string.morl_title) + " ").split("|")
        toText = parts.joinToString("" )
        // Replaces maxLines only when it is unset (Int.MAX_VALUE), with the newline count plus
        // one, so a title with one newline gets 2 lines.
        if (maxLines == Int.MAX_VALUE) maxLines = toText.filter { c ->
            c.toString() == "\n"
        }.length + 1 // + 1 for the last line...
        // Colour the second '|'-separated part of the title with the accent colour
        val text = SpannableString(toText)
        // The title needs at least two '|' parts. The span covers the second part, so " A|B "
        // becomes " AB " with "B " coloured from index 2 to 4.
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.morl_colorAccent))
            , parts[0].length
            , parts[0].length + parts[1].length
            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        toText = text
    }
    else toText = "  $toText  "
    this.text = toText // Rebind the spanned text...
    // Special attributes that need to be handled manually in code
    context.theme.obtainStyledAttributes(attrs, com.bradara.hospitality.moreorless.R.styleable.attributeIds, defaultStyleFlag, defaultStyleFlag).apply {
        try {
            this@MorlTextView.outlineColor =
                getColor(5, ContextCompat.getColor(context, R.color.morl_MorlDefaultOutline))
            this@MorlTextView.outlineWidth =
                getDimension(6, context.resources.getDimension(R.dimen.morl_MorlDefaultOutlineSize))
            this@MorlTextView.shadowColor =
                getColor(7, ContextCompat.getColor(context, R.color.morl_MorlDefaultShadow))
            this@MorlTextView.shadowOffset =
                getDimension(8, context.resources.getDimension(R.dimen.morl_MorlDefaultShadowPos))
            this@MorlTextView.upright = getBoolean(4, this@MorlTextView.upright)
            this@MorlTextView.keepMargins = getBoolean(3, this@MorlTextView.keepMargins)
            this@MorlTextView.allCaps = getBoolean(2, this@MorlTextView.allCaps)
            this@MorlTextView.arrowColor = getColor(0, 0)
            if (this@MorlTextView.arrowColor != 0) {
                this@MorlTextView.arrowPath = Path()
                this@MorlTextView.arrowPaint = Paint().apply {
                    this.style = Paint.Style.FILL
                }
                this@MorlTextView.triangleDirection = getInt(1, 1) // defaulted to up arrow
            }
        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            recycle()
        }
    }.apply { this@MorlTextView.isAllCaps = this@MorlTextView.allCaps }
    }

    /**
     * Skipped while onDraw runs, because its setText and setTextColor calls would otherwise queue
     * another draw after every pass.
     */
    override fun invalidate() {
        if (this.drawing) return
        super.invalidate()
    }

    /**
     * Draws the optional arrow, then the shadow, the outline and the fill of the text.
     */
    override fun onDraw(canvas: Canvas) {
        this.drawing = true
        // Saved first, since each layer sets the text colour and the fill must get the colour that
        // was set from outside.
        val fillColor = this.currentTextColor
        val text = this.text
        // Plain text for the shadow and outline, so spans such as the title's accent can't
        // recolour them; the spanned text is restored before the fill.
        this.setText(text.toString())

        // A fifth of the width, matching the -0.2 skew below, which lifts each point by 0.2 × x. A
        // 200 px view raises its right edge by 40 px, and the arrow body starts 40 px down.
        val arrowBaseHeight = this.width * .2f
        val offset = this.width*.2f

        if (this.upright) this.setPadding(
            this.basePaddingLeft+this.outlineWidth.roundToInt()
            , this.basePaddingTop+0
            , this.basePaddingRight+(this.outlineWidth).roundToInt()
            , this.basePaddingBottom+(this.outlineWidth/2).roundToInt()
        )
        else {
            // Rebuilt from the base values on each draw. With width 200 and outline 4, the padding
            // adds 4 left, 40 top, 4 right and 2 bottom.
            this.setPadding(
                this.basePaddingLeft+this.outlineWidth.roundToInt()
                , this.basePaddingTop+offset.roundToInt()
                , this.basePaddingRight+(this.outlineWidth).roundToInt()
                , this.basePaddingBottom+(this.outlineWidth/2).roundToInt()
            )
            // Negative margins cancel that extra room in the parent's layout, giving a top margin
            // of -42 and a bottom margin of -40 with the same numbers. Other layout param types
            // are left unchanged.
            if (!this.keepMargins) {
                val layoutParams = this.layoutParams
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.bottomMargin = -offset.roundToInt()
                    layoutParams.topMargin = -offset.roundToInt() - (this.outlineWidth/2).roundToInt()
                    this.layoutParams = layoutParams
                }
                else if (layoutParams is RelativeLayout.LayoutParams) {
                    layoutParams.bottomMargin = -offset.roundToInt()
                    layoutParams.topMargin = -offset.roundToInt() - (this.outlineWidth/2).roundToInt()
                    this.layoutParams = layoutParams
                }
                else if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.bottomMargin = -offset.roundToInt()
                    layoutParams.topMargin = -offset.roundToInt() - (this.outlineWidth/2).roundToInt()
                    this.layoutParams = layoutParams
                }
            }
        }

        // Add the skew...
        if (!this.upright) canvas.skew(0f, -0.2f)
        // Drawn after the skew: first a shadow copy shifted by defaultShadowOffset, then the arrow
        // in arrowColor after shifting back, so the text layers land on top.
        this.arrowPaint?.let {
                canvas.translate(this.defaultShadowOffset, this.defaultShadowOffset)
                it.color = this.shadowColor
                this.drawArrow(canvas, it, arrowBaseHeight)

                canvas.translate(-this.defaultShadowOffset, -this.defaultShadowOffset)
                it.color = this.arrowColor
                this.drawArrow(canvas, it, arrowBaseHeight)
            }
        // Draw the shadow underlay
        this.shadowOffset.let {
            // A stroke in shadowColor shifted down and right, using DARKEN so each channel keeps
            // the darker of the shadow and what is already drawn.
            canvas.translate(it, it)
            this.drawTextLayer(canvas, Paint.Style.STROKE, this.outlineWidth, this.darkenXfermode, this.shadowColor)
            canvas.translate(-it, -it)
        }
        // Draw the outline
        this.drawTextLayer(canvas, Paint.Style.STROKE, this.outlineWidth, null, this.outlineColor)
        // Restore the original text...
        this.setText(text)
        // Draw the fill
        this.drawTextLayer(canvas, Paint.Style.FILL, 0f, null, fillColor)

        this.drawing = false
    }

    /**
     * Fills the view from arrowBaseHeight to the bottom, then draws a right triangle arrowWidth
     * wide that is centred horizontally. By default it points up, with its apex above the left
     * corner. Direction 2 puts it below the bottom edge, with the right angle on the right. At 200
     * px width and a 72 px arrow, the triangle starts at x = 64.
     */
    private fun drawArrow(canvas: Canvas, paint: Paint, arrowBaseHeight: Float) {
        canvas.drawRect(0f, arrowBaseHeight, this.width.toFloat(), this.height.toFloat(), paint)
        this.arrowPath!!.apply {
            val horizontalOffset = ((this@MorlTextView.width / 2f - (this@MorlTextView.arrowWidth * 0.5f)))
            reset()
            if (this@MorlTextView.triangleDirection == 2) {
                moveTo(horizontalOffset, this@MorlTextView.height.toFloat())
                lineTo(horizontalOffset + this@MorlTextView.arrowWidth, this@MorlTextView.height.toFloat())
                lineTo(horizontalOffset + this@MorlTextView.arrowWidth, this@MorlTextView.height.toFloat() + this@MorlTextView.arrowHeight)
                lineTo(horizontalOffset, this@MorlTextView.height.toFloat())
            } else { // Default case..
                moveTo(horizontalOffset, arrowBaseHeight)
                lineTo(horizontalOffset + this@MorlTextView.arrowWidth, arrowBaseHeight)
                lineTo(horizontalOffset, arrowBaseHeight - this@MorlTextView.arrowHeight)
                lineTo(horizontalOffset, arrowBaseHeight)
            }
        }
        canvas.drawPath(this.arrowPath!!, paint) }

    /**
     * Sets the TextView's own paint and text colour, then lets the superclass draw the whole text
     * with them. The final fill call resets the stroke width and xfermode.
     */
    private fun drawTextLayer(canvas: Canvas, style: Paint.Style, strokeWidth: Float, xfermode: Xfermode?, textColor: Int) {
        this.paint.style = style
        this.paint.strokeWidth = strokeWidth
        this.paint.xfermode = xfermode
        this.setTextColor(textColor)
        super.onDraw(canvas)
    }


    /**
     * Every listener, even null, is wrapped so that the pulse plays first and the listener runs
     * after it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener { v -> clickAfterAnimation(this, listener, v) }
    }

    /**
     * Sets the click listener without the pulse animation of [setOnClickListener].
     */
    fun setOnClickListenerNoAnim(listener: OnClickListener?) {
        // Still wrapped in a lambda, so a null listener leaves the view clickable with no action.
        super.setOnClickListener { listener?.onClick(it) }
    }
}
