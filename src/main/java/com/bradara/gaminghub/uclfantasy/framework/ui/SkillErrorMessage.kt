/*
 * Builds the position-limit error messages keyed by skill id 1 to 4 (goalkeeper, defender,
 * midfielder, forward). Each entry pairs that position's icon with the shared
 * "position_constraint" translation, whose {POSITION} placeholder is filled with the translated
 * position label.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import kotlin.text.replace

fun getSkillErrorMessage(store: Store): HashMap<Int, Pair<Int, String>> {
    // This template is fetched once and reused for all four entries.
    val makkInitialFailedMsg =
        store.getTranslation("position_constraint")
    // Key 1, for example, maps to the goalkeeper icon and to the template with {POSITION} replaced
    // by the "GK" translation. A template without the placeholder gives the same text for all four
    // keys.
    return hashMapOf(
        Pair(
            1,
            Pair(
                R.drawable.uclfantasy_ic_position_goalkeepers,
                makkInitialFailedMsg.replace(
                    "{POSITION}",
                    store.getTranslation("GK")
                )
            )
        ),
        Pair(
            2,
            Pair(
                R.drawable.uclfantasy_ic_position_defenders,
                makkInitialFailedMsg.replace(
                    "{POSITION}",
                    store.getTranslation("DEF")
                )
            )
        ),
        Pair(
            3,
            Pair(
                R.drawable.uclfantasy_ic_position_midfielders,
                makkInitialFailedMsg.replace(
                    "{POSITION}",
                    store.getTranslation("MID")
                )
            )
        ),
        Pair(
            4, Pair(
                R.drawable.uclfantasy_ic_position_forwards,
                makkInitialFailedMsg.replace(
                    "{POSITION}",
                    store.getTranslation("FWD")
                )
            )
        )
    )
}
