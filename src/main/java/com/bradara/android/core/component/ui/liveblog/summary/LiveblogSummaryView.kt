/*
 * Inflates the summary layout into a LinearLayout and keeps its text and title views in a binding.
 * If either view is absent, construction throws a NullPointerException naming that view.
 */
package com.bradara.android.core.component.ui.liveblog.summary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.databinding.LiveblogSummaryViewBinding
import com.bradara.uel.R

class LiveblogSummaryView constructor(context: Context) : LinearLayout(context) {
    val binding: LiveblogSummaryViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.liveblog_summary_view, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Every view of the layout must be present, the first missing one fails the inflation
        val text = ViewBindings.findChildViewById<TextView>(this, R.id.text) ?: throw missingView(R.id.text)
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.title) ?: throw missingView(R.id.title)
        binding = LiveblogSummaryViewBinding(this, text, title)
        // Width matches the parent and height wraps its content.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        // 1 is LinearLayout.VERTICAL, so the inflated children stack from top to bottom.
        orientation = 1
    }
}
