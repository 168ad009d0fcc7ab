/*
 * Copies values from each supported fragment's arguments Bundle into that fragment's own fields,
 * choosing the copying routine by the fragment's runtime class. The public entry point, inject,
 * compares the target's class name against a fixed list. It then either hands the target to that
 * fragment's Builder.injectArguments or calls one of the private inject methods below. Each
 * private method reads the Bundle in the same way: it throws when the arguments are null, throws
 * IllegalStateException for each missing required key in turn, and assigns optional keys only when
 * present, so absent keys leave field defaults in place. Values stored through the custom bundler
 * are Parceler wrappers and are read back with Parcels.unwrap after a marker key is checked.
 */
package com.hannesdorfmann.fragmentargs

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.YourTeamsUsage
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.ucl.ui.article.ArticleDetailFragment
import com.bradara.ucl.ui.article.ArticleDetailFragmentBuilder
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragment
import com.bradara.ucl.ui.autologinticketing.AutoLoginTicketingBrowserFragment
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragment
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragment
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragmentBuilder
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragmentBuilder
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragment
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragmentBuilder
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragment
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragmentBuilder
import com.bradara.ucl.ui.fanpass.FanPassBackComposeFragment
import com.bradara.ucl.ui.fanpass.FanPassBackComposeFragmentBuilder
import com.bradara.ucl.ui.fanpass.FanPassBenefitDetailComposeFragment
import com.bradara.ucl.ui.fanpass.FanPassBenefitDetailComposeFragmentBuilder
import com.bradara.ucl.ui.gallery.GalleryDetailFragment
import com.bradara.ucl.ui.gallery.GalleryDetailFragmentBuilder
import com.bradara.ucl.ui.gallery.GalleryFragment
import com.bradara.ucl.ui.gallery.GalleryFragmentBuilder
import com.bradara.ucl.ui.games.GamingHostFragment
import com.bradara.ucl.ui.games.GamingHostFragmentBuilder
import com.bradara.ucl.ui.highlights.HighlightsLoginFragment
import com.bradara.ucl.ui.homefeed.CompetitionSwitcherBottomDialogFragment
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment
import com.bradara.ucl.ui.matchesScreen.MatchesFragment
import com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetFragment
import com.bradara.ucl.ui.onboarding.dialogs.info.InfoPromptBottomSheetFragment
import com.bradara.ucl.ui.onboarding.dialogs.info.InfoPromptBottomSheetFragmentBuilder
import com.bradara.ucl.ui.onboarding.favouriteclubs.OnboardingFavouriteClubsFragment
import com.bradara.ucl.ui.onboarding.followingclubs.OnboardingFollowingClubsSelectorFragment
import com.bradara.ucl.ui.onboarding.followingclubs.OnboardingFollowingClubsSelectorFragmentBuilder
import com.bradara.ucl.ui.onboarding.followingclubs.YourTeamsFavouriteClubsFragment
import com.bradara.ucl.ui.onboarding.followingclubs.YourTeamsFollowingClubsFragment
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragment
import com.bradara.ucl.ui.onboarding.permissions.OnboardingPermissionNotificationFragment
import com.bradara.ucl.ui.playerranking.PlayerRankingFragment
import com.bradara.ucl.ui.playerranking.detailed.DetailedPlayerRankingFragment
import com.bradara.ucl.ui.playerranking.detailed.DetailedPlayerRankingFragmentBuilder
import com.bradara.ucl.ui.podcastfragment.PodcastFragment
import com.bradara.ucl.ui.profile.ProfileFragment
import com.bradara.ucl.ui.settings.SettingsFragment
import com.bradara.ucl.ui.standings.AllStandingsHubFragment
import com.bradara.ucl.ui.standings.AllStandingsHubFragmentBuilder
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragment
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragmentBuilder
import com.bradara.ucl.ui.statsComparison.StatsComparisonComposeFragment
import com.bradara.ucl.ui.statshub.StatsHubDetailFragment
import com.bradara.ucl.ui.statshub.StatsHubFragment
import com.bradara.ucl.ui.teams.teams.TeamsFragment
import com.bradara.ucl.ui.teams.yourteams.YourTeamsFragment
import com.bradara.ucl.ui.teams.yourteams.YourTeamsHubFragment
import com.bradara.ucl.ui.ticketing.TicketingComposeFragment
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragment
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragmentBuilder
import com.bradara.ucl.ui.topscorer.TopScorerFragment
import com.bradara.ucl.ui.topscorer.TopScorerFragmentBuilder

