/*
 * Renders one player row of a match event: name, optional subtitle and icon, a player image, and a
 * tinted rounded background. bind always calls unbind first. So image loading, the icon and the
 * click listener from an earlier model are released before the new ones are applied. Colours come
 * from the Compose Theme converted to ARGB ints. Highlighting and substitution role pick the
 * background alpha and the text and icon tints.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.playerdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bradara.android.core.component.ui.databinding.MatchEventPlayerDetailsViewBinding
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.uel.R

@Deprecated("wip")
internal class MatchEventPlayerDetailsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: MatchEventPlayerDetailsViewBinding
    /**
     * Kept between bind and unbind so the same loader that showed the placeholder is the one that
     * clears the image.
     */
    private var imageLoader: ImageLoader? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.match_event_player_details_view, this)
        binding = MatchEventPlayerDetailsViewBinding.bind(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(model: MatchEventPlayerDetailsViewModel, theme: Theme) {
        // Clears state from the previous model, which matters when the view is reused for another
        // event.
        unbind()

        imageLoader = model.playerImageLoader
        imageLoader?.showPlaceholder(view = binding.image)

        binding.name.text = model.name()

        model.subtitle?.also { subtitle ->
            binding.position.visibility = View.VISIBLE
            binding.position.text = subtitle
        } ?: run { binding.position.visibility = View.GONE }

        model.iconResId?.also { iconResId ->
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(iconResId)
        } ?: run {
            binding.icon.visibility = View.GONE
            // Clearing the drawable keeps an old icon from lingering behind a GONE view.
            binding.icon.setImageDrawable(null)
        }

        // The background shape is set again on every bind, before it is tinted at the step further
        // down.
        ContextCompat.getDrawable(context, R.drawable.match_event_player_details_view_background_shape)
            ?.also { drawable -> binding.background.background = drawable }

        val backgroundColor = theme.colors.elevation.background.toArgb()
        val alpha: Float
        var primaryTextColor: Int
        val secondaryTextColor: Int

        // Highlighted rows get a faint background (alpha 0.2) and use text05 for both texts. Other
        // rows are fully opaque and use text01 and text02.
        if (model.isHighlighted) {
            alpha = 0.2f
            primaryTextColor = theme.colors.neutrals.text05.toArgb()
            secondaryTextColor = primaryTextColor
        } else {
            alpha = 1.0f
            primaryTextColor = theme.colors.neutrals.text01.toArgb()
            secondaryTextColor = theme.colors.neutrals.text02.toArgb()
        }

        // A substitution recolours both the name and the icon
        when (model.position) {
            // Only primaryTextColor changes, so a highlighted substituted player keeps text05 for
            // the subtitle but gets the support colour for the name and icon.
            SubstitutionPosition.PRIMARY -> {
                primaryTextColor = theme.colors.support.support04A.toArgb()
            }

            SubstitutionPosition.SECONDARY -> {
                primaryTextColor = theme.colors.support.support01A.toArgb()
            }

            null -> Unit
        }

        // Every row is tinted with the theme's elevation background colour. Only the alpha set
        // above differs between highlighted and other rows.
        binding.background.background?.setTint(backgroundColor)
        binding.background.alpha = alpha

        binding.name.setTextColor(primaryTextColor)
        binding.position.setTextColor(secondaryTextColor)
        // The icon is tinted only when the model has an icon; otherwise its drawable was already
        // set to null.
        binding.icon.takeIf { model.iconResId != null }?.let { icon ->
            icon.drawable?.setTint(primaryTextColor)
        }

        setOnClickListener(model.clickListener)
    }

    /**
     * Releases the image loader's hold on the image view, drops the icon and removes the click
     * listener. It can be called on its own, for example when the row is recycled.
     */
    fun unbind() {
        imageLoader?.also { imageLoader ->
            imageLoader.clear(view = binding.image)
            this.imageLoader = null
        }

        binding.icon.setImageDrawable(null)

        setOnClickListener(null)
    }
}
