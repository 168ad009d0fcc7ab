/*
 * Holds the required and recommended version codes and compares an installed version code against
 * them. A code equal to a threshold counts as current.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class Version(
    val required: Int,
    val recommended: Int
) : Validatable {
  /**
   * Strictly greater: recommended 40 with versionCode 38 gives true, and with versionCode 40 gives
   * false.
   */
  fun isUpdateRecommended(versionCode: Int): Boolean {
    return recommended > versionCode
  }

  fun isUpdateRequired(versionCode: Int): Boolean {
    return required > versionCode
  }

  override fun isValid(): Boolean {
      return Validator.nonNull(required) && Validator.nonNull(recommended)
    }
}
