/*
 * Renders one fantasy feature card chosen by MVIFeatureCardViewModel and ties its taps, analytics
 * and navigation together. On first composition the view model gets InitFeatureCard, and its state
 * supplies the card, config and translations. HandleFeatureCard then picks the composable for the
 * card's subtype, or a blank placeholder is shown while no card exists. A tap sends click
 * analytics and a CardClick event, and a NavigateToGame effect from the view model leads to
 * openGameBasedOnFeatureCardClick, which opens FantasyGamingHub with a bundle built for that card.
 * A lifecycle observer also starts and stops the AuthViewModel collection jobs and listens to its
 * auth events.
 */
package com.bradara.gaminghub.uclfantasy

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.bradara.gaminghub.ui.shared.theme.core.provider.ThemeProvider
import com.bradara.gaminghub.ui.shared.theme.ucl.theme
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.CardType
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.LocalProviders
import com.bradara.gaminghub.uclfantasy.framework.localData
import com.bradara.gaminghub.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.FeatureCardEffect
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.FeatureCardEvent
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.CreateTeamCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.FixtureAnnouncedCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.LiveCreateTeamCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.LivePlayerCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.MDTopPerformerCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.ManageTeamCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.MyTopPerformerCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.SquadAnnouncedCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.SubstitutionCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard

@Keep
@Composable
fun Card(data: Bundle? = null) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val authViewModel = hiltViewModel<AuthViewModel>()
    val viewModel = hiltViewModel<MVIFeatureCardViewModel>()
    val uiState = viewModel.uiState.collectAsState()
    val effect = viewModel.effect.collectAsState(FeatureCardEffect.None)
    val context = LocalContext.current
    val globalMemoryHolder = localData.current
    // Bundle.getBundle returns null for a missing key, so a null holder or a missing
    // "screen_params" entry both give an empty bundle.
    val screenParams = globalMemoryHolder?.getBundle("screen_params") ?: bundleOf()
    val list = globalMemoryHolder?.getString("list")
    // The toString/toIntOrNull round trip gives null only when the holder itself is null. A holder
    // without an "index" key gives 0, because Bundle.getInt defaults to 0. Example: a holder with
    // index 3 gives "3" and then 3; no holder gives "null" and then null.
    val index = globalMemoryHolder?.getInt("index").toString().toIntOrNull()

    // The input bundle, the card config and the translations all go to LocalProviders, so the card
    // composables below can read them without parameters.
    ThemeProvider(theme = theme) {
        LocalProviders(
            bundleData = data,
            config = uiState.value.cardConfig,
            translationConfig = uiState.value.translations
        ) {
            // The tracking bundle is rebuilt on every recomposition from the current config. Its
            // "brand" is null until the config has loaded.
            uiState.value.featureCard?.let { featureCard ->
                val cardClickTrackData = bundleOf(
                    "brand" to uiState.value.cardConfig?.brand,
                    "list" to list,
                    "index" to index
                )
                // The click is tracked before the event is sent, so analytics use the state as it
                // was at the moment of the tap. Navigation does not happen here; it waits for the
                // effect handled further down.
                HandleFeatureCard(card = featureCard) {
                    val track = viewModel.track
                    trackFeatureCardClick(context,track,uiState.value.cardConfig, featureCard, screenParams, cardClickTrackData)
                    viewModel.setEvent(FeatureCardEvent.CardClick(it))
                }

                // An impression is logged only once the config exists, because the tracking
                // constants come from it. Keyed on Unit, the effect fires once when this branch
                // enters composition. A later change to a different card while the branch stays
                // composed sends no new impression.
                if (uiState.value.cardConfig != null && featureCard !is FeatureCard.EndOfSeasonCard) {
                    LaunchedEffect(key1 = Unit) {
                        val track = viewModel.track
                        trackCardImpression(
                            context,
                            uiState.value.cardConfig,
                            featureCard,
                            track,
                            screenParams,
                            cardClickTrackData
                        )
                    }
                }

            } ?: run {
                // While the view model has no card, an empty 270dp base card keeps the space
                // reserved.
                BaseFeatureCard(modifier = Modifier.size(270.dp)){}
            }
        }
    }

    // Keyed on the effect value, this block runs again only when the value changes. An effect
    // equal to the previous one does not reopen the game.
    LaunchedEffect(effect.value) {
        when (val value = effect.value) {
            is FeatureCardEffect.NavigateToGame -> {
                openGameBasedOnFeatureCardClick(value.card)
            }
            FeatureCardEffect.None -> {}
        }
    }
    // The view model loads its card only after this event, so without it the placeholder would
    // stay on screen.
    LaunchedEffect(key1 = Unit){
        viewModel.setEvent(FeatureCardEvent.InitFeatureCard)
    }

    // The auth observer takes each event at most once for the "CARD" consumer through
    // getContentIfNotHandled. After a login or logout success it resets the login event; every
    // other auth event is ignored.
    DisposableEffect(Unit) {
        val authEventObserver = Observer<Event<AuthViewModel.AuthEvent>?> { event ->
            event?.getContentIfNotHandled("CARD")?.let {
                when (it) {
                    is AuthViewModel.AuthEvent.LoginSuccess,
                    is AuthViewModel.AuthEvent.LogoutSuccess -> authViewModel.resetLoginEvent()

                    else -> {}
                }
            }
        }

        // observeForever is not bound to any lifecycle, so the auth observer registered on
        // ON_START stays active until onDispose removes it. Collection jobs start on ON_START and
        // stop only on ON_DESTROY. On ON_RESUME the view model is asked to clear its cache if the
        // user is logged out.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    authViewModel.startCollectionJobs()
                    authViewModel.authEvent.observeForever(authEventObserver)
                }

                Lifecycle.Event.ON_RESUME -> {
                    viewModel.clearCacheIfUserIsLoggedOut()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    authViewModel.stopCollectionJobs()
                }

                else -> Unit
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // Both observers are removed when the composable leaves composition. stopCollectionJobs is
        // not called here, so jobs started on ON_START keep running until ON_DESTROY.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            authViewModel.authEvent.removeObserver(authEventObserver)
        }
    }
}

