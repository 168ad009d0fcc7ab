/*
 * Carries one player's profile, club and competition details as an immutable value that Android
 * can pass between screens inside a Bundle or Intent.
 */
package com.bradara.android.core.ui.player

import android.os.Parcelable
import com.bradara.android.core.api.competition.model.FieldPositionGroup
import kotlinx.parcelize.Parcelize

/**
 * Generates the Parcelable code for every constructor property; only countryCode and fieldPosition
 * may be null.
 */
@Parcelize
data class PlayerDetailsViewModel(
  val id: String,
  val internationalName: String,
  val displayName: String,
  val firstName: String,
  val lastName: String,
  val imageUrl: String,
  val clubId: String,
  val clubName: String,
  val clubLogoUrl: String,
  val country: String,
  val countryCode: String?,
  val fieldPosition: FieldPositionGroup.FieldPosition?,
  val position: String,
  val age: Int,
  val jerseyNumber: Int,
  val competitionId: String,
  val isNationalTeam: Boolean,
) : Parcelable
