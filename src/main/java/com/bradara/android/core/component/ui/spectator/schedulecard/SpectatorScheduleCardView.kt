/*
 * Shows a card with a title and a vertical list of event rows, one SpectatorScheduleCardEventView
 * per event in the bound model. The card keeps the last bound model so that rebinding with an
 * equal event list keeps the existing rows and only refreshes the title. unbind clears both the
 * rows and the stored model, so the next bind always rebuilds.
 */
package com.bradara.android.core.component.ui.spectator.schedulecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.databinding.SpectatorScheduleCardViewBinding
import com.bradara.android.core.component.ui.spectator.schedulecard.event.SpectatorScheduleCardEventView

class SpectatorScheduleCardView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        attributeSetId: Int
    ) : super(context, attrs, attributeSetId)

    private val binding: SpectatorScheduleCardViewBinding =
        SpectatorScheduleCardViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last bound model. Only its events are read, to compare with the next bind. It is null before
     * the first bind and after unbind, and null never equals a list, so the rows are rebuilt then.
     */
    private var model: SpectatorScheduleCardViewModel? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.brand_card_background_medium)
    }

    fun bind(model: SpectatorScheduleCardViewModel) {
        binding.scheduleCardTitle.bind(model.title)
        // Rows are rebuilt only when the new event list is not equal to the last bound one.
        if (this.model?.events != model.events) {
            binding.scheduleCardEventList.removeAllViews()
            // Rows are added in list order. An empty list leaves the container empty.
            model.events.map { item ->
                SpectatorScheduleCardEventView(context)
                    .also { it.bind(item) }
                    .let { binding.scheduleCardEventList.addView(it) }
            }
        }

        this.model = model
    }

    fun unbind() {
        binding.scheduleCardEventList.removeAllViews()
        model = null
    }
}
