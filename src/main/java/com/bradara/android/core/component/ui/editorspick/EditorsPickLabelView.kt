package com.bradara.android.core.component.ui.editorspick

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The editors' pick ribbon of article and video cards: a single line of text.
 */
class EditorsPickLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        maxLines = 1
    }

    fun bind(viewModel: EditorsPickLabelViewModel) {
        text = viewModel.label
    }
}
