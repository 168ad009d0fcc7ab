/*
 * Holds fixed sample links as constant data, each a title plus a URL string, grouped into labeled
 * sections. Each section is a Kotlin Pair built with the infix `to`, whose first value is the
 * section label and whose second is a read-only list of TestDataUniversalLink entries. Nothing
 * here parses or validates the URLs, so each stays a raw string exactly as written, with its
 * trailing slash, query string or fragment.
 */
package com.bradara.ucl.ui.settings.item

/**
 * As a Kotlin object this is a single instance whose properties are built once, on first access to
 * the object, and then shared by every caller.
 */
object TestUniversalLinksDataProvider {
    /**
     * Section labels are not unique: this pair and hospitalityGuestLinks both use "Hospitality",
     * so a lookup keyed by label alone cannot tell them apart, and the property name is the
     * distinct handle. The first entry carries its access code as a path segment after the last
     * slash, not as a query parameter.
     */
    val hospitalityAccessLinks = "Hospitality" to listOf(
        TestDataUniversalLink("UCL: Hospitality with access code", "https://www.football.example/championsleague/app/hospitality/accessCode=CCMD2"),
        TestDataUniversalLink("UCL: Hospitality", "https://www.football.example/championsleague/app/hospitality/"),
    )

    /**
     * The first three entries share one article URL and differ only in the fragment after "#":
     * none, or one of two anchors whose spelling and letter case differ. The later entries carry
     * their target in query parameters such as companionScreen, companionMatchId and
     * companionSpectatorsTags, across several competition paths.
     */
    val eventCompanionLinks = "Event Companion" to listOf(
        TestDataUniversalLink(
            "EC article",
            "https://www.football.example/championsleague/event-guide/stadium/?articleid=027d-172b8f79ad38-70d5439cbfa0-1000/"
        ),
        TestDataUniversalLink(
            "EC article with anchor - Matchday schedule",
            "https://www.football.example/championsleague/event-guide/stadium/?articleid=027d-172b8f79ad38-70d5439cbfa0-1000/#matchday-schedule"
        ),
        TestDataUniversalLink(
            "EC article with anchor 2 - Matchday faqs",
            "https://www.football.example/championsleague/event-guide/stadium/?articleid=027d-172b8f79ad38-70d5439cbfa0-1000/#Matchday-FAQs"
        ),
        TestDataUniversalLink("UCL: open fanpass", "https://www.football.example/championsleague/app/?companionScreen=fan-pass"),
        TestDataUniversalLink("UCL: tab festival", "https://www.football.example/championsleague/app?companionScreen=festival"),
        TestDataUniversalLink(
            "UCL: from ticketing app. Updates tab. Match UCL final. Spectatorstg=companionSpectatorsTags",
            "https://www.football.example/championsleague/app/?companionScreen=updates&companionMatchId=2037765&companionSpectatorsTags=all-ticket-holders"
        ),
        TestDataUniversalLink(
            "SCUP: from ticketing app. Guides tab. Final match",
            "https://www.football.example/supercup/app/?companionScreen=guides&companionMatchId=2037792&companionSpectatorsTags=all-ticket-holders"
        ),
        TestDataUniversalLink(
            "UEL: from ticketing app. Updates tab. Match UEL final",
            "https://www.football.example/europaleague/app/?companionScreen=guides&companionMatchId=2037767&companionSpectatorsTags=all-ticket-holders"
        ),
        TestDataUniversalLink(
            "UECL: from ticketing app. Updates tab. Match UECL final",
            "https://www.football.example/europaconferenceleague/app/?companionScreen=guides&companionMatchId=2037766&companionSpectatorsTags=all-ticket-holders"
        ),
        TestDataUniversalLink(
            "UNLF: from ticketing app. Updates tab. Match UNLF final",
            "https://www.football.example/nationsleague/app/?companionScreen=updates&companionMatchId=2035584&companionSpectatorsTags=all-ticket-holders"
        ),
    )

