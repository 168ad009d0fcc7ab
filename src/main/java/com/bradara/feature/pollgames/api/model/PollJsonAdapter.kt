/*
 * Converts a Poll to and from a JSON object with Moshi, reading and writing fifteen named
 * properties. fromJson matches each name against the options table and decodes it with a per-type
 * delegate adapter. It also tracks in bitField0 which of three properties (nominees, subtype,
 * winners) were seen. When all three appeared it calls Poll's constructor directly; otherwise it
 * calls Poll's default-arguments constructor through reflection, passing the mask so the absent
 * ones take their declared defaults. toJson writes every property in a fixed order, and the
 * reflected constructor is cached in constructorRef after its first lookup.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.bradara.feature.pollgames.api.model.Poll.ClientVote
import com.bradara.feature.pollgames.api.model.Poll.Nominee
import com.bradara.feature.pollgames.api.model.Poll.Status
import com.bradara.feature.pollgames.api.model.Poll.SubType
import com.bradara.feature.pollgames.api.model.Poll.Translations
import com.bradara.feature.pollgames.api.model.Poll.Type
import java.lang.reflect.Constructor
import java.util.Date

class PollJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Poll>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. Inserting or reordering a name means renumbering those
     * branches and, for nominees (4), subtype (13) and winners (14), the matching mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientVotes", "closingDateTime",
        "competitionIds", "id", "nominees", "openingDateTime", "promotionDateTime", "status", "tags",
        "title", "totalVotes", "translations", "type", "subtype", "winners")

    /**
     * Delegate adapters are resolved from the Moshi instance once, when this adapter is
     * constructed; the last argument names a property for Moshi's messages.
     */
    private val listOfClientVoteAdapter: JsonAdapter<List<ClientVote>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ClientVote::class.java),
        emptySet(), "clientVotes")

    /**
     * One Date adapter serves closingDateTime, openingDateTime and promotionDateTime, even though
     * it is labelled with the first of them.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
        emptySet(), "closingDateTime")

    /**
     * Shared by competitionIds, tags and winners.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "competitionIds")

    /**
     * Shared by id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfNomineeAdapter: JsonAdapter<List<Nominee>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Nominee::class.java), emptySet(),
        "nominees")

    private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(), "status")

    /**
     * Looked up with the primitive int class, matching totalVotes as a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "totalVotes")

    private val translationsAdapter: JsonAdapter<Translations> =
        moshi.adapter(Translations::class.java, emptySet(), "translations")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

    /**
     * Unlike the other delegates, its null result is kept in fromJson rather than rejected, so
     * subtype may arrive as JSON null.
     */
    private val subTypeAdapter: JsonAdapter<SubType> =
        moshi.adapter(SubType::class.java, emptySet(), "subtype")

    @Volatile
    private var constructorRef: Constructor<Poll>? = null

    /**
     * Capacity 26 is the exact length of the result: 21 characters for the prefix, 4 for Poll and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Poll").append(')')
    }

    /**
     * Each property is held in a nullable local until endObject, then checked and passed to a
     * constructor. A required property that is absent or explicitly null ends the parse with a
     * JsonDataException from unexpectedNull or missingProperty.
     */
    override fun fromJson(reader: JsonReader): Poll {
        return reader.run {
            beginObject()
            // Starts with every bit set, where a set bit means not seen and use the default.
            // Reading nominees clears bit 4 (0x10), subtype bit 13 (0x2000) and winners bit 14
            // (0x4000); each bit number is that parameter's position in the constructor.
            var bitField0 = -1

            var clientVotes: List<ClientVote>? = null
            var closingDate: Date? = null
            var competitionIds: List<String>? = null
            var id: String? = null
            var nominees: List<Nominee>? = null
            var openingDate: Date? = null
            var promotionDate: Date? = null
            var status: Status? = null
            var tags: List<String>? = null
            var title: String? = null
            var totalVotes: Int? = null
            var translations: Translations? = null
            var type: Type? = null
            var subtype: SubType? = null
            var winners: List<String>? = null

            // A key repeated in the object overwrites the earlier value, so the last occurrence
            // wins.
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // An explicit JSON null for a required property fails here at once, while
                        // an absent property is only caught after endObject by missingProperty.
                        clientVotes = listOfClientVoteAdapter.fromJson(this) ?: throw unexpectedNull("clientVotes", "clientVotes", this)
                    }
                    1 -> {
                        closingDate = dateAdapter.fromJson(this) ?: throw unexpectedNull("closingDateTime", "closingDateTime", this)
                    }
                    2 -> {
                        competitionIds = listOfStringAdapter.fromJson(this) ?: throw unexpectedNull("competitionIds", "competitionIds", this)
                    }
                    3 -> {
                        id = stringAdapter.fromJson(this) ?: throw unexpectedNull("id", "id", this)
                    }
                    4 -> {
                        nominees = listOfNomineeAdapter.fromJson(this) ?: throw unexpectedNull("nominees", "nominees", this)
                        // Cleared only after a successful read, so a null nominees throws before
                        // the bit changes.
                        bitField0 = bitField0 and 0x10.inv()
                    }
                    5 -> {
                        openingDate = dateAdapter.fromJson(this) ?: throw unexpectedNull("openingDateTime", "openingDateTime", this)
                    }
                    6 -> {
                        promotionDate = dateAdapter.fromJson(this) ?: throw unexpectedNull("promotionDateTime", "promotionDateTime", this)
                    }
                    7 -> {
                        status = statusAdapter.fromJson(this) ?: throw unexpectedNull("status", "status", this)
                    }
                    8 -> {
                        tags = listOfStringAdapter.fromJson(this) ?: throw unexpectedNull("tags", "tags", this)
                    }
                    9 -> {
                        title = stringAdapter.fromJson(this) ?: throw unexpectedNull("title", "title", this)
                    }
                    10 -> {
                        totalVotes = intAdapter.fromJson(this) ?: throw unexpectedNull("totalVotes", "totalVotes", this)
                    }
                    11 -> {
                        translations = translationsAdapter.fromJson(this) ?: throw unexpectedNull("translations", "translations", this)
                    }
                    12 -> {
                        type = typeAdapter.fromJson(this) ?: throw unexpectedNull("type", "type", this)
                    }
                    13 -> {
                        // No null check: an explicit null is accepted and still clears bit 13, so
                        // subtype is then passed as null rather than defaulted.
                        subtype = subTypeAdapter.fromJson(this)
                        bitField0 = bitField0 and 0x2000.inv()
                    }
                    14 -> {
                        winners = listOfStringAdapter.fromJson(this) ?: throw unexpectedNull("winners", "winners", this)
                        bitField0 = bitField0 and 0x4000.inv()

                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Unknown keys and their values, including nested objects or arrays, are
                        // discarded so the reader stays aligned on the next name.
                        skipValue()
                    }
                }
            }
            // Consumes the closing brace; the required-property checks below run only after the
            // whole object has been read.
            endObject()

            // 0xffff9fef is -1 with exactly bits 4, 13 and 14 cleared (0xffffffff - 0x10 - 0x2000
            // - 0x4000), meaning all three defaultable properties were read. A payload lacking
            // only winners leaves 0xffffdfef and takes the reflective branch.
            if (bitField0 == 0xffff9fef.toInt()) {
                // In this branch the casts on nominees and winners cannot fail, because their bits
                // are clear only after a non-null value was read.
                Poll(
                    clientVotes ?: throw missingProperty("clientVotes", "clientVotes", this),
                    closingDate ?: throw missingProperty("closingDateTime", "closingDateTime", this),
                    competitionIds ?: throw missingProperty("competitionIds", "competitionIds", this),
                    id ?: throw missingProperty("id", "id", this),
                    nominees as List<Nominee>,
                    openingDate ?: throw missingProperty("openingDateTime", "openingDateTime", this),
                    promotionDate ?: throw missingProperty("promotionDateTime", "promotionDateTime", this),
                    status ?: throw missingProperty("status", "status", this),
                    tags ?: throw missingProperty("tags", "tags", this),
                    title ?: throw missingProperty("title", "title", this),
                    totalVotes ?: throw missingProperty("totalVotes", "totalVotes", this),
                    translations ?: throw missingProperty("translations", "translations", this),
                    type ?: throw missingProperty("type", "type", this),
                    subtype,
                    winners as List<String>
                )
            } else {
                // Looks up the synthetic constructor Kotlin generates for default arguments: the
                // fifteen property types, then an Int mask and a trailing marker parameter.
                // totalVotes appears as Integer.TYPE because it is a primitive int there.
                val constructor = constructorRef ?: Poll::class.java.getDeclaredConstructor(
                    List::class.java,
                    Date::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    Date::class.java,
                    Date::class.java,
                    Status::class.java,
                    List::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Translations::class.java,
                    Type::class.java,
                    SubType::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

                // Missing required properties still throw here. nominees, subtype and winners may
                // be null; each bit still set in the mask tells Poll to use its own default for
                // that position in place of the passed value. The final null fills the marker
                // slot.
                constructor.newInstance(
                    clientVotes ?: throw missingProperty("clientVotes", "clientVotes", this),
                    closingDate ?: throw missingProperty("closingDateTime", "closingDateTime", this),
                    competitionIds ?: throw missingProperty("competitionIds", "competitionIds", this),
                    id ?: throw missingProperty("id", "id", this),
                    nominees,
                    openingDate ?: throw missingProperty("openingDateTime", "openingDateTime", this),
                    promotionDate ?: throw missingProperty("promotionDateTime", "promotionDateTime", this),
                    status ?: throw missingProperty("status", "status", this),
                    tags ?: throw missingProperty("tags", "tags", this),
                    title ?: throw missingProperty("title", "title", this),
                    totalVotes ?: throw missingProperty("totalVotes", "totalVotes", this),
                    translations ?: throw missingProperty("translations", "translations", this),
                    type ?: throw missingProperty("type", "type", this),
                    subtype,
                    winners,
                    bitField0,
                    null
                )
            }
        }
    }

    /**
     * Writes all fifteen properties in the same order as options, whether or not they hold default
     * values.
     */
    override fun toJson(writer: JsonWriter, value: Poll?) {
        // A null Poll is rejected unless this adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("clientVotes")
            listOfClientVoteAdapter.toJson(this, value.clientVotes)
            name("closingDateTime")
            dateAdapter.toJson(this, value.closingDateTime)
            name("competitionIds")
            listOfStringAdapter.toJson(this, value.competitionIds)
            name("id")
            stringAdapter.toJson(this, value.id)
            name("nominees")
            listOfNomineeAdapter.toJson(this, value.nominees)
            name("openingDateTime")
            dateAdapter.toJson(this, value.openingDateTime)
            name("promotionDateTime")
            dateAdapter.toJson(this, value.promotionDateTime)
            name("status")
            statusAdapter.toJson(this, value.status)
            name("tags")
            listOfStringAdapter.toJson(this, value.tags)
            name("title")
            stringAdapter.toJson(this, value.title)
            name("totalVotes")
            intAdapter.toJson(this, value.totalVotes)
            name("translations")
            translationsAdapter.toJson(this, value.translations)
            name("type")
            typeAdapter.toJson(this, value.type)
            name("subtype")
            subTypeAdapter.toJson(this, value.subtype)
            name("winners")
            listOfStringAdapter.toJson(this, value.winners)
            endObject()
        }
    }
}
