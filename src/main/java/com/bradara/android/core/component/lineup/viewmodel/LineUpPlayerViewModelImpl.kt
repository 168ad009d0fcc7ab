/*
 * Builds a parcelable lineup player from a feed LineupPlayer, turning the localized short name
 * into a display label. Captains and goalkeepers also get a styled role suffix, and the player's
 * type decides the captain flag. A player without a localized short name produces no model, and
 * callers drop it with mapNotNull.
 */
package com.bradara.android.core.component.lineup.viewmodel

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.bradara.android.core.component.ui.lineup.LineUpPlayerViewModel
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.feature.core.panenka.utils.LegacyFont
import com.bradara.android.core.api.match.model.lineup.LineupPlayer
import com.bradara.android.core.api.match.model.lineup.LineupPlayerType
import com.bradara.uel.R
import kotlinx.parcelize.Parcelize

@Parcelize
class LineUpPlayerViewModelImpl(
    private val playerId: String?,
    private val teamId: String?,
    private val shortName: String,
    private val styledName: CharSequence,
    private val lastName: String?,
    override val shirtNumber: Int,
    private val positionLabel: String?,
    override val isCaptain: Boolean
) : LineUpPlayerViewModel {
    override val displayName: String?
        get() = positionLabel
    override val imageUrl: String?
        get() = playerId
    override val teamName: String
        get() = shortName
    override val id: String?
        get() = teamId
    override val displayLabel: CharSequence
        get() = styledName

    companion object {
        fun fromLineupPlayer(
            context: Context,
            teamId: String?,
            player: LineupPlayer,
            positionLabel: String?
        ) = LanguageHelper.getLocalized(player.player.playerShortNameMap())?.takeIf { it.isNotEmpty() }?.let {
            val type = player.type
            // Only the styled name is trimmed of leading and trailing spaces and control characters
            val trimmedName = it.trim { char -> char <= ' ' }
            val styledName = SpannableStringBuilder(trimmedName)

            // Stays empty for any type other than the three checked below, so ordinary outfield
            // players get no suffix.
            val playerType = SpannableStringBuilder()
            if (type == LineupPlayerType.CAPTAIN)
                playerType.append(context.getString(R.string.core_lib_lineup_type_captain))
            else if (type == LineupPlayerType.GOALKEEPER)
                playerType.append(context.getString(R.string.core_lib_lineup_type_goalkeeper))
            else if (type == LineupPlayerType.GOALKEEPER_CAPTAIN)
                playerType.append(context.getString(R.string.core_lib_lineup_type_goalkeeper_captain))

            // Assign correct style to the player type text
            if (playerType.isNotEmpty()) {
                // Applied before appending, so the span covers only the suffix and the joining
                // space stays unstyled; with exclusive-exclusive flags, text later inserted at
                // either edge does not take the font.
                playerType.setSpan(
                    LegacyFont.ROBOTO_MEDIUM.span(context),
                    0,
                    playerType.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Appending a Spanned keeps its spans, so a captain's label reads as the trimmed
                // name, one space, then the medium-weight captain text.
                styledName.append(" ").append(playerType)
            }

            // isCaptain is true for both CAPTAIN and GOALKEEPER_CAPTAIN, while a plain GOALKEEPER
            // is not a captain.
            LineUpPlayerViewModelImpl(
                playerId = player.player.id,
                teamId = teamId,
                shortName = it,
                styledName = styledName,
                lastName = player.player.imageUrl,
                shirtNumber = player.jerseyNumber,
                positionLabel = positionLabel,
                isCaptain = type == LineupPlayerType.CAPTAIN || type == LineupPlayerType.GOALKEEPER_CAPTAIN
            )
        }
    }
}