    /**
     * Titles repeat here ("Tournament" three times, "Round" and "Week" twice each), so only the
     * link tells entries apart; the data class compares both fields, so equal titles with
     * different links are still unequal values. The first two links differ only by a trailing
     * slash, and the later pairs differ only by a "video" path segment.
     */
    val goalOfTheLinks = "Goal of the..." to listOf(
        TestDataUniversalLink(
            "Tournament /",
            "https://www.football.example/european-qualifiers/video/goal-of-the-tournament/"
        ),
        TestDataUniversalLink(
            "Tournament",
            "https://www.football.example/european-qualifiers/video/goal-of-the-tournament"
        ),
        TestDataUniversalLink(
            "Tournament",
            "https://www.football.example/championsleague/video/goal-of-the-tournament"
        ),
        TestDataUniversalLink(
            "Round",
            "https://www.football.example/championsleague/video/goal-of-the-round"
        ),
        TestDataUniversalLink(
            "Week",
            "https://www.football.example/championsleague/video/goal-of-the-week"
        ),
        TestDataUniversalLink(
            "Tournament",
            "https://www.football.example/championsleague/goal-of-the-tournament"
        ),
        TestDataUniversalLink(
            "Round",
            "https://www.football.example/championsleague/goal-of-the-round"
        ),
        TestDataUniversalLink(
            "Week",
            "https://www.football.example/championsleague/goal-of-the-week"
        )
    )

    /**
     * Both entries are titled "Week" and differ only by the "video" path segment, the same split
     * used in goalOfTheLinks.
     */
    val playerOfTheLinks = "Player of the..." to listOf(
        TestDataUniversalLink(
            "Week",
            "https://www.football.example/championsleague/video/player-of-the-week"
        ),
        TestDataUniversalLink(
            "Week",
            "https://www.football.example/championsleague/player-of-the-week"
        )
    )

    /**
     * Both entries point at one article identifier: the first adds a text slug and a trailing
     * slash, the second is bare.
     */
    val articleLinks = "Article" to listOf(
        TestDataUniversalLink(
            "Article detail",
            "https://www.football.example/championsleague/news/0271-144113ab93a1-1fb323151a65-1000--chelsea-vs-losc-champions-league-round-of-16-preview-where-to-w/"
        ),
        TestDataUniversalLink(
            "Article detail",
            "https://www.football.example/championsleague/news/0271-144113ab93a1-1fb323151a65-1000"
        )
    )

    /**
     * The list mixes URL shapes: a numeric id as a path segment, an id inside the "#" fragment
     * after "/md/", section pages with no id, and an id followed by a name slug and a "statistics"
     * segment. Two entries differ only by a hyphen in the competition path segment.
     */
    val matchLinks = "Match" to listOf(
        TestDataUniversalLink(
            "Match detail",
            "https://www.football.example/championsleague/match/2032662"
        ),
        TestDataUniversalLink(
            "Match detail (fixture-results)",
            "https://www.football.example/womenseuro/fixtures-results/#/md/34323"
        ),
        TestDataUniversalLink(
            "Match section",
            "https://www.football.example/womenseuro/fixtures-results"
        ),
        TestDataUniversalLink(
            "Euro2024 Match section",
            "https://www.football.example/euro2024/fixtures-results"
        ),
        TestDataUniversalLink(
            "Euro-2024 Match section",
            "https://www.football.example/euro-2024/fixtures-results"
        ),
        TestDataUniversalLink(
            "Match detail - stats tab",
            "https://www.football.example/womenseuro/match/2032235--germany-vs-france/statistics/"
        )
    )

    /**
     * Only the second of the two links ends with a slash.
     */
    val audioPodcastLinks = "Audio & Podcast" to listOf(
        TestDataUniversalLink(
            "Audio Player",
            "https://www.football.example/championsleague/audioplayer"
        ),
        TestDataUniversalLink(
            "Podcast",
            "https://www.football.example/championsleague/podcasts/"
        )
    )

    /**
     * Team detail ends in a numeric id, and the two list entries differ only in the "clubs" versus
     * "teams" path segment.
     */
    val teamLinks = "Team" to listOf(
        TestDataUniversalLink(
            "Team detail",
            "https://www.football.example/championsleague/clubs/50080"
        ),
        TestDataUniversalLink(
            "Clubs list",
            "https://www.football.example/championsleague/clubs"
        ),
        TestDataUniversalLink(
            "Teams list",
            "https://www.football.example/championsleague/teams"
        )
    )

