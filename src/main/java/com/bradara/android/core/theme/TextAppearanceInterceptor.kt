/*
 * A ViewPump interceptor that lets a lineHeight set inside a TextView's textAppearance style take
 * effect. After each view is inflated, intercept finds the view's textAppearance style, reads
 * lineHeight from it using the AppCompatTextView attributes, and applies the value to the view.
 */
package com.bradara.android.core.theme

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.P
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bradara.android.core.R
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

class TextAppearanceInterceptor : Interceptor {
    private val TEXT_APPEARANCE_ATTR = intArrayOf(android.R.attr.textAppearance)
    /**
     * The style is read against these attributes so that the lineHeight index below points at the
     * correct entry.
     */
    private val APP_COMPAT_TEXT_VIEW_ATTRS = R.styleable.AppCompatTextView
    @SuppressLint("PrivateResource")
    private val LINE_HEIGHT_ATTR = R.styleable.AppCompatTextView_lineHeight

    private fun applyLineHeightFromTextAppearance(context: Context, view: TextView, attrs: AttributeSet) {
        getTextAppearanceExtras(context, attrs).also { typedArray ->
            getLineHeight(typedArray)?.also { lineHeight ->
                typedArray?.recycle()
                // -1 is the default passed to getDimensionPixelSize, meaning the style sets no
                // lineHeight, so the view is left unchanged.
                if (lineHeight != -1) {
                    // From API 28 every TextView has a lineHeight setter. Below that, only
                    // AppCompatTextView does, so a plain TextView on older versions is skipped.
                    if (SDK_INT >= P) {
                        view.lineHeight = lineHeight
                    } else if (view is AppCompatTextView) {
                        view.setLineHeight(lineHeight)
                    }
                }
            }
        }
    }

    private fun getLineHeight(appearance: TypedArray?) =
        appearance?.getDimensionPixelSize(LINE_HEIGHT_ATTR, -1)

    private fun getTextAppearanceExtras(context: Context, attrs: AttributeSet): TypedArray? {
        val textAppearance = context.obtainStyledAttributes(attrs, TEXT_APPEARANCE_ATTR)
        // Index 0 works because TEXT_APPEARANCE_ATTR holds a single attribute.
        val textAppearanceResId = textAppearance.getResourceId(0, -1)
        // This first array is recycled before the style's own attributes are read, since only the
        // resource id is needed from it.
        textAppearance.recycle()
        return if (textAppearanceResId != -1) {
            context.obtainStyledAttributes(textAppearanceResId, APP_COMPAT_TEXT_VIEW_ATTRS)
        } else null
    }

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        // The view must be inflated first so that it and its attributes exist to work with.
        val inflateResult = chain.proceed(chain.request())
        val view = inflateResult.view
        val viewContext = view?.context
        val viewAttrs = inflateResult.attrs
        // Only TextViews with both a context and inflation attributes are adjusted. Everything
        // else is returned as inflated.
        if (view is TextView && viewContext != null && viewAttrs != null) {
            applyLineHeightFromTextAppearance(viewContext, view, viewAttrs)
        }
        return inflateResult
    }
}
