/*
 * Builds the menu delegate for the about-competition entry, whose screen is an article detail. The
 * fragment comes from the settings content for the entry's type: its article tag feeds the
 * parameters builder, and the opener turns the built parameters into a fragment. Both icons are
 * the information drawables.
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

class AboutCompetitionItemDelegateProvider(
    private val settingsHelper: SettingsHelperV2,
    private val articleDetailOpener: ArticleDetailOpener,
) : NavigationItemFactory {
  override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {
    return object : NavigationItemDelegate() {

      override val menuEntry: MenuEntry?
        get() = entry

      override val fragment: Fragment?
        get() {
          // Without an entry there is no type to look up, so no fragment is produced.
          if (entry == null) return null
          val articleDetailFragmentParamsBuilder = ArticleDetailParams.Builder()
          // A missing content record or article tag leaves the tag null before building.
          articleDetailFragmentParamsBuilder.tag = settingsHelper.getContent(entry.type, null)?.articleTag
          val articleDetailFragmentParams = articleDetailFragmentParamsBuilder.build()
          // A null result from build() skips the opener and the getter returns null; otherwise
          // each read creates a fresh fragment.
          return articleDetailFragmentParams?.let { articleDetailOpener.createFragment(it) }
        }

      override val activeImageResourceId: Int
        get() = R.drawable.ic_bottom_nav_information

      override val activeImageResource: Int
        get() = R.drawable.ic_bottom_nav_information_active
    }
  }
}
