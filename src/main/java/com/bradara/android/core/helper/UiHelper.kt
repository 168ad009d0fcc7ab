package com.bradara.android.core.helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.drawable.DrawableCompat
import me.grantland.widget.AutofitTextView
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
    fun createBoldSpan(context: Context?, text: CharSequence?): SpannableString = SpannableString(text ?: "").apply {
        // The bundled bold font where it loads, else the platform's bold style.
        val boldFont = context?.let { LegacyFont.ROBOTO_BOLD.typeface(it) }
        val span = if (boldFont != null) TypefaceSpan(boldFont) else StyleSpan(Typeface.BOLD)
        setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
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

    /** [dp] in pixels of this screen. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * density

    @JvmStatic
    fun dpToPx(dp: Dp): Float = dpToPx(dp.value)

    /** Height of the theme's action bar in pixels; 0 when the theme sets none. */
    @JvmStatic
    fun getToolbarHeight(context: Context): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        } else {
            0
        }
    }

    /** Tints [drawable] (a mutated copy of its state) with [color]. */
    @JvmStatic
    fun tintDrawable(@ColorInt color: Int, drawable: Drawable?) {
        drawable?.mutate()?.let { DrawableCompat.setTint(it, color) }
    }

    @JvmStatic
    fun isLandscapeOrientation(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Gives [view] the focus and shows the software keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Moves the focus to [view], e.g. to take it away from a search field. */
    @JvmStatic
    fun focus(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    /** What [view] shows, drawn into a bitmap of its size; null before it is laid out. */
    @JvmStatic
    fun getBitmapFromView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also {
            view.draw(Canvas(it))
        }
    }

    /** [text] in [color]. */
    @JvmStatic
    fun getColoredSpannable(text: CharSequence?, @ColorInt color: Int): SpannableString = SpannableString(text ?: "").apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Spaces the cards of a list: [paddingRes] above every card, and below the last one as well.
     */
    @JvmStatic
    fun adjustPaddingBasedOnPosition(view: View, position: Int, itemCount: Int, @DimenRes paddingRes: Int) {
        val padding = view.resources.getDimensionPixelSize(paddingRes)
        val bottom = if (position == itemCount - 1) padding else 0
        view.setPadding(view.paddingLeft, padding, view.paddingRight, bottom)
    }

    /** Keeps the text of [first] and [second] the same size: the larger shrinks to the smaller. */
    @JvmStatic
    fun setUpTextViewSync(first: AutofitTextView, second: AutofitTextView) {
        first.autofitHelper.addOnTextSizeChangeListener(TextSizeSyncListener(first, second, 0))
        second.autofitHelper.addOnTextSizeChangeListener(TextSizeSyncListener(first, second, 1))
    }
}
