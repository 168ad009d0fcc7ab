package com.bradara.android.core.hilt

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

/**
 * Interface to provide the resources used within a component.
 */
interface CoreUiResources {
    /**
     * Every method returns an Android resource id, not text; implementations supply the ids this
     * component resolves.
     */
    fun loader() :Int  // loader
    @StringRes  // empty screen title
    fun emptyScreenTitle() :Int
    @StringRes  // tournament header
    fun tournamentHeader() :Int
    fun notFound() :Int  // not found
    /**
     * Each spectator tag has its own method, so a new tag needs a method here and in every
     * implementation.
     */
    @StringRes  // spectator tag NEW_TICKET_GUEST
    fun spectatorTagNewTicketGuest() :Int
    @StringRes //spectator tag PREMIUM_CLUB
    fun spectatorTagPremiumClub() :Int
    @StringRes //spectator tag TICKET_GUEST
    fun spectatorTagTicketGuest() :Int
    @StringRes //spectator tag UEFA_ID_VERIFIED
    fun spectatorTagUefaIdVerified() :Int
    fun spectatorTagFanZoneCouponRecipient() :Int  // spectator tag FAN_ZONE_COUPON_RECIPIENT
    @StringRes //spectator tag EURO_CAR_DEAL_RECIPIENT
    fun spectatorTagEuroCarDealRecipient() :Int


    fun notFoundLabel() :Int // Not Found
    fun loading() :Int // Loading
    /**
     * Nullable ids here and below may be null; callers must check before resolving them.
     */
    fun optionalLabel() :Int?
    fun matchDetails() :Int // Match Details
    fun matches() :Int // Matches
    @StringRes  // Headline Hashtag title
    fun headlineHashtagTitle() :Int?
    @StringRes // headline_top_headlines
    fun headlineTopHeadlines() :Int
    @StringRes // headlines_no_headlines_available
    fun headlinesNoHeadlinesAvailable() :Int
    @StringRes // reading time
    fun readingTime() :Int
    @StringRes // see all articles
    fun seeAllArticles() :Int
    @StringRes // minutes
    fun minutes(placeholders: List<*>) :Int

    fun team(): Int // Team
    @StringRes // news tab
    fun newsTab(): Int?
    @StringRes // hashtag tab
    fun hashtagTab(): Int
    fun seeMore(): Int // See More
    fun comingSoon(): Int // Coming Soon
    fun adDoesPlay(): Int // Ad does play
    fun one(): Int // 1,
    fun two(): Int // 2
    fun three(): Int // 3
    fun four(): Int // 4

    @StringRes // Header title for Media
    fun mediaHeaderTitle(): Int

    @StringRes // Long description for Media
    fun mediaLongDescription(): Int

