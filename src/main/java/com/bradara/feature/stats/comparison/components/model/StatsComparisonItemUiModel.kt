/*
 * Models each row of a stats comparison picker as a serializable sealed hierarchy, split into
 * player and team branches. Each branch has a placeholder "select" row, an "average" row and a
 * concrete entity row. Only constructor parameters hold state; every display value is a getter
 * recomputed from them on each access, so serialization stores just those parameters. Player field
 * positions travel as nullable ordinals and are resolved through fieldPositionOf, with unresolved
 * or null values falling back to the all-players texts. selectedItem turns a row into the matching
 * StatsComparisonSelectedItem for the comparison.
 */
package com.bradara.feature.stats.comparison.components.model

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.stats.comparison.components.extensions.fieldPositionOf
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonAvatarData
import com.bradara.uel.R
import kotlinx.serialization.Serializable

/**
 * Shared contract for every picker row; isSelectable defaults to true and no subtype here
 * overrides it, while isDetailed is derived rather than stored.
 */
@Serializable
sealed interface StatsComparisonItemUiModel {

    val title: ComposeStringBuilder
    /**
     * Only the two Select placeholders return null here; every Average and concrete row yields a
     * selection.
     */
    val selectedItem: StatsComparisonSelectedItem?
    val subtitle: ComposeStringBuilder?
    val isSelectable: Boolean
        get() = true
    val avatarData: StatsComparisonAvatarData
    /**
     * Only the Average rows return non-null, so isDetailed is true for them alone.
     */
    val detailedSubtitle: ComposeStringBuilder?
    val isDetailed: Boolean
        get() = detailedSubtitle != null

    @Serializable
    sealed interface TypePlayer : StatsComparisonItemUiModel {
        @Serializable
        data object Select : TypePlayer {
            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(R.string.stats_comparison_select_player)

            override val selectedItem: StatsComparisonSelectedItem?
                get() = null

            override val subtitle: ComposeStringBuilder?
                get() = null

            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Player(playerAvatarUrl = null)

            override val detailedSubtitle: ComposeStringBuilder?
                get() = null
        }

        @Serializable
        data class Average(
            val fieldPositionOrdinal: Int? = null
        ) : TypePlayer {
            /**
             * Recomputed on every access; any ordinal that fieldPositionOf does not map to one of
             * the four positions, or a null one, lands in the else branches below.
             */
            private val fieldPosition: PlayerFieldPosition?
                get() = PlayerFieldPosition.fieldPositionOf(fieldPositionOrdinal)

            override val title: ComposeStringBuilder
                get() = when (fieldPosition) {
                    PlayerFieldPosition.GOALKEEPER -> ComposeStringBuilder(R.string.stats_comparison_select_average_title_all_goalkeepers)
                    PlayerFieldPosition.DEFENDER -> ComposeStringBuilder(R.string.stats_comparison_select_average_title_all_defenders)
                    PlayerFieldPosition.MIDFIELDER -> ComposeStringBuilder(R.string.stats_comparison_select_average_title_all_midfielders)
                    PlayerFieldPosition.FORWARD -> ComposeStringBuilder(R.string.stats_comparison_select_average_title_all_forwards)
                    else -> ComposeStringBuilder(R.string.stats_comparison_select_average_title_all_players)
                }

            override val selectedItem: StatsComparisonSelectedItem?
                get() = StatsComparisonSelectedItem.SelectedPlayerItem.Average(fieldPositionOrdinal)

            /**
             * This checks the raw ordinal rather than the resolved position, so a non-null ordinal
             * that does not resolve still gets the per-position subtitle while title and avatar
             * use the all-players texts.
             */
            override val subtitle: ComposeStringBuilder?
                get() = if (fieldPositionOrdinal != null) {
                    ComposeStringBuilder(R.string.stats_comparison_select_average_subtitle_players_per_position)
                } else {
                    ComposeStringBuilder(R.string.stats_comparison_select_average_subtitle_all_players)
                }

            /**
             * Text avatar with a fixed two-letter label per position; the else branch covers the
             * all-players average.
             */
            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Text(
                    text = when (fieldPosition) {
                        PlayerFieldPosition.GOALKEEPER -> "GL"
                        PlayerFieldPosition.DEFENDER -> "DF"
                        PlayerFieldPosition.MIDFIELDER -> "MD"
                        PlayerFieldPosition.FORWARD -> "FW"
                        else -> "AP"
                    }
                )

            /**
             * The non-null return type narrows the interface's nullable property, so isDetailed is
             * always true for this row.
             */
            override val detailedSubtitle: ComposeStringBuilder
                get() = when (fieldPosition) {
                    PlayerFieldPosition.GOALKEEPER -> ComposeStringBuilder(R.string.stats_comparison_select_average_subtitle_detailed_all_goalkeepers)
                    PlayerFieldPosition.DEFENDER -> ComposeStringBuilder(R.string.stats_comparison_select_average_subtitle_detailed_all_defenders)
                    PlayerFieldPosition.MIDFIELDER -> ComposeStringBuilder(R.string.stats_comparison_select_average_subtitle_detailed_all_midfielders)
                    PlayerFieldPosition.FORWARD -> ComposeStringBuilder(R.string.stats_comparison_select_average_subtitle_detailed_all_forwards)
                    else -> ComposeStringBuilder(R.string.stats_comparison_select_average_subtitle_detailed_all_players)
                }
        }

