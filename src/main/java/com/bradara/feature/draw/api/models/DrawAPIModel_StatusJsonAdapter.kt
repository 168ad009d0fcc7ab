/*
 * Converts DrawAPIModel.Status to and from a JSON object with four required keys, two status enum
 * values and two booleans. Two delegate adapters cover the four keys, one per value type. fromJson
 * collects values in any order, skips unknown keys, and fails on any key that is null or absent;
 * the JSON key names differ from the model's property names, and toJson writes the model back
 * under the same JSON names it reads.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawAPIModel_StatusJsonAdapter(moshi: Moshi): JsonAdapter<DrawAPIModel.Status>() {
    
    /**
     * Positions 0 to 3 in this list are the branch numbers in fromJson, so the list and the when
     * branches must change together.
     */
    private val options = JsonReader.Options.of("commentaryStatus", "eventStatus", "potsAndResultsAvailable", "videoStreamAvailable")
    
    // Shared by "commentaryStatus" and "eventStatus"
    private val statusEnumAdapter: JsonAdapter<DrawAPIModel.Status.StatusEnum> = moshi.adapter(DrawAPIModel.Status.StatusEnum::class.java, emptySet(), "commentaryStatus")
    
    // Shared by "potsAndResultsAvailable" and "videoStreamAvailable"
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "potsAndResultsAvailable")
    
    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Status)"
    
    override fun fromJson(reader: JsonReader): DrawAPIModel.Status {
        // Each variable stays null until its key is read; a repeated key overwrites the earlier
        // value.
        var commentaryStatus: DrawAPIModel.Status.StatusEnum? = null
        var eventStatus: DrawAPIModel.Status.StatusEnum? = null
        var potsAndResultsAvailable: Boolean? = null
        var videoStreamAvailable: Boolean? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 result means an unrecognised name, which is consumed along with its value so
            // the loop can continue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The value read under "commentaryStatus" ends up in the model's
                    // previousStatus property below.
                    commentaryStatus = statusEnumAdapter.fromJson(reader)
                    
                    if (commentaryStatus == null) {
                        throw Util.unexpectedNull("commentaryStatus", "commentaryStatus", reader)
                    }
                }
                1 -> {
                    eventStatus = statusEnumAdapter.fromJson(reader)
                    
                    if (eventStatus == null) {
                        throw Util.unexpectedNull("eventStatus", "eventStatus", reader)
                    }
                }
                2 -> {
                    potsAndResultsAvailable = booleanAdapter.fromJson(reader)
                    
                    if (potsAndResultsAvailable == null) {
                        throw Util.unexpectedNull("potsAndResultsAvailable", "potsAndResultsAvailable", reader)
                    }
                }
                3 -> {
                    videoStreamAvailable = booleanAdapter.fromJson(reader)
                    
                    if (videoStreamAvailable == null) {
                        throw Util.unexpectedNull("videoStreamAvailable", "videoStreamAvailable", reader)
                    }
                }
            }
        }
        reader.endObject()
        
        // The mapping is commentaryStatus to previousStatus, eventStatus to currentStatus,
        // potsAndResultsAvailable to isFollowed and videoStreamAvailable to isLive; toJson
        // reverses exactly this mapping, so renaming a key or property means editing both methods.
        // For example, an object lacking only "videoStreamAvailable" fills three variables and
        // then fails on that key.
        return DrawAPIModel.Status(
            previousStatus = commentaryStatus ?: throw Util.missingProperty("commentaryStatus", "commentaryStatus", reader),
            currentStatus = eventStatus ?: throw Util.missingProperty("eventStatus", "eventStatus", reader),
            isFollowed = potsAndResultsAvailable ?: throw Util.missingProperty("potsAndResultsAvailable", "potsAndResultsAvailable", reader),
            isLive = videoStreamAvailable ?: throw Util.missingProperty("videoStreamAvailable", "videoStreamAvailable", reader)
        )
    }
    
    /**
     * A null value throws instead of writing JSON null; wrap with nullSafe() when a null Status
     * must be written.
     */
    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Status?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order, each through the same delegate that reads it.
        writer.beginObject()
        writer.name("commentaryStatus")
        statusEnumAdapter.toJson(writer, value_.previousStatus)
        
        writer.name("eventStatus")
        statusEnumAdapter.toJson(writer, value_.currentStatus)
        
        writer.name("potsAndResultsAvailable")
        booleanAdapter.toJson(writer, value_.isFollowed)
        
        writer.name("videoStreamAvailable")
        booleanAdapter.toJson(writer, value_.isLive)
        
        writer.endObject()
    }
}
