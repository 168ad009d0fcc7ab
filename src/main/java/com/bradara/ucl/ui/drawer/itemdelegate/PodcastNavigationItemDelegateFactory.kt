/*
 * Wraps a drawer MenuEntry for the podcast item. The fragment comes from PodcastOpener, and the
 * title comes either from the entry itself or from remote settings, depending on whether the entry
 * is selected.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.uel.R

class PodcastNavigationItemDelegateFactory(
    val settings : SettingsHelperV2,
    val opener: PodcastOpener
) : NavigationItemFactory {

    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {

        return object : NavigationItemDelegate(){

            override val menuEntry: MenuEntry?
                get() = entry
            override val fragment: Fragment?
                get() = opener.fragment
            override val activeImageResourceId: Int = R.drawable.ic_podcast

            /**
             * A null entry gives a null title. When the entry is not selected, its own
             * titleForLang() is used. When it is selected, the title is the liveTitle of the
             * PODCAST content in settings, which is null when that content is absent.
             */
            override val title: String? get() {
                return entry?.run {
                    if(!selected){
                        titleForLang()
                    } else {
                        settings.getContent(CoreContent.Type.PODCAST, null)?.liveTitle
                    }
                }
            }
        }
    }
}
