/*
 * Binds one draw pairing, home side against away side, into a recycled list card. displayResult
 * paints the row background and sets the bottom spacing and divider height by whether the pairing
 * is last. It then fills each side through displayTeamTeasers with a logo, a name and, for an
 * undecided slot, an "or" second name. displayTeamTeasers changes alpha, maxLines, text size and
 * secondary-name visibility only on some branches, so onViewRecycled resets all of them and
 * cancels logo loads before the row is reused. The constructor is private, so instances come from
 * create.
 */
package com.bradara.android.core.ui.draw.detail

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindColor
import butterknife.BindDimen
import butterknife.BindView
import com.bradara.android.core.R
import com.bradara.android.core.component.ui.TextAppearanceUtil
import com.bradara.android.core.component.ui.draw.DrawPairingViewModel
import com.bradara.android.core.component.ui.draw.DrawTeamViewModel
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.android.core.ui.draw.model.DrawResultPairing
import com.bradara.android.core.util.DrawableBuilder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
@SuppressLint("NonConstantResourceId")
class DrawDetailPairingViewHolder private constructor(itemView: View, private val theme: Theme) : BaseViewHolder(itemView) {

    /**
     * These lateinit views and the resource fields below are filled through the ButterKnife
     * annotations, and reading a view before it is bound throws.
     */
    @BindView(R.id.awayTeamName) lateinit var awayTeamName: TextView
    @BindView(R.id.awayTeamName2) lateinit var awayTeamSecondaryName: TextView
    @BindView(R.id.awayTeamLogo) lateinit var awayTeamLogo: ImageView


    @BindView(R.id.homeTeamName) lateinit var homeTeamName: TextView
    @BindView(R.id.homeTeamName2) lateinit var homeTeamSecondaryName: TextView

    @BindView(R.id.homeTeamLogo) lateinit var homeTeamLogo: ImageView

    @BindView(R.id.divider) lateinit var divider: View

    /**
     * Extra bottom margin, used only when the pairing is the last one.
     */
    @BindDimen(R.dimen.spacing_xxl) @JvmField var bottomMargin: Int = 0

    /**
     * The divider is borderBigHeight tall under the last pairing and borderSmallHeight tall under
     * the others.
     */
    @BindDimen(R.dimen.spacing_medium) @JvmField var borderBigHeight: Int = 0
    @BindDimen(R.dimen.spacing_micro) @JvmField var borderSmallHeight: Int = 0


    /**
     * These sizes are passed in pairs to setAutoSizeTextSize: XS2 with XS when a row is reset, and
     * the smaller XS3 with XS2 when two candidate teams share a side.
     */
    @BindDimen(R.dimen.font_size_extra_small) @JvmField var fontSizeXS: Int = 0
    @BindDimen(R.dimen.font_size_extra_small_2) @JvmField var fontSizeXS2: Int = 0
    @BindDimen(R.dimen.font_size_extra_small_3) @JvmField var fontSizeXS3: Int = 0

    @BindColor(R.color.grey_text_color) @JvmField var greyTextColor:Int = 0

    /**
     * Both branches write the margin and the height, so a reused row never keeps last-row spacing.
     * The casts throw if the parent does not give margin params or the divider is not inside a
     * ConstraintLayout.
     */
    private fun adjustLayout(viewModel: DrawPairingViewModel) {
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        val borderParams = divider.layoutParams as ConstraintLayout.LayoutParams

        divider.background = DrawableBuilder.buildTertiaryDivider(theme)

        if (viewModel.isLast) {
            layoutParams.bottomMargin = bottomMargin
            borderParams.height = borderBigHeight
        } else {
            layoutParams.bottomMargin = 0
            borderParams.height = borderSmallHeight
        }
    }

