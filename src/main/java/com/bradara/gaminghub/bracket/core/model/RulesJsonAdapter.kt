/*
 * Reads and writes Rules as a JSON object through Moshi. fromJson matches each key by its index in
 * a fixed options table. It gathers the four integers in nullable locals and builds Rules only
 * after the object closes. toJson writes the same four keys back in the same fixed order.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RulesJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Rules>() {

	/**
	 * selectName returns the position in this list, so the order gives indices 0 to 3 for the when
	 * branches in fromJson. Reordering these strings alone would send values into the wrong
	 * fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("transfer_slot_id",
			"transfer_slot_phase_id",
			"transfer_slot_team_id",
			"transfer_slot_standing")

	/**
	 * A single Int adapter decodes and encodes all four properties.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "slotId")

	override fun toString(): String = "GeneratedJsonAdapter(Rules)"

	override fun fromJson(reader: JsonReader): Rules {
		// Null here means the key has not been seen yet. A JSON null for a key that is present
		// fails at once through unexpectedNull. A key that is absent fails after the loop through
		// missingProperty.
		var slotId: Int? = null
		var slotPhaseId: Int? = null
		var slotTeamId: Int? = null
		var slotStanding: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// If a key appears twice, the later value overwrites the earlier one.
			when (reader.selectName(options)) {
				0 -> slotId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotId",
						"transfer_slot_id", reader)

				1 -> slotPhaseId = intAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("slotPhaseId", "transfer_slot_phase_id", reader)

				2 -> slotTeamId = intAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("slotTeamId", "transfer_slot_team_id", reader)

				3 -> slotStanding = intAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("slotStanding", "transfer_slot_standing", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, an input of only {"transfer_slot_id":3} throws here for the missing
		// slotPhaseId.
		return Rules(
			slotId = slotId ?: throw Util.missingProperty("slotId", "transfer_slot_id", reader),
			slotPhaseId = slotPhaseId ?: throw Util.missingProperty("slotPhaseId",
					"transfer_slot_phase_id", reader),
			slotTeamId = slotTeamId ?: throw Util.missingProperty("slotTeamId",
					"transfer_slot_team_id", reader),
			slotStanding = slotStanding ?: throw Util.missingProperty("slotStanding",
					"transfer_slot_standing", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: Rules?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys not in the options table are dropped when reading, so output holds exactly these
		// four keys.
		writer.beginObject()
		writer.name("transfer_slot_id")
		intAdapter.toJson(writer, value.slotId)
		writer.name("transfer_slot_phase_id")
		intAdapter.toJson(writer, value.slotPhaseId)
		writer.name("transfer_slot_team_id")
		intAdapter.toJson(writer, value.slotTeamId)
		writer.name("transfer_slot_standing")
		intAdapter.toJson(writer, value.slotStanding)
		writer.endObject()
	}
}
