/*
 * A text view that draws its text skewed upward to the right, with an offset shadow, an outline
 * and an optional filled box with a triangular pointer. The constructor sets font and gravity,
 * reads the styled attributes, and either pads the given text or builds a default title with one
 * accent-colored segment. Each onDraw strips spans, recomputes padding and margins through
 * adjustLayout, skews the canvas, paints the box in shadow color and then in box color, and then
 * runs super.onDraw three times with different paint settings. The isDrawing flag blocks
 * invalidate while onDraw changes text and color, so those changes do not schedule another draw.
 */
package com.bradara.uclmoreorless.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bradara.uclmoreorless.R
import com.bradara.uclmoreorless.util.Util
import kotlin.math.roundToInt

@SuppressLint("SetTextI18n")
class MorlTextView : AppCompatTextView {

    /**
     * Padding as inflated, kept so adjustLayout adds outline and skew room to these fixed values
     * instead of growing the padding on every draw.
     */
    private val initPaddingTop: Int
    private val initPaddingRight: Int
    private val initPaddingBottom: Int
    private val initPaddingLeft: Int

    private var outlineColor: Int = 0
    private var outlineSize: Float = 0f
    private var textShadowColor: Int = 0
    private var textShadowPos: Float = 0f
    private var noSkew: Boolean = false
    private var noLayoutAdjustment: Boolean = false
    private var forceAllCaps: Boolean = true

    private var boxColor: Int = 0
    private var boxPointer: Int = POINTER_TOP
    private var boxShadowSize = 0f
    private var boxPointerHeight = 0f
    private var boxPointerWidth = 0f
    private var boxPointerPath: Path? = null
    private var boxPaint: Paint? = null
    /**
     * True only for the span of onDraw; invalidate returns early while it is set.
     */
    private var isDrawing: Boolean = false

    /**
     * DARKEN transfer mode, applied only in the shadow pass.
     */
    private var xfermode: PorterDuffXfermode

