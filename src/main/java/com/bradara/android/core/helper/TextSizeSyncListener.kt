package com.bradara.android.core.helper

import android.util.TypedValue
import me.grantland.widget.AutofitHelper
import me.grantland.widget.AutofitTextView

/**
 * The listener for [AutofitTextView] which synchronizes the text size (font size) of two specified
 * text views by shrinking the larger one to the size of the smaller one
 */
class TextSizeSyncListener(

    firstView: AutofitTextView,

    secondView: AutofitTextView,

    @JvmField val mode: Int) : AutofitHelper.OnTextSizeChangeListener {

    @JvmField val firstView: AutofitTextView = firstView
    @JvmField val secondView: AutofitTextView = secondView

    /**
     * Mode 0 passes firstView first; any other value swaps the two views.
     */
    override fun onTextSizeChange(textSize: Float, oldTextSize: Float) {
        when (mode) {
            MODE_FIRST -> sync(firstView, secondView)
            else -> sync(secondView, firstView)
        }
    }

    companion object {
        private const val MODE_FIRST = 0

        // Applies the smaller of both text sizes to the other view
        private fun sync(firstView: AutofitTextView, secondView: AutofitTextView) {
            // textSize is in pixels, hence COMPLEX_UNIT_PX. Only the larger view shrinks; equal
            // sizes leave both views untouched.
            if (firstView.textSize < secondView.textSize) {
                secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, firstView.textSize)
            } else if (secondView.textSize < firstView.textSize) {
                firstView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondView.textSize)
            }
        }
    }
}
