/*
 * Inflates the matches card layout into a ConstraintLayout, checks that its four guidelines, the
 * match container and the title exist, and keeps only the container and title in a binding. A
 * missing view fails construction with a NullPointerException naming the first one found absent,
 * in the order the checks run.
 */
package com.bradara.android.core.component.ui.match

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.databinding.CardListMatchesSizeMViewBinding
import com.bradara.uel.R

class CardListMatchesSizeMView constructor(context: Context) : ConstraintLayout(context) {
    val binding: CardListMatchesSizeMViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.card_list_matches_size_m_view, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Every view of the layout must be present, the first missing one fails the inflation
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.bottom_guideline) == null) throw missingView(R.id.bottom_guideline)
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.end_guideline) == null) throw missingView(R.id.end_guideline)
        // Only this container and the title go into the binding; the guidelines are checked for
        // presence only.
        val matchContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.match_container) ?: throw missingView(R.id.match_container)
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.start_guideline) == null) throw missingView(R.id.start_guideline)
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.title) ?: throw missingView(R.id.title)
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.top_guideline) == null) throw missingView(R.id.top_guideline)
        binding = CardListMatchesSizeMViewBinding(this, matchContainer, title)
        // Width matches the parent and height wraps its content.
        layoutParams = LayoutParams(-1, -2)
    }
}
