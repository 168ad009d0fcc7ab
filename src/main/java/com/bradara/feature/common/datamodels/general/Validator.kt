package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.validation.Validator as CoreValidator

/**
 * The checks of the core [CoreValidator] for the models of the features, with the building of
 * enum-keyed maps from the string-keyed ones the APIs send.
 */
object Validator {

    @JvmStatic
    fun <T : Validatable> buildValidList(validatables: List<T>?): List<T> = CoreValidator.buildValidList(validatables)

    @JvmStatic
    fun isValid(value: Validatable?): Boolean = CoreValidator.isValid(value)

    @JvmStatic
    fun isEmpty(value: String?): Boolean = CoreValidator.isEmpty(value)

    @JvmStatic
    fun nonNull(value: Any?): Boolean = CoreValidator.nonNull(value)

    @JvmStatic
    fun nonEmpty(value: String?): Boolean = CoreValidator.nonEmpty(value)

    @JvmStatic
    fun nonEmpty(vararg values: String?): Boolean = CoreValidator.nonEmpty(*values)

    @JvmStatic
    fun nonEmpty(value: Collection<*>?): Boolean = CoreValidator.nonEmpty(value)

    @JvmStatic
    fun nonEmpty(value: Map<*, *>?): Boolean = CoreValidator.nonEmpty(value)

    @JvmStatic
    fun greaterThanZero(value: Int?): Boolean = CoreValidator.greaterThanZero(value)

    @JvmStatic
    fun greaterThanZero(value: Float?): Boolean = CoreValidator.greaterThanZero(value)

    /**
     * Keeps only the keys that name a constant of [keyType] exactly; a null map gives an empty one.
     */
    @JvmStatic
    fun <T : Enum<T>> buildValidEnumMap(inputMap: Map<String, String>?, keyType: Class<T>): Map<T, String> =
        com.bradara.android.core.api.validation.buildValidEnumMap(inputMap, keyType)
}
