package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The player of a match event as lists show it: firstName2 holds the player id, lastName2 the
 * international name, name and shortName the localized short name.
 */
@Parcelize
class PlayerTeaser(
    var firstName2: String = "",
    var lastName2: String? = null,
    var name: String = "",
    var shortName: String = "",
) : Parcelable
