package com.bradara.android.core.component.ui.liveblog.matchevent.bold

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.toArgb
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.toSpannedHtml

/**
 * The comment text of a bold match event: its html with the theme's link style, bold when the
 * comment is emphasised, links handled by the comment's own movement method.
 */
internal class MatchEventBoldCommentView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    @Suppress("UNUSED_PARAMETER")
    fun bind(viewModel: MatchEventBoldCommentViewModel, theme: Theme, environment: Environment) {
        setTextColor(theme.colors.neutrals.primary.toArgb())
        val style = if (viewModel.isEmphasized) Typeface.BOLD else Typeface.NORMAL
        setTypeface(Typeface.create(typeface, style), style)
        text = viewModel.text.toSpannedHtml(context, theme.typography.urlStyle)
        movementMethod = viewModel.linkMovementMethod
    }
}
