/*
 * Builds a baseline Card model and a labelled set of variants of it, then renders one of them
 * through the Card composable inside LocalProviders for a given theme config. The mocks nest:
 * mockCardPrediction goes into mockCardMatch, and mockCardMatch together with mockCardMatchData
 * fills the next-match and four previous-match fields of mockCardEmpty. Each entry in mockCardData
 * is a copy of mockCardEmpty that overrides only a few fields, so a change to a base mock reaches
 * every variant that does not override that field. CardShowcase shows just the first entry and
 * wires every callback to an empty lambda.
 */
package com.bradara.gaminghub.predictor.core.showcase

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.predictor.core.LocalProviders
import com.bradara.gaminghub.predictor.core.model.Card
import com.bradara.gaminghub.predictor.core.model.CardData
import com.bradara.gaminghub.predictor.core.model.CardMatch
import com.bradara.gaminghub.predictor.core.model.CardPrediction
import com.bradara.gaminghub.predictor.core.model.CardTeam
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

/**
 * Prediction used by the base match. Variants derive their own through copy and change only eak,
 * eac, h and a, so eap stays 10 in every variant that has a prediction.
 */
private val mockCardPrediction = CardPrediction(
    eak = false,
    eap = 10,
    eac = false,
    h = 1,
    a = 1,
)

/**
 * Base next match: not started, scoreHome 1 and scoreAway 2, with extra-time scores 4 and 5.
 * prediction is assigned in apply after construction rather than passed to the constructor.
 * Variants set it the same way on their own copy, so this shared instance keeps
 * mockCardPrediction.
 */
private val mockCardMatch = CardMatch(
    id = 0,
    status = Match.Status.NOT_STARTED.value,
    isHidden = false,
    isSuspended = false,
    scoreHome = 1,
    scoreAway = 2,
    scoreHomeET = 4,
    scoreAwayET = 5,
    homeTeam =
        CardTeam(
            id = 1,
            name = "Team 1",
            code = "T1",
            abbreviation = "",
            images =
                Image(
                    url = "https://images.example/teams/logos/240x240/50030.png",
                    large = "https://images.example/teams/logos/240x240/50030.png",
                    small = "https://images.example/teams/logos/240x240/50030.png",
                ),
        ),
    awayTeam =
        CardTeam(
            id = 1,
            name = "Team 2",
            code = "T2",
            abbreviation = "",
            images =
                Image(
                    url = "https://images.example/teams/logos/240x240/50123.png",
                    large = "https://images.example/teams/logos/240x240/50123.png",
                    small = "https://images.example/teams/logos/240x240/50123.png",
                ),
        ),
).apply { prediction = mockCardPrediction }

/**
 * One played CardData is reused for all four previous-match fields of the base card. Variants that
 * need an unplayed match pass a copy with isPlayed = false instead of changing this instance.
 */
private val mockCardMatchData =
    CardData(
        id = 1,
        isPlayed = true,
        homeScore = "0",
    )

/**
 * Baseline card that every mockCardData entry copies from. It has 16 overall points, positions 10
 * and 12, zero predicted matches, share null, zero counts and every Boolean flag false.
 */
private val mockCardEmpty = Card(
    id = 1,
    overallPoints = 16,
    predictedMatches = 0,
    predictionPaused = false,
    overallLeaguePosition = 10,
    regionLeaguePosition = 12,
    knockoutCount = 0,
    isEliminated = false,
    isEndOfSeason = false,
    isMystery = false,
    cockerel = 0,
    ghost = 0,
    share = null,
    nextCardMatch = mockCardMatch,
    previousCardMatch = mockCardMatchData,
    previousCardMatchNot = mockCardMatchData,
    previousBonusRound = mockCardMatchData,
    previousNormalRound = mockCardMatchData,
)

