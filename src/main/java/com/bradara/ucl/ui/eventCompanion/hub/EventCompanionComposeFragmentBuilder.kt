/*
 * Builds and reads the argument bundle for an EventCompanionComposeFragment. The builder starts a
 * bundle that holds the required competition id, and a static injector copies a fragment's bundle
 * back into its fields. Callers set mArguments as the fragment's arguments, and injectArguments
 * must run only after that, because it throws when the arguments or ecCompetitionId are missing.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import android.os.Bundle
import com.bradara.feature.eventcompanion.DeeplinkMapData
import com.bradara.feature.eventcompanion.EventCompanionPage
import org.parceler.Parcels

class EventCompanionComposeFragmentBuilder(
    competitionId: String,
) {
    val mArguments: android.os.Bundle = android.os.Bundle()

    companion object {
        /**
         * Injects the arguments stored in the bundle of the given [fragment]
         * into its fields.
         *
         * @param fragment The fragment to inject its arguments
         */
        @JvmStatic
        fun injectArguments(fragment: EventCompanionComposeFragment) {
            val args: android.os.Bundle =
                fragment.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            // Deeplink map data is read only when the boolean flag stored under this key is true;
            // the parcelable under deeplinkMapData is then unwrapped with Parceler.
            if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.deeplinkMapData")) {
                fragment.deeplinkMapData = Parcels.unwrap<DeeplinkMapData>(args.getParcelable("deeplinkMapData"))
            }
            if (!args.containsKey("ecCompetitionId")) {
                throw IllegalStateException("required argument ecCompetitionId is not set")
            }
            fragment.competitionId = args.getString("ecCompetitionId")
            // Each remaining key is optional, and when it is absent the fragment field keeps its
            // own default. Keys do not always match field names; for example, showSnackBar sets
            // showOnboarding.
            if (args.containsKey("hasBottomNavigation")) {
                fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation")
            }
            if (args.containsKey("showSnackBar")) {
                fragment.showOnboarding = args.getBoolean("showSnackBar")
            }
            if (args.containsKey("fromDeepLink")) {
                fragment.shouldInitialize = args.getBoolean("fromDeepLink")
            }
            if (args.containsKey("preSelectedCityId")) {
                fragment.navigationSource = args.getString("preSelectedCityId")
            }
            if (args.containsKey("matchId")) {
                fragment.sourceId = args.getString("matchId")
            }
            if (args.containsKey("selectedTab")) {
                // The stored value must be a non-null ECTab, or the cast throws.
                fragment.selectedTab = args.getSerializable("selectedTab") as EventCompanionPage.ECTab
            }
        }
    }
    init {
        mArguments.putString("ecCompetitionId", competitionId)
    }
}
