/*
 * Holds a team's id, names and nullable details; being Serializable, its VsMatch list elements
 * must be serializable too.
 */
package com.bradara.gaminghub.uclfantasy.business.domain

import com.bradara.gaminghub.uclfantasy.business.domain.player.VsMatch

import java.io.Serializable

data class Team(
    val id: Int,
    val webName: String,
    val offName: String,
    val shortName: String,
    val typeIsNational: Int,
    val countryCode: String,
    val isEliminated: String?,
    val teamFlagUrl: String?,
    val upComingList: List<VsMatch>?
): Serializable
