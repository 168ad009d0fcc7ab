/*
 * Builds a sponsor bar model from a Sponsor, taking the logo from its image URL and the title,
 * title colour and background colour from its presented-by config; the model is produced only when
 * all four of these are present.
 */
package com.bradara.android.core.component.data.sponsor

import com.bradara.android.core.api.settings.model.PresentedByConfig
import com.bradara.android.core.api.settings.model.Sponsor

data class SponsorBarConfigDataModelImpl(
    override val trackingName: String,
    override val title: String,
    override val logoUrl: String,
    override val titleColor: Int,
    override val backgroundColor: Int
) : SponsorBarConfigDataModel {

    companion object {
        fun from(sponsor: Sponsor): SponsorBarConfigDataModel? {
            val trackingName = sponsor.trackingName
            val logoUrl = sponsor.imageUrl
            // A missing presented-by config makes the title and both colours null, so the result
            // is null.
            val titleLabel = sponsor.presentedByConfig?.getTitle()
            val titleColor = sponsor.presentedByConfig?.getTitleColor()
            val backgroundColor = sponsor.presentedByConfig?.getBackgroundColor()
            // The tracking name is not part of this check and is passed through exactly as the
            // sponsor provides it.
            return if (logoUrl != null && titleLabel != null && titleColor != null && backgroundColor != null) {
                SponsorBarConfigDataModelImpl(
                    trackingName,
                    titleLabel,
                    logoUrl,
                    titleColor,
                    backgroundColor
                )
            } else {
                null
            }
        }
    }

}
