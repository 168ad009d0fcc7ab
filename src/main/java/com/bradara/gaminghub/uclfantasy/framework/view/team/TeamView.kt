/*
 * Draws a squad as a vertical stack of horizontal rows of text cells and hands taps on a cell to
 * the team manager. initialize stores the manager and formatter that bind reads. Both are reached
 * through null-safe calls, so bind can run first, but then cells show only names and taps do
 * nothing. Each bind discards all earlier rows.
 */
package com.bradara.gaminghub.uclfantasy.framework.view.team

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.bySquadPosition

/**
 * The team on the pitch: a row per position (goalkeepers at the top, forwards at the bottom),
 * each player with his name and points. A tap on a player is handed to the team manager.
 */
class TeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Null until initialize. Click listeners read this property when tapped, so the manager set at
     * that moment is the one called.
     */
    private var teamManager: TeamManager? = null
    private var playerViewTextFormatter: PlayerViewTextFormatter? = null

    init {
        orientation = VERTICAL
    }

    fun initialize(
        lifecycleOwner: LifecycleOwner,
        teamManager: TeamManager,
        isOtherUserTeam: Boolean,
        playerViewTextFormatter: PlayerViewTextFormatter
    ) {
        this.teamManager = teamManager
        this.playerViewTextFormatter = playerViewTextFormatter
    }

    fun bind(players: List<Player>) {
        removeAllViews()
        // Entries are grouped by their key's skill and the groups sorted ascending, so each
        // distinct skill gives one row, lowest at the top.
        players.bySquadPosition().entries
            .groupBy { it.key.skill }
            .toSortedMap()
            .values
            .forEach { row ->
                val rowView = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    gravity = Gravity.CENTER
                }
                row.forEach { (position, player) ->
                    rowView.addView(
                        TextView(context).apply {
                            gravity = Gravity.CENTER
                            // Missing points are passed as 0, so they show as a zero score rather
                            // than "-". Any null part is dropped from the text.
                            text = listOfNotNull(
                                player.PDName,
                                playerViewTextFormatter?.formatPtsString(player.points ?: 0)
                            ).joinToString("\n")
                            setOnClickListener { teamManager?.onPlayerClicked(position, player) }
                        },
                        LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    )
                }
                // Height 0 with weight 1 splits the height evenly among rows, and cells split a
                // row's width the same way: three players get a third each.
                addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            }
    }
}