/**
 * Maps each card subtype to the composable that draws it and hands the card itself to onClick. The
 * pairing is fixed here: FinalCard uses SquadAnnouncedCard, MatchDayScore uses MyTopPerformerCard
 * and TopPerformer uses MDTopPerformerCard. EndOfSeasonCard and any unlisted subtype draw nothing.
 */
@Composable
fun HandleFeatureCard(card: FeatureCard, onClick: (FeatureCard) -> Unit){
    when(card){
        is FeatureCard.Substitution->{
            SubstitutionCard(substitutionCard = card){
                onClick(card)
            }
        }
        is FeatureCard.CreateTeam->{
            CreateTeamCard(createTeamCard = card){
                onClick(card)
            }
        }
        is FeatureCard.EndOfSeasonCard -> {

        }
        is FeatureCard.FinalCard -> {
            SquadAnnouncedCard(card = card){
                onClick(card)
            }
        }
        is FeatureCard.FixtureAnnounced -> {
            FixtureAnnouncedCard(cardData = card){
                onClick(card)
            }
        }
        is FeatureCard.LiveCreateTeam -> {
            LiveCreateTeamCard(liveCreateTeamCard = card){
                onClick(card)
            }
        }
        is FeatureCard.LivePoints -> {
            LivePlayerCard(card = card){
                onClick(card)
            }
        }
        is FeatureCard.ManageTeam -> {
            ManageTeamCard(manageTeamCard = card){
                onClick(card)
            }
        }
        is FeatureCard.MatchDayScore -> {
            MyTopPerformerCard(card = card){
                onClick(card)
            }
        }
        is FeatureCard.TopPerformer ->{
            MDTopPerformerCard(mdTopPerformer = card){
                onClick(card)
            }
        }
        else -> {}
    }
}

/**
 * Sends one impression per card, made of a tracking constant and a status label chosen from the
 * subtype. Some constants are shared: LivePoints and TopPerformer both use CARD_PLAYER_IN_PLAY,
 * and FinalCard and FixtureAnnounced share CARD_MANAGE_TEAM with different labels. EndOfSeasonCard
 * and unlisted subtypes send nothing.
 */
