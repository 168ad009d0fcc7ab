/*
 * Custom card view that shows a base background card together with a static map of a location.
 * Each constructor inflates the binding into this view and gives it full width and content height;
 * bind then passes a copy of the base model, with this card's description as its summary, to the
 * background view and sends the coordinates to the map view. unbind releases both child views.
 */
package com.bradara.android.core.ui.spectator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.spectator.SpectatorBaseBackgroundCardViewModelImpl
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorMapsBackgroundCardViewModel
import com.bradara.android.core.databinding.SpectatorMapsBackgroundCardViewBinding

class SpectatorMapsBackgroundCardView : ConstraintLayout {

    /**
     * Assigned in every constructor, so each construction path inflates the layout exactly once.
     */
    private val binding: SpectatorMapsBackgroundCardViewBinding

    constructor(context: Context) : super(context) {
        this.binding = SpectatorMapsBackgroundCardViewBinding.inflate(LayoutInflater.from(context), this)
        // Full parent width and content-driven height are set here, so any layout params a parent
        // supplies later replace these.
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        this.binding = SpectatorMapsBackgroundCardViewBinding.inflate(LayoutInflater.from(context), this)
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        attributeSetId: Int
    ) : super(context, attrs, attributeSetId) {
        this.binding = SpectatorMapsBackgroundCardViewBinding.inflate(LayoutInflater.from(context), this)
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(item: SpectatorMapsBackgroundCardViewModel) {
        // The base model must be a SpectatorBaseBackgroundCardViewModelImpl or the cast throws;
        // its copy carries this card's description as its summary.
        binding.baseBackgroundView.bind(
            (item.baseViewModel as SpectatorBaseBackgroundCardViewModelImpl)
                .copy(
                    summary = item.description
                )
        )
        // The map is drawn only when the configuration holds a non-empty key; with a null or empty
        // key the map view is not asked to show the new coordinates at all.
        val googleMapsApiKey = UefaCoreConfiguration.get().googleMapsApiKey
        if (googleMapsApiKey.isNullOrEmpty().not())
            // The non-null assertion depends on the isNullOrEmpty check on the previous line.
            binding.googleStaticMapView.displayLocation(googleMapsApiKey!!, item.latitude, item.longitude, true)
    }

    /**
     * Releases both child views that bind filled.
     */
    fun unbind() {
        binding.baseBackgroundView.unbind()
        binding.googleStaticMapView.unbind()
    }
}
