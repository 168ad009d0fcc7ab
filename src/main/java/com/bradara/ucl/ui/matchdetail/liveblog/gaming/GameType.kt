/*
 * Lists the game kinds that choose a card delegate and holder.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import org.parceler.Parcel

@Parcel
enum class GameType {
    PREDICTOR,
    FANTASY,
    FANTASY_UEL
}