private fun trackCardImpression(context: Context, cardConfig: FeatureCardConfig?, featureCard: FeatureCard, track: Track,screenParams:Bundle,clickData : Bundle) {
        when (featureCard) {
            is FeatureCard.CreateTeam -> {
                track.cardImpression(
                    context,
                    CardTrackConstant.CREATE_TEAM.value,
                    cardConfig?.cardConstants,
                    when {
                        // Checks run in order, so an incomplete squad wins. Example: a returning
                        // user whose squad is incomplete reports "incomplete squad", not
                        // "returning player".
                        featureCard.isSquadIncomplete() -> "incomplete squad"
                        featureCard.isReturningUser -> "returning player"
                        else -> "new user"
                    },bundleData = clickData,
                    screenParams = screenParams
                )
            }

            is FeatureCard.Substitution -> {
                track.cardImpression(
                    context,
                    CardTrackConstant.CARD_SUBS_TEAM.value,
                    cardConfig?.cardConstants,
                    "ready",
                    bundleData = clickData,
                    screenParams = screenParams
                )
            }

            is FeatureCard.LivePoints -> {
                track.cardImpression(
                    context,
                    CardTrackConstant.CARD_PLAYER_IN_PLAY.value,
                    cardConfig?.cardConstants,
                    "(not set)",
                    bundleData = clickData,
                    screenParams = screenParams
                )
            }

            is FeatureCard.TopPerformer -> {
                track.cardImpression(
                    context,
                    CardTrackConstant.CARD_PLAYER_IN_PLAY.value,
                    cardConfig?.cardConstants,
                    "ready",
                    bundleData = clickData,
                    screenParams = screenParams
                )
            }

            is FeatureCard.LiveCreateTeam -> {
                track.cardImpression(
                    context,
                    CardTrackConstant.CREATE_TEAM.value,
                    cardConfig?.cardConstants,
                    when {
                        // Uses the same label rule as CreateTeam, so both create-team variants
                        // report the same way in analytics.
                        featureCard.isSquadIncomplete() -> "incomplete squad"
                        featureCard.isReturningUser -> "returning player"
                        else -> "new user"
                    },bundleData = clickData,
                    screenParams = screenParams
                )
            }

            is FeatureCard.ManageTeam -> {
                // Any unavailable player in the team reports "issues"; none reports "ready".
                track.cardImpression(
                    context,
                    CardTrackConstant.CARD_MANAGE_TEAM.value,
                    cardConfig?.cardConstants,
                    if ((featureCard.totalUnavailablePlayers.size) > 0) "issues" else "ready",
                    bundleData = clickData,
                    screenParams = screenParams
                )
            }

            is FeatureCard.FinalCard -> {
                track.cardImpression(
                    context,
                    CardTrackConstant.CARD_MANAGE_TEAM.value,
                    cardConfig?.cardConstants,
                    "full squad",
                    bundleData = clickData,
                    screenParams = screenParams
                )
            }

            is FeatureCard.FixtureAnnounced -> {
                track.cardImpression(
                    context,
                    CardTrackConstant.CARD_MANAGE_TEAM.value,
                    cardConfig?.cardConstants,
                    "post draw",
                    bundleData = clickData,
                    screenParams = screenParams
                )
            }

            is FeatureCard.MatchDayScore -> {
                track.cardImpression(
                    context,
                    CardTrackConstant.POINT_STATUS.value,
                    cardConfig?.cardConstants,
                    "(not set)",
                    bundleData = clickData,
                    screenParams = screenParams
                )
            }

            else -> {}
        }
}


/**
 * Uses the same subtype-to-constant mapping as the impressions but sends cardClick. Unlike the
 * impressions, EndOfSeasonCard is tracked here, with CARD_POINTS_SEASON and "(not set)". Some
 * branches pass 0 by position in the slot between the click bundle and the screen params. Branches
 * using named arguments leave that slot at its default.
 */
private fun trackFeatureCardClick(context: Context,track: Track, cardConfig: FeatureCardConfig?, featureCard: FeatureCard, screenParams:Bundle,clickData : Bundle) {
    when (featureCard) {
        is FeatureCard.Substitution -> {
            track.cardClick(
                context,
                CardTrackConstant.CARD_SUBS_TEAM.value,
                cardConfig?.cardConstants,
                "ready",
                bundleData = clickData,
                screenParams = screenParams
            )
        }

        is FeatureCard.CreateTeam -> {
            track.cardClick(
                context,
                CardTrackConstant.CREATE_TEAM.value,
                cardConfig?.cardConstants,
                when {
                    // Incomplete squad is checked before returning user, which keeps click labels
                    // the same as the impression labels for this card.
                    featureCard.isSquadIncomplete() -> "incomplete squad"
                    featureCard.isReturningUser -> "returning player"
                    else -> "new user"
                },
                clickData,
                0,
                screenParams
            )
        }

        is FeatureCard.EndOfSeasonCard -> {
            track.cardClick(
                context,
                CardTrackConstant.CARD_POINTS_SEASON.value,
                cardConfig?.cardConstants,
                "(not set)",
                bundleData = clickData,
                screenParams = screenParams
            )
        }

        is FeatureCard.FinalCard -> {
            track.cardClick(
                context,
                CardTrackConstant.CARD_MANAGE_TEAM.value,
                cardConfig?.cardConstants,
                "full squad",
                clickData,
                0,
                screenParams
            )
        }

        is FeatureCard.FixtureAnnounced -> {
            track.cardClick(
                context,
                CardTrackConstant.CARD_MANAGE_TEAM.value,
                cardConfig?.cardConstants,
                "post draw",
                clickData,
                0,
                screenParams
            )
        }

        is FeatureCard.LiveCreateTeam -> {
            track.cardClick(
                context,
                CardTrackConstant.CREATE_TEAM.value,
                cardConfig?.cardConstants,
                when {
                    featureCard.isSquadIncomplete() -> "incomplete squad"
                    featureCard.isReturningUser -> "returning player"
                    else -> "new user"
                },
                clickData,
                0,
                screenParams
            )
        }

        is FeatureCard.LivePoints -> {
            track.cardClick(
                context,
                CardTrackConstant.CARD_PLAYER_IN_PLAY.value,
                cardConfig?.cardConstants,
                "(not set)",
                bundleData = clickData,
                screenParams = screenParams
            )
        }

        is FeatureCard.ManageTeam -> {
            // Example: a team with two unavailable players reports "issues"; an empty list reports
            // "ready".
            track.cardClick(
                context,
                CardTrackConstant.CARD_MANAGE_TEAM.value,
                cardConfig?.cardConstants,
                if ((featureCard.totalUnavailablePlayers.size) > 0) "issues" else "ready",
                clickData,
                0,
                screenParams
            )
        }

        is FeatureCard.MatchDayScore -> {
            track.cardClick(
                context,
                CardTrackConstant.POINT_STATUS.value,
                cardConfig?.cardConstants,
                "(not set)",
                bundleData = clickData,
                screenParams = screenParams
            )
        }

        is FeatureCard.TopPerformer -> {
            track.cardClick(
                context,
                CardTrackConstant.CARD_PLAYER_IN_PLAY.value,
                cardConfig?.cardConstants,
                "ready",
                bundleData = clickData,
                screenParams = screenParams
            )
        }

        else -> {}
    }
}

