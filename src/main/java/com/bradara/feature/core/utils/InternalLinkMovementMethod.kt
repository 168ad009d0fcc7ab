/*
 * Sends taps on URL spans in a TextView to a supplied callback instead of the default link
 * handling. When the finger lifts, it maps the touch point to a text offset and passes the first
 * URLSpan found there, with the view's context, to onLinkClick. Other touches go to
 * LinkMovementMethod. A shared instance is reused for as long as the same callback object is
 * passed.
 */
package com.bradara.feature.core.utils

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class InternalLinkMovementMethod(val onLinkClick: (context: Context, url: String) -> Unit) : LinkMovementMethod() {
    companion object {
        private lateinit var instance: InternalLinkMovementMethod;

        fun getInstance(onLinkClick: (context: Context, url: String) -> Unit): InternalLinkMovementMethod {
            // The callback is compared by reference, so a new lambda object replaces the shared
            // instance even when its code is identical.
            if (!this::instance.isInitialized || instance.onLinkClick !== onLinkClick) {
                instance = InternalLinkMovementMethod(onLinkClick)
            }
            return instance
        }
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent) : Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Padding is subtracted and scroll added so the point is in the layout's own
            // coordinates before the line and offset lookup.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val spans = buffer.getSpans(off, off, URLSpan::class.java)

            if(spans.isNotEmpty()) {
                val url = spans[0].url
                val context = widget.context
                onLinkClick(context, url)
                return true
            }

        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
