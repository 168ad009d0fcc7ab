/*
 * Validatable base class for people whose names default to empty strings.
 */
package com.bradara.feature.match.ui.data.legacy

import com.google.gson.annotations.SerializedName
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import org.jetbrains.annotations.NonNls

public abstract class Person : Validatable {
    public var lastName: String = ""
    public var firstName: String = ""

    /**
     * Gson fills this from either the countryName or the displayCountryName JSON key.
     */
    @NonNls
    @SerializedName(value = "countryName", alternate = ["displayCountryName"])
    private var countryName: String? = null

    /**
     * Valid only when both names are non-empty; countryName is not checked.
     */
    public override fun isValid(): Boolean {
        return Validator.nonEmpty(firstName) && Validator.nonEmpty(lastName)
    }
}
