/*
 * Names the string keys for sponsor fields, visible only inside this module.
 */
package com.bradara.gaminghub.bracket.core.ui

internal object SponsorField {
    const val LABEL = "introText"
    const val COLOR_LABEL = "secondaryColour"
    const val COLOR_BACKGROUND = "colour"
    const val IMAGE = "image"
    const val LINKS = "links"
    const val LABEL_TRANSLATIONS = "translations"
    const val NAME = "name"
}