    companion object {

        /**
         * Values of the morl_boxPointer attribute; drawBox draws a bottom pointer for
         * POINTER_BOTTOM and a top pointer for any other value.
         */
        private const val POINTER_TOP = 1
        private const val POINTER_BOTTOM = 2
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // The box shadow offset reuses the default text shadow dimension and is not read from an
        // attribute.
        boxShadowSize = context.resources.getDimension(R.dimen.morl_MorlDefaultShadowPos)
        boxPointerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            22f, resources.displayMetrics
        )
        boxPointerWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            36f, resources.displayMetrics
        )
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)

        initPaddingTop = paddingTop
        initPaddingRight = paddingRight
        initPaddingBottom = paddingBottom
        initPaddingLeft = paddingLeft

        // gravity: drop TOP and START, then center
        val gravity = gravity
        // Bits are removed by subtraction only when fully present. For TOP|START, 0x800033 minus
        // 0x30 minus 0x800003 gives 0, so the result is just CENTER.
        val horizontalGravity =
            gravity - (if (gravity and Gravity.TOP != Gravity.TOP) 0 else Gravity.TOP) - (if (gravity and Gravity.START != Gravity.START) 0 else Gravity.START)
        setGravity(horizontalGravity or Gravity.CENTER)
        setTypeface(ResourcesCompat.getFont(context, R.font.champions_extra_bold))

        var str: CharSequence = getText()
        // The default title must contain at least one "|", since split[1] is read. For
        // "More|OR|Less" the padded string splits into " More", "OR", "Less ", is joined to "
        // MoreORLess ", and the span runs from 5 to 7, coloring "OR".
        if (str.isBlank()) {
            val morlTitle = context.getString(R.string.morl_title)
            // title: the part between the first two "|" gets the accent color
            val split = " $morlTitle ".split("|")
            str = split.joinToString("")
            // Only an unlimited maxLines is replaced. A title with two line breaks gets maxLines
            // 3.
            if (maxLines == Integer.MAX_VALUE) {
                // one line per line break, plus one
                setMaxLines(str.indices.count { str[it].toString() == "\n" } + 1)
            }

            val spannable = SpannableString(str)
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.morl_colorAccent
                    )
                ),
                split[0].length,
                split[0].length + split[1].length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            str = spannable
        } else {
            // Text that came from layout or code is wrapped in two spaces on each side.
            str = "  $text  "
        }

        setText(str)

        // attrs
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MorlTextView, 0, 0
        )
        try {
            outlineColor = a.getColor(
                R.styleable.MorlTextView_morl_outlineColor,
                ContextCompat.getColor(context, R.color.morl_MorlDefaultOutline)
            )
            outlineSize = a.getDimension(
                R.styleable.MorlTextView_morl_outlineSize,
                context.resources.getDimension(R.dimen.morl_MorlDefaultOutlineSize)
            )
            textShadowColor = a.getColor(
                R.styleable.MorlTextView_morl_textShadowColor,
                ContextCompat.getColor(context, R.color.morl_MorlDefaultShadow)
            )
            textShadowPos = a.getDimension(
                R.styleable.MorlTextView_morl_textShadowPos,
                context.resources.getDimension(R.dimen.morl_MorlDefaultShadowPos)
            )
            noSkew = a.getBoolean(R.styleable.MorlTextView_morl_noSkew, noSkew)
            noLayoutAdjustment =
                a.getBoolean(R.styleable.MorlTextView_morl_noLayoutAdjustment, noLayoutAdjustment)
            forceAllCaps = a.getBoolean(R.styleable.MorlTextView_morl_forceAllCaps, forceAllCaps)

            // A transparent box color means no box: boxPaint stays null, which onDraw checks, and
            // boxPointerPath stays null, which drawBox dereferences with !!.
            boxColor = a.getColor(R.styleable.MorlTextView_morl_boxColor, Color.TRANSPARENT)
            if (boxColor != Color.TRANSPARENT) {
                boxPointerPath = Path()
                boxPaint = Paint().apply {
                    style = Paint.Style.FILL
                }
                boxPointer = a.getInt(R.styleable.MorlTextView_morl_boxPointer, POINTER_TOP)
            }
        } finally {
            a.recycle()
        }

        // Applied last so the attribute value, defaulting to true, decides caps.
        setAllCaps(forceAllCaps)
    }

    /**
     * The skew in onDraw lifts each point by 0.2 times its x, so the right edge rises by 0.2 ×
     * width. For width 300, skewShift is 60: top padding grows by 60 to keep the raised side
     * inside the view. The outline adds outlineSize on the left and right and half of it at the
     * bottom. Unless noLayoutAdjustment is set, negative margins of -60 below and -60 minus half
     * the outline above give that room back to the parent. This applies only to LinearLayout,
     * RelativeLayout and ConstraintLayout params.
     */
    private fun adjustLayout() {
        val skewShift = width * 0.2f
        if (noSkew) {
            setPadding(
                initPaddingLeft + outlineSize.roundToInt(),
                initPaddingTop,
                initPaddingRight + outlineSize.roundToInt(),
                initPaddingBottom + (outlineSize / 2).roundToInt()
            )
        } else {
            setPadding(
                initPaddingLeft + outlineSize.roundToInt(),
                initPaddingTop + skewShift.roundToInt(),
                initPaddingRight + outlineSize.roundToInt(),
                initPaddingBottom + (outlineSize / 2).roundToInt()
            )
            if (!noLayoutAdjustment) {
                val layoutParams = getLayoutParams()
                if (layoutParams is LinearLayout.LayoutParams) {
                    (layoutParams as LinearLayout.LayoutParams).bottomMargin = -skewShift.roundToInt()
                    (layoutParams as LinearLayout.LayoutParams).topMargin = -skewShift.roundToInt() - (outlineSize / 2).roundToInt()
                    setLayoutParams(layoutParams)
                } else if (layoutParams is RelativeLayout.LayoutParams) {
                    (layoutParams as RelativeLayout.LayoutParams).bottomMargin = -skewShift.roundToInt()
                    (layoutParams as RelativeLayout.LayoutParams).topMargin = -skewShift.roundToInt() - (outlineSize / 2).roundToInt()
                    setLayoutParams(layoutParams)
                } else if (layoutParams is ConstraintLayout.LayoutParams) {
                    (layoutParams as ConstraintLayout.LayoutParams).bottomMargin = -skewShift.roundToInt()
                    (layoutParams as ConstraintLayout.LayoutParams).topMargin = -skewShift.roundToInt() - (outlineSize / 2).roundToInt()
                    setLayoutParams(layoutParams)
                }
            }
        }
    }

    /**
     * The rectangle starts at heightAdjustment, so its top sits on the skewed text area. The
     * pointer is a right triangle whose base, boxPointerWidth wide, is centered on the view. A
     * bottom pointer hangs below the right end of its base, and a top pointer rises above the left
     * end.
     */
    private fun drawBox(canvas: Canvas, paint2: Paint, heightAdjustment: Float) {
        canvas.drawRect(0f, heightAdjustment, width.toFloat(), height.toFloat(), paint2)

        val path = boxPointerPath!!
        val boxPointerLeft = (width / 2f) - (boxPointerWidth * 0.5f)
        path.reset()
        if (boxPointer == POINTER_BOTTOM) {
            val y = height.toFloat()
            path.moveTo(boxPointerLeft, y)
            path.lineTo(boxPointerLeft + boxPointerWidth, y)
            path.lineTo(boxPointerLeft + boxPointerWidth, y + boxPointerHeight)
            path.lineTo(boxPointerLeft, y)
        } else {
            path.moveTo(boxPointerLeft, heightAdjustment)
            path.lineTo(boxPointerLeft + boxPointerWidth, heightAdjustment)
            path.lineTo(boxPointerLeft, heightAdjustment - boxPointerHeight)
            path.lineTo(boxPointerLeft, heightAdjustment)
        }
        canvas.drawPath(path, paint2)
    }

    @SuppressLint("WrongCall")
    private fun drawText(
        canvas: Canvas,
        style: Paint.Style,
        strokeWidth: Float,
        xfermode2: Xfermode?,
        textColor: Int
    ) {
        // These settings change the view's own paint, which super.onDraw then uses for the whole
        // text. setTextColor runs under the isDrawing guard.
        paint.style = style
        paint.strokeWidth = strokeWidth
        paint.xfermode = xfermode2
        setTextColor(textColor)
        super.onDraw(canvas)
    }

    /**
     * setText and setTextColor inside onDraw would otherwise request a redraw on every pass and
     * keep the view redrawing.
     */
    override fun invalidate() {
        if (isDrawing) {
            return
        }
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        isDrawing = true
        val textColor = currentTextColor
        val text = getText()

        // compute
        setText(text.toString()) // pre-onDraw setText() computation plus remove possible spans
        // The same 20%-of-width shift used by adjustLayout, passed to drawBox as the box's top
        // edge.
        val skewShift = width * 0.2f
        adjustLayout()

        // skew
        if (!noSkew) {
            canvas.skew(0f, -0.2f)
        }

        // box
        val p = boxPaint
        if (p != null) {
            // Box shadow first, offset down-right by boxShadowSize, then the box itself at the
            // untranslated position drawn over it.
            canvas.translate(boxShadowSize, boxShadowSize)
            p.color = textShadowColor
            drawBox(canvas, p, skewShift)

            canvas.translate(-boxShadowSize, -boxShadowSize)
            p.color = boxColor
            drawBox(canvas, p, skewShift)
        }

        // shadow
        canvas.translate(textShadowPos, textShadowPos)
        // The shadow pass strokes the span-free text in one color at the outline width, offset by
        // textShadowPos.
        drawText(canvas, Paint.Style.STROKE, outlineSize, xfermode, textShadowColor)
        canvas.translate(-textShadowPos, -textShadowPos)

        // outline
        drawText(canvas, Paint.Style.STROKE, outlineSize, null, outlineColor)

        // text
        setText(text)
        // The original text, spans included, is restored before the fill pass, so only this layer
        // shows the accent color. The shadow and outline passes stay single-colored.
        drawText(canvas, Paint.Style.FILL, 0f, null, textColor)
        isDrawing = false
    }

    /**
     * Every click runs Util.doTouchAnim on this view before the given listener. A null listener
     * still animates.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            Util.doTouchAnim(this)
            l?.onClick(it)
        }
    }

    /**
     * Same wrapping without the touch animation. A null listener makes clicks do nothing.
     */
    fun setOnClickListenerNoAnim(l: OnClickListener?) {
        super.setOnClickListener {
            l?.onClick(it)
        }
    }
}
