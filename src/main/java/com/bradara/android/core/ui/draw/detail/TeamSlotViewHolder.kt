/*
 * Fills one row of a draw group with a team's logo and name, or with a club placeholder and a
 * dimmed generic label when the slot has no team. Only the first team in the slot is shown, and
 * the competitionId given at construction is passed to the logo loader. The two views are injected
 * through @BindView, so displayItem needs that binding to have run first.
 */
package com.bradara.android.core.ui.draw.detail

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.bradara.android.core.R
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.rest.model.draw.DrawTeamSlot
import com.bradara.android.core.rest.model.team.TeamTeaser
import com.bradara.android.core.ui.base.BaseViewHolder

class TeamSlotViewHolder(itemView: View?, private val competitionId: String) : BaseViewHolder(itemView!!) {

        @BindView(R.id.draw_pager_group_item_image)
        lateinit var imageView: ImageView

        @BindView(R.id.draw_pager_group_item_title)
        lateinit var textView: TextView

        fun displayItem(drawTeamSlot: DrawTeamSlot, isLastItem: Boolean) {
            val teamName: String?

            if (drawTeamSlot.teams.isNotEmpty() && drawTeamSlot.teams[0] != null) {
                val team = drawTeamSlot.teams[0] as TeamTeaser
                teamName = team.displayName
                // Placeholder teams get the local placeholder image and no logo load.
                if (team.isPlaceHolder) {
                    imageView.setImageResource(R.drawable.placeholder_club)
                } else {
                    TeamLogoLoader.load(team, competitionId)
                            .withSize(TeamLogoLoader.Size.MEDIUM)
                            .placeholder(R.drawable.placeholder_club)
                            .noFade()
                            .into(imageView)
                }
            } else {
                imageView.setImageResource(R.drawable.placeholder_club)
                teamName = null
            }

            // isEmpty is true for both null and "", so an empty slot or a team with a blank name
            // shows the generic club label at 30% opacity.
            if (TextUtils.isEmpty(teamName)) {
                textView.text = context.getString(R.string.core_lib_team_club)
                textView.alpha = 0.3f
            } else {
                textView.text = teamName
                textView.alpha = 1f
            }

            // Only the last row has its bottom padding set to zero.
            if (isLastItem) {
                itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, 0)
            }
        }

}
