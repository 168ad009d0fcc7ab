package com.bradara.android.core.component.ui.imageloader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A team's logos in three sizes and its country code, with the season and team they were taken
 * for.
 */
@Parcelize
data class TeamLogoHolderImpl(
    override val logoUrl: String?,
    override val mediumLogoUrl: String?,
    override val bigLogoUrl: String?,
    override val countryCode: String?,
    val seasonYear: String?,
    val teamId: String?,
) : TeamLogoHolder, Parcelable
