package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.InfoPrompt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of Content, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "enabled", "gender", "sponsors", "allowedCompetitions", "allowedTheme", "shouldShowCompetitionBadge", "tabs", "webLink", "relevancyClientId", "relevancyFeedId", "infoPrompt", "videoPlaylistKind", "articleTag", "legalTextEnabled", "legalText", "competitionPhase", "additionalCompetitionPhases", "activePhase", "competitionGroup", "editorsPickTag", "popularMatchesTag", "classicGamesTag", "bestMemoriesTag", "audioShowLiveArticleTag", "liveTitle", "backgroundImageUrlFormat", "teamBadgeUrlFormat", "shareUrlFormat", "trophyArticleTag", "statsToDisplay", "hideAllTeamsFilter", "displayAllTeamsGrouping", "supportedLanguages", "fallbackLanguage", "gameId", "isFullVersion", "mapSettings", "hostCities", "faqsArticleTag", "isTargetedMessageEnabled", "headerArticleTag", "infoArticleTag", "goodToKnowArticleTag", "keyStepsArticleTag", "keyStepsActiveStepId", "shouldShowKeyStepsDisclaimer", "officialTicketsArticleTag", "ticketCategoriesLink", "yourTeamsArticleTag", "yourTeamsRelevantRoundIndex")

    private val typeAdapter: JsonAdapter<CoreContent.Type?> =
        moshi.adapter(CoreContent.Type::class.java, emptySet(), "type")

    private val enabledAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    private val genderAdapter: JsonAdapter<List<Gender>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Gender::class.java), emptySet(), "gender")

    private val sponsorsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sponsors")

    private val allowedCompetitionsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "allowedCompetitions")

    private val allowedThemeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "allowedTheme")

    private val shouldShowCompetitionBadgeAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldShowCompetitionBadge")

    private val tabsAdapter: JsonAdapter<List<RemoteSettingsTab>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteSettingsTab::class.java), emptySet(), "tabs")

    private val webLinkAdapter: JsonAdapter<Map<Language, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(), "webLink")

    private val relevancyClientIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "relevancyClientId")

    private val relevancyFeedIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "relevancyFeedId")

    private val infoPromptAdapter: JsonAdapter<InfoPrompt?> =
        moshi.adapter(InfoPrompt::class.java, emptySet(), "infoPrompt")

    private val videoPlaylistKindAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "videoPlaylistKind")

    private val articleTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "articleTag")

    private val legalTextEnabledAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "legalTextEnabled")

    private val legalTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "legalText")

    private val competitionPhaseAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionPhase")

    private val additionalCompetitionPhasesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "additionalCompetitionPhases")

    private val activePhaseAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activePhase")

    private val competitionGroupAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionGroup")

    private val editorsPickTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "editorsPickTag")

    private val popularMatchesTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "popularMatchesTag")

    private val classicGamesTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "classicGamesTag")

    private val bestMemoriesTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bestMemoriesTag")

    private val audioShowLiveArticleTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "audioShowLiveArticleTag")

    private val liveTitleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "liveTitle")

    private val backgroundImageUrlFormatAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundImageUrlFormat")

    private val teamBadgeUrlFormatAdapter: JsonAdapter<Map<String, Map<String, String>?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "teamBadgeUrlFormat")

    private val shareUrlFormatAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shareUrlFormat")

    private val trophyArticleTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trophyArticleTag")

    private val statsToDisplayAdapter: JsonAdapter<RSStatsHubConfig?> =
        moshi.adapter(RSStatsHubConfig::class.java, emptySet(), "statsToDisplay")

    private val hideAllTeamsFilterAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideAllTeamsFilter")

    private val displayAllTeamsGroupingAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayAllTeamsGrouping")

    private val supportedLanguagesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "supportedLanguages")

    private val fallbackLanguageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fallbackLanguage")

    private val gameIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gameId")

    private val isFullVersionAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFullVersion")

    private val mapSettingsAdapter: JsonAdapter<MapSettings?> =
        moshi.adapter(MapSettings::class.java, emptySet(), "mapSettings")

    private val hostCitiesAdapter: JsonAdapter<List<EventCompanionCityDefinition>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventCompanionCityDefinition::class.java), emptySet(), "hostCities")

    private val faqsArticleTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "faqsArticleTag")

    private val isTargetedMessageEnabledAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTargetedMessageEnabled")

    private val headerArticleTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "headerArticleTag")

    private val infoArticleTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "infoArticleTag")

    private val goodToKnowArticleTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "goodToKnowArticleTag")

    private val keyStepsArticleTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "keyStepsArticleTag")

    private val keyStepsActiveStepIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "keyStepsActiveStepId")

    private val shouldShowKeyStepsDisclaimerAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldShowKeyStepsDisclaimer")

    private val officialTicketsArticleTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "officialTicketsArticleTag")

    private val ticketCategoriesLinkAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ticketCategoriesLink")

    private val yourTeamsArticleTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "yourTeamsArticleTag")

    private val yourTeamsRelevantRoundIndexAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "yourTeamsRelevantRoundIndex")

    @Volatile
    private var constructorRef: Constructor<Content>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Content)"

    override fun fromJson(reader: JsonReader): Content {
        var type: CoreContent.Type? = null
        var enabled: Boolean? = null
        var gender: List<Gender>? = null
        var sponsors: List<String>? = null
        var allowedCompetitions: List<String>? = null
        var allowedTheme: String? = null
        var shouldShowCompetitionBadge: Boolean? = null
        var tabs: List<RemoteSettingsTab>? = null
        var webLink: Map<Language, String>? = null
        var relevancyClientId: String? = null
        var relevancyFeedId: String? = null
        var infoPrompt: InfoPrompt? = null
        var videoPlaylistKind: String? = null
        var articleTag: String? = null
        var legalTextEnabled: Boolean? = null
        var legalText: String? = null
        var competitionPhase: String? = null
        var additionalCompetitionPhases: List<String>? = null
        var activePhase: String? = null
        var competitionGroup: String? = null
        var editorsPickTag: String? = null
        var popularMatchesTag: String? = null
        var classicGamesTag: String? = null
        var bestMemoriesTag: String? = null
        var audioShowLiveArticleTag: String? = null
        var liveTitle: String? = null
        var backgroundImageUrlFormat: String? = null
        var teamBadgeUrlFormat: Map<String, Map<String, String>?>? = null
        var shareUrlFormat: String? = null
        var trophyArticleTag: String? = null
        var statsToDisplay: RSStatsHubConfig? = null
        var hideAllTeamsFilter: Boolean? = null
        var displayAllTeamsGrouping: Boolean? = null
        var supportedLanguages: List<String>? = null
        var fallbackLanguage: String? = null
        var gameId: String? = null
        var isFullVersion: Boolean? = null
        var mapSettings: MapSettings? = null
        var hostCities: List<EventCompanionCityDefinition>? = null
        var faqsArticleTag: String? = null
        var isTargetedMessageEnabled: Boolean? = null
        var headerArticleTag: String? = null
        var infoArticleTag: String? = null
        var goodToKnowArticleTag: String? = null
        var keyStepsArticleTag: String? = null
        var keyStepsActiveStepId: String? = null
        var shouldShowKeyStepsDisclaimer: Boolean? = null
        var officialTicketsArticleTag: String? = null
        var ticketCategoriesLink: String? = null
        var yourTeamsArticleTag: String? = null
        var yourTeamsRelevantRoundIndex: Int? = null
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    enabled = enabledAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    sponsors = sponsorsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    allowedCompetitions = allowedCompetitionsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    allowedTheme = allowedThemeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    shouldShowCompetitionBadge = shouldShowCompetitionBadgeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    tabs = tabsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    webLink = webLinkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    relevancyClientId = relevancyClientIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    relevancyFeedId = relevancyFeedIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    infoPrompt = infoPromptAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    videoPlaylistKind = videoPlaylistKindAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    articleTag = articleTagAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    legalTextEnabled = legalTextEnabledAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    legalText = legalTextAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    competitionPhase = competitionPhaseAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    additionalCompetitionPhases = additionalCompetitionPhasesAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    activePhase = activePhaseAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    competitionGroup = competitionGroupAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    editorsPickTag = editorsPickTagAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    popularMatchesTag = popularMatchesTagAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    classicGamesTag = classicGamesTagAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    bestMemoriesTag = bestMemoriesTagAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    audioShowLiveArticleTag = audioShowLiveArticleTagAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    liveTitle = liveTitleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    backgroundImageUrlFormat = backgroundImageUrlFormatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    teamBadgeUrlFormat = teamBadgeUrlFormatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    shareUrlFormat = shareUrlFormatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    trophyArticleTag = trophyArticleTagAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    statsToDisplay = statsToDisplayAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    hideAllTeamsFilter = hideAllTeamsFilterAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    displayAllTeamsGrouping = displayAllTeamsGroupingAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    supportedLanguages = supportedLanguagesAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    fallbackLanguage = fallbackLanguageAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    gameId = gameIdAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    isFullVersion = isFullVersionAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    mapSettings = mapSettingsAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    hostCities = hostCitiesAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    faqsArticleTag = faqsArticleTagAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    isTargetedMessageEnabled = isTargetedMessageEnabledAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    headerArticleTag = headerArticleTagAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    infoArticleTag = infoArticleTagAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    goodToKnowArticleTag = goodToKnowArticleTagAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    keyStepsArticleTag = keyStepsArticleTagAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    keyStepsActiveStepId = keyStepsActiveStepIdAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    shouldShowKeyStepsDisclaimer = shouldShowKeyStepsDisclaimerAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    officialTicketsArticleTag = officialTicketsArticleTagAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    ticketCategoriesLink = ticketCategoriesLinkAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                49 -> {
                    yourTeamsArticleTag = yourTeamsArticleTagAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }
                50 -> {
                    yourTeamsRelevantRoundIndex = yourTeamsRelevantRoundIndexAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0 && mask1 == -524288) {
            return Content(
                type = type,
                enabled = enabled,
                gender = gender!!,
                sponsors = sponsors,
                allowedCompetitions = allowedCompetitions,
                allowedTheme = allowedTheme,
                shouldShowCompetitionBadge = shouldShowCompetitionBadge,
                tabs = tabs,
                webLink = webLink,
                relevancyClientId = relevancyClientId,
                relevancyFeedId = relevancyFeedId,
                infoPrompt = infoPrompt,
                videoPlaylistKind = videoPlaylistKind,
                articleTag = articleTag,
                legalTextEnabled = legalTextEnabled,
                legalText = legalText,
                competitionPhase = competitionPhase,
                additionalCompetitionPhases = additionalCompetitionPhases,
                activePhase = activePhase,
                competitionGroup = competitionGroup,
                editorsPickTag = editorsPickTag,
                popularMatchesTag = popularMatchesTag,
                classicGamesTag = classicGamesTag,
                bestMemoriesTag = bestMemoriesTag,
                audioShowLiveArticleTag = audioShowLiveArticleTag,
                liveTitle = liveTitle,
                backgroundImageUrlFormat = backgroundImageUrlFormat,
                teamBadgeUrlFormat = teamBadgeUrlFormat,
                shareUrlFormat = shareUrlFormat,
                trophyArticleTag = trophyArticleTag,
                statsToDisplay = statsToDisplay,
                hideAllTeamsFilter = hideAllTeamsFilter,
                displayAllTeamsGrouping = displayAllTeamsGrouping,
                supportedLanguages = supportedLanguages,
                fallbackLanguage = fallbackLanguage,
                gameId = gameId,
                isFullVersion = isFullVersion,
                mapSettings = mapSettings,
                hostCities = hostCities,
                faqsArticleTag = faqsArticleTag,
                isTargetedMessageEnabled = isTargetedMessageEnabled,
                headerArticleTag = headerArticleTag,
                infoArticleTag = infoArticleTag,
                goodToKnowArticleTag = goodToKnowArticleTag,
                keyStepsArticleTag = keyStepsArticleTag,
                keyStepsActiveStepId = keyStepsActiveStepId,
                shouldShowKeyStepsDisclaimer = shouldShowKeyStepsDisclaimer,
                officialTicketsArticleTag = officialTicketsArticleTag,
                ticketCategoriesLink = ticketCategoriesLink,
                yourTeamsArticleTag = yourTeamsArticleTag,
                yourTeamsRelevantRoundIndex = yourTeamsRelevantRoundIndex
            )
        }
        val localConstructor = constructorRef ?: Content::class.java.getDeclaredConstructor(
            CoreContent.Type::class.java,
            Boolean::class.javaObjectType,
            List::class.java,
            List::class.java,
            List::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            List::class.java,
            Map::class.java,
            String::class.java,
            String::class.java,
            InfoPrompt::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Map::class.java,
            String::class.java,
            String::class.java,
            RSStatsHubConfig::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            List::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            MapSettings::class.java,
            List::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            type,
            enabled,
            gender,
            sponsors,
            allowedCompetitions,
            allowedTheme,
            shouldShowCompetitionBadge,
            tabs,
            webLink,
            relevancyClientId,
            relevancyFeedId,
            infoPrompt,
            videoPlaylistKind,
            articleTag,
            legalTextEnabled,
            legalText,
            competitionPhase,
            additionalCompetitionPhases,
            activePhase,
            competitionGroup,
            editorsPickTag,
            popularMatchesTag,
            classicGamesTag,
            bestMemoriesTag,
            audioShowLiveArticleTag,
            liveTitle,
            backgroundImageUrlFormat,
            teamBadgeUrlFormat,
            shareUrlFormat,
            trophyArticleTag,
            statsToDisplay,
            hideAllTeamsFilter,
            displayAllTeamsGrouping,
            supportedLanguages,
            fallbackLanguage,
            gameId,
            isFullVersion,
            mapSettings,
            hostCities,
            faqsArticleTag,
            isTargetedMessageEnabled,
            headerArticleTag,
            infoArticleTag,
            goodToKnowArticleTag,
            keyStepsArticleTag,
            keyStepsActiveStepId,
            shouldShowKeyStepsDisclaimer,
            officialTicketsArticleTag,
            ticketCategoriesLink,
            yourTeamsArticleTag,
            yourTeamsRelevantRoundIndex,
            mask0,
            mask1,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("enabled")
        enabledAdapter.toJson(writer, value_.enabled)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("sponsors")
        sponsorsAdapter.toJson(writer, value_.sponsors)
        writer.name("allowedCompetitions")
        allowedCompetitionsAdapter.toJson(writer, value_.allowedCompetitions)
        writer.name("allowedTheme")
        allowedThemeAdapter.toJson(writer, value_.allowedTheme)
        writer.name("shouldShowCompetitionBadge")
        shouldShowCompetitionBadgeAdapter.toJson(writer, value_.shouldShowCompetitionBadge)
        writer.name("tabs")
        tabsAdapter.toJson(writer, value_.tabs)
        writer.name("webLink")
        webLinkAdapter.toJson(writer, value_.webLink)
        writer.name("relevancyClientId")
        relevancyClientIdAdapter.toJson(writer, value_.relevancyClientId)
        writer.name("relevancyFeedId")
        relevancyFeedIdAdapter.toJson(writer, value_.relevancyFeedId)
        writer.name("infoPrompt")
        infoPromptAdapter.toJson(writer, value_.infoPrompt)
        writer.name("videoPlaylistKind")
        videoPlaylistKindAdapter.toJson(writer, value_.videoPlaylistKind)
        writer.name("articleTag")
        articleTagAdapter.toJson(writer, value_.articleTag)
        writer.name("legalTextEnabled")
        legalTextEnabledAdapter.toJson(writer, value_.legalTextEnabled)
        writer.name("legalText")
        legalTextAdapter.toJson(writer, value_.legalText)
        writer.name("competitionPhase")
        competitionPhaseAdapter.toJson(writer, value_.competitionPhase)
        writer.name("additionalCompetitionPhases")
        additionalCompetitionPhasesAdapter.toJson(writer, value_.additionalCompetitionPhases)
        writer.name("activePhase")
        activePhaseAdapter.toJson(writer, value_.activePhase)
        writer.name("competitionGroup")
        competitionGroupAdapter.toJson(writer, value_.competitionGroup)
        writer.name("editorsPickTag")
        editorsPickTagAdapter.toJson(writer, value_.editorsPickTag)
        writer.name("popularMatchesTag")
        popularMatchesTagAdapter.toJson(writer, value_.popularMatchesTag)
        writer.name("classicGamesTag")
        classicGamesTagAdapter.toJson(writer, value_.classicGamesTag)
        writer.name("bestMemoriesTag")
        bestMemoriesTagAdapter.toJson(writer, value_.bestMemoriesTag)
        writer.name("audioShowLiveArticleTag")
        audioShowLiveArticleTagAdapter.toJson(writer, value_.audioShowLiveArticleTag)
        writer.name("liveTitle")
        liveTitleAdapter.toJson(writer, value_.liveTitle)
        writer.name("backgroundImageUrlFormat")
        backgroundImageUrlFormatAdapter.toJson(writer, value_.backgroundImageUrlFormat)
        writer.name("teamBadgeUrlFormat")
        teamBadgeUrlFormatAdapter.toJson(writer, value_.teamBadgeUrlFormat)
        writer.name("shareUrlFormat")
        shareUrlFormatAdapter.toJson(writer, value_.shareUrlFormat)
        writer.name("trophyArticleTag")
        trophyArticleTagAdapter.toJson(writer, value_.trophyArticleTag)
        writer.name("statsToDisplay")
        statsToDisplayAdapter.toJson(writer, value_.statsToDisplay)
        writer.name("hideAllTeamsFilter")
        hideAllTeamsFilterAdapter.toJson(writer, value_.hideAllTeamsFilter)
        writer.name("displayAllTeamsGrouping")
        displayAllTeamsGroupingAdapter.toJson(writer, value_.displayAllTeamsGrouping)
        writer.name("supportedLanguages")
        supportedLanguagesAdapter.toJson(writer, value_.supportedLanguages)
        writer.name("fallbackLanguage")
        fallbackLanguageAdapter.toJson(writer, value_.fallbackLanguage)
        writer.name("gameId")
        gameIdAdapter.toJson(writer, value_.gameId)
        writer.name("isFullVersion")
        isFullVersionAdapter.toJson(writer, value_.isFullVersion)
        writer.name("mapSettings")
        mapSettingsAdapter.toJson(writer, value_.mapSettings)
        writer.name("hostCities")
        hostCitiesAdapter.toJson(writer, value_.hostCities)
        writer.name("faqsArticleTag")
        faqsArticleTagAdapter.toJson(writer, value_.faqsArticleTag)
        writer.name("isTargetedMessageEnabled")
        isTargetedMessageEnabledAdapter.toJson(writer, value_.isTargetedMessageEnabled)
        writer.name("headerArticleTag")
        headerArticleTagAdapter.toJson(writer, value_.headerArticleTag)
        writer.name("infoArticleTag")
        infoArticleTagAdapter.toJson(writer, value_.infoArticleTag)
        writer.name("goodToKnowArticleTag")
        goodToKnowArticleTagAdapter.toJson(writer, value_.goodToKnowArticleTag)
        writer.name("keyStepsArticleTag")
        keyStepsArticleTagAdapter.toJson(writer, value_.keyStepsArticleTag)
        writer.name("keyStepsActiveStepId")
        keyStepsActiveStepIdAdapter.toJson(writer, value_.keyStepsActiveStepId)
        writer.name("shouldShowKeyStepsDisclaimer")
        shouldShowKeyStepsDisclaimerAdapter.toJson(writer, value_.shouldShowKeyStepsDisclaimer)
        writer.name("officialTicketsArticleTag")
        officialTicketsArticleTagAdapter.toJson(writer, value_.officialTicketsArticleTag)
        writer.name("ticketCategoriesLink")
        ticketCategoriesLinkAdapter.toJson(writer, value_.ticketCategoriesLink)
        writer.name("yourTeamsArticleTag")
        yourTeamsArticleTagAdapter.toJson(writer, value_.yourTeamsArticleTag)
        writer.name("yourTeamsRelevantRoundIndex")
        yourTeamsRelevantRoundIndexAdapter.toJson(writer, value_.yourTeamsRelevantRoundIndex)
        writer.endObject()
    }
}
