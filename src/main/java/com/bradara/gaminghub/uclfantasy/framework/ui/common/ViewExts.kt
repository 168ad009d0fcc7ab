package com.bradara.gaminghub.uclfantasy.framework.ui.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBinding
import coil.load
import coil.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.bradara.gaminghub.uclfantasy.R
import java.math.RoundingMode
import java.net.URLDecoder
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleWithFade(duration: Long) {
    if (isVisible && alpha == 1f) return
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(duration).setListener(null)
}

fun View.goneWithFade(duration: Long) {
    if (!isVisible) return
    animate().alpha(0f).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            hide()
            alpha = 1f
        }
    })
}

/** Fades from [from] to [to] and calls [onEnd] once the fade is over. */
fun View.animateAlpha(from: Float, to: Float, duration: Long, onEnd: () -> Unit = {}) {
    alpha = from
    animate().alpha(to).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
    })
}

fun View.setEnabledWithAlpha(enabled: Boolean, disabledAlpha: Float) {
    isEnabled = enabled
    alpha = if (enabled) 1f else disabledAlpha
}

fun ImageView.loadImage(imageUrl: String?, builder: ImageRequest.Builder.() -> Unit = {}) {
    load(imageUrl, builder = builder)
}

fun ImageView.loadImage(@DrawableRes drawableRes: Int, builder: ImageRequest.Builder.() -> Unit = {}) {
    load(drawableRes, builder = builder)
}

/** A player's picture, with the default player placeholder while loading and on failure. */
fun ImageView.loadProfilePicture(url: String?) {
    load(url) {
        placeholder(R.drawable.uclfantasy_ic_player_default_placeholder)
        error(R.drawable.uclfantasy_ic_player_default_placeholder)
    }
}

@ColorInt
fun Context.getContextCompactColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@ColorInt
@JvmName("contextCompactColor")
fun getContextCompactColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun Context.getContextCompactDrawable(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)

@JvmName("contextCompactDrawable")
fun getContextCompactDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)

fun Fragment.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(requireContext(), drawableRes)

fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/** dp to px. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** dp to px, the same as [px]. */
val Int.getPx: Int
    get() = px

/** dp to px, as a call. */
@JvmName("dpToPx")
fun getPx(dp: Int): Int = dp.px

/** px to dp, for Compose paddings. */
val Int.toDp: Dp
    @Composable get() = with(LocalDensity.current) { this@toDp.toDp() }

/** A height that is [ratio] of the screen height, in px. */
fun calculateHeightInPixel(ratio: Float): Int =
    (Resources.getSystem().displayMetrics.heightPixels * ratio).toInt()

fun View.updateMargin(
    top: Int? = null,
    bottom: Int? = null,
    left: Int? = null,
    right: Int? = null,
    start: Int? = null,
    end: Int? = null
) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        top?.let { topMargin = it }
        bottom?.let { bottomMargin = it }
        left?.let { leftMargin = it }
        right?.let { rightMargin = it }
        start?.let { marginStart = it }
        end?.let { marginEnd = it }
    }
}

fun View.setViewWidth(width: Int) {
    updateLayoutParams<ViewGroup.LayoutParams> { this.width = width }
}

fun View.setViewHeight(height: Int) {
    updateLayoutParams<ViewGroup.LayoutParams> { this.height = height }
}

/** Runs [action] once every view has been laid out (each posts in turn). */
fun doOnPost(vararg views: View, action: () -> Unit) {
    if (views.isEmpty()) {
        action()
        return
    }
    views.first().post { doOnPost(*views.drop(1).toTypedArray(), action = action) }
}

/** Runs [action] after [delayMillis], unless the view's lifecycle ends first. */
fun View.delayOnLifecycle(delayMillis: Long, action: () -> Unit) {
    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        delay(delayMillis)
        action()
    }
}

