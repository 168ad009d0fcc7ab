/*
 * Groups a team's identifiers, owner name and ranking strings into one Serializable value that can
 * be passed whole between components.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam

import java.io.Serializable

data class OtherUserTeamBundle(
    val guid     : String,
    val teamName : String,
    val userName : String,
    val isSelf   : Boolean,
    val mdId     : Int?,
    val rank     : String,
    val overall  : String,
    val isPhase  : Boolean
) : Serializable
