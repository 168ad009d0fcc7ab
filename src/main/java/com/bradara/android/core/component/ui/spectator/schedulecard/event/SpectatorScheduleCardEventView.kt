/*
 * Renders one schedule event row. The title and subtitle are shown as plain text with HTML tags
 * stripped. A divider is either shown or removed from the layout, as the model asks.
 */
package com.bradara.android.core.component.ui.spectator.schedulecard.event

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.SpectatorScheduleCardEventViewBinding
import com.bradara.android.core.component.ui.extensions.stripHtmlTags

class SpectatorScheduleCardEventView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        attributeSetId: Int
    ) : super(context, attrs, attributeSetId)

    private val binding: SpectatorScheduleCardEventViewBinding =
        SpectatorScheduleCardEventViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Rows fill the width of the list they are added to and are as tall as their content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun bind(model: SpectatorScheduleCardEventViewModel) {
        binding.scheduleEventTitle.text = model.title.stripHtmlTags()
        binding.scheduleEventSubtitle.text = model.subtitle.stripHtmlTags()
        // GONE, not INVISIBLE, so a hidden divider takes no space. The schedule card passes the
        // flag through unchanged, so each row model decides whether its own divider is shown.
        binding.scheduleEventDivider.visibility = if (model.showDivider) VISIBLE else GONE
    }
}
