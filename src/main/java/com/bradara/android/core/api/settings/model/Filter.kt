/*
 * Holds an optional kind and section, both defaulting to null; isEmpty is true only when
 * Validator.isEmpty holds for both.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class Filter(
  val kind: String? = null,
  val section: String? = null
): Validatable {
  val isEmpty: Boolean
    get() = Validator.isEmpty(kind) && Validator.isEmpty(section)

  override fun isValid(): Boolean {
    return true
  }
}