/**
 * Opens the game with a bundle in which "from_card" is always true, plus card-specific details.
 * "card_type" carries a CardType ordinal, and "matchDayId" carries the card's match day. Unlisted
 * subtypes open nothing.
 */
private fun openGameBasedOnFeatureCardClick(featureCard: FeatureCard) {
    when (featureCard) {
        is FeatureCard.LiveCreateTeam -> {
            // The flag tells the opened game whether the squad is incomplete. Both create-team
            // variants build the same bundle.
            FantasyGamingHub.open(
                bundleOf(
                    "from_card" to true,
                    "is_incompete_squad" to featureCard.isSquadIncomplete()
                )
            )
        }

        is FeatureCard.CreateTeam -> {
            FantasyGamingHub.open(
                bundleOf(
                    "from_card" to true,
                    "is_incompete_squad" to featureCard.isSquadIncomplete()
                )
            )
        }

        is FeatureCard.EndOfSeasonCard -> {
            FantasyGamingHub.open(
                bundleOf(
                    "from_card" to true
                )
            )
        }

        is FeatureCard.FinalCard -> {
            // FinalCard and FixtureAnnounced pass only the match day and no "card_type".
            FantasyGamingHub.open(
                bundleOf(
                    "from_card" to true,
                    "matchDayId" to featureCard.matchDay
                )
            )
        }

        is FeatureCard.FixtureAnnounced -> {
            FantasyGamingHub.open(
                bundleOf(
                    "from_card" to true,
                    "matchDayId" to featureCard.matchDay
                )
            )
        }

        is FeatureCard.Substitution -> {
            FantasyGamingHub.open(
                bundleOf(
                    "from_card" to true,
                    "card_type" to CardType.SUBSTITUTION.ordinal,
                    "matchDayId" to featureCard.matchDay
                )
            )
        }

        is FeatureCard.LivePoints -> {
            FantasyGamingHub.open(
                bundleOf(
                    "from_card" to true,
                    "card_type" to CardType.LIVE_POINTS.ordinal,
                    "matchDayId" to featureCard.matchDay
                )
            )
        }

        is FeatureCard.TopPerformer -> {
            // TopPerformer passes a card type but no "matchDayId".
            FantasyGamingHub.open(
                bundleOf(
                    "from_card" to true,
                    "card_type" to CardType.TOP_PERFORMER.ordinal
                )
            )
        }

        is FeatureCard.ManageTeam -> {
            FantasyGamingHub.open(
                bundleOf(
                    "from_card" to true,
                    "card_type" to CardType.MANAGE_TEAM.ordinal,
                    "matchDayId" to featureCard.matchDay
                )
            )
        }

        is FeatureCard.MatchDayScore -> {
            // Only this card takes its match day from ptGameday instead of matchDay.
            FantasyGamingHub.open(
                bundleOf(
                    "from_card" to true,
                    "card_type" to CardType.MATCH_DAY_SCORE.ordinal,
                    "matchDayId" to featureCard.ptGameday
                )
            )
        }

        else -> {
            // Currently nothing
        }
    }
}
