/*
 * A gaming card entry: a match id plus its game type, parcelable through Parceler.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
class GameItem @ParcelConstructor constructor(var matchId: String, var gameType: GameType)
