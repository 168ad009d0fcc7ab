/*
 * Base for validatable posts with a mutable, nullable headline and date.
 */
package com.bradara.features.eidos.api.models

import com.bradara.feature.common.datamodels.general.Validatable
import java.util.Date

abstract class BasePost : Validatable {
    var headline: String? = null
    var date: Date? = null
}
