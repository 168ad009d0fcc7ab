/*
 * Orders player-status teasers by player name using the supplied ICU collator, so the order
 * follows that collator's locale rules and null names sort as empty strings.
 */
package com.bradara.android.core.ui.matchdetail.lineup

import android.icu.text.Collator
import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser

internal class PlayerNameComparator(private val collator: Collator) : Comparator<StatusPlayerTeaser> {
    override fun compare(o1: StatusPlayerTeaser, o2: StatusPlayerTeaser): Int =
        collator.compare(o1.player.name.orEmpty(), o2.player.name.orEmpty())
}
