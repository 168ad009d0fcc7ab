/*
 * Shows a match event's minute, plus an injury-time label only when the bound
 * MatchEventMinuteViewModel supplies one. The layout is inflated straight into this
 * ConstraintLayout, and binding is read from it.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.minute

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.MatchEventMinuteViewBinding
import com.bradara.uel.R

internal class MatchEventMinuteView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding: MatchEventMinuteViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.match_event_minute_view, this)
        binding = MatchEventMinuteViewBinding.bind(this)

        // Params the parent has already set are kept. Otherwise the view fills the parent's width
        // and wraps its height.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun bind(model: MatchEventMinuteViewModel) {
        binding.minute.text = model.minute

        // A null injuryTime hides the label with GONE, so the label takes no space. It also keeps
        // text left over from an earlier bind from showing.
        model.injuryTime?.also { injuryTime ->
            binding.injuryTime.visibility = View.VISIBLE
            binding.injuryTime.text = injuryTime
        } ?: run { binding.injuryTime.visibility = View.GONE }
    }
}
