/*
 * Inflates the commentary layout into this ConstraintLayout, checks that both guidelines and the
 * text view exist, and keeps the text view in a binding built once in init.
 */
package com.bradara.android.core.component.ui.liveblog.reporter.commentary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.databinding.MatchReporterCommentaryViewBinding
import com.bradara.uel.R

class MatchReporterCommentaryView(context: Context) : ConstraintLayout(context) {
    val binding: MatchReporterCommentaryViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.match_reporter_commentary_view, this)
        // Builds the error for an absent view and names it by its resource name, so only the first
        // missing view found is reported.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Every view of the layout must be present, the first missing one fails the inflation
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.end_guideline) == null) throw missingView(R.id.end_guideline)
        // Guidelines are only checked for presence; the binding holds just the root and the text
        // view.
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.start_guideline) == null) throw missingView(R.id.start_guideline)
        val text = ViewBindings.findChildViewById<TextView>(this, R.id.text) ?: throw missingView(R.id.text)
        binding = MatchReporterCommentaryViewBinding(this, text)
        // Width matches the parent (-1) and height wraps its content (-2).
        layoutParams = ViewGroup.LayoutParams(-1, -2)
    }
}
