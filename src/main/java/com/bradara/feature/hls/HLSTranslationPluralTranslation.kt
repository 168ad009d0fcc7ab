/*
 * Gives the plural form of any translation by wrapping it and appending "_plural" to its string
 * id, so a base id "x" becomes "x_plural".
 */
package com.bradara.feature.hls

class HLSTranslationPluralTranslation(
    private val base: HLSTranslation
) : HLSTranslation {

    override val stringId: String
        get() = "${base.stringId}_plural"

    /**
     * Wraps this wrapper again rather than the base, so each call adds another suffix: "x_plural"
     * becomes "x_plural_plural".
     */
    override fun pluralTranslation(): HLSTranslation = HLSTranslationPluralTranslation(this)
}
