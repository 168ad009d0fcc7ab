/*
 * Converts a Content value to and from a JSON object with Moshi, covering 43 named properties.
 * Delegate adapters for each property type are looked up once from the Moshi instance and shared
 * by reading and writing. Reading collects values into locals and records in two bit masks which
 * keys were seen. It then calls the plain Content constructor when the first 34 keys all appeared,
 * and otherwise a reflected default-filling constructor, which is found once and cached in
 * constructorRef. Writing emits every property in the same key order.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.rest.service.Order
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi instance is used only during construction to look up delegate adapters and is not kept
 * as a field.
 */
class ContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content>() {

    /**
     * A name's position in this list is the number selectName returns, and fromJson branches on
     * that number. A new key therefore needs its own branch, its own local and a constructor
     * argument in the same position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "enabled", "sponsors", "srpSponsors", "allowedCompetitions", "allowedTheme",
        "shouldShowCompetitionBadge", "tabs", "allowedSeasons", "webLink", "footer", "hashtag",
        "relevancyClientId", "relevancyFeedId", "srpRowCount", "infoPrompt", "videoPlaylistKind",
        "articleTag", "clubsSortOrder", "legalTextEnabled", "legalText", "displayRankingPosition",
        "competitionPhase", "hideAllStandingsFilter", "privacyPolicyTag", "termsAndConditionsTag",
        "gdprArticleTag", "eidosLiveblogStartingDate", "eidosDrawLiveblogStartingDate",
        "editorsPickTag", "popularMatchesTag", "classicGamesTag", "bestMemoriesTag",
        "articleSponsor", "competitionGroup", "audioShowLiveArticleTag", "teamImageUrlFormat",
        "displayHeaderTeamSubtitle", "backgroundImageUrlFormat", "allowSettingFavouriteFollowedTeam",
        "potIdsLeagueIdsMap", "resultGroupIdLeagueIdMap", "activePhase",
    )

    /**
     * Each delegate is looked up once per adapter instance. The third argument is the property
     * name Moshi reports if the lookup fails; the same delegate also serves every other property
     * of that type.
     */
    private val nullableTypeAdapter: JsonAdapter<CoreContent.Type?> =
        moshi.adapter(CoreContent.Type::class.java, emptySet(), "type")
    /**
     * Boxed Boolean, so that a JSON null reads as null rather than failing. It is shared by
     * enabled, shouldShowCompetitionBadge, legalTextEnabled and the other Boolean? properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")
    /**
     * Shared by sponsors, srpSponsors, allowedCompetitions and allowedSeasons.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),"sponsors")
    /**
     * Used for every String? property, not only allowedTheme.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "allowedTheme")
    private val nullableListOfRemoteSettingsTabAdapter: JsonAdapter<List<RemoteSettingsTab>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteSettingsTab::class.java),
        emptySet(), "tabs")
    /**
     * Reads JSON object names as Language keys. It serves both webLink and legalText.
     */
    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
        String::class.java), emptySet(), "webLink")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "footer")
    /**
     * Boxed Int, so that srpRowCount can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "srpRowCount")
    private val nullableInfoPromptAdapter: JsonAdapter<InfoPrompt?> =
        moshi.adapter(InfoPrompt::class.java, emptySet(), "infoPrompt")
    private val nullableOrderAdapter: JsonAdapter<Order?> =
        moshi.adapter(Order::class.java, emptySet(), "clubsSortOrder")
    /**
     * The Moshi instance must provide a Date adapter, because Moshi has no built-in adapter for
     * this platform class; otherwise the lookup here throws and the adapter cannot be built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "eidosLiveblogStartingDate")
    /**
     * Map from each name to a list of strings, used only for articleSponsor.
     */
    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "articleSponsor")

    /**
     * Caches the reflected default-filling constructor after its first lookup. Volatile makes a
     * stored reference visible to other threads; if two threads race, both look up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Content>? = null

    /**
     * Returns a fixed label naming the target type, not the adapter's state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Content)"

    /**
     * Reads one JSON object into a Content. Keys may come in any order, unknown keys are ignored,
     * and a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Content {
        // Throws if the next token is not an object, so a top-level JSON null is rejected here as
        // well.
        reader.beginObject()
        // A cleared bit marks a property present in the JSON; set bits make the constructor use defaults.
        var mask0 = -1
        // mask1 covers indexes 32 and up, with bit (index − 32) standing for each one.
        var mask1 = -1
        // A null local cannot show whether a key was missing, since a key present with a JSON null
        // also yields null. Only the masks record presence.
        var type: CoreContent.Type? = null
        var enabled: Boolean? = null
        var sponsors: List<String>? = null
        var srpSponsors: List<String>? = null
        var allowedCompetitions: List<String>? = null
        var allowedTheme: String? = null
        var shouldShowCompetitionBadge: Boolean? = null
        var tabs: List<RemoteSettingsTab>? = null
        var allowedSeasons: List<String>? = null
        var webLink: Map<Language, String>? = null
        var footer: Map<String, String>? = null
        var hashtag: String? = null
        var relevancyClientId: String? = null
        var relevancyFeedId: String? = null
        var srpRowCount: Int? = null
        var infoPrompt: InfoPrompt? = null
        var videoPlaylistKind: String? = null
        var articleTag: String? = null
        var clubsSortOrder: Order? = null
        var legalTextEnabled: Boolean? = null
        var legalText: Map<Language, String>? = null
        var displayRankingPosition: Boolean? = null
        var competitionPhase: String? = null
        var hideAllStandingsFilter: Boolean? = null
        var privacyPolicyTag: String? = null
        var termsAndConditionsTag: String? = null
        var gdprArticleTag: String? = null
        var eidosLiveblogStartingDate: Date? = null
        var eidosDrawLiveblogStartingDate: Date? = null
        var editorsPickTag: String? = null
        var popularMatchesTag: String? = null
        var classicGamesTag: String? = null
        var bestMemoriesTag: String? = null
        var articleSponsor: Map<String, List<String>>? = null
        var competitionGroup: String? = null
        var audioShowLiveArticleTag: String? = null
        var teamImageUrlFormat: String? = null
        var displayHeaderTeamSubtitle: Boolean? = null
        var backgroundImageUrlFormat: String? = null
        var allowSettingFavouriteFollowedTeam: Boolean? = null
        var potIdsLeagueIdsMap: Map<String, String>? = null
        var resultGroupIdLeagueIdMap: Map<String, String>? = null
        var activePhase: String? = null

        // Each pass consumes exactly one name and its value, so the reader is always positioned at
        // the next key or at the end of the object.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unrecognised name and its whole value, even a nested object or
                    // array, are consumed so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch stores the value and clears the mask0 bit equal to its index. For
                // example, index 5 (allowedTheme) clears 0x20. The bit is cleared even when the
                // value is JSON null, so an explicit null is passed on rather than replaced by a
                // default.
                0 -> { type = nullableTypeAdapter.fromJson(reader); mask0 = mask0 and 0x00000001.inv() }
                1 -> { enabled = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0x00000002.inv() }
                2 -> { sponsors = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and 0x00000004.inv() }
                3 -> { srpSponsors = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and 0x00000008.inv() }
                4 -> { allowedCompetitions = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and 0x00000010.inv() }
                5 -> { allowedTheme = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x00000020.inv() }
                6 -> { shouldShowCompetitionBadge = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0x00000040.inv() }
                7 -> { tabs = nullableListOfRemoteSettingsTabAdapter.fromJson(reader); mask0 = mask0 and 0x00000080.inv() }
                8 -> { allowedSeasons = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and 0x00000100.inv() }
                9 -> { webLink = nullableMapOfLanguageStringAdapter.fromJson(reader); mask0 = mask0 and 0x00000200.inv() }
                10 -> { footer = nullableMapOfStringStringAdapter.fromJson(reader); mask0 = mask0 and 0x00000400.inv() }
                11 -> { hashtag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x00000800.inv() }
                12 -> { relevancyClientId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x00001000.inv() }
                13 -> { relevancyFeedId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x00002000.inv() }
                14 -> { srpRowCount = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0x00004000.inv() }
                15 -> { infoPrompt = nullableInfoPromptAdapter.fromJson(reader); mask0 = mask0 and 0x00008000.inv() }
                16 -> { videoPlaylistKind = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x00010000.inv() }
                17 -> { articleTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x00020000.inv() }
                18 -> { clubsSortOrder = nullableOrderAdapter.fromJson(reader); mask0 = mask0 and 0x00040000.inv() }
                19 -> { legalTextEnabled = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0x00080000.inv() }
                20 -> { legalText = nullableMapOfLanguageStringAdapter.fromJson(reader); mask0 = mask0 and 0x00100000.inv() }
                21 -> { displayRankingPosition = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0x00200000.inv() }
                22 -> { competitionPhase = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x00400000.inv() }
                23 -> { hideAllStandingsFilter = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0x00800000.inv() }
                24 -> { privacyPolicyTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x01000000.inv() }
                25 -> { termsAndConditionsTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x02000000.inv() }
                26 -> { gdprArticleTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x04000000.inv() }
                27 -> { eidosLiveblogStartingDate = nullableDateAdapter.fromJson(reader); mask0 = mask0 and 0x08000000.inv() }
                28 -> { eidosDrawLiveblogStartingDate = nullableDateAdapter.fromJson(reader); mask0 = mask0 and 0x10000000.inv() }
                29 -> { editorsPickTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x20000000.inv() }
                30 -> { popularMatchesTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x40000000.inv() }
                // ANDing with 0x7fffffff clears bit 31, the sign bit, just as the other branches
                // clear theirs. The positive literal keeps the expression an Int, whereas writing
                // 0x80000000 would make it a Long.
                31 -> { classicGamesTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x7fffffff }
                // Indexes 32 and 33 clear bits 0 and 1 of mask1.
                32 -> { bestMemoriesTag = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00000001.inv() }
                33 -> { articleSponsor = nullableMapOfStringListOfStringAdapter.fromJson(reader); mask1 = mask1 and 0x00000002.inv() }
                // Indexes 34 through 42 store their value without changing either mask, so every
                // bit of mask1 from bit 2 up stays set on every read.
                34 -> competitionGroup = nullableStringAdapter.fromJson(reader)
                35 -> audioShowLiveArticleTag = nullableStringAdapter.fromJson(reader)
                36 -> teamImageUrlFormat = nullableStringAdapter.fromJson(reader)
                37 -> displayHeaderTeamSubtitle = nullableBooleanAdapter.fromJson(reader)
                38 -> backgroundImageUrlFormat = nullableStringAdapter.fromJson(reader)
                39 -> allowSettingFavouriteFollowedTeam = nullableBooleanAdapter.fromJson(reader)
                40 -> potIdsLeagueIdsMap = nullableMapOfStringStringAdapter.fromJson(reader)
                41 -> resultGroupIdLeagueIdMap = nullableMapOfStringStringAdapter.fromJson(reader)
                42 -> activePhase = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // The direct constructor runs only when all 32 mask0 bits were cleared and mask1 has
        // exactly bits 0 and 1 cleared, meaning every key from 0 to 33 appeared. For example, if
        // only "hashtag" is absent, mask0 ends as 0x00000800 and the reflected path runs. Keys 34
        // to 42 have no effect on this choice.
        if (mask0 == 0 && mask1 == 0xFFFFFFFC.toInt()) {
            return Content(
                type, enabled, sponsors, srpSponsors, allowedCompetitions, allowedTheme,
                shouldShowCompetitionBadge, tabs, allowedSeasons, webLink, footer, hashtag,
                relevancyClientId, relevancyFeedId, srpRowCount, infoPrompt, videoPlaylistKind,
                articleTag, clubsSortOrder, legalTextEnabled, legalText, displayRankingPosition,
                competitionPhase, hideAllStandingsFilter, privacyPolicyTag, termsAndConditionsTag,
                gdprArticleTag, eidosLiveblogStartingDate, eidosDrawLiveblogStartingDate,
                editorsPickTag, popularMatchesTag, classicGamesTag, bestMemoriesTag, articleSponsor,
                competitionGroup, audioShowLiveArticleTag, teamImageUrlFormat,
                displayHeaderTeamSubtitle, backgroundImageUrlFormat, allowSettingFavouriteFollowedTeam,
                potIdsLeagueIdsMap, resultGroupIdLeagueIdMap, activePhase
            )
        } else {
            // The volatile field is read once into a local, so the null check and the later call
            // use the same reference.
            var constructor = constructorRef
            if (constructor == null) {
                // 46 entries: the 43 property types in constructor order, then two int masks, then
                // the marker type. Any mismatch in count, order or type makes
                // getDeclaredConstructor throw NoSuchMethodException.
                val params = arrayOfNulls<Class<*>>(46)
                params[0] = CoreContent.Type::class.java
                // java.lang.Boolean rather than Boolean::class.java, which in Kotlin is primitive
                // boolean. Nullable properties take boxed parameters.
                params[1] = java.lang.Boolean::class.java
                // Only raw List and Map are given, because generic type arguments are erased in a
                // constructor signature.
                params[2] = List::class.java
                params[3] = List::class.java
                params[4] = List::class.java
                params[5] = String::class.java
                params[6] = java.lang.Boolean::class.java
                params[7] = List::class.java
                params[8] = List::class.java
                params[9] = Map::class.java
                params[10] = Map::class.java
                params[11] = String::class.java
                params[12] = String::class.java
                params[13] = String::class.java
                // Boxed Integer matches the Int? parameter for srpRowCount.
                params[14] = Integer::class.java
                params[15] = InfoPrompt::class.java
                params[16] = String::class.java
                params[17] = String::class.java
                params[18] = Order::class.java
                params[19] = java.lang.Boolean::class.java
                params[20] = Map::class.java
                params[21] = java.lang.Boolean::class.java
                params[22] = String::class.java
                params[23] = java.lang.Boolean::class.java
                params[24] = String::class.java
                params[25] = String::class.java
                params[26] = String::class.java
                params[27] = Date::class.java
                params[28] = Date::class.java
                params[29] = String::class.java
                params[30] = String::class.java
                params[31] = String::class.java
                params[32] = String::class.java
                params[33] = Map::class.java
                params[34] = String::class.java
                params[35] = String::class.java
                params[36] = String::class.java
                params[37] = java.lang.Boolean::class.java
                params[38] = String::class.java
                params[39] = java.lang.Boolean::class.java
                params[40] = Map::class.java
                params[41] = Map::class.java
                params[42] = String::class.java
                // Integer.TYPE is primitive int, the type of both mask parameters.
                params[43] = Integer.TYPE
                params[44] = Integer.TYPE
                // The marker type as the final parameter is what sets the default-filling
                // constructor apart from the ordinary one.
                params[45] = Util.DEFAULT_CONSTRUCTOR_MARKER
                // getDeclaredConstructor also finds non-public constructors. The also block stores
                // the result so later reads skip this lookup.
                constructor = Content::class.java.getDeclaredConstructor(*params)
                    .also { constructorRef = it }
            }
            // The arguments follow the params order exactly. A set mask bit tells the constructor
            // to use that property's default in place of the passed value, and null fills the
            // marker slot. An exception thrown inside Content's constructor arrives wrapped by
            // reflection.
            return constructor.newInstance(
                type, enabled, sponsors, srpSponsors, allowedCompetitions, allowedTheme,
                shouldShowCompetitionBadge, tabs, allowedSeasons, webLink, footer, hashtag,
                relevancyClientId, relevancyFeedId, srpRowCount, infoPrompt, videoPlaylistKind,
                articleTag, clubsSortOrder, legalTextEnabled, legalText, displayRankingPosition,
                competitionPhase, hideAllStandingsFilter, privacyPolicyTag, termsAndConditionsTag,
                gdprArticleTag, eidosLiveblogStartingDate, eidosDrawLiveblogStartingDate,
                editorsPickTag, popularMatchesTag, classicGamesTag, bestMemoriesTag, articleSponsor,
                competitionGroup, audioShowLiveArticleTag, teamImageUrlFormat, displayHeaderTeamSubtitle,
                backgroundImageUrlFormat, allowSettingFavouriteFollowedTeam, potIdsLeagueIdsMap, resultGroupIdLeagueIdMap, activePhase,
                mask0, mask1,null
            )
        }
    }

    /**
     * Writes a Content as one JSON object whose keys match those fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: Content?) {
        // This adapter itself rejects null; a nullable Content must go through nullSafe(), which
        // writes the null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in options order, even when null. Whether a null appears as
        // "key": null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type"); nullableTypeAdapter.toJson(writer, value.type)
        writer.name("enabled"); nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.name("sponsors"); nullableListOfStringAdapter.toJson(writer, value.sponsors)
        writer.name("srpSponsors"); nullableListOfStringAdapter.toJson(writer, value.srpSponsors)
        writer.name("allowedCompetitions"); nullableListOfStringAdapter.toJson(writer, value.allowedCompetitions)
        writer.name("allowedTheme"); nullableStringAdapter.toJson(writer, value.allowedTheme)
        writer.name("shouldShowCompetitionBadge"); nullableBooleanAdapter.toJson(writer, value.shouldShowCompetitionBadge)
        writer.name("tabs"); nullableListOfRemoteSettingsTabAdapter.toJson(writer, value.tabs)
        writer.name("allowedSeasons"); nullableListOfStringAdapter.toJson(writer, value.allowedSeasons)
        writer.name("webLink"); nullableMapOfLanguageStringAdapter.toJson(writer, value.webLink)
        writer.name("footer"); nullableMapOfStringStringAdapter.toJson(writer, value.footer)
        writer.name("hashtag"); nullableStringAdapter.toJson(writer, value.hashtag)
        writer.name("relevancyClientId"); nullableStringAdapter.toJson(writer, value.relevancyClientId)
        writer.name("relevancyFeedId"); nullableStringAdapter.toJson(writer, value.relevancyFeedId)
        writer.name("srpRowCount"); nullableIntAdapter.toJson(writer, value.srpRowCount)
        writer.name("infoPrompt"); nullableInfoPromptAdapter.toJson(writer, value.infoPrompt)
        writer.name("videoPlaylistKind"); nullableStringAdapter.toJson(writer, value.videoPlaylistKind)
        writer.name("articleTag"); nullableStringAdapter.toJson(writer, value.articleTag)
        writer.name("clubsSortOrder"); nullableOrderAdapter.toJson(writer, value.clubsSortOrder)
        writer.name("legalTextEnabled"); nullableBooleanAdapter.toJson(writer, value.legalTextEnabled)
        // The "legalText" key is filled from the legalTextTranslations property. fromJson passes
        // the same key's value as constructor argument 20, so a write followed by a read keeps the
        // value.
        writer.name("legalText"); nullableMapOfLanguageStringAdapter.toJson(writer, value.legalTextTranslations)
        writer.name("displayRankingPosition"); nullableBooleanAdapter.toJson(writer, value.displayRankingPosition)
        writer.name("competitionPhase"); nullableStringAdapter.toJson(writer, value.competitionPhase)
        writer.name("hideAllStandingsFilter"); nullableBooleanAdapter.toJson(writer, value.hideAllStandingsFilter)
        writer.name("privacyPolicyTag"); nullableStringAdapter.toJson(writer, value.privacyPolicyTag)
        writer.name("termsAndConditionsTag"); nullableStringAdapter.toJson(writer, value.termsAndConditionsTag)
        writer.name("gdprArticleTag"); nullableStringAdapter.toJson(writer, value.gdprArticleTag)
        writer.name("eidosLiveblogStartingDate"); nullableDateAdapter.toJson(writer, value.eidosLiveblogStartingDate)
        writer.name("eidosDrawLiveblogStartingDate"); nullableDateAdapter.toJson(writer, value.eidosDrawLiveblogStartingDate)
        writer.name("editorsPickTag"); nullableStringAdapter.toJson(writer, value.editorsPickTag)
        writer.name("popularMatchesTag"); nullableStringAdapter.toJson(writer, value.popularMatchesTag)
        writer.name("classicGamesTag"); nullableStringAdapter.toJson(writer, value.classicGamesTag)
        writer.name("bestMemoriesTag"); nullableStringAdapter.toJson(writer, value.bestMemoriesTag)
        writer.name("articleSponsor"); nullableMapOfStringListOfStringAdapter.toJson(writer, value.articleSponsor)
        // The keys from here to the end are written like all the others, even though reading them
        // does not change the masks.
        writer.name("competitionGroup"); nullableStringAdapter.toJson(writer, value.competitionGroup)
        writer.name("audioShowLiveArticleTag"); nullableStringAdapter.toJson(writer, value.audioShowLiveArticleTag)
        writer.name("teamImageUrlFormat"); nullableStringAdapter.toJson(writer, value.teamImageUrlFormat)
        writer.name("displayHeaderTeamSubtitle"); nullableBooleanAdapter.toJson(writer, value.displayHeaderTeamSubtitle)
        writer.name("backgroundImageUrlFormat"); nullableStringAdapter.toJson(writer, value.backgroundImageUrlFormat)
        writer.name("allowSettingFavouriteFollowedTeam"); nullableBooleanAdapter.toJson(writer, value.allowSettingFavouriteFollowedTeam)
        writer.name("potIdsLeagueIdsMap"); nullableMapOfStringStringAdapter.toJson(writer, value.potIdsLeagueIdsMap)
        writer.name("resultGroupIdLeagueIdMap"); nullableMapOfStringStringAdapter.toJson(writer, value.resultGroupIdLeagueIdMap)
        writer.name("activePhase"); nullableStringAdapter.toJson(writer, value.activePhase)
        writer.endObject()
    }
}