    fun channel(): Int // Channel
    fun yourTeam(): Int // Your Team
    fun applicationErrorTitle(): Int // Application Error Title
    fun applicationErrorSubtitle(): Int // Application Error Subtitle
    fun applicationErrorButtonText(): Int // Application Error Button Text
    fun checkScheduleLinkText(): Int // Check Schedule Link Text
    fun matchday(): Int // Matchday (number)
    fun contentErrorTitle(): Int // Content Error Title
    fun contentErrorSubtitle(): Int // Content Error Subtitle
    fun contentErrorButtonText(): Int // Content Error Button Text
    /**
     * Unlike the subtitle and button text, this title may be null.
     */
    fun connectionErrorTitle(): Int? // Connection Error Title
    fun connectionErrorSubtitle(): Int // Connection Error Subtitle
    fun connectionErrorButtonText(): Int // Connection Error Button Text
    fun errorDetailsHeaderText(): Int // Error Details Header Text
    fun connectionOverTitle(): Int // Connection Over Title
    fun connectionOverSubtitle(): Int // Connection Over Subtitle
    fun connectionOverButtonText(): Int // Connection Over Button Text
    /**
     * The note may be null while the title, subtitle and button text are always ids.
     */
    fun connectionOverNote(): Int? // Connection Over Note
    fun tapToRetry(): Int // Tap to Retry
    fun watchActionContentDescription(): Int // Watch action icon content description
    fun closeActionContentDescription(): Int // Closing action icon content description
    fun navigateUpContentDescription(): Int // Navigate up action icon content description
    fun availableInApp(): Int // Available in app
    fun shareEventMenuItemTitle(): Int // Share event menu item title
    fun shareEventChooserTitle(): Int // Share event chooser title
    /**
     * As with minutes, placeholders are passed in but only an id comes back.
     */
    fun shareEventBody(placeholders: List<*>): Int // Share event body
    fun shareEventBodyShortenedLinkLabel(): Int? // Share event body shortened link label
    fun watchLaterActionText(): Int? // Watch later action text
    fun asSimulated(): Int // As simulated
    fun asLive(): Int // As Live
    fun fanSpeed(): Int // Fan Speed
    fun startStopReactions(): Int // Start/Stop Reactions
    fun reactionsMenuSectionTitle(): Int // Reactions Menu Section Title
    fun reactionConfetti(): Int // Reaction: Confetti
    fun reactionWave(): Int // Reaction: Wave
    fun reactionClap(): Int // Reaction: Clap
    fun reactionFire(): Int // Reaction: Fire
    fun reactionHeart(): Int // Reaction: Heart
    @StringRes // Tooltip short text
    fun tooltipShortText(): Int
    @StringRes // Video accessibility label
    fun videoAccessibilityLabel(): Int
    @StringRes // Video content accessibility label
    fun videoContentAccessibilityLabel(): Int
    fun eventsHeader(): Int // Events Header
    fun filtersHeader(): Int // Filters Header
    /**
     * This section title may be null, unlike the headers and descriptions around it.
     */
    fun contentFilteringMenuSectionTitle(): Int? // Content Filtering Menu Section Title
    fun newTimelineItemsHeader(): Int // New Timeline Items header
    fun menuActionDescription(): Int // Menu action description
    fun pullToRefreshEventBannerTitle(): Int // Pull to refresh event banner title
    fun filterActionDescription(): Int // Filter action text description
    fun settingsActionDescription(): Int // Settings action text description
    fun reactionsActionContentDescription(): Int // Reactions action icon content description
    fun scrollToNewItemsContentDescription(): Int // Icon description for showing scroll to new items button

