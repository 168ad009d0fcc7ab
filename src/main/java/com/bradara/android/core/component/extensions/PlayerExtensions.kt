/*
 * Extension helpers that pick a Player's display name for the current language and map its field
 * position name onto PrimaryFieldPosition.
 */
package com.bradara.android.core.component.extensions

import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Player
import com.bradara.android.core.rest.model.player.PrimaryFieldPosition
import java.util.Locale

fun Player.getLocalizedName(): String {
    // Falls back to internationalName when no localized entry is found.
    return LanguageHelper.getLocalized(playerNameMap()) ?: internationalName
}

fun Player.getPrimaryFieldPosition(): PrimaryFieldPosition? {
    // A null position or name yields null, but valueOf throws IllegalArgumentException if the
    // uppercased name matches no constant.
    return fieldPosition?.name?.uppercase(Locale.ROOT)?.let { PrimaryFieldPosition.valueOf(it) }
}
