/*
 * Builds the notification-settings AppLink for Dagger through proxyMakeLink. Only push links can
 * match, and they need type "SETTINGS" with subType "NOTIFICATIONS". Opening sets the
 * permission-requested flag, then opens the profile and notification settings for the link's
 * competition.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SettingsLink_MakeLinkFactory(
) : Factory<AppLink> {
  override fun get(): AppLink = throw NullPointerException()

  companion object {
    // The universal-link matcher is { false }, so this link is reached only from push
    // notifications. rsRepository.get() resolves the Lazy as soon as the link is built. The
    // profile is opened before notification settings, and both take the same competitionId.
    @JvmStatic
    fun proxyMakeLink(
      instance: SettingsLink,
      rsRepository: Lazy<RSRepository>,
      notificationSettingsOpener: NotificationSettingsOpener,
      onboardingFlowManager: OnboardingFlowManager,
      profileOpener: ProfileOpener,
    ): AnyAppLink = AnyAppLink(
        103, "SETTINGS", CoreContent.Type.NOTIFICATION_SETTINGS, { false },
        { "SETTINGS" == it?.type && it?.subType=="NOTIFICATIONS" }, rsRepository.get(), openAction =  { output, trackingParams, coreContent ->
          val competitionId = output.competitionId
          onboardingFlowManager.isPermissionRequested = true
          profileOpener.openProfile(competitionId)
          notificationSettingsOpener.openNotificationSettings(competitionId)
        }
      )
  }
}
