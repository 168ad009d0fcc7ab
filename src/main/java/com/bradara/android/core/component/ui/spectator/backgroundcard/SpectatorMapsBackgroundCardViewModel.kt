/*
 * Describes a card made of a description, base card content and a latitude and longitude position.
 */
package com.bradara.android.core.component.ui.spectator.backgroundcard

interface SpectatorMapsBackgroundCardViewModel {
    val description: String?

    val baseViewModel: SpectatorBaseBackgroundCardViewModel

    val latitude: Double

    val longitude: Double
}
