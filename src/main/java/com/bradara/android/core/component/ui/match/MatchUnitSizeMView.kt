/*
 * Inflates a single match row into a ConstraintLayout, checks that every view and guideline of the
 * layout exists, and collects the nine content views into a binding. The team names are
 * AutofitTextViews; the rest are plain TextViews, ImageViews and a divider View. The home and away
 * logo loaders sit in internal fields that are set from outside, and nothing in this class reads
 * or clears them.
 */
package com.bradara.android.core.component.ui.match

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.databinding.MatchUnitSizeMBinding
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.uel.R
import me.grantland.widget.AutofitTextView

class MatchUnitSizeMView constructor(context: Context) : ConstraintLayout(context) {
    val binding: MatchUnitSizeMBinding
    internal var awayTeamLoader: ImageLoader? = null
    internal var homeTeamLoader: ImageLoader? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.match_unit_size_m, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Every view of the layout must be present, the first missing one fails the inflation
        val aggregateScoreText = ViewBindings.findChildViewById<TextView>(this, R.id.aggregate_score_text) ?: throw missingView(R.id.aggregate_score_text)
        val awayTeamLogo = ViewBindings.findChildViewById<ImageView>(this, R.id.away_team_logo) ?: throw missingView(R.id.away_team_logo)
        val awayTeamName = ViewBindings.findChildViewById<AutofitTextView>(this, R.id.away_team_name) ?: throw missingView(R.id.away_team_name)
        val bottomDivider = ViewBindings.findChildViewById<View>(this, R.id.bottom_divider) ?: throw missingView(R.id.bottom_divider)
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.end_guideline) == null) throw missingView(R.id.end_guideline)
        // The id is spelled higlights, and its view fills the binding's highlights slot.
        val highlights = ViewBindings.findChildViewById<TextView>(this, R.id.higlights) ?: throw missingView(R.id.higlights)
        val homeTeamLogo = ViewBindings.findChildViewById<ImageView>(this, R.id.home_team_logo) ?: throw missingView(R.id.home_team_logo)
        val homeTeamName = ViewBindings.findChildViewById<AutofitTextView>(this, R.id.home_team_name) ?: throw missingView(R.id.home_team_name)
        // The middle guideline, like the other three, is only checked and not kept.
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.middle_guideline) == null) throw missingView(R.id.middle_guideline)
        val score = ViewBindings.findChildViewById<TextView>(this, R.id.score) ?: throw missingView(R.id.score)
        val seasonRoundText = ViewBindings.findChildViewById<TextView>(this, R.id.season_round_text) ?: throw missingView(R.id.season_round_text)
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.start_guideline) == null) throw missingView(R.id.start_guideline)
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.top_guideline) == null) throw missingView(R.id.top_guideline)
        // Arguments are positional, so their order must follow the binding constructor's
        // parameters. Swapping two views of the same type, such as the two team names, would still
        // compile but bind the wrong view.
        binding = MatchUnitSizeMBinding(
                this,
                aggregateScoreText,
                awayTeamLogo,
                awayTeamName,
                bottomDivider,
                highlights,
                homeTeamLogo,
                homeTeamName,
                score,
                seasonRoundText
        )
        // Width matches the parent and height wraps its content.
        layoutParams = LayoutParams(-1, -2)
    }
}
