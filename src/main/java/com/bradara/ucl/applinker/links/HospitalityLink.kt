/*
 * Contributes the hospitality deep link to the app's set of AppLink instances, as an AnyAppLink
 * that matches universal links whose destination is "HOSPITALITY" and push notifications of that
 * type. When a link matches, the action makes the link's competition the app's current one and
 * opens the more menu if asked. It then opens the hospitality hub with the competition id and any
 * access code the link carries.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.HospitalityHubArguments
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.AppCompetitionSetter
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class HospitalityLink {

    @Provides
    @IntoSet
    fun makeLink(
      navigator: Navigator,
      rsRepository: Lazy<RSRepository>,
      flowManager: OnboardingFlowManager,
      setter: AppCompetitionSetter,
      helper: CompetitionGetterHelper,
      opener: HospitalityHubOpener,
    ): AppLink =
      AnyAppLink(
        universalLinkMatcher = { universalLink -> universalLink?.destination == "HOSPITALITY" },
        pushLinkMatcher = { notification -> "HOSPITALITY" == notification?.type },
        order = 111,
        type = "HOSPITALITY",
        rsRepository = rsRepository.get(),
        contentType = CoreContent.Type.HOSPITALITY,
      ) { output, _, shouldOpenMoreMenu ->
        val competitionId = output.competitionId
        // The competition found for the id becomes current before any screen opens.
        // switchCompetition stores its code in preferences, sets it as the core configuration's
        // switcher competition and notifies the switcher's subscribers.
        val competition = helper.getCompetition(competitionId)
        setter.switchCompetition(competition)
        if (shouldOpenMoreMenu) {
          navigator.openContent(CoreContent.Type.MORE_MENU)
        }
        flowManager.isPermissionRequested = true
    
        // The when covers both output kinds with no else, so it is exhaustive. A missing
        // "accessCode" key gives null and the hub still opens; a universal link with
        // accessCode=abc yields HospitalityHubArguments(competitionId, "abc").
        val accessCode = when (output) {
          is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["accessCode"] as String?
          is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["accessCode"] as String?
        }
        val arguments = HospitalityHubArguments(
          competitionId = competitionId,
          accessCode = accessCode,
        )
        opener.openHospitalityHub(arguments)
      }
}
