package com.bradara.feature.core.language

/**
 * The resource types looked up by name with Resources.getIdentifier.
 */
enum class DefType(private val typeName: String) {
    STRING("string"),
    COLOR("color"),
    DRAWABLE("drawable");

    /**
     * The type name getIdentifier takes as defType.
     */
    fun literal(): String = typeName
}
