/*
 * Handles a tap on a menu row by finding the navigation delegate whose menu entry equals the row's
 * entry and navigating through it. Candidates are the competition's grouped items followed by its
 * extra items. The first match wins, and nothing happens when none matches.
 */
package com.bradara.feature.menu

import com.bradara.feature.menu.models.NavigationItemDelegate
import unnamed.NormalMenuItem

internal suspend fun MoreMenuViewModel.onItemClicked(menuItem: NormalMenuItem) {
  val provider = navigationItemProvider
  val rsEntry = menuItem.rsEntry
  // Takes the provider's current competition id, not the id the view model captured at
  // construction.
  val competitionId = provider.getCurrentCompetitionId()
  val repository = provider.rsRepository
  val advertisement = repository.getSettingsForId(competitionId).advertisement
  val competitionTrackingName = advertisement?.competitionTrackingName ?: ""
  val allItems = ArrayList<NavigationItemDelegate?>()
  val groups = provider.groupsByCompetition[competitionId]
  if (groups != null) {
    val concatenatedItems = groups.flatMap { it.second }
    allItems.addAll(concatenatedItems)
  }
  val extraItems = provider.extraItemsByCompetition[competitionId]
  if (extraItems != null) {
    allItems.addAll(extraItems)
  }
  // Find the delegate backing the clicked menu entry
  val navItem = allItems.firstOrNull { it?.menuEntry == rsEntry }
  navItem?.navigateTo(provider.profileOpener, competitionTrackingName)
}
