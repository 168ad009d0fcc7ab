/*
 * Wraps VideoLink.makeLink as a Dagger Factory of AppLink. createAppLink is a static entry that
 * forwards the module instance and its three dependencies to makeLink and returns that link.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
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
public class VideoLink_MakeLinkFactory : Factory<AppLink> {
  public override fun `get`(): AppLink {
    throw NullPointerException()
  }

  public companion object {
    /**
     * The Lazy repository is passed through unresolved, because makeLink calls get() on it itself.
     */
    @JvmStatic
    public fun createAppLink(
      instance: VideoLink,
      rsRepository: Lazy<RSRepository>,
      onboardingFlowManager: OnboardingFlowManager,
      videosOpener: VideosOpener,
    ): AppLink = instance.makeLink(rsRepository, onboardingFlowManager, videosOpener)
  }
}