import org.parceler.Parcels

/**
 * Implements FragmentArgsInjector so one object can fill arguments for every fragment listed here;
 * it holds no fields, so a single instance can serve any number of calls.
 */
class AutoFragmentArgInjector : FragmentArgsInjector {

    /**
     * Dispatches on the exact class only. A subclass of a listed fragment, or a class with no
     * canonical name (anonymous or local), matches no branch. Because the chain has no else, such
     * a target is returned untouched. For example, a PodcastFragment reaches
     * injectPodcastFragment, but an anonymous subclass of it falls through.
     */
    override fun inject(target: Any) {
        // canonicalName is null for anonymous and local classes; comparing it with == against a
        // non-null class name then yields false rather than throwing.
        val canonicalName = target.javaClass.canonicalName
        // The cast only runs after the name has matched, so it targets the class just compared.
        // The first matching branch wins, and later comparisons are skipped.
        if (AutoLoginTicketingBrowserFragment::class.java.name == canonicalName) {
            injectAutoLoginTicketingBrowserFragment(target as AutoLoginTicketingBrowserFragment)
        } else if (PodcastFragment::class.java.name == canonicalName) {
            injectPodcastFragment(target as PodcastFragment)
        } else if (HighlightsLoginFragment::class.java.name == canonicalName) {
            injectHighlightsLoginFragment(target as HighlightsLoginFragment)
        } else if (HomeFeedFragmentV2::class.java.name == canonicalName) {
            injectHomeFeedFragmentV2(target as HomeFeedFragmentV2)
        } else if (EventCompanionComposeFragment::class.java.name == canonicalName) {
            // Some fragments are filled by their own Builder's injectArguments, others by the
            // private methods of this class. The import list and this chain must name the same
            // Builder for a given fragment.
            EventCompanionComposeFragmentBuilder.injectArguments(target as EventCompanionComposeFragment)
        } else if (StatsHubDetailFragment::class.java.name == canonicalName) {
            injectStatsHubDetailFragment(target as StatsHubDetailFragment)
        } else if (TicketingComposeFragment::class.java.name == canonicalName) {
            injectTicketingComposeFragment(target as TicketingComposeFragment)
        } else if (OnboardingGdprScreenFragment::class.java.name == canonicalName) {
            injectOnboardingGdprScreenFragment(target as OnboardingGdprScreenFragment)
        } else if (DetailedPlayerRankingFragment::class.java.name == canonicalName) {
            DetailedPlayerRankingFragmentBuilder.injectArguments(target as DetailedPlayerRankingFragment)
        } else if (GalleryDetailFragment::class.java.name == canonicalName) {
            GalleryDetailFragmentBuilder.injectArguments(target as GalleryDetailFragment)
        } else if (ProfileFragment::class.java.name == canonicalName) {
            injectProfileFragment(target as ProfileFragment)
        } else if (StatsComparisonComposeFragment::class.java.name == canonicalName) {
            injectStatsComparisonComposeFragment(target as StatsComparisonComposeFragment)
        } else if (PlayerRankingFragment::class.java.name == canonicalName) {
            injectPlayerRankingFragment(target as PlayerRankingFragment)
        } else if (SettingsFragment::class.java.name == canonicalName) {
            injectSettingsFragment(target as SettingsFragment)
        } else if (YourTeamsFragment::class.java.name == canonicalName) {
            injectYourTeamsFragment(target as YourTeamsFragment)
        } else if (CompetitionSwitcherBottomDialogFragment::class.java.name == canonicalName) {
            injectCompetitionSwitcherBottomDialogFragment(target as CompetitionSwitcherBottomDialogFragment)
        } else if (YourTeamsFavouriteClubsFragment::class.java.name == canonicalName) {
            injectYourTeamsFavouriteClubsFragment(target as YourTeamsFavouriteClubsFragment)
        } else if (OnboardingFavouriteClubsFragment::class.java.name == canonicalName) {
            injectOnboardingFavouriteClubsFragment(target as OnboardingFavouriteClubsFragment)
        } else if (EventCompanionOnboardingComposeFragment::class.java.name == canonicalName) {
            EventCompanionOnboardingComposeFragmentBuilder.injectArguments(target as EventCompanionOnboardingComposeFragment)
        } else if (InfoPromptBottomSheetFragment::class.java.name == canonicalName) {
            InfoPromptBottomSheetFragmentBuilder.injectArguments(target as InfoPromptBottomSheetFragment)
        } else if (TeamsFragment::class.java.name == canonicalName) {
            injectTeamsFragment(target as TeamsFragment)
        } else if (TicketingTeamDetailComposeFragment::class.java.name == canonicalName) {
            TicketingTeamDetailComposeFragmentBuilder.injectArguments(target as TicketingTeamDetailComposeFragment)
        } else if (GamingHostFragment::class.java.name == canonicalName) {
            GamingHostFragmentBuilder.injectArguments(target as GamingHostFragment)
        } else if (OnboardingPermissionNotificationFragment::class.java.name == canonicalName) {
            injectOnboardingPermissionNotificationFragment(target as OnboardingPermissionNotificationFragment)
        } else if (TopScorerFragment::class.java.name == canonicalName) {
            TopScorerFragmentBuilder.injectArguments(target as TopScorerFragment)
        } else if (MatchesFragment::class.java.name == canonicalName) {
            injectMatchesFragment(target as MatchesFragment)
        } else if (ArticleDetailFragment::class.java.name == canonicalName) {
            ArticleDetailFragmentBuilder.injectArguments(target as ArticleDetailFragment)
        } else if (AllStandingsHubFragment::class.java.name == canonicalName) {
            AllStandingsHubFragmentBuilder.injectArguments(target as AllStandingsHubFragment)
        } else if (FanPassBenefitDetailComposeFragment::class.java.name == canonicalName) {
            FanPassBenefitDetailComposeFragmentBuilder.injectArguments(target as FanPassBenefitDetailComposeFragment)
        } else if (StandingsDetailComposeFragment::class.java.name == canonicalName) {
            StandingsDetailComposeFragmentBuilder.injectArguments(target as StandingsDetailComposeFragment)
        } else if (YourTeamsHubFragment::class.java.name == canonicalName) {
            injectYourTeamsHubFragment(target as YourTeamsHubFragment)
        } else if (GalleryFragment::class.java.name == canonicalName) {
            GalleryFragmentBuilder.injectArguments(target as GalleryFragment)
        } else if (ArticleSelectorDebugFragment::class.java.name == canonicalName) {
            injectArticleSelectorDebugFragment(target as ArticleSelectorDebugFragment)
        } else if (DrawDetailComposeFragment::class.java.name == canonicalName) {
            injectDrawDetailComposeFragment(target as DrawDetailComposeFragment)
        } else if (EventCompanionMatchesComposeFragment::class.java.name == canonicalName) {
            EventCompanionMatchesComposeFragmentBuilder.injectArguments(target as EventCompanionMatchesComposeFragment)
        } else if (FanPassBackComposeFragment::class.java.name == canonicalName) {
            FanPassBackComposeFragmentBuilder.injectArguments(target as FanPassBackComposeFragment)
        } else if (YourTeamsFollowingClubsFragment::class.java.name == canonicalName) {
            injectYourTeamsFollowingClubsFragment(target as YourTeamsFollowingClubsFragment)
        } else if (UserTicketsDebugComposeFragment::class.java.name == canonicalName) {
            injectUserTicketsDebugComposeFragment(target as UserTicketsDebugComposeFragment)
        } else if (TeamNotificationSettingsBottomSheetFragment::class.java.name == canonicalName) {
            injectTeamNotificationSettingsBottomSheetFragment(target as TeamNotificationSettingsBottomSheetFragment)
        } else if (HospitalityComposeFragment::class.java.name == canonicalName) {
            injectHospitalityComposeFragment(target as HospitalityComposeFragment)
        } else if (OnboardingFollowingClubsSelectorFragment::class.java.name == canonicalName) {
            OnboardingFollowingClubsSelectorFragmentBuilder.injectArguments(target as OnboardingFollowingClubsSelectorFragment)
        } else if (StatsHubFragment::class.java.name == canonicalName) {
            injectStatsHubFragment(target as StatsHubFragment)
        } else if (EventCompanionGuidesComposeFragment::class.java.name == canonicalName) {
            EventCompanionGuidesComposeFragmentBuilder.injectArguments(target as EventCompanionGuidesComposeFragment)
        }
    }

