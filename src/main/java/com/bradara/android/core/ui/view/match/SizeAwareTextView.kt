/*
 * A text view that reports its effective text size to one listener after each draw in which the
 * size differs from the last one seen. This makes sizes chosen by autosizing observable.
 * `setAutosizeMinMaxValues` re-enables uniform autosizing over a pixel range.
 */
package com.bradara.android.core.ui.view.match

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * TextView that adds size changed listener feature
 */
class SizeAwareTextView : AppCompatTextView {
    private var onTextSizeChangedListener: OnTextSizeChangedListener? = null
    /**
     * Starts at the size present at construction, so a report happens only once a draw shows a
     * different size.
     */
    private var lastTextSize: Float = textSize

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(context, attrs, defStyleAttrs)

    /**
     * Keeps only one listener. A new call replaces the previous one.
     */
    fun addTextSizeChangedListener(listener: (SizeAwareTextView, Float) -> Unit) {
        onTextSizeChangedListener = object : OnTextSizeChangedListener {
            override fun onTextSizeChanged(view: SizeAwareTextView, textSize: Float) {
                listener.invoke(view, textSize)
            }
        }
    }

    /**
     * Compared after `super.onDraw`, so a size chosen by autosizing during layout is seen. The
     * stored size is updated before the callback, so a callback that triggers another draw at the
     * same size does not report again.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lastTextSize != textSize) {
            lastTextSize = textSize
            onTextSizeChangedListener?.onTextSizeChanged(this, lastTextSize)
        }
    }

    fun removeTextSizeChangedListener() {
        onTextSizeChangedListener = null
    }

    fun setAutosizeMinMaxValues(minValue: Float, maxValue: Float) {
        // Autosizing is turned off first because `setTextSize` has no effect while it is on. The
        // max size is then applied directly.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            this,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )
        setTextSize(TypedValue.COMPLEX_UNIT_PX, maxValue)
        // Min and max are truncated to whole pixels. The step is 1sp in pixels, truncated, so at a
        // scaled density of 2.625 the step is 2px.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            minValue.toInt(),
            maxValue.toInt(),
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    1F,
                    resources.displayMetrics
                )
                .toInt(),
            TypedValue.COMPLEX_UNIT_PX
        )
    }

    /**
     * Callback that receives the view and its new text size in pixels.
     */
    interface OnTextSizeChangedListener {
        fun onTextSizeChanged(view: SizeAwareTextView, textSize: Float)
    }
}
