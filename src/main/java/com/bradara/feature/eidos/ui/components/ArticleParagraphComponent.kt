package com.bradara.feature.eidos.ui.components

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.utils.toSpannedHtml
import com.bradara.feature.eidos.ui.data.ParagraphItem

/**
 * An HTML paragraph of an article; a tap on one of its links calls [onUrlClicked] with the link's
 * text and url instead of opening the url itself.
 */
@Composable
internal fun ArticleParagraphComponent(
    modifier: Modifier,
    paragraphItem: ParagraphItem,
    onUrlClicked: (context: Context, title: String, url: String?) -> Unit,
    textColor: Int = UefaTheme.colors.neutrals.text01.toArgb(),
    textViewStyle: TextViewStyle = TextViewStyle.fromTextStyle(LocalContext.current, UefaTheme.typography.m_150_System),
) {
    val context = LocalContext.current
    val urlStyle = UefaTheme.typography.urlStyle
    val text = paragraphItem.content.toSpannedHtml(context, urlStyle)
    // Each url span gives way to one that hands the link on, over the same characters.
    text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val title = text.subSequence(start, end).toString()
        text.removeSpan(span)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onUrlClicked(widget.context, title, span.url)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    AndroidView(
        modifier = modifier,
        factory = { TextView(it).apply { movementMethod = LinkMovementMethod.getInstance() } },
        update = {
            it.text = text
            it.typeface = textViewStyle.typeface
            it.textSize = textViewStyle.fontSize
            it.setTextColor(textColor)
        }
    )
}
