package com.bradara.gaminghub.uclfantasy.business.domain.shareteam

import java.io.Serializable

/**
 * The share-team graphics the server returns for a team. It is kept whole, as JSON text, in
 * ShareTeamData's shareTeam column.
 */
class ShareTeam : Serializable
