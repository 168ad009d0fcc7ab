/*
 * Shows a list of gallery photos starting at a chosen index and reports swipes, closing and screen
 * views to the global tracker. The generated builder fills startIndex and galleryItems in
 * onCreate. ScreenComponent hands both to GalleryDetailScreen with three callbacks, and onResume
 * records a screen view. The swipe events and the screen view build their definition through
 * GalleryDetailTrackingHelper.createScreenTracking, which reads galleryItems[startIndex], so
 * startIndex must lie within the list or those calls throw.
 */
package com.bradara.ucl.ui.gallery

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.resolveScreenName
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.eidos.gallery.detail.GalleryDetailScreen
import com.bradara.feature.eidos.gallery.detail.GalleryDetailScreenData
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class GalleryDetailFragment : Hilt_GalleryDetailFragment() {

    /**
     * Defaults to 0 when not passed. With an empty galleryItems, even 0 is out of range for the
     * tracking calls.
     */
    @Arg
    var startIndex: Int = 0

    @Arg
    lateinit var galleryItems: ArrayList<GalleryPhotoItem>

    @Composable
    override fun ScreenComponent() {
        // Both swipe callbacks resolve the screen name from the item at startIndex, not from the
        // page now shown. They send a swipe event whose interaction metadata is NEXT_IMAGE or
        // PREV_IMAGE. The back callback sends a click event with no extra screen name and then
        // pops the back stack, so the click is recorded before the fragment leaves.
        GalleryDetailScreen(
            modifier = Modifier.fillMaxSize(),
            data = GalleryDetailScreenData(
                galleryItems = galleryItems,
                startIndex = startIndex,
                onPageSwiped = {
                    val screenName = GalleryDetailTrackingHelper.createScreenTracking(
                        index = startIndex,
                        galleryItems = galleryItems
                    ).resolveScreenName(requireContext())
                    GlobalTrackerHelper.Swipe.trackSwipe(
                        SwipeTrackingDefinition(
                            "photo_detail",
                            GalleryDetailTrackingHelper.NEXT_IMAGE,
                            "photo detail",
                            extraMetadata = mapOf("interaction" to GalleryDetailTrackingHelper.NEXT_IMAGE),
                            extraScreenName = screenName
                        )
                    )
                },
                onPrevPageSwiped = {
                    val screenName = GalleryDetailTrackingHelper.createScreenTracking(
                        index = startIndex,
                        galleryItems = galleryItems
                    ).resolveScreenName(requireContext())
                    GlobalTrackerHelper.Swipe.trackSwipe(
                        SwipeTrackingDefinition(
                            "photo_detail",
                            GalleryDetailTrackingHelper.PREV_IMAGE,
                            "photo detail",
                            extraMetadata = mapOf("interaction" to GalleryDetailTrackingHelper.PREV_IMAGE),
                            extraScreenName = screenName
                        )
                    )
                },
                onBackPressed = {
                    GlobalTrackerHelper.Click.trackClick(
                        ClickTrackingDefinition(
                            "photo_detail",
                            GalleryDetailTrackingHelper.CLOSE_IMAGE,
                            "photo detail",
                            extraMetadata = mapOf("interaction" to GalleryDetailTrackingHelper.CLOSE_IMAGE)
                        )
                    )
                    findNavController().popBackStack()
                }
            )
        )
    }

    override val isFullScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate and before ScreenComponent or onResume, because both read
        // the lateinit galleryItems.
        GalleryDetailFragmentBuilder.injectArguments(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to this fragment logs another screen view for the
        // item at startIndex, e.g. photo/42/ for a photoId of 42.
        trackScreenWithConfig(
            requireActivity().application, GalleryDetailTrackingHelper.createScreenTracking(
                index = startIndex,
                galleryItems = galleryItems
            )
        )
    }
}
