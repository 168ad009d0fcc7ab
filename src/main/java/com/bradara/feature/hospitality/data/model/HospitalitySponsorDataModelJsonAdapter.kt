/*
 * Converts between JSON objects and HospitalitySponsorDataModel with Moshi. fromJson matches each
 * name in the object against the options table by position and parses the values with the shared
 * string, boolean and int adapters. It then builds the model with the plain constructor, or, when
 * canHaveGuests was absent, with a constructor found by reflection and cached in constructorRef.
 * toJson writes all seven properties back under the same names. The options order, the when
 * branches and the constructor argument order must stay aligned.
 */
package com.bradara.feature.hospitality.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HospitalitySponsorDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HospitalitySponsorDataModel>() {
    /**
     * selectName returns a name's position in this list, so this order fixes the numbers in the
     * when branches of fromJson. Inserting or reordering a name without renumbering them sends
     * values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "canHaveGuests",
            "title",
            "trackingName",
            "logoUrl",
            "titleColor",
            "backgroundColor",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "canHaveGuests",
        )

    /**
     * Shared by titleColor and backgroundColor in both directions.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "titleColor",
        )

    @Volatile
    private var constructorRef: Constructor<HospitalitySponsorDataModel>? = null

    override fun fromJson(reader: JsonReader): HospitalitySponsorDataModel {
        var id: String? = null
        // Starts at false because a primitive needs a value. If the name is absent, bit 1 of the
        // mask stays set and the constructor uses its own default instead of this argument.
        var canHaveGuests: Boolean = false
        var title: String? = null
        var trackingName: String? = null
        var logoUrl: String? = null
        var titleColor: Int? = null
        var backgroundColor: Int? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A name seen twice is parsed twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null value fails at once with unexpectedNull, while an absent one
                // is only reported after the loop by missingProperty; the same holds for every
                // property except canHaveGuests.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    canHaveGuests = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canHaveGuests", "canHaveGuests", reader)
                    // Clears bit 1 (value 2), which stands for the second constructor parameter:
                    // -1 with bit 1 cleared gives -3.
                    mask0 = mask0 and 2.inv()
                }
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> trackingName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackingName", "trackingName", reader)
                4 -> logoUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
                5 -> titleColor = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("titleColor", "titleColor", reader)
                6 -> backgroundColor = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
            }
        }
        reader.endObject()

        // -3 means canHaveGuests was read, so every argument is known and the plain constructor
        // runs; otherwise mask0 is still -1 and the defaults path is taken. On either path, any
        // other missing property throws missingProperty.
        return if (mask0 == -3) {
            HospitalitySponsorDataModel(
                id ?: throw Util.missingProperty("id", "id", reader),
                canHaveGuests,
                title ?: throw Util.missingProperty("title", "title", reader),
                trackingName ?: throw Util.missingProperty("trackingName", "trackingName", reader),
                logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
                titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
                backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            )
        } else {
            // The constructor looked up here takes the seven properties, then the int mask and a
            // marker argument. The lookup runs before the arguments below are checked.
            val localConstructorRef: Constructor<HospitalitySponsorDataModel> =
                constructorRef
                    ?: HospitalitySponsorDataModel::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // mask0 with bit 1 set makes the constructor substitute its default for canHaveGuests
            // instead of the false passed; the trailing null fills the marker slot.
            localConstructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                canHaveGuests,
                title ?: throw Util.missingProperty("title", "title", reader),
                trackingName ?: throw Util.missingProperty("trackingName", "trackingName", reader),
                logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
                titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
                backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        `value_`: HospitalitySponsorDataModel?,
    ) {
        // A null model is refused; callers that may hold null must wrap this adapter with
        // nullSafe().
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, so output read back by fromJson contains canHaveGuests and
        // takes the plain constructor path.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value_`.id)
        writer.name("canHaveGuests")
        booleanAdapter.toJson(writer, `value_`.canHaveGuests)
        writer.name("title")
        stringAdapter.toJson(writer, `value_`.title)
        writer.name("trackingName")
        stringAdapter.toJson(writer, `value_`.trackingName)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, `value_`.logoUrl)
        writer.name("titleColor")
        intAdapter.toJson(writer, `value_`.titleColor)
        writer.name("backgroundColor")
        intAdapter.toJson(writer, `value_`.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HospitalitySponsorDataModel)"
}
