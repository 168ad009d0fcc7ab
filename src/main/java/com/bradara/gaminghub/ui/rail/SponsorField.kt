/*
 * Names the JSON keys for a sponsor's image, name and links.
 */
package com.bradara.gaminghub.ui.rail

private object SponsorField {
    const val IMAGE: String = "image"
    const val NAME: String = "name"
    const val LINKS: String = "links"
}
