/*
 * Lists navigation destinations, each holding a route template in which braces mark arguments.
 * withArgs turns a template into a concrete route string.
 */
package com.bradara.gaminghub.predictor.core.screens

sealed class Screens(val route: String) {
    data object Splash : Screens("/")
    data object Tutorial : Screens("/tutorial")
    data object Predictions : Screens("/predictions")
    data object Leagues : Screens("/leagues")
    /**
     * Seven required path segments, plus usersNumberText as a query parameter.
     */
    data object Leaderboard : Screens(
        "/leaderboard/" +
                "{id}/" +
                "{name}/" +
                "{code}/" +
                "{type}/" +
                "{trackingCategory}/" +
                "{usersNumber}/" +
                "{matchDayId}" +
                "?usersNumberText={usersNumberText}",
    )
    data object LeagueShare : Screens(
        "/leagues/share/" +
                "{id}/" +
                "{name}/" +
                "{code}",
    )
    data object LeagueSettings : Screens("/leagues/settings/{leagueId}")
    data object Article : Screens("/article/{id}")
    data object FriendsPredictions : Screens(
        "/friends_predictions/" +
                "{matchDayId}/" +
                "{matchId}",
    )
    data object H2H : Screens(
        "/h2h/" +
                "{userId}/" +
                "{matchDayId}",
    )

    /**
     * Replaces each "{key}" with the value's toString, e.g. Article.withArgs("id" to 5) gives
     * "/article/5". Keys absent from the template change nothing, and placeholders with no
     * matching pair stay literal.
     */
    fun withArgs(vararg args: Pair<String, Any>): String = args.fold(route) { route, (key, value) ->
        route.replace("{$key}", value.toString())
    }
}