// Card states shown in the showcase, keyed by display label
internal val mockCardData: Map<String, Card> =
    mapOf(
        "Coming soon" to
            mockCardEmpty.copy(
                isEndOfSeason = true,
            ),
        "Anonymous (no prediction)" to
            mockCardEmpty.copy(
                overallPoints = 2,
                predictedMatches = 0,
            ),
        "Missing predictions" to
            mockCardEmpty.copy(
                overallPoints = 10,
                predictedMatches = 5,
                nextCardMatch = mockCardMatch.copy().apply { prediction = null },
            ),
        "Missing boost" to
            mockCardEmpty.copy(
                overallPoints = 2,
                predictedMatches = 2,
                isMystery = true,
            ),
        "All set" to
            mockCardEmpty.copy(
                overallPoints = 2,
                predictedMatches = 2,
            ),
        "Live" to
            mockCardEmpty.copy(
                predictionPaused = true,
            ),
        "Mid-matchday & missing predictions" to
            mockCardEmpty.copy(
                overallPoints = 2,
                predictedMatches = 0,
                previousCardMatch = mockCardMatchData.copy(isPlayed = false),
            ),
        "Mid-matchday & missing booster" to
            mockCardEmpty.copy(
                overallPoints = 2,
                predictedMatches = 2,
                isMystery = true,
                previousCardMatch = mockCardMatchData.copy(isPlayed = false),
            ),
        "Mid-matchday & all predicted / Matchday complete" to
            mockCardEmpty.copy(
                overallPoints = 2,
                predictedMatches = 2,
                previousCardMatch = mockCardMatchData.copy(isPlayed = false),
            ),
        "Too late (matchday)" to
            mockCardEmpty.copy(
                predictedMatches = 0,
                previousCardMatchNot = mockCardMatchData.copy(isPlayed = false),
            ),
        "Too late (round)" to
            mockCardEmpty.copy(
                predictedMatches = 0,
                previousCardMatchNot = mockCardMatchData.copy(isPlayed = false),
                previousNormalRound = null,
            ),
        "Post matchday - boost && perfect prediction" to
            mockCardEmpty.copy(
                predictedMatches = 1,
                previousCardMatchNot = mockCardMatchData.copy(isPlayed = false),
                nextCardMatch =
                    mockCardMatch.copy(
                        status = Match.Status.FINISHED.value,
                    ).apply {
                        // The predicted 1–2 equals the copied match's scoreHome 1 and scoreAway 2,
                        // with eak and eac both set, which gives the perfect-prediction case. The
                        // later boost-without-scoreline case predicts 0–1 instead, which does not
                        // match that score.
                        prediction =
                            mockCardPrediction.copy(
                                eak = true,
                                eac = true,
                                h = 1,
                                a = 2,
                            )
                    },
            ),
        "Post matchday - in the top 10%" to
            mockCardEmpty.copy(
                predictedMatches = 1,
                share = 6,
                previousCardMatchNot = mockCardMatchData.copy(isPlayed = false),
            ),
        "Post matchday - predicted 3+ scorelines" to
            mockCardEmpty.copy(
                predictedMatches = 1,
                cockerel = 6,
                previousCardMatchNot = mockCardMatchData.copy(isPlayed = false),
                nextCardMatch =
                    mockCardMatch.copy(
                        status = Match.Status.FINISHED.value,
                    ).apply {
                        // Uses the same 1–2 scoreline as the match with eac set, while eak keeps
                        // false from mockCardPrediction. That separates this case from the one
                        // above, where both are true.
                        prediction =
                            mockCardPrediction.copy(
                                eac = true,
                                h = 1,
                                a = 2,
                            )
                    },
            ),
        "Post matchday - +50% correct outcome" to
            mockCardEmpty.copy(
                overallPoints = 16,
                predictedMatches = 1,
                ghost = 9,
                previousCardMatchNot = mockCardMatchData.copy(isPlayed = false),
            ),
        "Post matchday - boost & correct outcome but not scoreline" to
            mockCardEmpty.copy(
                predictedMatches = 1,
                ghost = 2,
                previousCardMatchNot = mockCardMatchData.copy(isPlayed = false),
                nextCardMatch =
                    mockCardMatch.copy(
                        status = Match.Status.FINISHED.value,
                    ).apply { prediction = mockCardPrediction.copy(eak = true, h = 0, a = 1) },
            ),
        "Final promo" to
            mockCardEmpty.copy(
                overallPoints = 1,
            ),
        "End of season" to
            mockCardEmpty.copy(
                isEliminated = true,
            ),
    )

/**
 * Renders a single fixed card state with showcase = true, hero id 2, hero version blue and the
 * login widget hidden.
 */
@Composable
fun CardShowcase(
    config: ThemeConfig,
) {
    // LocalProviders gets the theme config with null and false, as in the other showcase
    // functions.
    LocalProviders(config, null, false) {
        // mapOf keeps insertion order, so values.first() is the "Coming soon" entry: the base card
        // with isEndOfSeason = true. Showing a different state means picking a different key from
        // mockCardData.
        Card(
            phase = mockCardPhase,
            data = mockCardData.values.first(),
            showLoginWidget = false,
            heroId = 2,
            heroVersion = "blue",
            showcase = true,
            onHelp = {},
            onProceedNoPredictions = {},
            onProceedNoBooster = {},
            onExpand = {},
            onShare = { _, _, _ -> },
            onTabPrevious = {},
            onTabPrediction = {},
            onTabNext = {},
            onPredictionDetail = {},
            onPredictionSet = { _, _ -> },
            onBoostApply = {},
            onNotifyMe = {},
            onToggleBoostWidget = {},
            onShowCountdown = {},
            onFinalPromoCTAClick = {},
            onPredictedMatchClick = {},
        )
    }
}
