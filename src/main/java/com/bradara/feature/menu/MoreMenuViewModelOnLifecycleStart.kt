/*
 * Records a menu screen view for the view model's competition. Then, only when that competition's
 * remote settings carry an advertisement with a sponsor-tracking creative name, it reports the
 * creative under the menu context together with the tracking names of all app sponsors. With no
 * advertisement or no creative name, only the screen view is tracked.
 */
package com.bradara.feature.menu

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig

internal suspend fun MoreMenuViewModel.onLifecycleStart() {
  val application = application
  val definition = ScreenTrackingDefinition(
    pageType = "menu",
    innerPageSubType = "competition",
    contentSection1 = "menu",
    screenContentType = CoreContent.Type.MORE_MENU,
    competition = competition,
    screenNameSuffix = "menu/"
  )
  trackScreenWithConfig(application, definition)

  val repository = rsRepository
  val currentCompetitionId = competitionId
  // Settings are looked up with the competition id captured when the view model was built.
  val repositoryResult = repository.getSettingsForId(currentCompetitionId)
  val advertisement = repositoryResult.advertisement
  if (advertisement != null) {
    val creativeName = advertisement.creativeNameSponsorTracking
    if (creativeName != null) {
      val sponsorsRaw = sponsorService
      val sponsors = sponsorsRaw.getSponsorsByTag(Sponsor.Tag.APP_SPONSOR)

      val mappedList = sponsors.map { it.trackingName }

      SponsorTrackingHelper
        .trackSponsorCreatives(creativeName, "menu", ArrayList(mappedList))
    }
  }
}
