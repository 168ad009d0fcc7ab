package com.bradara.gaminghub.predictor.core.util

/**
 * A value that tracking strings carry as a placeholder ("{gameId}", "{page}", …) until
 * insertParams fills it in.
 */
enum class TrackingParam(val value: String) {
    GameId("gameId"),
    Page("page"),
    MatchDay("matchDay"),
    Ratio("ratio"),
    HomeTeam("homeTeam"),
    AwayTeam("awayTeam"),
    Category("category"),
    SubType("subType");

    /**
     * Holds the placeholder form of value that insertParams searches for in tracking strings.
     */
    val param = "{$value}"
}
