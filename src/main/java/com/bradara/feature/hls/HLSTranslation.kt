package com.bradara.feature.hls

/**
 * A text that the hybrid language service translates: stringId is its key in the translations,
 * and pluralTranslation the text used for counts other than one.
 */
interface HLSTranslation {
    val stringId: String

    fun pluralTranslation(): HLSTranslation
}
