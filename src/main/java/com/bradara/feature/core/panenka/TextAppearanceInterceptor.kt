package com.bradara.feature.core.panenka

import android.os.Build
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatTextView
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

/**
 * An [Interceptor] that reads the lineHeight value from the TextAppearance referenced by an inflated TextView's
 * textAppearance attribute and applies it to that TextView.
 * On API 28+ it is applied to any TextView, below that only to [AppCompatTextView]s.
 */
class TextAppearanceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val ic = chain

        // Inflation runs first so that the created view and its attributes can be inspected.
        val result = ic.proceed(ic.request())

        val inflatedView = result.view
        val context = inflatedView?.context

        if (inflatedView is TextView && context != null) {
            // result.attrs is the view's AttributeSet, not a theme. Views inflated without one are
            // returned untouched.
            val theme = result.attrs
            if (theme != null) {
                val textView = inflatedView
                // Resolve the textAppearance resource id from the view's attributes
                val themeAttrs = context.obtainStyledAttributes(theme, intArrayOf(android.R.attr.textAppearance))
                // -1 means the view sets no textAppearance.
                val textAppearanceResId = themeAttrs.getResourceId(0, -1)
                themeAttrs.recycle()
                // Read lineHeight only if a textAppearance resource was found
                var desiredLineHeightPx: Int? = null
                if (textAppearanceResId != -1) {
                    val a = context.obtainStyledAttributes(textAppearanceResId, R.styleable.AppCompatTextView)
                    // Reads lineHeight of that styleable as a pixel size, with -1 when the
                    // appearance does not set it.
                    desiredLineHeightPx = a.getDimensionPixelSize(R.styleable.AppCompatTextView_lineHeight, -1)
                    a.recycle()
                    if (desiredLineHeightPx != null && desiredLineHeightPx != -1) {
                        // TextView.setLineHeight exists only from API 28, and below that only
                        // AppCompatTextView provides it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            textView.setLineHeight(desiredLineHeightPx)
                        } else if (inflatedView is AppCompatTextView) {
                            inflatedView.setLineHeight(desiredLineHeightPx)
                        }
                    }
                }
            }
        }
        return result
    }
}