    /**
     * Fills the browser fragment. START_URL is the only required key; every other key is optional
     * and, when absent, leaves the fragment's current field value unchanged.
     */
    private fun injectAutoLoginTicketingBrowserFragment(target: AutoLoginTicketingBrowserFragment) {
        // A fragment created without arguments fails here, before any key is looked at. The
        // private methods below that read keys begin with the same null check and message.
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // Only the key's presence is checked, not its value, so a START_URL stored as null passes
        // this test and then assigns null to startUrl.
        if (!args.containsKey("START_URL")) {
            throw IllegalStateException("required argument START_URL is not set")
        }
        target.startUrl = args.getString("START_URL")
        // The value stored under hasBottomNavigation lands in topLevel. getBoolean is reached only
        // when the key exists, so an absent key keeps topLevel's default instead of forcing false.
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (args.containsKey("SHOW_ACTIONS")) {
            target.showActions = args.getBoolean("SHOW_ACTIONS")
        }
        if (args.containsKey("canInjectJs")) {
            target.canInjectJs = args.getBoolean("canInjectJs")
        }
        if (args.containsKey("SHOW_TITLE_AND_URL")) {
            target.showTitleAndUrl = args.getBoolean("SHOW_TITLE_AND_URL")
        }
        if (args.containsKey("URL_DESCRIPTION")) {
            // Bundle.getString returns null when the stored value is not a String, so
            // urlDescription can become null even though the key is present.
            target.urlDescription = args.getString("URL_DESCRIPTION")
        }
        if (args.containsKey("TRACKING")) {
            args.getString("TRACKING")
        }
        if (args.containsKey("IS_MODAL")) {
            target.isModal = args.getBoolean("IS_MODAL")
        }
    }

