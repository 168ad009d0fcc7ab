/*
 * Reads a JSON object into TransferRule and writes one back under the same names. Names are
 * matched by index against four options and held in nullable locals until the object ends. Type,
 * slot_id and next_slot_id must be present and non-null; rules may be null or missing and then
 * stays null. The nested rules object goes through the Rules adapter that the Moshi instance
 * supplies.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [TransferRule] under its JSON names; a required field that is missing or null fails the
 * parse, unknown names are skipped.
 */
class TransferRuleJsonAdapter(moshi: Moshi) : JsonAdapter<TransferRule>() {
    /**
     * The option order gives the indexes 0 type, 1 rules, 2 slot_id, 3 next_slot_id used in the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "rules", "slot_id", "next_slot_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Declared nullable, so a rule without rules reads as null rather than failing.
     */
    private val nullableRulesAdapter: JsonAdapter<Rules?> = moshi.adapter(Rules::class.java, emptySet(), "rules")

    /**
     * Shared by slot_id and next_slot_id, which are both required.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "slotId")

    override fun toString(): String = "GeneratedJsonAdapter(TransferRule)"

    override fun fromJson(reader: JsonReader): TransferRule {
        var type: String? = null
        var rules: Rules? = null
        var slotId: Int? = null
        var nextSlotId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // Both "rules": null and an absent key end as null, so the two cases cannot be
                // told apart after reading.
                1 -> rules = nullableRulesAdapter.fromJson(reader)
                2 -> slotId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotId", "slot_id", reader)
                3 -> nextSlotId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextSlotId", "next_slot_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"type":"t","slot_id":3,"next_slot_id":7} builds a rule with null rules,
        // while leaving out "next_slot_id" fails as a missing property.
        return TransferRule(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            rules = rules,
            slotId = slotId ?: throw Util.missingProperty("slotId", "slot_id", reader),
            nextSlotId = nextSlotId ?: throw Util.missingProperty("nextSlotId", "next_slot_id", reader)
        )
    }

    /**
     * All four names are written; a null rules value is handed to the nullable adapter, and
     * whether it appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TransferRule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("rules")
        nullableRulesAdapter.toJson(writer, value_.rules)
        writer.name("slot_id")
        intAdapter.toJson(writer, value_.slotId)
        writer.name("next_slot_id")
        intAdapter.toJson(writer, value_.nextSlotId)
        writer.endObject()
    }
}
