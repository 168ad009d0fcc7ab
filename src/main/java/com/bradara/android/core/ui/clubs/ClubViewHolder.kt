/*
 * Holds one club cell and paints it from a ClubGridViewModel, the grid config and the theme. The
 * bind method redraws the selection styling, click handler, name and country code only when the
 * team id or the selection flag differs from the last bind. The club logo is recomposed on every
 * bind. A tap goes to the selection listener when the config allows selection, then to the
 * config's click callback.
 */
package com.bradara.android.core.ui.clubs

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.core.component.ui.compose.club.ClubSelectionIcon
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.databinding.TeamGridViewBinding
import com.bradara.android.core.helper.ClubLogoDataBuilder
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.utils.dpToPx

class ClubViewHolder(private val binding: TeamGridViewBinding) : BaseViewHolder(binding.getRoot()) {
    /**
     * This is the last model applied by the guarded block, and the click handler reads it at tap
     * time. It is not replaced when a later bind has the same id and the same selection state.
     */
    private var boundModel: ClubGridViewModel? = null

    /**
     * Receives the tapped model and the selection state the tap leads to, which is the opposite of
     * the cell's current isSelected.
     */
    interface OnTeamClickListener {
        fun onTeamClick(clubGridViewModel: ClubGridViewModel, isSelected: Boolean)
    }

    fun bind(
        model: ClubGridViewModel,
        clubsGridConfig: ClubsGridConfig,
        isSelected: Boolean,
        listener: ClubGridItemSelectionListener?,
        theme: Theme
    ) {
        with(binding) {
            val teamDataModel: TeamDataModel = model.teamDataModel
            // Skips the redraw when the same team is rebound with an unchanged flag.
            // itemView.isSelected serves as the stored selection state both here and in the click
            // handler.
            if (boundModel == null || (teamDataModel.id != (boundModel ?: return).teamDataModel.id
                    || itemView.isSelected != isSelected)) {
                boundModel = model
                itemView.isSelected = isSelected
                val colors = theme.colors
                if (isSelected) {
                    val background = selectedBorder.innerCardBorder.background
                    // The border background is treated as a GradientDrawable, and its stroke is
                    // set to 1dp in pixels in the theme's selection colour. The unselected branch
                    // only hides the border view and leaves the stroke as it is.
                    val gd = background as GradientDrawable
                    gd.setStroke(1f.dpToPx(), colors.brand.selectionStroke.toArgb())
                    selectedBorder.innerCardBorder.setBackground(gd)
                    itemView.setBackgroundColor(colors.selectedBackground.toArgb())
                    selectedIconCompose.setContent {
                        ProvideUefaTheme(theme) {
                            ClubSelectionIcon()
                        }
                    }
                    selectedIconCompose.visibility = View.VISIBLE
                    selectedBorder.innerCardBorder.visibility = View.VISIBLE
                } else {
                    itemView.setBackgroundColor(Color.TRANSPARENT)
                    selectedIconCompose.visibility = View.INVISIBLE
                    selectedBorder.innerCardBorder.visibility = View.INVISIBLE
                }
                itemView.setOnClickListener {
                    val clickedModel = boundModel
                    // This is read before any listener runs, so a cell shown as unselected reports
                    // true and a selected one reports false.
                    val selected = !itemView.isSelected
                    if (clickedModel != null &&
                        clubsGridConfig.selectionType != ClubsGridConfig.SelectionType.NONE
                    ) {
                        listener?.onTeamSelected(clickedModel.teamDataModel)
                    }
                    // The screen hears every tap: without selection it opens the club's detail.
                    clickedModel?.let { clubsGridConfig.onTeamClicked?.onTeamClick(it, selected) }
                }
                val teamName = teamDataModel.displayName
                val splitName = teamName.split(" ")
                // A name with no space is held to one line, and any space allows two. For example,
                // a two-word name splits into 2 parts and gets 2 lines.
                val maxLines = if (splitName.size == 1) 1 else 2
                val textViewStyle = TextViewStyle.fromTextStyle(context, theme.typography.teamName)
                binding.teamName.setMaxLines(maxLines)
                binding.teamName.setText(teamName)
                binding.teamName.setTypeface(textViewStyle.typeface)
                binding.teamName.textSize = textViewStyle.fontSize
                binding.teamName.setTextColor(colors.neutrals.primary.toArgb())
                if (boundModel != null) {
                    // The code is shown only when the config asks for it and the team's code is
                    // non-empty. Otherwise the view is GONE and takes no space.
                    val showTeamCountryCode = clubsGridConfig.displayCountryCode && !TextUtils.isEmpty(boundModel!!.teamDataModel.countryCode)
                    if (showTeamCountryCode) {
                        binding.teamCountryCode.visibility = View.VISIBLE
                    } else {
                        binding.teamCountryCode.visibility = View.GONE
                    }
                    if (showTeamCountryCode) {
                        // Wraps the code in brackets, so ABC becomes (ABC).
                        val sb = String.format("(%s)", boundModel!!.teamDataModel.countryCode)
                        binding.teamCountryCode.setText(sb.toString())
                    }
                }
            }
            // This runs outside the guard, so the logo always follows this bind's model. A missing
            // logoHolder passes null for all three logo URLs.
            teamLogoCompose.setContent {
                ProvideUefaTheme(theme) {
                    val logoHolder = teamDataModel.logoHolder
                    val clubLogoData = ClubLogoDataBuilder.buildClubLogoData(
                        logoHolder?.bigLogoUrl,
                        logoHolder?.mediumLogoUrl,
                        logoHolder?.logoUrl,
                        teamDataModel.countryCode,
                        clubsGridConfig.competitionId,
                        model.teamDataModel.seasonYear,
                        model.teamDataModel.phase,
                    )
                    ClubLogoComponent(
                        data = clubLogoData,
                        size = ClubLogoSize.M
                    )
                }
            }
        }
    }
}
