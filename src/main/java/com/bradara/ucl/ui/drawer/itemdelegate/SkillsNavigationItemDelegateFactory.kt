/*
 * Wraps a drawer MenuEntry for the skills videos item. It has no fragment. navigateTo records the
 * click and then opens the video player with the entry's competition, a playlist kind read from
 * settings for the entry's type, and the delegate's title as the screen title.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class SkillsNavigationItemDelegateFactory(
    val opener: VideosOpener,
    val settings: SettingsHelperV2
) : NavigationItemFactory {

    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {
        return object : NavigationItemDelegate(){

            override val menuEntry: MenuEntry?
                get() = entry
            override val fragment: Fragment?
                get() = null
            override val activeImageResourceId: Int = R.drawable.ic_drawer_skills

            override fun navigateTo(navigator: Navigator, source: String?) {
                // A null entry does nothing, not even tracking.
                entry?.let { menuEntry ->
                        trackClick(source)
                        // title is the delegate's own property, read after tracking. Whatever it
                        // returns, including null, becomes the player's screen title.
                        val merchTrackingLabel = title
                        // subtype is null when settings hold no content for the entry's type.
                        opener.openVideoPlayer(
                            VideoPlayerParams(
                                competitionId = menuEntry.competitionId,
                                subtype = settings.getContent(menuEntry.type, null)?.videoPlaylistKind,
                                screenTitle = merchTrackingLabel
                            )
                        )

                }
            }
        }
    }
}