    val playerLinks = "Player" to listOf(
        TestDataUniversalLink(
            "Player detail",
            "https://www.football.example/championsleague/clubs/players/250076574"
        )
    )

    /**
     * Shares the label "Hospitality" with hospitalityAccessLinks, and its one link has no
     * competition path segment.
     */
    val hospitalityGuestLinks = "Hospitality" to listOf(
        TestDataUniversalLink(
            "Guest",
            "https://www.football.example/guest"
        )
    )

    val statisticsLinks = "Statistics" to listOf(
        TestDataUniversalLink(
            "Statistics",
            "https://www.football.example/championsleague/statistics/"
        )
    )

    /**
     * The id has the same hyphen-separated shape as the ids in articleLinks.
     */
    val videoLinks = "Video" to listOf(
        TestDataUniversalLink(
            "Video detail",
            "https://www.football.example/championsleague/video/0272-1485ee065a44-bac37d7fadef-1000"
        )
    )

    val groupsLinks = "Groups" to listOf(
        TestDataUniversalLink(
            "Standings section",
            "https://www.football.example/championsleague/standings/"
        ),
        TestDataUniversalLink(
            "Groups section",
            "https://www.football.example/championsleague/groups/"
        )
    )

    /**
     * Unlike the others, this link is on a separate tickets subdomain and ends in a file name
     * rather than a directory path.
     */
    val ticketsLinks = "Tickets" to listOf(
        TestDataUniversalLink(
            "WEURO tickets",
            "https://womenseuro.tickets.football.example/lottery/closed_en.html"
        )
    )

    val historyLinks = "History" to listOf(
        TestDataUniversalLink(
            "History section",
            "https://www.football.example/championsleague/history/"
        )
    )

    /**
     * The second entry adds two numeric path segments to the draws path, and its title calls the
     * last one a roundId.
     */
    val drawLinks = "Draw" to listOf(
        TestDataUniversalLink(
            "Latest draw",
            "https://www.football.example/championsleague/draws/"
        ),
        TestDataUniversalLink(
            "Draw with roundId",
            "https://www.football.example/championsleague/draws/2022/2001308"
        )
    )

    /**
     * All four links use the gaming subdomain with a language segment before the game name, and
     * each ends with a slash.
     */
    val gamesLinks = "Games" to listOf(
        TestDataUniversalLink(
            "UCL Fantasy section",
            "https://gaming.football.example/en/uclfantasy/"
        ),
        TestDataUniversalLink(
            "UCL Predictor",
            "https://gaming.football.example/en/uclpredictor/"
        ),
        TestDataUniversalLink(
            "UEL Predictor",
            "https://gaming.football.example/en/uelpredictor/"
        ),
        TestDataUniversalLink(
            "UECL Predictor",
            "https://gaming.football.example/en/ueclpredictor/"
        )
    )

    /**
     * These entries span unrelated paths and a separate host with no trailing slash. The last two
     * repeat the hyphen versus no-hyphen split seen in matchLinks.
     */
    val genericLinks = "Generic" to listOf(
        TestDataUniversalLink(
            "Moments",
            "https://www.football.example/championsleague/video/assists/"
        ),
        TestDataUniversalLink(
            "Top Scorer",
            "https://www.football.example/championsleague/top-scorer/"
        ),
        TestDataUniversalLink(
            "HomeFeed",
            "https://www.football.example/championsleague/app/"
        ),
        TestDataUniversalLink(
            "Football tv",
            "https://www.football-tv.example"
        ),
        TestDataUniversalLink(
            "Home feed Euro-2024",
            "https://www.football.example/euro-2024/app/"
        ),
        TestDataUniversalLink(
            "Home Feed Euro2024",
            "https://www.football.example/euro2024/app/"
        )
    )

    /**
     * equals, hashCode and toString are generated from both fields. Nothing checks that title is
     * non-empty or that link is a valid URL.
     */
    data class TestDataUniversalLink(
        val title: String,
        val link: String
    )
}
