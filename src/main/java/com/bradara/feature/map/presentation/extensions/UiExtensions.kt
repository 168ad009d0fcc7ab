/*
 * Stateless UI helpers: recolouring drawables by concrete type, rendering a view into a bitmap,
 * fetching a remote image as a bitmap off the main thread, hiding the soft keyboard, capitalising
 * words and loading a URL into an ImageView. Both image helpers go through Glide; one blocks on
 * the IO dispatcher and returns the bitmap, the other hands the result straight to the view.
 */
package com.bradara.feature.map.presentation.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bradara.feature.map.presentation.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.Locale

fun Drawable?.tintDrawable(
    color: Int,
    dstAtop: Boolean,
) {
    // A StateListDrawable gets a colour filter rather than a colour; null or any other drawable
    // type is left unchanged.
    when (this) {
        is ShapeDrawable -> this.paint.color = color
        is GradientDrawable -> this.setColor(color)
        is ColorDrawable -> this.color = color
        is StateListDrawable -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Same SRC_ATOP or DST_ATOP choice as the PorterDuff branch used below API 29.
                val mode = if (dstAtop) BlendMode.DST_ATOP else BlendMode.SRC_ATOP
                this.colorFilter = BlendModeColorFilter(color, mode)
            } else {
                val mode = if (dstAtop) PorterDuff.Mode.DST_ATOP else PorterDuff.Mode.SRC_ATOP
                @Suppress("deprecation")
                this.setColorFilter(color, mode)
            }
        }
    }
}

fun View.viewToBitmap(
    activity: FragmentActivity?,
): Bitmap {
    // With an activity the view is first measured and laid out to the real screen width and a
    // height equal to the status bar height; without one it keeps whatever size it was last
    // measured to.
    if (activity != null) {
        val statusBarHeight: Int = Utils.getStatusBarHeight(activity)
        val displayMetrics = DisplayMetrics()
        @Suppress("deprecation")
        activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = statusBarHeight
        this.measure(screenWidth, screenHeight)
        this.layout(0, 0, screenWidth, screenHeight)
    }
    // Bitmap.createBitmap throws if either measured dimension is zero.
    val bitmap = Bitmap.createBitmap(
        this.measuredWidth,
        this.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

suspend fun getBitmapFromUrl(
    context: Context,
    url: String?,
): Bitmap? = withContext(Dispatchers.IO) {
    // get() blocks the IO thread until Glide finishes; any failure is logged and becomes a null
    // result.
    return@withContext try {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .submit()
            .get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun hideKeyboard(activity: FragmentActivity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Find the currently focused view, so we can grab the correct window token from it.
    var view = activity.currentFocus
    // If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(activity)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // If the view has no insets controller, nothing is hidden.
        view.windowInsetsController?.let {
            it.hide(WindowInsets.Type.ime())
        }
    } else {
        @Suppress("DEPRECATION")
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Only each word's first character changes, so "new yORK" becomes "New YORK"; repeated spaces
 * survive as empty words.
 */
fun String.titleCase() = split(" ").joinToString(" ") { word ->
    word.replaceFirstChar { char ->
        char.uppercase(Locale.ROOT)
    }
}

fun ImageView.loadImageUrl(url: String) {
    this.visibility = View.VISIBLE
    Glide.with(this)
        .load(url)
        .into(this)
}
