package com.bradara.gaminghub.uclfantasy.framework

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.MDPoints
import java.io.Serializable

/** One bar of the match-day points graph: the round's label and its points. */
data class StatItem(
    val md: Int,
    val label: String,
    val points: Double
) : Serializable

/** One graph bar per match day, labelled with the round's translation ("rd" + match day). */
fun toStatItems(mdPoints: List<MDPoints>, store: Store): List<StatItem> =
    mdPoints.map { StatItem(it.md, store.getTranslation("rd%s".format(it.md)), it.points) }
