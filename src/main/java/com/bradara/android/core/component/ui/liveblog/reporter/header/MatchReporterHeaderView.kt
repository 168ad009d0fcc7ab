/*
 * Inflates the reporter header layout, checks that every guideline, the spacer and the four
 * content views exist, and keeps the club logo, image, name and role views in a binding. Two image
 * loaders are set from outside into internal fields, and clearImages clears each one's view and
 * then drops it. The star reporter icon setter ignores null, so once the icon is set it cannot go
 * back to null.
 */
package com.bradara.android.core.component.ui.liveblog.reporter.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.databinding.MatchReporterHeaderViewBinding
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.uel.R

/**
 * Uses the two-argument ConstraintLayout constructor, the one layout inflation calls, so the view
 * can be declared in XML.
 */
class MatchReporterHeaderView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: MatchReporterHeaderViewBinding
    internal var imageLoader: ImageLoader? = null
    internal var clubLogoLoader: ImageLoader? = null

    var starReporterIcon: Int? = null
        set(value) {
            if (value != null) {
                field = value
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.match_reporter_header_view, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Every view of the layout must be present, the first missing one fails the inflation
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.bottom_guideline) == null) throw missingView(R.id.bottom_guideline)
        val clubLogo = ViewBindings.findChildViewById<ImageView>(this, R.id.club_logo) ?: throw missingView(R.id.club_logo)
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.end_guideline) == null) throw missingView(R.id.end_guideline)
        val image = ViewBindings.findChildViewById<ImageView>(this, R.id.image) ?: throw missingView(R.id.image)
        val name = ViewBindings.findChildViewById<TextView>(this, R.id.name) ?: throw missingView(R.id.name)
        val role = ViewBindings.findChildViewById<TextView>(this, R.id.role) ?: throw missingView(R.id.role)
        if (ViewBindings.findChildViewById<Space>(this, R.id.space_club_logo) == null) throw missingView(R.id.space_club_logo)
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.start_guideline) == null) throw missingView(R.id.start_guideline)
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.top_guideline) == null) throw missingView(R.id.top_guideline)

        binding = MatchReporterHeaderViewBinding(
                this,
                clubLogo,
                image,
                name,
                role
        )
        layoutParams = ViewGroup.LayoutParams(-1, -2)
    }

    /**
     * Each loader clears its own view before its reference is dropped. Safe calls make this do
     * nothing for unset loaders, so calling it twice is harmless.
     */
    fun clearImages() {
        imageLoader?.clear(binding.image)
        imageLoader = null
        clubLogoLoader?.clear(binding.clubLogo)
        clubLogoLoader = null
    }
}
