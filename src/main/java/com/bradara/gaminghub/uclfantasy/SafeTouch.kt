/*
 * A FrameLayout with the game's theme that asks its parent, on ACTION_DOWN, not to intercept, and
 * lifts that request on ACTION_UP or ACTION_CANCEL.
 */
package com.bradara.gaminghub.uclfantasy

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper

public class SafeTouch @JvmOverloads public constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(ContextThemeWrapper(context, R.style.uclfantasy_FantasyTheme), attrs) {
  // Keeps the parent from intercepting a gesture while it is in progress
  public override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        parent.requestDisallowInterceptTouchEvent(false)
      }
      else -> {
      }
    }
    // Always false, so every event still goes on to the children.
    return false
  }
}
