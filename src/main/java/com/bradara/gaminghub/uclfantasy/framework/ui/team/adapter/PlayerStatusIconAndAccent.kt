/*
 * Maps each PlayerStatusEnum value to a pair of resource ids through an exhaustive when, so a new
 * enum value must get a branch here before the code compiles.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.adapter

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum

/**
 * The accent colour (first) and the icon drawable (second) of a player's status, the icons the
 * player rows use. An unknown status gets the look of an available player.
 */
fun getPlayerStatusIconAndAccent(status: PlayerStatusEnum): Pair<Int, Int> =
    when (status) {
        // For example, STARTING_XI gives the success colour with the starting-XI icon; in each
        // pair, first is the colour and second is the drawable.
        PlayerStatusEnum.STARTING_XI ->
            R.color.uclfantasy_message_success to R.drawable.uclfantasy_ic_gaming_player_list_starting_xi
        PlayerStatusEnum.BENCH ->
            R.color.uclfantasy_fantasy_text02 to R.drawable.uclfantasy_ic_gaming_player_listing_bench
        PlayerStatusEnum.DOUBT_FULL ->
            R.color.uclfantasy_message_warning to R.drawable.uclfantasy_ic_gaming_player_listing_doubtful
        // Injured, suspended and sent off share the negative-budget colour and differ only in
        // their icon.
        PlayerStatusEnum.INJURED ->
            R.color.uclfantasy_negative_budget_color to R.drawable.uclfantasy_ic_player_row_injury
        PlayerStatusEnum.SUSPENDED ->
            R.color.uclfantasy_negative_budget_color to R.drawable.uclfantasy_ic_gaming_player_listing_suspended
        PlayerStatusEnum.ELIMINATED ->
            R.color.uclfantasy_fantasy_text02 to R.drawable.uclfantasy_ic_gaming_player_listing_eliminated
        // Not registered in the squad shares the warning colour with doubtful players but uses the
        // alert icon.
        PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD ->
            R.color.uclfantasy_message_warning to R.drawable.uclfantasy_ic_player_row_alert
        PlayerStatusEnum.SENT_OFF ->
            R.color.uclfantasy_negative_budget_color to R.drawable.uclfantasy_ic_gaming_player_list_sent_off_red
        // ALREADY_PLAYER and UNKNOWN share one branch, with the warning colour and the warning
        // icon.
        PlayerStatusEnum.ALREADY_PLAYER,
        PlayerStatusEnum.UNKNOWN ->
            R.color.uclfantasy_message_warning to R.drawable.uclfantasy_ic_gaming_player_listing_warning
    }