    /**
     * Reads index 0 without a size check, so an empty list throws. A list with more than one entry
     * is treated as a slot that is not decided yet.
     */
    private fun displayTeamTeasers(teamTeaserList: List<DrawTeamViewModel>, teamName: TextView, teamSecondaryName: TextView, teamLogo: ImageView, isHomeName: Boolean, contextCompetitionId: String) {
        // Only a single, named, non-placeholder team gets a real logo. Placeholders, unnamed teams
        // and multi-candidate slots all show the generic club image.
        if(teamTeaserList[0].isPlaceholder || TextUtils.isEmpty(teamTeaserList[0].displayName) || teamTeaserList.size > 1) {
            teamLogo.setImageResource(R.drawable.placeholder_club)
        }else {
            // logoHolder is force-unwrapped, so a named real team without one throws. The club
            // placeholder stays in place until the logo arrives.
            TeamLogoLoader.load(
                teamTeaserList[0].logoHolder!!,
                contextCompetitionId
            )
                .withSize(TeamLogoLoader.Size.MEDIUM)
                .placeholder(R.drawable.placeholder_club)
                .into(teamLogo)
        }

        // An unnamed slot is dimmed to 30% alpha and gets a generic home or away label chosen by
        // isHomeName.
        if(TextUtils.isEmpty(teamTeaserList[0].displayName)) {
            teamName.alpha = 0.3.toFloat()
            if(isHomeName) {
                teamName.setText(R.string.core_lib_draw_team_home)
            }else {
                teamName.setText(R.string.core_lib_draw_team_away)
            }
        }else {
            teamName.text = teamTeaserList[0].displayName
        }

        // A single placeholder team may wrap to two lines. onViewRecycled puts this back to one
        // line.
        if(teamTeaserList.size == 1 && teamTeaserList[0].isPlaceholder) {
            teamName.maxLines = 2
        }

        // Runs only when the first two candidates both have names; any further entries are
        // ignored. For example, teams [A, B] show A as the name and "or B" below it.
        if (teamTeaserList.size > 1 && !TextUtils.isEmpty(teamTeaserList[0].displayName) && !TextUtils.isEmpty(
                teamTeaserList[1].displayName
            )
        ) {
            val spBuilder = SpannableStringBuilder()
            spBuilder.append(context.getString(R.string.core_lib_draw_team_or))
            // The span starts at length minus the "or" text length. That is 0 here, because the
            // builder holds only that string, so only the word "or" is tinted.
            spBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.neutrals_mono_00_60
                    )
                ), spBuilder.length - context.getString(R.string.core_lib_draw_team_or).length, spBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spBuilder.append(" ")

            spBuilder.append(teamTeaserList[1].displayName)
            teamSecondaryName.visibility = View.VISIBLE
            teamSecondaryName.text = spBuilder

            // Lowers the main name's auto-size range so it fits alongside the second line.
            TextAppearanceUtil.setAutoSizeTextSize(teamName, fontSizeXS3, fontSizeXS2)
        }
    }


    /**
     * Home is bound before away. Both sides use the same competition id for logo loading.
     */
    fun displayResult(result: DrawResultPairing) {

        itemView.setBackgroundColor(theme.colors.elevation.elevation01.toArgb())

        adjustLayout(result.viewModel)

        displayTeamTeasers(result.viewModel.homeTeams, homeTeamName, homeTeamSecondaryName, homeTeamLogo, true, result.viewModel.contextCompetitionId)
        displayTeamTeasers(result.viewModel.awayTeams, awayTeamName, awayTeamSecondaryName, awayTeamLogo, false, result.viewModel.contextCompetitionId)

    }

    /**
     * Cancelling the pending loads stops a slow logo from landing in the row after it has been
     * rebound to another pairing.
     */
    override fun onViewRecycled() {
        PicassoProvider.with(context).cancelRequest(homeTeamLogo)
        PicassoProvider.with(context).cancelRequest(awayTeamLogo)

        homeTeamLogo.setImageDrawable(null)
        awayTeamLogo.setImageDrawable(null)
        awayTeamName.text = null
        homeTeamName.text = null

        homeTeamName.maxLines = 1
        awayTeamName.maxLines = 1

        homeTeamName.alpha = 1.0.toFloat()
        awayTeamName.alpha = 1.0.toFloat()

        TextAppearanceUtil.setAutoSizeTextSize(homeTeamName,fontSizeXS2,fontSizeXS)
        TextAppearanceUtil.setAutoSizeTextSize(awayTeamName,fontSizeXS2,fontSizeXS)

        homeTeamSecondaryName.visibility = View.GONE
        awayTeamSecondaryName.visibility = View.GONE
    }

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup, theme: Theme): DrawDetailPairingViewHolder {
            // attachToRoot is false, so the list adds the view itself while parent still supplies
            // the layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_draw_team_vs_layout, parent, false)
            return DrawDetailPairingViewHolder(view, theme)
        }
    }
}
