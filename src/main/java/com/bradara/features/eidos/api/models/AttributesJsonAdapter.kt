package com.bradara.features.eidos.api.models

import com.bradara.android.core.api.eidos.model.FootballEntity
import com.bradara.android.core.api.eidos.model.MediaInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class AttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Attributes>() {
    /**
     * selectName returns the position in this list, and the when branches in fromJson rely on
     * that. Reordering or inserting a name means renumbering every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstPublicationDate",
            "main",
            "webReference",
            "language",
            "footballEntities",
            "mediaInfo",
            "masterStoryUuid",
            "hideMainPhoto",
            "sponsor",
            "sponsors",
            "competitions",
            "switchOffAds",
            "hashtags",
        )

    private val publicationDateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "publicationDate")

    private val mainAdapter: JsonAdapter<MainAttributes> =
        moshi.adapter(MainAttributes::class.java, emptySet(), "main")

    /**
     * One String adapter serves webReference, language, masterStoryUuid and sponsor. The
     * "webReference" label only names the adapter; it does not restrict its use.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "webReference")

    private val footballEntitiesAdapter: JsonAdapter<List<FootballEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FootballEntity::class.java),
            emptySet(),
            "footballEntities",
        )

    private val mediaInfoAdapter: JsonAdapter<MediaInfo?> =
        moshi.adapter(MediaInfo::class.java, emptySet(), "mediaInfo")

    /**
     * javaObjectType asks for the boxed Boolean so that a JSON null can come back as null. Both
     * hideMainPhoto and switchOffAds share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideMainPhoto")

    private val sponsorsAdapter: JsonAdapter<List<Attributes.Sponsor>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Attributes.Sponsor::class.java),
            emptySet(),
            "sponsors",
        )

    /**
     * This has the same type as hashtagsAdapter but is kept separate because competitions is
     * required while hashtags may be null.
     */
    private val competitionsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "competitions",
        )

    private val hashtagsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "hashtags",
        )

    override fun fromJson(reader: JsonReader): Attributes? {
        var publicationDate: Date? = null
        var main: MainAttributes? = null
        var webReference: String? = null
        var language: String? = null
        var footballEntities: List<FootballEntity>? = null
        var mediaInfo: MediaInfo? = null
        var parentId: String? = null
        var hideMainPhoto: Boolean? = null
        var sponsor: String? = null
        var sponsors: List<Attributes.Sponsor>? = null
        var competitions: List<String>? = null
        var switchOffAds: Boolean? = null
        var hashtags: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull. A key
                // that never appears is caught later by missingProperty.
                0 ->
                    publicationDate =
                        publicationDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "publicationDate",
                                "firstPublicationDate",
                                reader,
                            )

                1 ->
                    main =
                        mainAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("main", "main", reader)

                2 -> {
                    webReference = stringAdapter.fromJson(reader)
                    continue
                }

                3 -> {
                    language = stringAdapter.fromJson(reader)
                    continue
                }

                4 -> {
                    footballEntities = footballEntitiesAdapter.fromJson(reader)
                    continue
                }

                5 -> {
                    mediaInfo = mediaInfoAdapter.fromJson(reader)
                    continue
                }

                6 -> {
                    parentId = stringAdapter.fromJson(reader)
                    continue
                }

                7 -> {
                    hideMainPhoto = booleanAdapter.fromJson(reader)
                    continue
                }

                8 -> {
                    sponsor = stringAdapter.fromJson(reader)
                    continue
                }

                9 -> {
                    sponsors = sponsorsAdapter.fromJson(reader)
                    continue
                }

                10 ->
                    competitions =
                        competitionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("competitions", "competitions", reader)

                11 -> {
                    switchOffAds = booleanAdapter.fromJson(reader)
                    continue
                }

                12 -> {
                    hashtags = hashtagsAdapter.fromJson(reader)
                    continue
                }

                -1 -> {
                    // Unknown keys are dropped. Both the name and the value must be skipped, or
                    // the reader would read the value as the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()

        // Any key that never appeared is still null here. Nullable fields pass it through, and
        // required fields throw missingProperty.
        return Attributes(
            publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate", "firstPublicationDate", reader),
            main = main ?: throw Util.missingProperty("main", "main", reader),
            webReference = webReference,
            language = language,
            footballEntities = footballEntities,
            mediaInfo = mediaInfo,
            parentId = parentId,
            hideMainPhoto = hideMainPhoto,
            sponsor = sponsor,
            sponsors = sponsors,
            competitions = competitions ?: throw Util.missingProperty("competitions", "competitions", reader),
            switchOffAds = switchOffAds,
            hashtags = hashtags,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Attributes?,
    ) {
        // This adapter never writes a top-level null. Callers needing that must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, nullable ones included. Whether null values reach the output is
        // decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstPublicationDate")
        publicationDateAdapter.toJson(writer, value.publicationDate)

        writer.name("main")
        mainAdapter.toJson(writer, value.main)

        writer.name("webReference")
        stringAdapter.toJson(writer, value.webReference)

        writer.name("language")
        stringAdapter.toJson(writer, value.language)

        writer.name("footballEntities")
        footballEntitiesAdapter.toJson(writer, value.footballEntities)

        writer.name("mediaInfo")
        mediaInfoAdapter.toJson(writer, value.mediaInfo)

        // The key is the JSON name, not the property name, so output read back by fromJson fills
        // parentId again.
        writer.name("masterStoryUuid")
        stringAdapter.toJson(writer, value.parentId)

        writer.name("hideMainPhoto")
        booleanAdapter.toJson(writer, value.hideMainPhoto)

        writer.name("sponsor")
        stringAdapter.toJson(writer, value.sponsor)

        writer.name("sponsors")
        sponsorsAdapter.toJson(writer, value.sponsors)

        writer.name("competitions")
        competitionsAdapter.toJson(writer, value.competitions)

        writer.name("switchOffAds")
        booleanAdapter.toJson(writer, value.switchOffAds)

        writer.name("hashtags")
        hashtagsAdapter.toJson(writer, value.hashtags)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Attributes)"
}
