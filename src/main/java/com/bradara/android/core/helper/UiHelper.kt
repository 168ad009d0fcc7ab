package com.bradara.android.core.helper

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.bradara.feature.core.panenka.utils.LegacyFont
import com.bradara.uel.R

/**
 * Helper class that simplifies specific interactions with the UI.
 */
object UiHelper {
    /** Cached density value */
    @JvmField
    val density: Float = Resources.getSystem().displayMetrics.density

    /**
     * Bold style covers the whole text; exclusive bounds leave characters later inserted at either
     * edge unstyled.
     */
    @JvmStatic
    fun createBoldSpan(context: Context?, text: CharSequence?): SpannableString = SpannableString(text).apply {
        setSpan(LegacyFont.ROBOTO_BOLD.span(context), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Returns current screen width in pixels
     */
    val screenWidth: Int
        @JvmStatic
        get() = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Makes software keyboard remove from screen
     */
    @JvmStatic
    fun hideKeyboard(v: View?) {
        // A null view, or a view without a context, does nothing.
        v?.context?.let { context ->
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                if (isActive) {
                    hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
    }

    /**
     * Styles the given text view as a borderless toolbar text button
     */
    @JvmStatic
    fun setupToolbarButton(context: Context, button: TextView, title: String) {
        with(button) {
            text = title
            setPadding(
                context.resources.getDimensionPixelSize(R.dimen.toolbar_text_button_padding_left), 0,
                context.resources.getDimensionPixelSize(R.dimen.toolbar_text_button_padding_right), 0)

            // getDimension already returns density-scaled pixels, so the size is applied as PX;
            // applying it as SP would scale it a second time.
            with(context.resources.getDimension(R.dimen.toolbar_text_size)) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
            }

            setTextColor(Color.WHITE)
            typeface = LegacyFont.ROBOTO_REGULAR.typeface(context)

            // Obtain theme-based ripple selector
            val attributes = context.obtainStyledAttributes(intArrayOf(R.attr.core_borderless_selector))
            // Falls back to the default selector when the theme lacks the attribute; the typed
            // array is recycled once the id is read.
            val resId = attributes.getResourceId(0, R.drawable.default_borderless_selector)
            attributes.recycle()
            setBackgroundResource(resId)

            // Replaces any layout params set earlier: the button is as wide as its title and as
            // tall as its parent.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            gravity = Gravity.CENTER
        }
    }
}
