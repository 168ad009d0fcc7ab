/*
 * Reads and writes the status object, which has a nullable healthStatus enum and a required
 * isSuspended flag. Unknown keys are skipped on reading, and toJson always writes both keys in a
 * fixed order.
 */
package com.bradara.android.core.api.playerstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InjuryAndSuspensionStatusJsonAdapter(moshi: Moshi) : JsonAdapter<InjuryAndSuspensionStatus>() {
    
    private val options = JsonReader.Options.of("healthStatus", "isSuspended")

    /**
     * Typed as nullable, so an explicit JSON null and an absent key both leave healthStatus null
     * without failing.
     */
    private val healthStatusAdapter: JsonAdapter<InjuryAndSuspensionStatus.Type?> = moshi.adapter(InjuryAndSuspensionStatus.Type::class.java, emptySet(), "healthStatus")

    private val isSuspendedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSuspended")

    override fun fromJson(reader: JsonReader): InjuryAndSuspensionStatus? {
        var healthStatus: InjuryAndSuspensionStatus.Type? = null
        var isSuspended: Boolean? = null
        reader.beginObject()
        // Loops until hasNext reports the end of the object, which walks the keys the same way a
        // plain while loop over hasNext would.
        while (true) {
            if (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> healthStatus = healthStatusAdapter.fromJson(reader)
                    // isSuspended may not be JSON null; a null result from the Boolean adapter
                    // becomes an error that names the field.
                    1 -> isSuspended = isSuspendedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuspended", "isSuspended", reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            } else {
                break
            }
        }
        reader.endObject()
        // Only isSuspended is required: an object without it fails, while a missing healthStatus
        // passes through as null.
        return InjuryAndSuspensionStatus(healthStatus, isSuspended ?: throw Util.missingProperty("isSuspended", "isSuspended", reader))
    }

    override fun toJson(writer: JsonWriter, value: InjuryAndSuspensionStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("healthStatus")
        healthStatusAdapter.toJson(writer, value.healthStatus)
        writer.name("isSuspended")
        isSuspendedAdapter.toJson(writer, value.isSuspended)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InjuryAndSuspensionStatus)"
    }
}
