/*
 * Shows a photo gallery screen with an optional sponsor bar, driven by arguments that FragmentArgs
 * injects in onCreate. ScreenComponent resolves the competition and its sponsor from competitionId
 * and sponsorPlacement, builds GalleryScreenData, and wires back navigation and photo clicks. A
 * photo click logs a click event and opens the gallery opener at the clicked position. Each
 * onResume logs a screen view named after the first photo and the photo count, then resolves the
 * same sponsor again to log its section header.
 */
package com.bradara.ucl.ui.gallery

import android.graphics.Color
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.eidos.gallery.screen.GalleryScreen
import com.bradara.feature.eidos.gallery.screen.GalleryScreenData
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class GalleryFragment : Hilt_GalleryFragment() {

    @Inject
    lateinit var sponsorsService: SponsorsService

    // ARGUMENTS
    @Arg
    lateinit var galleryItems: ArrayList<GalleryPhotoItem>

    /**
     * Index of the photo shown first; it is 0 when the argument is absent.
     */
    @Arg(required = false)
    var selectedIndex: Int = 0

    @Arg(required = false)
    var matchId: String? = null

    @Arg
    lateinit var competitionId: String

    /**
     * Placement key for the sponsor lookup; null is passed on as an empty string through
     * orEmpty().
     */
    @Arg(required = false)
    var sponsorPlacement: String? = null

    override fun showsBottomNavigation(): Boolean = false

    @Composable
    override fun ScreenComponent() {

        val competition = UefaCoreConfiguration.findCompetitionInDistribution(competitionId)
        // The lookup runs whenever this function composes, keyed by competition and placement with
        // no fixture.
        val sponsor = sponsorsService.getSponsorForContent(
            competition = competition,
            contentId = sponsorPlacement.orEmpty(),
            fixtureId = null
        )

        GalleryScreen(
            modifier = Modifier.fillMaxSize(),
            data = GalleryScreenData(
                content = galleryItems,
                sponsor = sponsor?.let {
                    // The bar is built only when a background colour, a non-empty label, a
                    // non-empty image URL and a regular text colour are all set; any missing one
                    // returns null from let, so no bar is shown. Color.parseColor throws
                    // IllegalArgumentException for a colour string it cannot parse.
                    val background = it.config?.background ?: return@let null
                    SponsorBarComponentData(
                        title = it.config?.label?.takeIf { title -> title.isNotEmpty() } ?: return@let null,
                        backgroundColor = Color.parseColor(background),
                        logoUrl = sponsor.config?.imageUrl?.takeIf { tagLine -> tagLine.isNotEmpty() } ?: return@let null,
                        textColor = Color.parseColor(it.config?.regular ?: return@let null),
                    )
                },
                selectedIndex = selectedIndex,
                onBackButtonPressed = { findNavController().popBackStack() },
                onPhotoClick = { selectedIndex ->
                    if (context != null) {
                        // The context check skips tracking and opening while the fragment is
                        // detached; the lambda's selectedIndex is the clicked position and shadows
                        // the field.
                        GlobalTrackerHelper.Click.trackClick(
                            ClickTrackingDefinition(
                                eventName = "photo_detail",
                                action = "Open image",
                                label = "photo detail",
                                extraMetadata = mapOf("interaction" to "Open image")
                            )
                        )
                        // Each item's photoId, url and text are copied into the opener's item type
                        // inside a new ArrayList.
                        UefaCoreConfiguration.current.openers.galleryOpener.openGallery(
                            position = selectedIndex,
                            galleryItemArrayList = ArrayList(this.galleryItems.map { photo ->
                                OpenerGalleryPhotoItem(
                                    photoId = photo.photoId,
                                    url = photo.url,
                                    text = photo.text,
                                )
                            }),
                        )
                    }
                },
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before ScreenComponent or onResume read the lateinit arguments, which would
        // otherwise throw UninitializedPropertyAccessException.
        GalleryFragmentBuilder.injectArguments(this)
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // This competition comes from the remote settings map, unlike the distribution lookup used
        // for the sponsor.
        val competition = CompetitionHelper.findCompetitionInMap(
            competitionId = competitionId,
            competitionsMap = UefaCoreConfiguration.current.remoteSettingsMap
        )
        // galleryItems must be non-empty, since first() throws on an empty list; a first photoId
        // "p1" with three photos gives "photogallery/p1-3/".
        val assetName = "photogallery/${galleryItems.first().photoId}-${galleryItems.size}/"

        trackScreenWithConfig(
            application = activity.application,
            trackingScreen = ScreenTrackingDefinition(
                "gallery",
                "photo gallery",
                "match",
                contentSection3 = matchId,
                competition = competition,
                screenNameSuffix = assetName,
            ),
        )

        val competitionObject = UefaCoreConfiguration.findCompetitionInDistribution(competitionId)
        val sponsor = sponsorsService.getSponsorForContent(
            competition = competitionObject,
            contentId = sponsorPlacement.orEmpty(),
            fixtureId = null
        )
        // Uses the same lookup inputs as ScreenComponent; the header is tracked on every resume,
        // but only when the sponsor's config names a section.
        sponsor?.config?.sectionName?.let {
            SponsorTrackingHelper.trackExclusiveSectionHeader(it)
        }
    }
}
