/*
 * Converts between JSON objects and Content values with Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per distinct property type from the supplied Moshi
 * instance. fromJson walks the object's keys, maps each key to an index through a fixed name
 * table, decodes the value with the matching delegate into a local, and builds Content once the
 * object closes. toJson writes every property back under the same names, in the same order,
 * through the same delegates. The position of each name in the table and the branch numbers in
 * fromJson must stay aligned.
 */
package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.InfoPrompt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes [Content] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    /**
     * Name table that selectName matches keys against. A key's position here is its branch number
     * in fromJson: "type" is 0, "gameId" is 35, "displayRankingPosition" is 54 and
     * "openInDeviceBrowser" is 88, which makes 89 names in all. Inserting or reordering a name
     * shifts every later index, and the when branches must change to match, or values land in the
     * wrong locals. Any key not listed here yields -1. These strings, not the Kotlin property
     * names, are the JSON contract; index 54, for example, feeds showRankingPosition.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "enabled", "gender", "sponsors", "allowedCompetitions", "allowedTheme", "shouldShowCompetitionBadge", "tabs", "webLink", "relevancyClientId", "relevancyFeedId", "infoPrompt", "videoPlaylistKind", "articleTag", "legalTextEnabled", "legalText", "competitionPhase", "additionalCompetitionPhases", "activePhase", "competitionGroup", "editorsPickTag", "popularMatchesTag", "classicGamesTag", "bestMemoriesTag", "audioShowLiveArticleTag", "liveTitle", "backgroundImageUrlFormat", "teamBadgeUrlFormat", "shareUrlFormat", "trophyArticleTag", "statsToDisplay", "hideAllTeamsFilter", "displayAllTeamsGrouping", "supportedLanguages", "fallbackLanguage", "gameId", "isFullVersion", "mapSettings", "hostCities", "faqsArticleTag", "isTargetedMessageEnabled", "headerArticleTag", "infoArticleTag", "goodToKnowArticleTag", "keyStepsArticleTag", "keyStepsActiveStepId", "shouldShowKeyStepsDisclaimer", "officialTicketsArticleTag", "ticketCategoriesLink", "yourTeamsArticleTag", "yourTeamsRelevantRoundIndex", "phasesAsCompetitions", "targetedMessageHost", "targetedMessageFinalist", "displayRankingPosition", "hideAllStandingsFilter", "colors", "playerImageUrlFormat", "shouldShowMatchCardLiveUpdatesIndicator", "allowedSeasons", "drawExceptionsMapping", "freeTravelConditionsArticleTag", "privacyPolicyTag", "termsAndConditionsTag", "srpSponsors", "srpRowCount", "teamIds", "suspendedMessage", "displayRoundsName", "videoAdPreroll", "eidosLiveblogStartingDate", "eidosDrawLiveblogStartingDate", "tagDefinitionsUrl", "openUrlsExternally", "enabledRoundModes", "competitionWinnerTitle_2", "isGOTTPrizeFeatureEnabled", "articleTagForGottPrize", "supportedLanguagesForGottPrize", "potIdsLeagueIdsMap", "resultGroupIdLeagueIdMap", "eventsSectionType", "hideGroupName", "articleSponsor", "allowedPhases", "level1", "level2", "level3", "openInDeviceBrowser")

    /**
     * Every delegate is resolved in a property initializer. A type that the given Moshi instance
     * cannot handle therefore fails when this adapter is constructed, not on the first read. The
     * third argument is a label Moshi uses when it reports a failed lookup. Each distinct type
     * gets one adapter, and that adapter is shared by every property of that type.
     */
    private val adapterCoreContentTypeNullable: JsonAdapter<CoreContent.Type?> =
        moshi.adapter(CoreContent.Type::class.java, emptySet(), "type")

    /**
     * Boolean::class.javaObjectType requests the boxed java.lang.Boolean. Moshi's adapter for the
     * boxed type returns null for a JSON null, while the adapter for the primitive type rejects
     * null. Every Boolean property, read and written, goes through this one instance.
     */
    private val adapterBooleanNullable: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    /**
     * Declared as a non-null List<Gender>, but the list adapter Moshi builds still returns null
     * when it meets a JSON null. For that reason fromJson checks for null itself and throws,
     * rather than relying on this adapter.
     */
    private val adapterListGender: JsonAdapter<List<Gender>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Gender::class.java), emptySet(), "gender")

    /**
     * Shared by every nullable List<String> property. The non-null teamIds uses adapterListString,
     * which is requested with the same runtime Type; only the declared Kotlin nullability differs
     * between the two.
     */
    private val adapterListStringNullable: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sponsors")

    /**
     * Used for every String? property in this class, which makes it the most widely shared
     * delegate. A JSON null decodes to null.
     */
    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "allowedTheme")

    /**
     * Decodes the tabs array element by element with whatever adapter Moshi supplies for
     * RemoteSettingsTab.
     */
    private val adapterListRemoteSettingsTabNullable: JsonAdapter<List<RemoteSettingsTab>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteSettingsTab::class.java), emptySet(), "tabs")

    /**
     * Moshi's map adapter reads each member name of the JSON object as a key and hands it to the
     * Language adapter. An object such as {"en": "..."} therefore has its key decoded by the
     * Language adapter, and can fail if that adapter rejects the name.
     */
    private val adapterMapLanguageStringNullable: JsonAdapter<Map<Language, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(), "webLink")

    /**
     * Decodes infoPrompt with the adapter Moshi supplies for InfoPrompt.
     */
    private val adapterInfoPromptNullable: JsonAdapter<InfoPrompt?> =
        moshi.adapter(InfoPrompt::class.java, emptySet(), "infoPrompt")

    /**
     * Nested map type. The outer map is nullable, and so is each inner map. A JSON null stored
     * under an outer key comes back from the inner map adapter as null, which matches the declared
     * Map<String, Map<String, String>?> value type.
     */
    private val adapterMapStringMapStringStringNullableNullable: JsonAdapter<Map<String, Map<String, String>?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "teamBadgeUrlFormat")

    /**
     * Decodes statsToDisplay with the adapter Moshi supplies for RSStatsHubConfig; a JSON null
     * yields null.
     */
    private val adapterRSStatsHubConfigNullable: JsonAdapter<RSStatsHubConfig?> =
        moshi.adapter(RSStatsHubConfig::class.java, emptySet(), "statsToDisplay")

    /**
     * Decodes mapSettings with the adapter Moshi supplies for MapSettings; a JSON null yields
     * null.
     */
    private val adapterMapSettingsNullable: JsonAdapter<MapSettings?> =
        moshi.adapter(MapSettings::class.java, emptySet(), "mapSettings")

    /**
     * Decodes hostCities as an array of EventCompanionCityDefinition values, one element at a
     * time.
     */
    private val adapterListEventCompanionCityDefinitionNullable: JsonAdapter<List<EventCompanionCityDefinition>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventCompanionCityDefinition::class.java), emptySet(), "hostCities")

    /**
     * Decodes drawExceptionsMapping as an array of DrawExceptions values, one element at a time.
     */
    private val adapterListDrawExceptionsNullable: JsonAdapter<List<DrawExceptions>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawExceptions::class.java), emptySet(), "drawExceptionsMapping")

    /**
     * Boxed Integer, for the same reason as the Boolean adapter, so that a JSON null reads as
     * null. Both yourTeamsRelevantRoundIndex and srpRowCount use it. A number that is not a whole
     * int, such as 2.5, fails the read.
     */
    private val adapterIntNullable: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "yourTeamsRelevantRoundIndex")

    /**
     * Shared by targetedMessageHost and targetedMessageFinalist, so both decode with the same
     * EventCompanionTargetedMessage adapter.
     */
    private val adapterEventCompanionTargetedMessageNullable: JsonAdapter<EventCompanionTargetedMessage?> =
        moshi.adapter(EventCompanionTargetedMessage::class.java, emptySet(), "targetedMessageHost")

    /**
     * Decodes colors as an array of TeamColor values, one element at a time.
     */
    private val adapterListTeamColorNullable: JsonAdapter<List<TeamColor>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TeamColor::class.java), emptySet(), "colors")

    /**
     * Non-null counterpart used only for teamIds; fromJson turns a null result into an error.
     */
    private val adapterListString: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "teamIds")

    /**
     * Non-null map used only for suspendedMessage; fromJson turns a null result into an error.
     */
    private val adapterMapStringString: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "suspendedMessage")

    /**
     * Requested with the same runtime Type as adapterMapStringString but declared nullable. It
     * serves potIdsLeagueIdsMap and resultGroupIdLeagueIdMap, where a JSON null is kept as null.
     */
    private val adapterMapStringStringNullable: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "potIdsLeagueIdsMap")

    /**
     * Decodes videoAdPreroll with the adapter Moshi supplies for VideoAdPreroll; a JSON null
     * yields null.
     */
    private val adapterVideoAdPrerollNullable: JsonAdapter<VideoAdPreroll?> =
        moshi.adapter(VideoAdPreroll::class.java, emptySet(), "videoAdPreroll")

    /**
     * The textual form of the two liveblog dates is whatever the Date adapter registered on the
     * supplied Moshi instance reads and writes. That same adapter handles both directions, so a
     * written date reads back in the same format.
     */
    private val adapterDateNullable: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "eidosLiveblogStartingDate")

    /**
     * Decodes enabledRoundModes element by element with the adapter Moshi supplies for
     * Content.DrawRoundMode.
     */
    private val adapterListDrawRoundModeNullable: JsonAdapter<List<Content.DrawRoundMode>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Content.DrawRoundMode::class.java), emptySet(), "enabledRoundModes")

    /**
     * Decodes a map whose values are arrays: each member of articleSponsor must hold a JSON array
     * of strings.
     */
    private val adapterMapStringListStringNullable: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "articleSponsor")

    /**
     * A single instance serves level1, level2 and level3.
     */
    private val adapterTopTipLevelNullable: JsonAdapter<Content.TopTipLevel?> =
        moshi.adapter(Content.TopTipLevel::class.java, emptySet(), "level1")

    /**
     * Label returned when the adapter is printed, for example in logs or in Moshi's error
     * messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Content)"

    /**
     * Reads one JSON object. Each known key stores its decoded value in a local and, for most
     * keys, sets a matching flag; once the object closes, the locals are passed to the Content
     * constructor. Keys may arrive in any order. A repeated key overwrites the earlier value, so
     * {"enabled":true,"enabled":false} yields enabled = false. Absent keys leave their locals at
     * the initial null. Exceptions from the delegates or from the required-value checks propagate
     * out and leave the reader partway through the object.
     */
    override fun fromJson(reader: JsonReader): Content {
        // Each property pairs a nullable local with a Set flag. The flag records that the key
        // appeared, even when its value was a JSON null, and so can tell an absent key from an
        // explicit null.
        var type: CoreContent.Type? = null
        var typeSet = false
        var enabled: Boolean? = null
        var enabledSet = false
        // Gender may be left out but not nulled: {"gender": null} throws in branch 2, while a
        // missing key becomes emptyList() in the constructor call.
        var gender: List<Gender>? = null
        var genderSet = false
        var sponsors: List<String>? = null
        var sponsorsSet = false
        var allowedCompetitions: List<String>? = null
        var allowedCompetitionsSet = false
        var allowedTheme: String? = null
        var allowedThemeSet = false
        // The only property whose absence differs from an explicit null. A missing key gives
        // false, {"shouldShowCompetitionBadge": null} gives null, and true gives true.
        var shouldShowCompetitionBadge: Boolean? = null
        var shouldShowCompetitionBadgeSet = false
        var tabs: List<RemoteSettingsTab>? = null
        var tabsSet = false
        var webLink: Map<Language, String>? = null
        var webLinkSet = false
        var relevancyClientId: String? = null
        var relevancyClientIdSet = false
        var relevancyFeedId: String? = null
        var relevancyFeedIdSet = false
        var infoPrompt: InfoPrompt? = null
        var infoPromptSet = false
        var videoPlaylistKind: String? = null
        var videoPlaylistKindSet = false
        var articleTag: String? = null
        var articleTagSet = false
        var legalTextEnabled: Boolean? = null
        var legalTextEnabledSet = false
        var legalText: String? = null
        var legalTextSet = false
        var competitionPhase: String? = null
        var competitionPhaseSet = false
        var additionalCompetitionPhases: List<String>? = null
        var additionalCompetitionPhasesSet = false
        var activePhase: String? = null
        var activePhaseSet = false
        var competitionGroup: String? = null
        var competitionGroupSet = false
        var editorsPickTag: String? = null
        var editorsPickTagSet = false
        var popularMatchesTag: String? = null
        var popularMatchesTagSet = false
        var classicGamesTag: String? = null
        var classicGamesTagSet = false
        var bestMemoriesTag: String? = null
        var bestMemoriesTagSet = false
        var audioShowLiveArticleTag: String? = null
        var audioShowLiveArticleTagSet = false
        var liveTitle: String? = null
        var liveTitleSet = false
        var backgroundImageUrlFormat: String? = null
        var backgroundImageUrlFormatSet = false
        var teamBadgeUrlFormat: Map<String, Map<String, String>?>? = null
        var teamBadgeUrlFormatSet = false
        var shareUrlFormat: String? = null
        var shareUrlFormatSet = false
        var trophyArticleTag: String? = null
        var trophyArticleTagSet = false
        var statsToDisplay: RSStatsHubConfig? = null
        var statsToDisplaySet = false
        var hideAllTeamsFilter: Boolean? = null
        var hideAllTeamsFilterSet = false
        var displayAllTeamsGrouping: Boolean? = null
        var displayAllTeamsGroupingSet = false
        var supportedLanguages: List<String>? = null
        var supportedLanguagesSet = false
        var fallbackLanguage: String? = null
        var fallbackLanguageSet = false
        var gameId: String? = null
        var gameIdSet = false
        var isFullVersion: Boolean? = null
        var isFullVersionSet = false
        var mapSettings: MapSettings? = null
        var mapSettingsSet = false
        var hostCities: List<EventCompanionCityDefinition>? = null
        var hostCitiesSet = false
        var faqsArticleTag: String? = null
        var faqsArticleTagSet = false
        var isTargetedMessageEnabled: Boolean? = null
        var isTargetedMessageEnabledSet = false
        var headerArticleTag: String? = null
        var headerArticleTagSet = false
        var infoArticleTag: String? = null
        var infoArticleTagSet = false
        var goodToKnowArticleTag: String? = null
        var goodToKnowArticleTagSet = false
        var keyStepsArticleTag: String? = null
        var keyStepsArticleTagSet = false
        var keyStepsActiveStepId: String? = null
        var keyStepsActiveStepIdSet = false
        var shouldShowKeyStepsDisclaimer: Boolean? = null
        var shouldShowKeyStepsDisclaimerSet = false
        var officialTicketsArticleTag: String? = null
        var officialTicketsArticleTagSet = false
        var ticketCategoriesLink: String? = null
        var ticketCategoriesLinkSet = false
        var yourTeamsArticleTag: String? = null
        var yourTeamsArticleTagSet = false
        var yourTeamsRelevantRoundIndex: Int? = null
        var yourTeamsRelevantRoundIndexSet = false
        var phasesAsCompetitions: List<String>? = null
        var phasesAsCompetitionsSet = false
        var targetedMessageHost: EventCompanionTargetedMessage? = null
        var targetedMessageHostSet = false
        var targetedMessageFinalist: EventCompanionTargetedMessage? = null
        var targetedMessageFinalistSet = false
        // Named differently from its JSON key. It is filled from "displayRankingPosition" at index
        // 54, and toJson writes it back under that same key.
        var showRankingPosition: Boolean? = null
        var showRankingPositionSet = false
        var hideAllStandingsFilter: Boolean? = null
        var hideAllStandingsFilterSet = false
        var colors: List<TeamColor>? = null
        var colorsSet = false
        var playerImageUrlFormat: String? = null
        var playerImageUrlFormatSet = false
        var shouldShowMatchCardLiveUpdatesIndicator: Boolean? = null
        var shouldShowMatchCardLiveUpdatesIndicatorSet = false
        var allowedSeasons: List<String>? = null
        var allowedSeasonsSet = false
        var drawExceptionsMapping: List<DrawExceptions>? = null
        var drawExceptionsMappingSet = false
        var freeTravelConditionsArticleTag: String? = null
        var freeTravelConditionsArticleTagSet = false
        var privacyPolicyTag: String? = null
        var privacyPolicyTagSet = false
        var termsAndConditionsTag: String? = null
        var termsAndConditionsTagSet = false
        var srpSponsors: List<String>? = null
        var srpSponsorsSet = false
        var srpRowCount: Int? = null
        var srpRowCountSet = false
        // These two locals have no Set flag. A JSON null throws while reading them, so a null here
        // can only mean the key never appeared, and the constructor call then substitutes an empty
        // collection.
        var teamIds: List<String>? = null
        var suspendedMessage: Map<String, String>? = null
        var displayRoundsName: Boolean? = null
        var displayRoundsNameSet = false
        var videoAdPreroll: VideoAdPreroll? = null
        var videoAdPrerollSet = false
        var eidosLiveblogStartingDate: Date? = null
        var eidosLiveblogStartingDateSet = false
        var eidosDrawLiveblogStartingDate: Date? = null
        var eidosDrawLiveblogStartingDateSet = false
        var tagDefinitionsUrl: String? = null
        var tagDefinitionsUrlSet = false
        var openUrlsExternally: Boolean? = null
        var openUrlsExternallySet = false
        var enabledRoundModes: List<Content.DrawRoundMode>? = null
        var enabledRoundModesSet = false
        var competitionWinnerTitle_2: String? = null
        var competitionWinnerTitle_2Set = false
        var isGOTTPrizeFeatureEnabled: Boolean? = null
        var isGOTTPrizeFeatureEnabledSet = false
        var articleTagForGottPrize: String? = null
        var articleTagForGottPrizeSet = false
        var supportedLanguagesForGottPrize: List<String>? = null
        var supportedLanguagesForGottPrizeSet = false
        var potIdsLeagueIdsMap: Map<String, String>? = null
        var potIdsLeagueIdsMapSet = false
        var resultGroupIdLeagueIdMap: Map<String, String>? = null
        var resultGroupIdLeagueIdMapSet = false
        var eventsSectionType: String? = null
        var eventsSectionTypeSet = false
        var hideGroupName: Boolean? = null
        var hideGroupNameSet = false
        var articleSponsor: Map<String, List<String>>? = null
        var articleSponsorSet = false
        var allowedPhases: List<String>? = null
        var allowedPhasesSet = false
        var level1: Content.TopTipLevel? = null
        var level1Set = false
        var level2: Content.TopTipLevel? = null
        var level2Set = false
        var level3: Content.TopTipLevel? = null
        var level3Set = false
        var openInDeviceBrowser: String? = null
        var openInDeviceBrowserSet = false
        // Expects the next token to open an object, so a bare JSON null or an array fails here.
        // Callers that need to read a null Content wrap this adapter with nullSafe().
        reader.beginObject()
        // Loops over members until the object's closing brace is the next token.
        while (reader.hasNext()) {
            // Returns the key's index in options. On a match the name is consumed and the value is
            // left for the branch to read. On -1 the name has not been consumed, which is why that
            // branch skips the name before skipping the value.
            when (reader.selectName(options)) {
                // Nullable properties take whatever the delegate returns, a JSON null included,
                // and then mark the key as seen.
                0 -> {
                    type = adapterCoreContentTypeNullable.fromJson(reader)
                    typeSet = true
                }
                1 -> {
                    enabled = adapterBooleanNullable.fromJson(reader)
                    enabledSet = true
                }
                2 -> {
                    // Util.unexpectedNull builds a JsonDataException that names both the property
                    // and its JSON key and carries the reader's path. For example, {"gender":
                    // null} fails with a path of $.gender.
                    gender = adapterListGender.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                    genderSet = true
                }
                3 -> {
                    sponsors = adapterListStringNullable.fromJson(reader)
                    sponsorsSet = true
                }
                4 -> {
                    allowedCompetitions = adapterListStringNullable.fromJson(reader)
                    allowedCompetitionsSet = true
                }
                5 -> {
                    allowedTheme = adapterStringNullable.fromJson(reader)
                    allowedThemeSet = true
                }
                6 -> {
                    shouldShowCompetitionBadge = adapterBooleanNullable.fromJson(reader)
                    shouldShowCompetitionBadgeSet = true
                }
                7 -> {
                    tabs = adapterListRemoteSettingsTabNullable.fromJson(reader)
                    tabsSet = true
                }
                8 -> {
                    // The Language adapter decodes the keys of this map, so an unrecognised
                    // language code fails here if that adapter rejects it.
                    webLink = adapterMapLanguageStringNullable.fromJson(reader)
                    webLinkSet = true
                }
                9 -> {
                    relevancyClientId = adapterStringNullable.fromJson(reader)
                    relevancyClientIdSet = true
                }
                10 -> {
                    relevancyFeedId = adapterStringNullable.fromJson(reader)
                    relevancyFeedIdSet = true
                }
                11 -> {
                    infoPrompt = adapterInfoPromptNullable.fromJson(reader)
                    infoPromptSet = true
                }
                12 -> {
                    videoPlaylistKind = adapterStringNullable.fromJson(reader)
                    videoPlaylistKindSet = true
                }
                13 -> {
                    articleTag = adapterStringNullable.fromJson(reader)
                    articleTagSet = true
                }
                14 -> {
                    legalTextEnabled = adapterBooleanNullable.fromJson(reader)
                    legalTextEnabledSet = true
                }
                15 -> {
                    legalText = adapterStringNullable.fromJson(reader)
                    legalTextSet = true
                }
                16 -> {
                    competitionPhase = adapterStringNullable.fromJson(reader)
                    competitionPhaseSet = true
                }
                17 -> {
                    additionalCompetitionPhases = adapterListStringNullable.fromJson(reader)
                    additionalCompetitionPhasesSet = true
                }
                18 -> {
                    activePhase = adapterStringNullable.fromJson(reader)
                    activePhaseSet = true
                }
                19 -> {
                    competitionGroup = adapterStringNullable.fromJson(reader)
                    competitionGroupSet = true
                }
                20 -> {
                    editorsPickTag = adapterStringNullable.fromJson(reader)
                    editorsPickTagSet = true
                }
                21 -> {
                    popularMatchesTag = adapterStringNullable.fromJson(reader)
                    popularMatchesTagSet = true
                }
                22 -> {
                    classicGamesTag = adapterStringNullable.fromJson(reader)
                    classicGamesTagSet = true
                }
                23 -> {
                    bestMemoriesTag = adapterStringNullable.fromJson(reader)
                    bestMemoriesTagSet = true
                }
                24 -> {
                    audioShowLiveArticleTag = adapterStringNullable.fromJson(reader)
                    audioShowLiveArticleTagSet = true
                }
                25 -> {
                    liveTitle = adapterStringNullable.fromJson(reader)
                    liveTitleSet = true
                }
                26 -> {
                    backgroundImageUrlFormat = adapterStringNullable.fromJson(reader)
                    backgroundImageUrlFormatSet = true
                }
                27 -> {
                    // The nested-map delegate reads the whole value recursively, inner objects
                    // included, before control returns to the loop.
                    teamBadgeUrlFormat = adapterMapStringMapStringStringNullableNullable.fromJson(reader)
                    teamBadgeUrlFormatSet = true
                }
                28 -> {
                    shareUrlFormat = adapterStringNullable.fromJson(reader)
                    shareUrlFormatSet = true
                }
                29 -> {
                    trophyArticleTag = adapterStringNullable.fromJson(reader)
                    trophyArticleTagSet = true
                }
                30 -> {
                    statsToDisplay = adapterRSStatsHubConfigNullable.fromJson(reader)
                    statsToDisplaySet = true
                }
                31 -> {
                    hideAllTeamsFilter = adapterBooleanNullable.fromJson(reader)
                    hideAllTeamsFilterSet = true
                }
                32 -> {
                    displayAllTeamsGrouping = adapterBooleanNullable.fromJson(reader)
                    displayAllTeamsGroupingSet = true
                }
                33 -> {
                    supportedLanguages = adapterListStringNullable.fromJson(reader)
                    supportedLanguagesSet = true
                }
                34 -> {
                    fallbackLanguage = adapterStringNullable.fromJson(reader)
                    fallbackLanguageSet = true
                }
                35 -> {
                    gameId = adapterStringNullable.fromJson(reader)
                    gameIdSet = true
                }
                36 -> {
                    isFullVersion = adapterBooleanNullable.fromJson(reader)
                    isFullVersionSet = true
                }
                37 -> {
                    mapSettings = adapterMapSettingsNullable.fromJson(reader)
                    mapSettingsSet = true
                }
                38 -> {
                    hostCities = adapterListEventCompanionCityDefinitionNullable.fromJson(reader)
                    hostCitiesSet = true
                }
                39 -> {
                    faqsArticleTag = adapterStringNullable.fromJson(reader)
                    faqsArticleTagSet = true
                }
                40 -> {
                    isTargetedMessageEnabled = adapterBooleanNullable.fromJson(reader)
                    isTargetedMessageEnabledSet = true
                }
                41 -> {
                    headerArticleTag = adapterStringNullable.fromJson(reader)
                    headerArticleTagSet = true
                }
                42 -> {
                    infoArticleTag = adapterStringNullable.fromJson(reader)
                    infoArticleTagSet = true
                }
                43 -> {
                    goodToKnowArticleTag = adapterStringNullable.fromJson(reader)
                    goodToKnowArticleTagSet = true
                }
                44 -> {
                    keyStepsArticleTag = adapterStringNullable.fromJson(reader)
                    keyStepsArticleTagSet = true
                }
                45 -> {
                    keyStepsActiveStepId = adapterStringNullable.fromJson(reader)
                    keyStepsActiveStepIdSet = true
                }
                46 -> {
                    shouldShowKeyStepsDisclaimer = adapterBooleanNullable.fromJson(reader)
                    shouldShowKeyStepsDisclaimerSet = true
                }
                47 -> {
                    officialTicketsArticleTag = adapterStringNullable.fromJson(reader)
                    officialTicketsArticleTagSet = true
                }
                48 -> {
                    ticketCategoriesLink = adapterStringNullable.fromJson(reader)
                    ticketCategoriesLinkSet = true
                }
                49 -> {
                    yourTeamsArticleTag = adapterStringNullable.fromJson(reader)
                    yourTeamsArticleTagSet = true
                }
                50 -> {
                    // An int value, with JSON null allowed; a fractional number fails inside the
                    // delegate.
                    yourTeamsRelevantRoundIndex = adapterIntNullable.fromJson(reader)
                    yourTeamsRelevantRoundIndexSet = true
                }
                51 -> {
                    phasesAsCompetitions = adapterListStringNullable.fromJson(reader)
                    phasesAsCompetitionsSet = true
                }
                52 -> {
                    targetedMessageHost = adapterEventCompanionTargetedMessageNullable.fromJson(reader)
                    targetedMessageHostSet = true
                }
                53 -> {
                    targetedMessageFinalist = adapterEventCompanionTargetedMessageNullable.fromJson(reader)
                    targetedMessageFinalistSet = true
                }
                54 -> {
                    // JSON key "displayRankingPosition" at index 54, stored in
                    // showRankingPosition.
                    showRankingPosition = adapterBooleanNullable.fromJson(reader)
                    showRankingPositionSet = true
                }
                55 -> {
                    hideAllStandingsFilter = adapterBooleanNullable.fromJson(reader)
                    hideAllStandingsFilterSet = true
                }
                56 -> {
                    colors = adapterListTeamColorNullable.fromJson(reader)
                    colorsSet = true
                }
                57 -> {
                    playerImageUrlFormat = adapterStringNullable.fromJson(reader)
                    playerImageUrlFormatSet = true
                }
                58 -> {
                    shouldShowMatchCardLiveUpdatesIndicator = adapterBooleanNullable.fromJson(reader)
                    shouldShowMatchCardLiveUpdatesIndicatorSet = true
                }
                59 -> {
                    allowedSeasons = adapterListStringNullable.fromJson(reader)
                    allowedSeasonsSet = true
                }
                60 -> {
                    drawExceptionsMapping = adapterListDrawExceptionsNullable.fromJson(reader)
                    drawExceptionsMappingSet = true
                }
                61 -> {
                    freeTravelConditionsArticleTag = adapterStringNullable.fromJson(reader)
                    freeTravelConditionsArticleTagSet = true
                }
                62 -> {
                    privacyPolicyTag = adapterStringNullable.fromJson(reader)
                    privacyPolicyTagSet = true
                }
                63 -> {
                    termsAndConditionsTag = adapterStringNullable.fromJson(reader)
                    termsAndConditionsTagSet = true
                }
                64 -> {
                    srpSponsors = adapterListStringNullable.fromJson(reader)
                    srpSponsorsSet = true
                }
                65 -> {
                    srpRowCount = adapterIntNullable.fromJson(reader)
                    srpRowCountSet = true
                }
                66 -> {
                    // Required when present: a JSON null throws with the path $.teamIds. No flag
                    // is set, because a non-null local already shows that the key was seen.
                    teamIds = adapterListString.fromJson(reader) ?: throw Util.unexpectedNull("teamIds", "teamIds", reader)
                }
                67 -> {
                    // Same rule as teamIds, applied to a map: a JSON null throws, an absent key
                    // later becomes emptyMap(), and {} stays an empty map.
                    suspendedMessage = adapterMapStringString.fromJson(reader) ?: throw Util.unexpectedNull("suspendedMessage", "suspendedMessage", reader)
                }
                68 -> {
                    displayRoundsName = adapterBooleanNullable.fromJson(reader)
                    displayRoundsNameSet = true
                }
                69 -> {
                    videoAdPreroll = adapterVideoAdPrerollNullable.fromJson(reader)
                    videoAdPrerollSet = true
                }
                70 -> {
                    // Parsed by the Date adapter registered on the Moshi instance. A value that
                    // adapter cannot parse fails the whole read, not just this property.
                    eidosLiveblogStartingDate = adapterDateNullable.fromJson(reader)
                    eidosLiveblogStartingDateSet = true
                }
                71 -> {
                    eidosDrawLiveblogStartingDate = adapterDateNullable.fromJson(reader)
                    eidosDrawLiveblogStartingDateSet = true
                }
                72 -> {
                    tagDefinitionsUrl = adapterStringNullable.fromJson(reader)
                    tagDefinitionsUrlSet = true
                }
                73 -> {
                    openUrlsExternally = adapterBooleanNullable.fromJson(reader)
                    openUrlsExternallySet = true
                }
                74 -> {
                    enabledRoundModes = adapterListDrawRoundModeNullable.fromJson(reader)
                    // Each element goes through the DrawRoundMode delegate, and the list keeps the
                    // elements in the order they appear in the array.
                    enabledRoundModesSet = true
                }
                75 -> {
                    competitionWinnerTitle_2 = adapterStringNullable.fromJson(reader)
                    competitionWinnerTitle_2Set = true
                }
                76 -> {
                    isGOTTPrizeFeatureEnabled = adapterBooleanNullable.fromJson(reader)
                    isGOTTPrizeFeatureEnabledSet = true
                }
                77 -> {
                    articleTagForGottPrize = adapterStringNullable.fromJson(reader)
                    articleTagForGottPrizeSet = true
                }
                78 -> {
                    supportedLanguagesForGottPrize = adapterListStringNullable.fromJson(reader)
                    supportedLanguagesForGottPrizeSet = true
                }
                79 -> {
                    potIdsLeagueIdsMap = adapterMapStringStringNullable.fromJson(reader)
                    potIdsLeagueIdsMapSet = true
                }
                80 -> {
                    resultGroupIdLeagueIdMap = adapterMapStringStringNullable.fromJson(reader)
                    resultGroupIdLeagueIdMapSet = true
                }
                81 -> {
                    eventsSectionType = adapterStringNullable.fromJson(reader)
                    eventsSectionTypeSet = true
                }
                82 -> {
                    hideGroupName = adapterBooleanNullable.fromJson(reader)
                    hideGroupNameSet = true
                }
                83 -> {
                    articleSponsor = adapterMapStringListStringNullable.fromJson(reader)
                    articleSponsorSet = true
                }
                84 -> {
                    allowedPhases = adapterListStringNullable.fromJson(reader)
                    allowedPhasesSet = true
                }
                85 -> {
                    // Branches 85 to 87 share adapterTopTipLevelNullable, and each writes only its
                    // own local.
                    level1 = adapterTopTipLevelNullable.fromJson(reader)
                    level1Set = true
                }
                86 -> {
                    level2 = adapterTopTipLevelNullable.fromJson(reader)
                    level2Set = true
                }
                87 -> {
                    level3 = adapterTopTipLevelNullable.fromJson(reader)
                    level3Set = true
                }
                88 -> {
                    // Last index in the table. A new key appended to options becomes 89 and needs
                    // its own branch here.
                    openInDeviceBrowser = adapterStringNullable.fromJson(reader)
                    openInDeviceBrowserSet = true
                }
                -1 -> {
                    // Drops an unknown member. skipValue discards the entire value, nested objects
                    // and arrays included, so the loop resumes at the next key. If the reader was
                    // configured with failOnUnknown, skipping throws a JsonDataException instead,
                    // and the read fails on any key not in options.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader positioned after this object for the
        // caller, for example inside an enclosing array.
        reader.endObject()
        // For most properties the flag check returns the local either way, because an absent key
        // leaves it null. The visible defaults are these: gender, teamIds and suspendedMessage
        // fall back to empty collections, and shouldShowCompetitionBadge falls back to false. The
        // result is that {} builds a Content with those four values and every other property null.
        return Content(
            type = if (typeSet) type else null,
            enabled = if (enabledSet) enabled else null,
            gender = gender ?: emptyList(),
            sponsors = if (sponsorsSet) sponsors else null,
            allowedCompetitions = if (allowedCompetitionsSet) allowedCompetitions else null,
            allowedTheme = if (allowedThemeSet) allowedTheme else null,
            shouldShowCompetitionBadge = if (shouldShowCompetitionBadgeSet) shouldShowCompetitionBadge else false,
            tabs = if (tabsSet) tabs else null,
            webLink = if (webLinkSet) webLink else null,
            relevancyClientId = if (relevancyClientIdSet) relevancyClientId else null,
            relevancyFeedId = if (relevancyFeedIdSet) relevancyFeedId else null,
            infoPrompt = if (infoPromptSet) infoPrompt else null,
            videoPlaylistKind = if (videoPlaylistKindSet) videoPlaylistKind else null,
            articleTag = if (articleTagSet) articleTag else null,
            legalTextEnabled = if (legalTextEnabledSet) legalTextEnabled else null,
            legalText = if (legalTextSet) legalText else null,
            competitionPhase = if (competitionPhaseSet) competitionPhase else null,
            additionalCompetitionPhases = if (additionalCompetitionPhasesSet) additionalCompetitionPhases else null,
            activePhase = if (activePhaseSet) activePhase else null,
            competitionGroup = if (competitionGroupSet) competitionGroup else null,
            editorsPickTag = if (editorsPickTagSet) editorsPickTag else null,
            popularMatchesTag = if (popularMatchesTagSet) popularMatchesTag else null,
            classicGamesTag = if (classicGamesTagSet) classicGamesTag else null,
            bestMemoriesTag = if (bestMemoriesTagSet) bestMemoriesTag else null,
            audioShowLiveArticleTag = if (audioShowLiveArticleTagSet) audioShowLiveArticleTag else null,
            liveTitle = if (liveTitleSet) liveTitle else null,
            backgroundImageUrlFormat = if (backgroundImageUrlFormatSet) backgroundImageUrlFormat else null,
            teamBadgeUrlFormat = if (teamBadgeUrlFormatSet) teamBadgeUrlFormat else null,
            shareUrlFormat = if (shareUrlFormatSet) shareUrlFormat else null,
            trophyArticleTag = if (trophyArticleTagSet) trophyArticleTag else null,
            statsToDisplay = if (statsToDisplaySet) statsToDisplay else null,
            hideAllTeamsFilter = if (hideAllTeamsFilterSet) hideAllTeamsFilter else null,
            displayAllTeamsGrouping = if (displayAllTeamsGroupingSet) displayAllTeamsGrouping else null,
            supportedLanguages = if (supportedLanguagesSet) supportedLanguages else null,
            fallbackLanguage = if (fallbackLanguageSet) fallbackLanguage else null,
            gameId = if (gameIdSet) gameId else null,
            isFullVersion = if (isFullVersionSet) isFullVersion else null,
            mapSettings = if (mapSettingsSet) mapSettings else null,
            hostCities = if (hostCitiesSet) hostCities else null,
            faqsArticleTag = if (faqsArticleTagSet) faqsArticleTag else null,
            isTargetedMessageEnabled = if (isTargetedMessageEnabledSet) isTargetedMessageEnabled else null,
            headerArticleTag = if (headerArticleTagSet) headerArticleTag else null,
            infoArticleTag = if (infoArticleTagSet) infoArticleTag else null,
            goodToKnowArticleTag = if (goodToKnowArticleTagSet) goodToKnowArticleTag else null,
            keyStepsArticleTag = if (keyStepsArticleTagSet) keyStepsArticleTag else null,
            keyStepsActiveStepId = if (keyStepsActiveStepIdSet) keyStepsActiveStepId else null,
            shouldShowKeyStepsDisclaimer = if (shouldShowKeyStepsDisclaimerSet) shouldShowKeyStepsDisclaimer else null,
            officialTicketsArticleTag = if (officialTicketsArticleTagSet) officialTicketsArticleTag else null,
            ticketCategoriesLink = if (ticketCategoriesLinkSet) ticketCategoriesLink else null,
            yourTeamsArticleTag = if (yourTeamsArticleTagSet) yourTeamsArticleTag else null,
            yourTeamsRelevantRoundIndex = if (yourTeamsRelevantRoundIndexSet) yourTeamsRelevantRoundIndex else null,
            phasesAsCompetitions = if (phasesAsCompetitionsSet) phasesAsCompetitions else null,
            targetedMessageHost = if (targetedMessageHostSet) targetedMessageHost else null,
            targetedMessageFinalist = if (targetedMessageFinalistSet) targetedMessageFinalist else null,
            showRankingPosition = if (showRankingPositionSet) showRankingPosition else null,
            hideAllStandingsFilter = if (hideAllStandingsFilterSet) hideAllStandingsFilter else null,
            colors = if (colorsSet) colors else null,
            playerImageUrlFormat = if (playerImageUrlFormatSet) playerImageUrlFormat else null,
            shouldShowMatchCardLiveUpdatesIndicator = if (shouldShowMatchCardLiveUpdatesIndicatorSet) shouldShowMatchCardLiveUpdatesIndicator else null,
            allowedSeasons = if (allowedSeasonsSet) allowedSeasons else null,
            drawExceptionsMapping = if (drawExceptionsMappingSet) drawExceptionsMapping else null,
            freeTravelConditionsArticleTag = if (freeTravelConditionsArticleTagSet) freeTravelConditionsArticleTag else null,
            privacyPolicyTag = if (privacyPolicyTagSet) privacyPolicyTag else null,
            termsAndConditionsTag = if (termsAndConditionsTagSet) termsAndConditionsTag else null,
            srpSponsors = if (srpSponsorsSet) srpSponsors else null,
            srpRowCount = if (srpRowCountSet) srpRowCount else null,
            teamIds = teamIds ?: emptyList(),
            suspendedMessage = suspendedMessage ?: emptyMap(),
            displayRoundsName = if (displayRoundsNameSet) displayRoundsName else null,
            videoAdPreroll = if (videoAdPrerollSet) videoAdPreroll else null,
            eidosLiveblogStartingDate = if (eidosLiveblogStartingDateSet) eidosLiveblogStartingDate else null,
            eidosDrawLiveblogStartingDate = if (eidosDrawLiveblogStartingDateSet) eidosDrawLiveblogStartingDate else null,
            tagDefinitionsUrl = if (tagDefinitionsUrlSet) tagDefinitionsUrl else null,
            openUrlsExternally = if (openUrlsExternallySet) openUrlsExternally else null,
            enabledRoundModes = if (enabledRoundModesSet) enabledRoundModes else null,
            competitionWinnerTitle_2 = if (competitionWinnerTitle_2Set) competitionWinnerTitle_2 else null,
            isGOTTPrizeFeatureEnabled = if (isGOTTPrizeFeatureEnabledSet) isGOTTPrizeFeatureEnabled else null,
            articleTagForGottPrize = if (articleTagForGottPrizeSet) articleTagForGottPrize else null,
            supportedLanguagesForGottPrize = if (supportedLanguagesForGottPrizeSet) supportedLanguagesForGottPrize else null,
            potIdsLeagueIdsMap = if (potIdsLeagueIdsMapSet) potIdsLeagueIdsMap else null,
            resultGroupIdLeagueIdMap = if (resultGroupIdLeagueIdMapSet) resultGroupIdLeagueIdMap else null,
            eventsSectionType = if (eventsSectionTypeSet) eventsSectionType else null,
            hideGroupName = if (hideGroupNameSet) hideGroupName else null,
            articleSponsor = if (articleSponsorSet) articleSponsor else null,
            allowedPhases = if (allowedPhasesSet) allowedPhases else null,
            level1 = if (level1Set) level1 else null,
            level2 = if (level2Set) level2 else null,
            level3 = if (level3Set) level3 else null,
            openInDeviceBrowser = if (openInDeviceBrowserSet) openInDeviceBrowser else null,
        )
    }

    /**
     * Writes every property under its JSON name, in the same order as options, nulls included.
     * Whether null members actually appear in the output depends on the writer's serializeNulls
     * setting, because Moshi's JsonWriter drops a name whose value is null unless that setting is
     * on. Reading the output back with fromJson rebuilds the same values, since every key written
     * here is a key fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: Content?) {
        // A null Content cannot be written as an object, so it is rejected here. nullSafe() wraps
        // this adapter so that null is written as a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // After each name() call the delegate must emit exactly one value, writing a null value
        // when the property is null, so that names and values stay paired.
        writer.beginObject()
        writer.name("type")
        adapterCoreContentTypeNullable.toJson(writer, value_.type)
        writer.name("enabled")
        adapterBooleanNullable.toJson(writer, value_.enabled)
        writer.name("gender")
        // Always non-null, so an empty list is written as [] and reads back as an empty list, not
        // as an error.
        adapterListGender.toJson(writer, value_.gender)
        writer.name("sponsors")
        adapterListStringNullable.toJson(writer, value_.sponsors)
        writer.name("allowedCompetitions")
        adapterListStringNullable.toJson(writer, value_.allowedCompetitions)
        writer.name("allowedTheme")
        adapterStringNullable.toJson(writer, value_.allowedTheme)
        writer.name("shouldShowCompetitionBadge")
        // A false that came from the missing-key default is written explicitly as false, so a
        // second read sees the key as present with the same value.
        adapterBooleanNullable.toJson(writer, value_.shouldShowCompetitionBadge)
        writer.name("tabs")
        adapterListRemoteSettingsTabNullable.toJson(writer, value_.tabs)
        writer.name("webLink")
        adapterMapLanguageStringNullable.toJson(writer, value_.webLink)
        writer.name("relevancyClientId")
        adapterStringNullable.toJson(writer, value_.relevancyClientId)
        writer.name("relevancyFeedId")
        adapterStringNullable.toJson(writer, value_.relevancyFeedId)
        writer.name("infoPrompt")
        adapterInfoPromptNullable.toJson(writer, value_.infoPrompt)
        writer.name("videoPlaylistKind")
        adapterStringNullable.toJson(writer, value_.videoPlaylistKind)
        writer.name("articleTag")
        adapterStringNullable.toJson(writer, value_.articleTag)
        writer.name("legalTextEnabled")
        adapterBooleanNullable.toJson(writer, value_.legalTextEnabled)
        writer.name("legalText")
        adapterStringNullable.toJson(writer, value_.legalText)
        writer.name("competitionPhase")
        adapterStringNullable.toJson(writer, value_.competitionPhase)
        writer.name("additionalCompetitionPhases")
        adapterListStringNullable.toJson(writer, value_.additionalCompetitionPhases)
        writer.name("activePhase")
        adapterStringNullable.toJson(writer, value_.activePhase)
        writer.name("competitionGroup")
        adapterStringNullable.toJson(writer, value_.competitionGroup)
        writer.name("editorsPickTag")
        adapterStringNullable.toJson(writer, value_.editorsPickTag)
        writer.name("popularMatchesTag")
        adapterStringNullable.toJson(writer, value_.popularMatchesTag)
        writer.name("classicGamesTag")
        adapterStringNullable.toJson(writer, value_.classicGamesTag)
        writer.name("bestMemoriesTag")
        adapterStringNullable.toJson(writer, value_.bestMemoriesTag)
        writer.name("audioShowLiveArticleTag")
        adapterStringNullable.toJson(writer, value_.audioShowLiveArticleTag)
        writer.name("liveTitle")
        adapterStringNullable.toJson(writer, value_.liveTitle)
        writer.name("backgroundImageUrlFormat")
        adapterStringNullable.toJson(writer, value_.backgroundImageUrlFormat)
        writer.name("teamBadgeUrlFormat")
        adapterMapStringMapStringStringNullableNullable.toJson(writer, value_.teamBadgeUrlFormat)
        writer.name("shareUrlFormat")
        adapterStringNullable.toJson(writer, value_.shareUrlFormat)
        writer.name("trophyArticleTag")
        adapterStringNullable.toJson(writer, value_.trophyArticleTag)
        writer.name("statsToDisplay")
        adapterRSStatsHubConfigNullable.toJson(writer, value_.statsToDisplay)
        writer.name("hideAllTeamsFilter")
        adapterBooleanNullable.toJson(writer, value_.hideAllTeamsFilter)
        writer.name("displayAllTeamsGrouping")
        adapterBooleanNullable.toJson(writer, value_.displayAllTeamsGrouping)
        writer.name("supportedLanguages")
        adapterListStringNullable.toJson(writer, value_.supportedLanguages)
        writer.name("fallbackLanguage")
        adapterStringNullable.toJson(writer, value_.fallbackLanguage)
        writer.name("gameId")
        adapterStringNullable.toJson(writer, value_.gameId)
        writer.name("isFullVersion")
        adapterBooleanNullable.toJson(writer, value_.isFullVersion)
        writer.name("mapSettings")
        adapterMapSettingsNullable.toJson(writer, value_.mapSettings)
        writer.name("hostCities")
        adapterListEventCompanionCityDefinitionNullable.toJson(writer, value_.hostCities)
        writer.name("faqsArticleTag")
        adapterStringNullable.toJson(writer, value_.faqsArticleTag)
        writer.name("isTargetedMessageEnabled")
        adapterBooleanNullable.toJson(writer, value_.isTargetedMessageEnabled)
        writer.name("headerArticleTag")
        adapterStringNullable.toJson(writer, value_.headerArticleTag)
        writer.name("infoArticleTag")
        adapterStringNullable.toJson(writer, value_.infoArticleTag)
        writer.name("goodToKnowArticleTag")
        adapterStringNullable.toJson(writer, value_.goodToKnowArticleTag)
        writer.name("keyStepsArticleTag")
        adapterStringNullable.toJson(writer, value_.keyStepsArticleTag)
        writer.name("keyStepsActiveStepId")
        adapterStringNullable.toJson(writer, value_.keyStepsActiveStepId)
        writer.name("shouldShowKeyStepsDisclaimer")
        adapterBooleanNullable.toJson(writer, value_.shouldShowKeyStepsDisclaimer)
        writer.name("officialTicketsArticleTag")
        adapterStringNullable.toJson(writer, value_.officialTicketsArticleTag)
        writer.name("ticketCategoriesLink")
        adapterStringNullable.toJson(writer, value_.ticketCategoriesLink)
        writer.name("yourTeamsArticleTag")
        adapterStringNullable.toJson(writer, value_.yourTeamsArticleTag)
        writer.name("yourTeamsRelevantRoundIndex")
        adapterIntNullable.toJson(writer, value_.yourTeamsRelevantRoundIndex)
        writer.name("phasesAsCompetitions")
        adapterListStringNullable.toJson(writer, value_.phasesAsCompetitions)
        writer.name("targetedMessageHost")
        adapterEventCompanionTargetedMessageNullable.toJson(writer, value_.targetedMessageHost)
        writer.name("targetedMessageFinalist")
        adapterEventCompanionTargetedMessageNullable.toJson(writer, value_.targetedMessageFinalist)
        // Written under the JSON name "displayRankingPosition" rather than the property name,
        // which keeps it symmetric with index 54 in fromJson.
        writer.name("displayRankingPosition")
        adapterBooleanNullable.toJson(writer, value_.showRankingPosition)
        writer.name("hideAllStandingsFilter")
        adapterBooleanNullable.toJson(writer, value_.hideAllStandingsFilter)
        writer.name("colors")
        adapterListTeamColorNullable.toJson(writer, value_.colors)
        writer.name("playerImageUrlFormat")
        adapterStringNullable.toJson(writer, value_.playerImageUrlFormat)
        writer.name("shouldShowMatchCardLiveUpdatesIndicator")
        adapterBooleanNullable.toJson(writer, value_.shouldShowMatchCardLiveUpdatesIndicator)
        writer.name("allowedSeasons")
        adapterListStringNullable.toJson(writer, value_.allowedSeasons)
        writer.name("drawExceptionsMapping")
        adapterListDrawExceptionsNullable.toJson(writer, value_.drawExceptionsMapping)
        writer.name("freeTravelConditionsArticleTag")
        adapterStringNullable.toJson(writer, value_.freeTravelConditionsArticleTag)
        writer.name("privacyPolicyTag")
        adapterStringNullable.toJson(writer, value_.privacyPolicyTag)
        writer.name("termsAndConditionsTag")
        adapterStringNullable.toJson(writer, value_.termsAndConditionsTag)
        writer.name("srpSponsors")
        adapterListStringNullable.toJson(writer, value_.srpSponsors)
        writer.name("srpRowCount")
        adapterIntNullable.toJson(writer, value_.srpRowCount)
        writer.name("teamIds")
        // teamIds and suspendedMessage are never null here, so they are always written, as [] and
        // {} when empty, and the required-value checks in fromJson pass on a re-read.
        adapterListString.toJson(writer, value_.teamIds)
        writer.name("suspendedMessage")
        adapterMapStringString.toJson(writer, value_.suspendedMessage)
        writer.name("displayRoundsName")
        adapterBooleanNullable.toJson(writer, value_.displayRoundsName)
        writer.name("videoAdPreroll")
        adapterVideoAdPrerollNullable.toJson(writer, value_.videoAdPreroll)
        writer.name("eidosLiveblogStartingDate")
        // Formatted by the same Date adapter that fromJson uses, so both liveblog dates round-trip
        // in one format.
        adapterDateNullable.toJson(writer, value_.eidosLiveblogStartingDate)
        writer.name("eidosDrawLiveblogStartingDate")
        adapterDateNullable.toJson(writer, value_.eidosDrawLiveblogStartingDate)
        writer.name("tagDefinitionsUrl")
        adapterStringNullable.toJson(writer, value_.tagDefinitionsUrl)
        writer.name("openUrlsExternally")
        adapterBooleanNullable.toJson(writer, value_.openUrlsExternally)
        writer.name("enabledRoundModes")
        adapterListDrawRoundModeNullable.toJson(writer, value_.enabledRoundModes)
        writer.name("competitionWinnerTitle_2")
        // The key is written exactly as it appears in options, suffix included; a renamed key here
        // would no longer be read back by branch 75.
        adapterStringNullable.toJson(writer, value_.competitionWinnerTitle_2)
        writer.name("isGOTTPrizeFeatureEnabled")
        adapterBooleanNullable.toJson(writer, value_.isGOTTPrizeFeatureEnabled)
        writer.name("articleTagForGottPrize")
        adapterStringNullable.toJson(writer, value_.articleTagForGottPrize)
        writer.name("supportedLanguagesForGottPrize")
        adapterListStringNullable.toJson(writer, value_.supportedLanguagesForGottPrize)
        writer.name("potIdsLeagueIdsMap")
        adapterMapStringStringNullable.toJson(writer, value_.potIdsLeagueIdsMap)
        writer.name("resultGroupIdLeagueIdMap")
        adapterMapStringStringNullable.toJson(writer, value_.resultGroupIdLeagueIdMap)
        writer.name("eventsSectionType")
        adapterStringNullable.toJson(writer, value_.eventsSectionType)
        writer.name("hideGroupName")
        adapterBooleanNullable.toJson(writer, value_.hideGroupName)
        writer.name("articleSponsor")
        // Each map value is written as a JSON array of strings, matching the shape fromJson
        // expects for articleSponsor.
        adapterMapStringListStringNullable.toJson(writer, value_.articleSponsor)
        writer.name("allowedPhases")
        adapterListStringNullable.toJson(writer, value_.allowedPhases)
        writer.name("level1")
        adapterTopTipLevelNullable.toJson(writer, value_.level1)
        writer.name("level2")
        adapterTopTipLevelNullable.toJson(writer, value_.level2)
        writer.name("level3")
        adapterTopTipLevelNullable.toJson(writer, value_.level3)
        writer.name("openInDeviceBrowser")
        adapterStringNullable.toJson(writer, value_.openInDeviceBrowser)
        // Closes the object. A new property needs its name and value written before this line;
        // fromJson accepts keys in any order, but keeping the options order makes the two methods
        // easy to compare.
        writer.endObject()
    }
}
