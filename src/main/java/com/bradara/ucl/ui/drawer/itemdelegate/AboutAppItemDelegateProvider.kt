/*
 * Builds the menu delegate for an entry that opens an article screen. On each read, the fragment
 * getter looks up settings content for the entry's type, takes its article tag, builds article
 * parameters and asks the opener for a fragment. The icons are fixed drawables.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class AboutAppItemDelegateProvider(
    private val settingsHelper: SettingsHelperV2,
    private val articleDetailOpener: ArticleDetailOpener,
) : NavigationItemFactory {
  override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {
    return object : NavigationItemDelegate() {

      override val menuEntry: MenuEntry?
        get() = entry

      override val fragment: Fragment?
        get() {
          // A null entry yields no fragment; otherwise every read of this getter builds a new
          // fragment.
          if (entry == null) return null
          val articleDetailFragmentParamsBuilder = ArticleDetailParams.Builder()
          // The tag stays null when the settings hold no content for this type.
          articleDetailFragmentParamsBuilder.tag = settingsHelper.getContent(entry.type, null)?.articleTag
          val articleDetailFragmentParams = articleDetailFragmentParamsBuilder.build()
          // If build() returns null, no fragment is created and the getter returns null.
          return articleDetailFragmentParams?.let { articleDetailOpener.createFragment(it) }
        }

      /**
       * The plain information icon goes to activeImageResourceId, and the filled variant goes to
       * activeImageResource below.
       */
      override val activeImageResourceId: Int
        get() = R.drawable.ic_bottom_nav_information

      override val activeImageResource: Int
        get() = R.drawable.ic_bottom_nav_information_active
    }
  }
}
