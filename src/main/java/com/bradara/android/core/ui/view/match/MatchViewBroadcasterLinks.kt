/*
 * A single-line text view that lists broadcaster names as comma-separated clickable links. When it
 * draws, it cuts text that runs past the line and ends it with an ellipsis.
 * setBroadcasterLinkColor must be called before setBroadcasters, because the color is read only
 * while the spans are built.
 */
package com.bradara.android.core.ui.view.match

import android.content.Context
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bradara.android.core.component.data.broadcaster.MatchBroadcasterDataModel

class MatchViewBroadcasterLinks : AppCompatTextView {

    private var broadcasterLinkColor: Int? = null
    private var ellipsizeStringBuilder= SpannableStringBuilder()

    constructor(context: Context) : super(context) {
        // LinkMovementMethod is what routes taps to the ClickableSpans. A maxLines of one is the
        // limit that onDraw truncates against.
        movementMethod = LinkMovementMethod.getInstance()
        maxLines = 1
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        movementMethod = LinkMovementMethod.getInstance()
        maxLines = 1
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        movementMethod = LinkMovementMethod.getInstance()
        maxLines = 1
    }

    override fun onDraw(canvas: Canvas?) {
        // Example: if the line shows characters up to index 20 of a 30-character text, the text
        // becomes the first 19 characters plus the ellipsis, 20 in all, so the ellipsis fits in
        // the visible space.
        if (layout.lineCount >= maxLines) {
            val lineEndIndex = layout.getLineVisibleEnd(maxLines - 1)
            if (lineEndIndex >= ellipsizeStringLength && text.length > lineEndIndex) {
                // The builder is a reused field, so it is cleared before each truncation.
                ellipsizeStringBuilder.clear()
                ellipsizeStringBuilder.append(text.subSequence(0, lineEndIndex - ellipsizeStringLength))
                ellipsizeStringBuilder.append(ellipsizeString)
                text = ellipsizeStringBuilder
            }
        }
        super.onDraw(canvas)
    }

    /**
     * Sets the color used on the linked broadcaster text
     */
    fun setBroadcasterLinkColor(color: Int?) {
        broadcasterLinkColor = color
    }

    fun setBroadcasters(broadcasters: List<MatchBroadcasterDataModel>) {
        val message = SpannableStringBuilder()
        for (broadcaster in broadcasters) {
            val broadcasterChannel = broadcaster.name
            // Null or empty names are skipped entirely, so they add neither a link nor a comma.
            if (!TextUtils.isEmpty(broadcasterChannel)) {
                // Separate this link from the previous one with a comma
                if (message.isNotEmpty()) {
                    message.append(", ")
                }
                // Append text and create the span of the clickable link
                message.append(broadcasterChannel)
                // For the names "A" then "BB", the message is "A, BB" and the second span covers 3
                // to 5.
                val start = message.length - broadcasterChannel.length
                val end = message.length
                message.setSpan(MatchBroadcasterLinkSpan(broadcaster), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Optional link color overrides the default style
                broadcasterLinkColor?.let {
                    // The foreground span colors the link itself. The view's text color is also
                    // set, so the comma separators get the same color.
                    message.setSpan(ForegroundColorSpan(it), start, end, 0)
                    setTextColor(it)
                }
            }
        }
        text = message
    }

    companion object {
        private const val ellipsizeString: String = "\u2026"
        private const val ellipsizeStringLength: Int = 1
    }
}