        /**
         * Concrete player row; playerFieldPosition is an ordinal resolved through fieldPositionOf,
         * not an enum value.
         */
        @Serializable
        data class Player(
            val playerAvatarUrl: String,
            val playerId: String,
            val teamId: String?,
            val playerFieldPosition: Int?,
            val name: String,
            val playerTeamLogoUrl: String,
            val playerCountryLogoUrl: String? = null
        ) : TypePlayer {
            private val fieldPosition: PlayerFieldPosition?
                get() = PlayerFieldPosition.fieldPositionOf(playerFieldPosition)

            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(name)

            /**
             * Passes the raw ordinal on unchanged, so the selection keeps the same position data
             * as this row.
             */
            override val selectedItem: StatsComparisonSelectedItem?
                get() = StatsComparisonSelectedItem.SelectedPlayerItem.Player(
                    playerId = playerId,
                    fieldPositionOrdinal = playerFieldPosition)

            /**
             * Picks a string resource per position and wraps it; when the position does not
             * resolve, the null skips the let and the row has no subtitle. FORWARD maps to the
             * striker label.
             */
            override val subtitle: ComposeStringBuilder?
                get() = when(fieldPosition) {
                    PlayerFieldPosition.GOALKEEPER -> R.string.core_lib_field_position_goalkeeper
                    PlayerFieldPosition.DEFENDER -> R.string.core_lib_field_position_defender
                    PlayerFieldPosition.MIDFIELDER -> R.string.core_lib_field_position_midfielder
                    PlayerFieldPosition.FORWARD -> R.string.core_lib_field_position_striker
                    else -> null
                }?.let(::ComposeStringBuilder)

            /**
             * Unlike the Select placeholder, this always supplies a non-null avatar URL.
             */
            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Player(playerAvatarUrl = playerAvatarUrl)

            override val detailedSubtitle: ComposeStringBuilder?
                get() = null
        }
    }

    @Serializable
    sealed interface TypeTeam : StatsComparisonItemUiModel {
        /**
         * Team placeholder keeps isNational so that its empty logo avatar can still reflect the
         * national or club kind.
         */
        @Serializable
        data class Select(
            val isNational: Boolean
        ) : TypeTeam {
            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(R.string.stats_comparison_select_team)

            override val selectedItem: StatsComparisonSelectedItem?
                get() = null

            override val subtitle: ComposeStringBuilder?
                get() = null

            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Team(teamLogoUrl = null, isNational = isNational)

            override val detailedSubtitle: ComposeStringBuilder?
                get() = null
        }

        @Serializable
        data object Average : TypeTeam {
            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(R.string.stats_comparison_select_average_title_all_teams)

            override val selectedItem: StatsComparisonSelectedItem?
                get() = StatsComparisonSelectedItem.SelectedTeamItem.Average

            override val subtitle: ComposeStringBuilder?
                get() = ComposeStringBuilder(R.string.stats_comparison_select_average_subtitle_all_teams)

            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Text(text = "AT")

            /**
             * Non-null here, so isDetailed is always true for the team average.
             */
            override val detailedSubtitle: ComposeStringBuilder?
                get() = ComposeStringBuilder(R.string.stats_comparison_select_average_subtutle_detailed_all_teams)
        }

        /**
         * Concrete team row; the selection it produces keeps only teamId.
         */
        @Serializable
        data class Team(
            val teamLogoUrl: String?,
            val teamId: String,
            val name: String,
            val country: String?,
            val isNational: Boolean
        ) : TypeTeam {
            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(name)

            override val selectedItem: StatsComparisonSelectedItem?
                get() = StatsComparisonSelectedItem.SelectedTeamItem.Team(teamId)

            /**
             * National teams never show a subtitle. A club team shows its country, or nothing when
             * country is null; for example, isNational = false with a null country yields null.
             */
            override val subtitle: ComposeStringBuilder?
                get() = if (isNational) {
                    null
                } else {
                    country?.let { ComposeStringBuilder(it) }
                }

            /**
             * Forwards both the possibly null logo URL and the national flag to the avatar.
             */
            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Team(isNational = isNational, teamLogoUrl = teamLogoUrl)

            override val detailedSubtitle: ComposeStringBuilder?
                get() = null
        }
    }
}
