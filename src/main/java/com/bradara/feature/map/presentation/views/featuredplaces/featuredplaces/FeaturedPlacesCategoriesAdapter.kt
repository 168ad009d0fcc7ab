/*
 * Shows one row per Category in a RecyclerView and reports taps on a row's image back to a
 * listener. onCreateViewHolder inflates the category_item layout into the inner view holder, and
 * onBindViewHolder hands that holder the Category at its position. Binding sets the title, applies
 * the theme's label style and colour, tints the image background, and picks an icon from the exact
 * category string. The holder is an inner class, so it reads the adapter's theme and listener
 * directly.
 */
package com.bradara.feature.map.presentation.views.featuredplaces.featuredplaces

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bradara.feature.core.panenka.applyTextStyle
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.map.databinding.CategoryItemBinding
import com.bradara.feature.map.domain.models.Category
import com.bradara.feature.map.domain.models.FeaturedPlaceType
import com.bradara.feature.map.presentation.extensions.tintDrawable
import com.bradara.uel.R

class FeaturedPlacesCategoriesAdapter(
    private val categories: List<Category>,
    val listener: OnFeaturedPlaceClickedListener,
    private val theme: Theme
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * No method here changes the list or sends change notices. The fragment shows new data by
     * installing a new adapter.
     */
    override fun getItemCount(): Int = categories.count()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the XML layout params resolve against it.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        return FeaturedPlacesCategoriesViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        (holder as FeaturedPlacesCategoriesViewHolder).bind(categories[position])
    }

    /**
     * The id argument is category.placeId passed through unchanged, so it may be null.
     */
    interface OnFeaturedPlaceClickedListener {

        fun onFeaturedPlaceClicked(
            id: String?,
            name: String,
            category: String,
            type: FeaturedPlaceType
        )
    }

    inner class FeaturedPlacesCategoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The binding is created once per holder and reused each time the holder is rebound.
         */
        private val binding: CategoryItemBinding = CategoryItemBinding.bind(view)

        fun bind(category: Category) {
            binding.categoryName.text = category.title
            binding.categoryName.applyTextStyle(theme.typography.label)
            binding.categoryName.setTextColor(theme.colors.text.label.toArgb())
            // The click target is the image, not the whole row. The listener is replaced on every
            // bind, so a recycled holder reports its current category rather than an earlier one.
            binding.categoryImg.setOnClickListener {
                listener.onFeaturedPlaceClicked(category.placeId, category.title, category.category, category.type)
            }
            val backgroundTint = theme.colors.background.button
            binding.categoryImg.background.tintDrawable(backgroundTint.toArgb(), false)

            // Matching is exact and case-sensitive. For example, "Fan zone" with a lowercase z
            // misses the "Fan Zone" branch and falls to the dot icon, as does any unlisted
            // category.
            val categoryDrawable = when (category.category) {
                "Fan Meeting Point" -> R.drawable.spectator_fan_meeting_point_negative
                "Trophy" -> R.drawable.spectator_area
                "Concert" -> R.drawable.spectator_concert
                "Transport" -> R.drawable.spectator_transport
                "Giant Trophy" -> R.drawable.spectator_giant_trophy
                "Stadium Entrance" -> R.drawable.spectator_stadium_entrance
                "Special" -> R.drawable.spectator_special
                "Info Point" -> R.drawable.spectator_basic_info_negative
                "Stadium" -> R.drawable.spectator_stadium_negative
                "Bus" -> R.drawable.spectator_bus
                "Misc" -> R.drawable.spectator_misc
                "Event" -> R.drawable.spectator_event
                "Festival" -> R.drawable.spectator_festival
                "Coach Parking" -> R.drawable.spectator_coach_parking
                "Airport" -> R.drawable.airport
                "Activity Contest" -> R.drawable.spectator_activity_contest
                "Fan Zone" -> R.drawable.spectator_fan_zone
                "Parking" -> R.drawable.spectator_parking
                "Partner Activation" -> R.drawable.spectator_sponsor_activations_negative
                "Service Point" -> R.drawable.spectator_service_point
                "Park + Ride" -> R.drawable.spectator_park_ride
                "Screening" -> R.drawable.spectator_fan_screening_negative
                else -> R.drawable.dot
            }
            // The icon is set on every bind, so a recycled holder never keeps the previous row's
            // icon.
            binding.categoryImg.setImageResource(categoryDrawable)
        }
    }
}
