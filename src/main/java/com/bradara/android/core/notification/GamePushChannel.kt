/*
 * Lists the game notification channels as enum entries, each fixing the game's content type, its
 * competition id, its preference key and push tag, and the title and icon shown for it. Entries of
 * the same game share their title and icon resources; they differ only in competition, key and
 * tag.
 */
package com.bradara.android.core.notification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bradara.android.core.R
import com.bradara.android.core.base.CompetitionId
import com.bradara.feature.common.datamodels.general.CoreContent

/**
 * Notification channels of the games, one per game and competition. A channel is offered only
 * while the competition's remote settings enable the game ([type]).
 *
 * @property preferencesKey key of the user's on/off choice in the push preferences
 * @property channelId push tag that tells the push service whether the channel is on
 */
enum class GamePushChannel(
    val type: CoreContent.Type,
    val competitionId: String,
    val preferencesKey: String,
    val channelId: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
) {
    /**
     * UCL has the only fantasy entry; its key and tag follow the same
     * PREF_GAME_<competition>_<game>_ENABLED and GAME_<competition>_<game> pattern as every other
     * entry.
     */
    UCL_FANTASY(
        CoreContent.Type.FANTASY, CompetitionId.UCL, "PREF_GAME_UCL_FANTASY_ENABLED", "GAME_UCL_FANTASY",
        R.string.core_lib_settings_channel_fantasy_footbal, R.drawable.ic_game_channel_fantasy,
    ),
    /**
     * Predictor entries use the PREDICTOR_V2 type, one per competition: UCL, UEL, UECL and the
     * women's UCL.
     */
    UCL_PREDICTOR(
        CoreContent.Type.PREDICTOR_V2, CompetitionId.UCL, "PREF_GAME_UCL_PREDICTOR_ENABLED", "GAME_UCL_PREDICTOR",
        R.string.core_lib_settings_channel_predictor, R.drawable.ic_game_channel_predictor,
    ),
    UEL_PREDICTOR(
        CoreContent.Type.PREDICTOR_V2, CompetitionId.UEL, "PREF_GAME_UEL_PREDICTOR_ENABLED", "GAME_UEL_PREDICTOR",
        R.string.core_lib_settings_channel_predictor, R.drawable.ic_game_channel_predictor,
    ),
    UECL_PREDICTOR(
        CoreContent.Type.PREDICTOR_V2, CompetitionId.UECL, "PREF_GAME_UECL_PREDICTOR_ENABLED", "GAME_UECL_PREDICTOR",
        R.string.core_lib_settings_channel_predictor, R.drawable.ic_game_channel_predictor,
    ),
    /**
     * The key and tag use UWCL, though the competition id constant is WOMENS_UCL.
     */
    UWCL_PREDICTOR(
        CoreContent.Type.PREDICTOR_V2, CompetitionId.WOMENS_UCL, "PREF_GAME_UWCL_PREDICTOR_ENABLED", "GAME_UWCL_PREDICTOR",
        R.string.core_lib_settings_channel_predictor, R.drawable.ic_game_channel_predictor,
    ),
    /**
     * Bracket entries mirror the predictor ones for the same four competitions, with the BRACKET
     * type and their own title and icon.
     */
    UCL_BRACKET(
        CoreContent.Type.BRACKET, CompetitionId.UCL, "PREF_GAME_UCL_BRACKET_ENABLED", "GAME_UCL_BRACKET",
        R.string.core_lib_settings_channel_bracket, R.drawable.ic_game_channel_bracket,
    ),
    UEL_BRACKET(
        CoreContent.Type.BRACKET, CompetitionId.UEL, "PREF_GAME_UEL_BRACKET_ENABLED", "GAME_UEL_BRACKET",
        R.string.core_lib_settings_channel_bracket, R.drawable.ic_game_channel_bracket,
    ),
    UECL_BRACKET(
        CoreContent.Type.BRACKET, CompetitionId.UECL, "PREF_GAME_UECL_BRACKET_ENABLED", "GAME_UECL_BRACKET",
        R.string.core_lib_settings_channel_bracket, R.drawable.ic_game_channel_bracket,
    ),
    UWCL_BRACKET(
        CoreContent.Type.BRACKET, CompetitionId.WOMENS_UCL, "PREF_GAME_UWCL_BRACKET_ENABLED", "GAME_UWCL_BRACKET",
        R.string.core_lib_settings_channel_bracket, R.drawable.ic_game_channel_bracket,
    ),
}
