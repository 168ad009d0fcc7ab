/*
 * A player counts as valid only when Person's own check passes and both firstName2 and lastName2
 * are non-empty according to Validator.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.common.datamodels.general.Validator

/**
 * Specific class for a player.
 */
abstract class Player protected constructor() : Person() {
    var firstName2 = ""

    var lastName2 = ""

    override fun isValid(): Boolean =
        super.isValid() && Validator.nonEmpty(firstName2) && Validator.nonEmpty(lastName2)
}