fun TextView.setStartDrawable(@DrawableRes drawableRes: Int?) {
    val drawable = drawableRes?.let { ContextCompat.getDrawable(context, it) }
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

fun TextView.showStrikeThrough(show: Boolean) {
    paintFlags = if (show) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun EditText.moveCursorToEnd() {
    setSelection(text?.length ?: 0)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

fun showKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

val AppBarLayout.isExpanded: Boolean
    get() = top == 0 || abs(top) < totalScrollRange

/**
 * Maps [this] within 0..[max] onto [outMax]..[outMin]: at [min] it gives [outMax], at [max]
 * [outMin]. Used to fade a view out as an app bar collapses.
 */
fun Int.scaleFrom(max: Int, min: Float, outMin: Float, outMax: Float): Float =
    scaleFrom(this, max, min, outMin, outMax)

@JvmName("scaleValueFrom")
fun scaleFrom(value: Int, max: Int, min: Float, outMin: Float, outMax: Float): Float {
    if (max.toFloat() == min) return outMax
    val fraction = ((value - min) / (max - min)).coerceIn(0f, 1f)
    return outMax - fraction * (outMax - outMin)
}

/** The number with at most [digits] decimals, without trailing zeros: 12.50 gives "12.5". */
fun Double.scaleTo(digits: Int = 1): String =
    toBigDecimal().setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/** The translation key for the points label: singular for one point, plural otherwise. */
fun getPtsTransKey(points: Number): String = if (abs(points.toDouble()) == 1.0) "mPt" else "mPts"

fun String.safeUrlDecoder(): String = try {
    URLDecoder.decode(this, "UTF-8")
} catch (e: IllegalArgumentException) {
    this
}

fun Context.launchPlayStore(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun RecyclerView.scrollToCenter(position: Int) {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return scrollToPosition(position)
    post {
        val itemWidth = layoutManager.findViewByPosition(position)?.width ?: 0
        layoutManager.scrollToPositionWithOffset(position, (width - itemWidth) / 2)
    }
}

fun RecyclerView.getSelectedItemPosition(snapHelper: SnapHelper): Int {
    val layoutManager = layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

fun DialogFragment.safeDismiss() {
    if (isAdded && !isStateSaved) dismiss()
}

/** Shows the dialog under [tag] unless [fragmentManager] has already saved its state. */
fun DialogFragment.safeShow(fragmentManager: FragmentManager, tag: String) {
    if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
}

/**
 * Registers [onBack] for back presses while [owner] (by default this fragment) is alive. When it
 * returns false the press is handed on to the next handler.
 */
fun Fragment.handleBackPress(owner: LifecycleOwner = this, onBack: () -> Boolean) {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBack()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
    requireActivity().onBackPressedDispatcher.addCallback(owner, callback)
}

@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String?, builder: ImageRequest.Builder.() -> Unit = {}) {
    imageView.loadImage(url, builder)
}

/** Shows the root of an included layout's binding. */
fun ViewBinding.show() = root.show()

/** Hides the root of an included layout's binding. */
fun ViewBinding.hide() = root.hide()

/** Suspends until the view has run a posted message, i.e. after its pending layout pass. */
suspend fun View.post() = suspendCancellableCoroutine { continuation ->
    post { continuation.resume(Unit) }
}

/** A tap on a value row hands the row's [value] to [callback]. */
fun onValueClick(callback: (String) -> Unit, value: String, view: View?) {
    callback(value)
}

/**
 * Shows [layout] in a balloon under this view, closed by a touch outside it. [block] adds to the
 * balloon's settings. The same layout may be shown again: it is taken from its last balloon first.
 */
fun View.showFantasyBalloon(layout: View, block: Balloon.Builder.() -> Unit = {}) {
    (layout.parent as? ViewGroup)?.removeView(layout)
    Balloon.Builder(context)
        .setLayout(layout)
        .setArrowOrientation(ArrowOrientation.TOP)
        .setDismissWhenTouchOutside(true)
        .setLifecycleOwner(findViewTreeLifecycleOwner())
        .apply(block)
        .build()
        .showAlignBottom(this)
}
