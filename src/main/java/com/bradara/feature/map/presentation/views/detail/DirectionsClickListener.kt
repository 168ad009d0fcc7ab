/*
 * Builds a geo URI for the place and starts a chooser of the apps that handle it. The chooser is
 * titled with the translated directions title and carries a broadcast PendingIntent, so the app
 * the user picks is reported back.
 */
package com.bradara.feature.map.presentation.views.detail

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bradara.feature.map.MapTranslations
import com.bradara.feature.map.databinding.DetailFragmentBinding
import com.bradara.feature.map.domain.models.FeaturedPlaceDetail
import com.bradara.feature.map.presentation.views.map.ApplicationSelectorReceiver

/**
 * Opens the place in a maps app of the user's choice; the chosen app is reported through
 * ApplicationSelectorReceiver.
 */
class DirectionsClickListener(
    private val fragment: DetailFragment,
    private val featuredPlaceDetail: FeaturedPlaceDetail,
    private val binding: DetailFragmentBinding
) : View.OnClickListener {
    override fun onClick(clicked: View?) {
        val context = binding.root.context
        val lat = featuredPlaceDetail.location.lat
        val lng = featuredPlaceDetail.location.lng
        // For example, lat 48.1, lng 11.5 and the name Fan Zone give
        // geo:48.1,11.5?q=48.1,11.5(Fan%20Zone). The name is encoded so that spaces and
        // parentheses do not break the query.
        val uri = Uri.parse("geo:$lat,$lng?q=$lat,$lng(${Uri.encode(featuredPlaceDetail.name)})")
        // FLAG_MUTABLE lets the system add EXTRA_CHOSEN_COMPONENT to this intent. Every click uses
        // request code 0, and FLAG_UPDATE_CURRENT updates that single PendingIntent.
        val receiver = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, ApplicationSelectorReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val chooser = Intent.createChooser(
            Intent(Intent.ACTION_VIEW, uri),
            fragment.ecLanguageService.translate(fragment.competitionId, MapTranslations.DIRECTIONS_TITLE),
            receiver.intentSender
        )
        fragment.startActivity(chooser)
    }
}