    /**
     * Drawable ids of the current theme's backgrounds, logos and images. A nullable id is null
     * when the theme has no such drawable.
     */
    @DrawableRes
    fun splashScreenBackgroundId(): Int
    @DrawableRes
    fun splashScreenCompetitionLogoId(): Int
    @DrawableRes
    fun competitionLogoId(themeIdentifier: List<String>? = null): Int
    @DrawableRes
    fun fullCompetitionLogoId(): Int
    @DrawableRes
    fun competitionLogoInversedId(themeIdentifier: List<String>? = null): Int
    @DrawableRes
    fun defaultBackgroundId(): Int
    @DrawableRes
    fun homefeedFragmentBackgroundId(): Int
    @DrawableRes
    fun homefeedHeaderBackgroundId(): Int
    @DrawableRes
    fun clubsBackgroundId(): Int
    @DrawableRes
    fun yourTeamsHeaderBackgroundId(): Int
    @DrawableRes
    fun playersFragmentBackgroundId(): Int
    @DrawableRes
    fun profileHeaderImageRes(): Int
    @DrawableRes
    fun matchDetailFinalLogo(): Int?
    @DrawableRes
    fun articleHeaderImageRes(): Int
    @DrawableRes
    fun matchHeaderImageRes(): Int
    @DrawableRes
    fun pollCardBackgroundImageRes(): Int
    @DrawableRes
    fun lineupPitchImageRes(): Int
    @DrawableRes
    fun minicardLineupImageRes(): Int
    @DrawableRes
    fun stadiumPlaceholderImageRes(): Int
    @DrawableRes
    fun drawCardBackgroundImageId(): Int?
    @DrawableRes
    fun statsGoalScoredHeadImageRes(): Int
    @DrawableRes
    fun statsGoalScoredLeftFootImageRes(): Int
    @DrawableRes
    fun statsGoalScoredOtherImageRes(): Int
    @DrawableRes
    fun statsGoalScoredRightFootImageRes(): Int
    @DrawableRes
    fun playerRankingHeaderId(): Int
    @DrawableRes
    fun playerRankingCardBackgroundId(): Int
    @DrawableRes
    fun shareLineupsBackground(): Int
    @DrawableRes
    fun notificationSettingsFragmentBackgroundId(): Int
    @DrawableRes
    fun clubDetailHeaderBackgroundId(): Int
    @DrawableRes
    fun minicardStatsImageRes(): Int
    @DrawableRes
    fun drawDetailFragmentBackgroundId(): Int
    @DrawableRes
    fun standingsHeaderImageRes(): Int
    @DrawableRes
    fun statsOwnGoalForImageRes(): Int
    @DrawableRes
    fun matchesHeaderBackgroundId(): Int
    @DrawableRes
    fun settingsFragmentBackgroundId(): Int
    @DrawableRes
    fun hospitalityHubFragmentBackbroundId(): Int
    @DrawableRes
    fun hospitalityWelcomeFragmentBackgroundId(): Int
    @DrawableRes
    fun hospitalityRegistrationFragmentBackgroundId(): Int
    @DrawableRes
    fun hospitalityDisabledFragmentBackgroundId(): Int
    @DrawableRes
    fun onboardingFollowingHeaderId(): Int
    @DrawableRes
    fun onboardingGdprLogoId(): Int
    @DrawableRes
    fun onboardingGdprScreenFragmentBackgroundId(): Int
    @DrawableRes
    fun eidosLiveblogTestDataFragmentBackgroundId(): Int
    @DrawableRes
    fun playerProfileHeaderBackgroundId(): Int
    @DrawableRes
    fun historyHubFragmentBackgroundId(): Int
    @DrawableRes
    fun historySeasonHubFragmentBackgroundId(): Int
    @DrawableRes
    fun highlightsLoginBackgroundId(): Int
    @DrawableRes
    fun noStatsAvailableImageId(): Int
    @DrawableRes
    fun moreMenuFragmentBackgroundId(): Int
    @DrawableRes
    fun standingsDetailFragmentBackgroundId(): Int
    @DrawableRes
    fun liveblogStarReporterImageRes(): Int?
    @DrawableRes
    fun notificationIcon(): Int
    @DrawableRes
    fun permissionScreenIcon(): Int
    @DrawableRes
    fun permissionScreenImage(): Int
    @DrawableRes
    fun ecoLoginScreenImage(): Int
    @DrawableRes
    fun eventCompanionHeaderImage(): Int
    @DrawableRes
    fun toolbarIcon(): Int
    @DrawableRes
    fun navigationIcon(): Int
    @DrawableRes
    fun errorIcon(): Int
    @DrawableRes
    fun errorImage(): Int
    /**
     * The fan pass tapes; null when the theme has none.
     */
    @DrawableRes
    fun leftTapeDrawableRes(): Int?
    @DrawableRes
    fun rightTapeDrawableRes(): Int?
    @get:DrawableRes
    val badgeBackground: Int
    @get:DrawableRes
    val favourite_card: Int
    @DrawableRes
    fun topTipLevel2Image(): Int
    @DrawableRes
    fun topTipLevel3Image(): Int
    @DrawableRes
    fun getEmptyIconResId(): Int
    @DrawableRes
    fun ticketCategoriesImageRes(): Int
    @DrawableRes
    fun ticketCategoriesIconRes(): Int
    @DrawableRes
    fun getTicketsIconResId(): Int
    /**
     * The background of the stats comparison screen.
     */
    @DrawableRes
    fun getBackgroundImageResId(): Int

    @get:StringRes // Home feed title
    val homeFeedTitleRes: Int
    @get:StringRes // Event companion title; null when the theme has none
    val eventCompanionTitleRes: Int?
    fun getSpectatorCardPosition(): Int? // Feed position of the spectator card
    fun getTargetedCardPosition(): Int? // Feed position of the targeted message card
    @DrawableRes // Top scorer card logo
    fun getTopScorerCardLogo(): Int
    @DrawableRes // Performance zone card background
    fun getPerformanceZoneBackground(): Int
    @DrawableRes // Competition winner card background
    fun getCompetitionWinnerResource(): Int
    @DrawableRes // Spectator (not opted in) card background
    fun getSpectatorCardBackground(): Int
    @DrawableRes // Goal celebration background, shown until the team image is loaded
    fun goalCelebrationBackground(): Int
    @DrawableRes // Goal celebration scorer image placeholder when the first (home) team scored
    fun firstTeamScorerImagePlaceholder(): Int
    @DrawableRes // Goal celebration scorer image placeholder when the second (away) team scored
    fun secondTeamScorerImagePlaceholder(): Int
    /**
     * Lottie animations of the goal celebration, as raw ids; 0 when the theme has none.
     */
    @RawRes // Looping animation behind the team image
    fun goalCelebrationLottieAnimation(): Int
    @RawRes // Looping animation above the team gradient
    fun backgroundAnimation(): Int
    @RawRes // Animation played once on top of the scorer image
    fun goalCelebrationOverlayAnimation(): Int
    @RawRes // Animation at the scoring side's score
    fun celebrationLottieAnimation(): Int
}
