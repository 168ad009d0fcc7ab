/*
 * Inflates the team overview layout into this view itself and checks that the home and away logo
 * and name views and the middle guideline exist. It then exposes the four team views through a
 * binding. A missing view throws at construction, so the layout must keep every one of these ids.
 */
package com.bradara.android.core.component.ui.teamoverview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.databinding.TeamOverviewViewBinding
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.uel.R

class TeamOverviewView(context: Context) : ConstraintLayout(context) {

    var imageLoader: ImageLoader? = null
    var fallbackImageLoader: ImageLoader? = null
    val binding: TeamOverviewViewBinding

    init {
        // With this view as the root, the layout's children are attached directly here, so the
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.team_overview_view, this)

        // Every view of the layout is required; the first missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        val awayTeamLogo = ViewBindings.findChildViewById<ImageView>(this, R.id.away_team_logo)
            ?: throw missingView(R.id.away_team_logo)
        val awayTeamName = ViewBindings.findChildViewById<TextView>(this, R.id.away_team_name)
            ?: throw missingView(R.id.away_team_name)
        val homeTeamLogo = ViewBindings.findChildViewById<ImageView>(this, R.id.home_team_logo)
            ?: throw missingView(R.id.home_team_logo)
        val homeTeamName = ViewBindings.findChildViewById<TextView>(this, R.id.home_team_name)
            ?: throw missingView(R.id.home_team_name)
        // The guideline is only checked. The binding takes just the root and the four team views.
        ViewBindings.findChildViewById<Guideline>(this, R.id.middle_guideline)
            ?: throw missingView(R.id.middle_guideline)

        binding = TeamOverviewViewBinding(this, awayTeamLogo, awayTeamName, homeTeamLogo, homeTeamName)

        // Set in init, so the view fills the parent's width and wraps its height even when it is
        // added without its own params.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
