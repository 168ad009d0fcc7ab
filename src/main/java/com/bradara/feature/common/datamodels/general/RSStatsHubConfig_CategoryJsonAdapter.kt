/*
 * Converts one RSStatsHubConfig.Category to and from JSON. statsKey is required, while
 * applySorting and order may be absent and then take their declared defaults. fromJson tracks only
 * those two optional keys in the mask. It checks for statsKey after the object ends, then builds
 * the value directly or through the cached default-arguments constructor.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of RSStatsHubConfig.Category, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class RSStatsHubConfig_CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<RSStatsHubConfig.Category>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statsKey", "applySorting", "order")

    private val statsKeyAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statsKey")

    private val applySortingAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "applySorting")

    private val orderAdapter: JsonAdapter<Order> =
        moshi.adapter(Order::class.java, emptySet(), "order")

    @Volatile
    private var constructorRef: Constructor<RSStatsHubConfig.Category>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RSStatsHubConfig.Category)"

    override fun fromJson(reader: JsonReader): RSStatsHubConfig.Category {
        var statsKey: String? = null
        var applySorting: Boolean? = null
        var order: Order? = null
        // Bit 0 is never cleared, because statsKey has no default; its presence is checked with
        // missingProperty instead.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull at once, while an absent key is reported
                // only after endObject. If the key repeats, the last value wins.
                0 -> statsKey = statsKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statsKey", "statsKey", reader)
                1 -> {
                    applySorting = applySortingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applySorting", "applySorting", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so both optional keys were read and the !! cannot
        // fail. {"statsKey":"goals","order":"ASC"} gives -5, and bit 1 stays set.
        if (mask == -7) {
            return RSStatsHubConfig.Category(
                statsKey = statsKey ?: throw Util.missingProperty("statsKey", "statsKey", reader),
                applySorting = applySorting!!,
                order = order!!
            )
        }
        val localConstructor = constructorRef ?: RSStatsHubConfig.Category::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Order::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The Boolean parameter is primitive, so a non-null value must be passed. For each
        // parameter whose bit is still set, the constructor ignores the passed value and applies
        // its declared default.
        return localConstructor.newInstance(
            statsKey ?: throw Util.missingProperty("statsKey", "statsKey", reader),
            applySorting ?: false,
            order,
            mask,
            null,
        )
    }

    /**
     * order is written through the enum adapter, which uses the constant's name.
     */
    override fun toJson(writer: JsonWriter, value_: RSStatsHubConfig.Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statsKey")
        statsKeyAdapter.toJson(writer, value_.statsKey)
        writer.name("applySorting")
        applySortingAdapter.toJson(writer, value_.applySorting)
        writer.name("order")
        orderAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
