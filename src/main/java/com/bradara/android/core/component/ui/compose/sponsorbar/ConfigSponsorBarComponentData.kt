/*
 * Builds sponsor bar data from optional config values and returns an instance only when every
 * value is present, with strings also non-empty. The subclass overrides the shared fields and adds
 * a tracking name, so the composable can render it like any other sponsor bar data.
 */
package com.bradara.android.core.component.ui.compose.sponsorbar

class ConfigSponsorBarComponentData(
    override val textColor: Int,
    override val title: String,
    override val logoUrl: String,
    val trackingName: String,
    override val backgroundColor: Int,
) : SponsorBarComponentData(title, textColor, logoUrl, backgroundColor) {

    companion object {

        fun createOrNull(
            title: String?,
            textColor: Int?,
            backgroundColor: Int?,
            logoUrl: String?,
            trackingName: String?,
        ): ConfigSponsorBarComponentData? {
            // Empty strings count as missing just like null, so a title of "" gives null. The
            // colour ints are only null-checked, so 0 is accepted.
            return if (title.isNullOrEmpty()
                || textColor == null
                || logoUrl.isNullOrEmpty()
                || backgroundColor == null
                || trackingName.isNullOrEmpty()
            ) {
                null
            } else {
                // Named arguments keep the mapping clear, since this constructor lists textColor
                // before title, the reverse of the base class order.
                ConfigSponsorBarComponentData(
                    title = title,
                    textColor = textColor,
                    logoUrl = logoUrl,
                    trackingName = trackingName,
                    backgroundColor = backgroundColor,
                )
            }
        }
    }
}
