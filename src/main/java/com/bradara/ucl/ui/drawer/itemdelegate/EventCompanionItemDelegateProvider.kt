/*
 * Builds the menu delegate for the event companion entry. Both the fragment and the title come
 * from the entry's competition id, so a null entry or a null id makes both null. The fragment
 * getter checks a stored onboarding flag for that competition to choose between the hub and the
 * onboarding flow. The title is looked up through the language service.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class EventCompanionItemDelegateProvider(
    private val languageService: ECLanguageService,
    private val eventCompanionOpener: EventCompanionOpener,
) : NavigationItemFactory {
  override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {

    return object : NavigationItemDelegate() {
      override val menuEntry: MenuEntry?
        get() = entry

      override val fragment: Fragment?
        get() {
          // For a competition whose onboarding is not yet done, reads return the onboarding
          // fragment; once the flag is set, they return the hub with the same id.
          return entry?.competitionId?.let { competitionId ->
            if (Preferences.getInstance().isOnboardingDone(competitionId)) {
              eventCompanionOpener.createHubFragment(EventCompanionArgs(competitionId))
            } else {
              eventCompanionOpener.createOnboardingFragment(OnBoardingArgs(competitionId))
            }
          }
        }

      /**
       * The title is translated per competition with the more-menu title key.
       */
      override val title: String?
        get() =
            entry?.competitionId?.let { competitionId ->
              languageService.translate(competitionId, ECStrings.MORE_MENU_TITLE)
            }

      /**
       * Only activeImageResourceId is overridden here, so activeImageResource keeps whatever the
       * base delegate provides.
       */
      override val activeImageResourceId: Int
        get() = R.drawable.ic_event_companion_menu
    }
  }
}
