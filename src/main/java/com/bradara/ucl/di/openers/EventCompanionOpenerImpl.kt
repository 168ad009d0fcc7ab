/*
 * Opens the event companion screens: the map as a separate activity, and the hub and onboarding as
 * fragments handed to the Navigator. The hub and onboarding each have a create method that builds
 * the fragment and an open method that navigates with it, so other callers can get a configured
 * fragment without navigating. Both create methods start from the bundle the generated builder
 * makes for competitionId, then add optional values by key. A key is skipped entirely when its
 * value is null.
 */
package com.bradara.ucl.di.openers

import android.content.Intent
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragmentBuilder
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionMapActivity
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragment
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventCompanionOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : EventCompanionOpener {
    /**
     * Nullable extras are put as they are, so a null city, place, search term or category is
     * stored as a null String extra rather than left out.
     */
    override fun openMap(
        competitionId: String,
        cityName: String?,
        placeId: String?,
        searchTerm: String?,
        category: String?,
    ) {
        // The intent is built inside the activity scope, where the activity serves as its Context.
        navigator.provideActivityScope { activity ->
            val intent =
                Intent(activity, EventCompanionMapActivity::class.java)
                    .apply {
                        putExtra("EXTRA_COMPETITION_ID", competitionId)
                        putExtra("EXTRA_CITY_NAME", cityName)
                        putExtra("EXTRA_PLACE_ID", placeId)
                        putExtra("EXTRA_SEARCH_TERM", searchTerm)
                        putExtra("EXTRA_CATEGORY", category)
                    }
            navigator.startActivityIntent(intent)
        }
    }

    /**
     * Creation is delegated to createOnboardingFragment, so the open path and the create path fill
     * the bundle identically.
     */
    override fun openOnboarding(args: OnBoardingArgs) {
        val fragment = createOnboardingFragment(args)
        navigator.navigateToFragment(fragment)
    }

    override fun openHub(args: EventCompanionArgs) {
        val fragment = createHubFragment(args)
        navigator.navigateToFragment(fragment)
    }

    /**
     * Unlike openHub, the deeplink path is pushed as navigateToBaseFragment pushes (the hub is no
     * BaseFragment) instead of going through navigateToFragment.
     */
    override fun openHubFromDeeplink(args: EventCompanionArgs) {
        val fragment = createHubFragment(args)
        navigator.pushFragment(fragment, false, true, false)
    }

    /**
     * Example: with competitionId "c1", matchId "m9", and no city, tab or map data, the bundle
     * holds the builder's keys plus "matchId", "showSnackBar" and "fromDeepLink". It has no
     * "preSelectedCityId", "selectedTab" or "deeplinkMapData".
     */
    override fun createHubFragment(args: EventCompanionArgs): EventCompanionComposeFragment {
        val bundle =
            EventCompanionComposeFragmentBuilder(args.competitionId)
                .build().requireArguments()
                .apply {
                    args.preSelectedCityId?.let { putString("preSelectedCityId", it) }
                    args.matchId?.let { putString("matchId", it) }
                    // Both booleans are written on every call, so the fragment always finds them,
                    // even when they are false.
                    putBoolean("showSnackBar", args.showSnackBar)
                    putBoolean("fromDeepLink", args.fromDeepLink)
                    args.deeplinkMapData?.let {
                        // Marks the argument as written by the custom Parceler bundler
                        putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.deeplinkMapData", true)
                        // The map data is written by a fresh ParcelerArgsBundler under the same
                        // key that the marker line names, so the two lines must change together.
                        ParcelerArgsBundler().put("deeplinkMapData", it, this)
                    }
                    args.selectedTab?.let {
                        // selectedTab is stored with putSerializable, so the fragment must read it
                        // back as a Serializable under this key.
                        putSerializable("selectedTab", it)
                    }
                }
        val fragment = EventCompanionComposeFragment()
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Builds the onboarding fragment the same way as the hub, with the same selectedTab and
     * deeplinkMapData handling. The three from* flags are always written.
     */
    override fun createOnboardingFragment(args: OnBoardingArgs): EventCompanionOnboardingComposeFragment {
        val bundle =
            EventCompanionOnboardingComposeFragmentBuilder(args.competitionId)
                .build().requireArguments()
                .apply {
                    args.selectedTab?.let {
                        putSerializable("selectedTab", it)
                    }
                    args.deeplinkMapData?.let {
                        // Marks the argument as written by the custom Parceler bundler
                        putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.deeplinkMapData", true)
                        ParcelerArgsBundler().put("deeplinkMapData", it, this)
                    }
                    putBoolean("fromDeepLink", args.fromDeepLink)
                    putBoolean("fromMapButton", args.fromMapButton)
                    putBoolean("fromEcFanPassButton", args.fromEcFanPassButton)
                }
        val fragment = EventCompanionOnboardingComposeFragment()
        fragment.arguments = bundle
        return fragment
    }
}