    /**
     * Reads only the optional hasBottomNavigation flag. An empty Bundle is accepted and changes
     * nothing, while a null Bundle still throws.
     */
    private fun injectPodcastFragment(target: PodcastFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
    }

    /**
     * Mixes plain keys with custom-bundler values. competitionId is required and unwrapped with
     * Parcels. videoId, additionalHighlightsVideos and contentTeaser are optional wrapped values.
     * phase, subType and seasonYear are optional plain strings.
     */
    private fun injectHighlightsLoginFragment(target: HighlightsLoginFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // The phase key is copied into phaseName; when it is absent, phaseName keeps its previous
        // value.
        if (args.containsKey("phase")) {
            target.phaseName = args.getString("phase")
        }
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        // Values written by the custom bundler are marked by a flag under the prefixed key
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.competitionId")) {
            throw IllegalStateException("required argument competitionId is not set")
        }
        // The presence check above looks at the prefixed marker, but the value itself is fetched
        // from the bare key competitionId. Parcels.unwrap then turns the stored wrapper back into
        // a String.
        target.competitionId = Parcels.unwrap<String>(args.getParcelable("competitionId"))
        if (args.containsKey("shouldTrack")) {
            args.getBoolean("shouldTrack")
        }
        if (args.containsKey("subType")) {
            // The subType key feeds the title field, so callers setting a title must use this key
            // name.
            target.title = args.getString("subType")
        }
        // Optional wrapped values test the marker with getBoolean instead of containsKey.
        // getBoolean returns false for a missing key, so the value is read only when the marker
        // was stored as true.
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.videoId")) {
            target.fallbackId = Parcels.unwrap<String>(args.getParcelable("videoId"))
        }
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.additionalHighlightsVideos")) {
            // No type argument is given to unwrap here, so the result type is inferred from the
            // declared type of videoItems.
            target.videoItems = Parcels.unwrap(args.getParcelable("additionalHighlightsVideos"))
        }
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.videoTitle")) {
            Parcels.unwrap<String>(args.getParcelable("videoTitle"))
        }
        if (args.containsKey("seasonYear")) {
            // The seasonYear key feeds themeVariant as a String.
            target.themeVariant = args.getString("seasonYear")
        }
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.contentTeaser")) {
            // The wrapper is unwrapped as a ContentTeaser, so it must have been built from an
            // object of that type.
            target.teaser = Parcels.unwrap<ContentTeaser>(args.getParcelable("contentTeaser"))
        }
    }

    /**
     * Applies the optional hasBottomNavigation flag to topLevel; a Bundle without it leaves
     * topLevel unchanged.
     */
    private fun injectHomeFeedFragmentV2(target: HomeFeedFragmentV2) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (args.containsKey("displayExampleFeed")) {
            args.getBoolean("displayExampleFeed")
        }
    }

    /**
     * Every key except hasBottomNavigation is required, and the checks run in a fixed order. A
     * Bundle missing both statsPhase and category reports statsPhase. Fields assigned before the
     * failing check keep their new values.
     */
    private fun injectStatsHubDetailFragment(target: StatsHubDetailFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        // Plain keys such as competitionId are checked with containsKey on the bare name; no
        // custom-bundler marker is involved.
        if (!args.containsKey("competitionId")) {
            throw IllegalStateException("required argument competitionId is not set")
        }
        target.competitionId = args.getString("competitionId")
        if (!args.containsKey("statsPhase")) {
            throw IllegalStateException("required argument statsPhase is not set")
        }
        // The typed getParcelable returns the stored CompetitionPhaseModel, or null when the key
        // holds null.
        target.statsPhase = args.getParcelable<CompetitionPhaseModel>("statsPhase")
        if (!args.containsKey("statsType")) {
            throw IllegalStateException("required argument statsType is not set")
        }
        // This cast is to a non-null type. A statsType key that is present but holds null throws
        // at the cast instead of assigning null, and a value of another type throws
        // ClassCastException.
        target.statsType = args.getSerializable("statsType") as Stats.Type
        if (!args.containsKey("season")) {
            throw IllegalStateException("required argument season is not set")
        }
        args.getString("season")
        if (!args.containsKey("statsTitle")) {
            throw IllegalStateException("required argument statsTitle is not set")
        }
        target.statsTitle = args.getString("statsTitle")
        if (!args.containsKey("category")) {
            throw IllegalStateException("required argument category is not set")
        }
        target.category = args.getString("category")
        if (!args.containsKey("applySorting")) {
            throw IllegalStateException("required argument applySorting is not set")
        }
        args.getBoolean("applySorting")
        if (!args.containsKey("order")) {
            throw IllegalStateException("required argument order is not set")
        }
        args.getSerializable("order") as Order?
    }

    /**
     * hasBottomNavigation is applied first, so a Bundle missing the required competitionId throws
     * only after topLevel has already been set.
     */
    private fun injectTicketingComposeFragment(target: TicketingComposeFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (!args.containsKey("competitionId")) {
            throw IllegalStateException("required argument competitionId is not set")
        }
        target.competitionId = args.getString("competitionId")
    }

    /**
     * The pending deep link is an optional custom-bundler value restored as GdprExtraParams;
     * without a true marker, extraParams keeps its default.
     */
    private fun injectOnboardingGdprScreenFragment(target: OnboardingGdprScreenFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.pendingDeeplink")) {
            target.extraParams = Parcels.unwrap<GdprExtraParams>(args.getParcelable("pendingDeeplink"))
        }
    }

    /**
     * Both keys are optional here, whereas the statistics, ticketing and hospitality screens
     * require competitionId.
     */
    private fun injectProfileFragment(target: ProfileFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (args.containsKey("competitionId")) {
            target.competitionId = args.getString("competitionId")
        }
    }

    /**
     * The required statsComparisonArgs is checked before the optional flag. A missing value
     * therefore throws before topLevel is touched, the reverse of the order used in the other
     * methods.
     */
    private fun injectStatsComparisonComposeFragment(target: StatsComparisonComposeFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (!args.containsKey("statsComparisonArgs")) {
            throw IllegalStateException("required argument statsComparisonArgs is not set")
        }
        target.statsComparisonArgs = args.getParcelable<StatsComparisonArgs>("statsComparisonArgs")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
    }

    private fun injectPlayerRankingFragment(target: PlayerRankingFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (args.containsKey("tabToOpenFromLink")) {
            // tabToOpenFromLink is read with getInt into initialTabIndex. The key check stops a
            // missing value from becoming index 0 through getInt's default.
            target.initialTabIndex = args.getInt("tabToOpenFromLink")
        }
    }

    /**
     * Only the optional hasBottomNavigation flag is read; all other Bundle contents are ignored.
     */
    private fun injectSettingsFragment(target: SettingsFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
    }

    /**
     * yourTeamsGender is required and must have been stored through the custom bundler. A Gender
     * placed under the bare key without the prefixed marker still fails the check below.
     */
    private fun injectYourTeamsFragment(target: YourTeamsFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.yourTeamsGender")) {
            throw IllegalStateException("required argument yourTeamsGender is not set")
        }
        // The Gender is unwrapped from the bare key after the marker check passes.
        target.yourTeamsGender = Parcels.unwrap<Gender>(args.getParcelable("yourTeamsGender"))
    }

    /**
     * Has no keys to copy, but still requires the arguments Bundle to exist, so a fragment created
     * without one fails here too.
     */
    private fun injectCompetitionSwitcherBottomDialogFragment(target: CompetitionSwitcherBottomDialogFragment) {
        if (target.arguments == null) {
            throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        }
    }

    /**
     * gender is required through the custom-bundler marker and unwrapped from the bare key gender.
     * The same rule appears in the onboarding, teams and following-clubs fragments.
     */
    private fun injectYourTeamsFavouriteClubsFragment(target: YourTeamsFavouriteClubsFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.gender")) {
            throw IllegalStateException("required argument gender is not set")
        }
        target.gender = Parcels.unwrap<Gender>(args.getParcelable("gender"))
    }

    /**
     * Uses the same gender marker rule; topLevel may already be set when a missing gender throws.
     */
    private fun injectOnboardingFavouriteClubsFragment(target: OnboardingFavouriteClubsFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.gender")) {
            throw IllegalStateException("required argument gender is not set")
        }
        target.gender = Parcels.unwrap<Gender>(args.getParcelable("gender"))
    }

    /**
     * Same required gender handling as the club selection fragments; the unwrapped Gender is
     * stored in gender.
     */
    private fun injectTeamsFragment(target: TeamsFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.gender")) {
            throw IllegalStateException("required argument gender is not set")
        }
        target.gender = Parcels.unwrap<Gender>(args.getParcelable("gender"))
    }

    /**
     * Reads only the optional hasBottomNavigation flag into topLevel.
     */
    private fun injectOnboardingPermissionNotificationFragment(target: OnboardingPermissionNotificationFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
    }

    /**
     * Applies the optional hasBottomNavigation flag to topLevel; no other field of the fragment is
     * assigned.
     */
    private fun injectMatchesFragment(target: MatchesFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (args.containsKey("competitionId")) {
            args.getString("competitionId")
        }
    }

    /**
     * usage is a required custom-bundler value restored as YourTeamsUsage. hideProfileIcon is
     * optional and, when absent, keeps the fragment's own default.
     */
    private fun injectYourTeamsHubFragment(target: YourTeamsHubFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.usage")) {
            throw IllegalStateException("required argument usage is not set")
        }
        target.usage = Parcels.unwrap<YourTeamsUsage>(args.getParcelable("usage"))
        if (args.containsKey("hideProfileIcon")) {
            target.hideProfileIcon = args.getBoolean("hideProfileIcon")
        }
    }

    /**
     * Reads only the optional hasBottomNavigation flag; an empty Bundle is accepted.
     */
    private fun injectArticleSelectorDebugFragment(target: ArticleSelectorDebugFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
    }

    /**
     * drawParams is a plain Parcelable under its own key, so its presence is checked on that key
     * directly rather than on a prefixed marker.
     */
    private fun injectDrawDetailComposeFragment(target: DrawDetailComposeFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (!args.containsKey("drawParams")) {
            throw IllegalStateException("required argument drawParams is not set")
        }
        target.drawParams = args.getParcelable<DrawDetailFragmentParams>("drawParams")
    }

    /**
     * Requires the gender marker, then unwraps the Gender from the bare key into gender, as the
     * other club fragments do.
     */
    private fun injectYourTeamsFollowingClubsFragment(target: YourTeamsFollowingClubsFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.gender")) {
            throw IllegalStateException("required argument gender is not set")
        }
        target.gender = Parcels.unwrap<Gender>(args.getParcelable("gender"))
    }

    /**
     * competitionId is optional here; without it the field keeps its default.
     */
    private fun injectUserTicketsDebugComposeFragment(target: UserTicketsDebugComposeFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (args.containsKey("competitionId")) {
            target.competitionId = args.getString("competitionId")
        }
    }

    /**
     * The required check looks at the prefixed marker for teamArgument. The value is then read
     * from the bare key directly as NotificationSettingsArguments and stored in teamArguments.
     */
    private fun injectTeamNotificationSettingsBottomSheetFragment(target: TeamNotificationSettingsBottomSheetFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.teamArgument")) {
            throw IllegalStateException("required argument teamArgument is not set")
        }
        target.teamArguments = args.getParcelable<NotificationSettingsArguments>("teamArgument")
    }

    /**
     * competitionId is required; the optional accessCode is stored in hospitalityId, not a field
     * of its own name.
     */
    private fun injectHospitalityComposeFragment(target: HospitalityComposeFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (!args.containsKey("competitionId")) {
            throw IllegalStateException("required argument competitionId is not set")
        }
        target.competitionId = args.getString("competitionId")
        if (args.containsKey("accessCode")) {
            target.hospitalityId = args.getString("accessCode")
        }
    }

    /**
     * competitionId and season are both required and checked in that order, so a Bundle missing
     * both reports competitionId. statsPhase and initialTab are optional.
     */
    private fun injectStatsHubFragment(target: StatsHubFragment) {
        val args = target.arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            target.topLevel = args.getBoolean("hasBottomNavigation")
        }
        // topLevel has already been assigned when this check throws.
        if (!args.containsKey("competitionId")) {
            throw IllegalStateException("required argument competitionId is not set")
        }
        target.competitionId = args.getString("competitionId")
        if (args.containsKey("statsPhase")) {
            args.getParcelable<CompetitionPhaseModel>("statsPhase")
        }
        if (!args.containsKey("season")) {
            throw IllegalStateException("required argument season is not set")
        }
        args.getString("season")
        if (args.containsKey("initialTab")) {
            args.getSerializable("initialTab") as StatsHubTabType
        }
    }
}
