/*
 * Some JSON names contain spaces; for example, "tip second-level" maps to TIP_LEVEL_TWO, and the
 * whole string must match, spaces included.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json

enum class ExtraClassType {
    @Json(name = "accordion")
    ACCORDION,

    @Json(name = "tip first-level")
    TIP_LEVEL_ONE,

    @Json(name = "tip second-level")
    TIP_LEVEL_TWO,

    @Json(name = "tip third-level")
    TIP_LEVEL_THREE,

    @Json(name = "livestream")
    LIVESTREAM,
    @Json(name = "card")
    CARD
}
