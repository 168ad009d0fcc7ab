/*
 * Builds the maps background card view model from one spectator content item. It pairs a base
 * background card with the item's coordinates and its contentParagraphs as the description, and
 * yields no card when any of these pieces is missing.
 */
package com.bradara.android.core.component.spectator

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorBaseBackgroundCardViewModel
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorMapsBackgroundCardViewModel

@StabilityInferred(parameters = 0)
internal data class SpectatorMapsBackgroundCardViewModelImpl(
    override val baseViewModel: SpectatorBaseBackgroundCardViewModel,
    override val latitude: Double,
    override val longitude: Double,
    override val description: String?,
) : SpectatorMapsBackgroundCardViewModel {

    companion object {
        fun create(item: SpectatorContentData): SpectatorMapsBackgroundCardViewModel? {
            val baseViewModel = SpectatorBaseBackgroundCardViewModelImpl.create(item)
            val latitude = item.attributes.location?.latitude
            val longitude = item.attributes.location?.longitude
            // The result is null unless the base card could be built and the location supplies
            // both latitude and longitude. A missing location object makes both values null, so
            // the item is dropped rather than shown with only part of a coordinate.
            return if (baseViewModel != null && latitude != null && longitude != null) {
                SpectatorMapsBackgroundCardViewModelImpl(
                    baseViewModel = baseViewModel,
                    latitude = latitude,
                    longitude = longitude,
                    description = item.contentParagraphs
                )
            } else null
        }
    }
}
