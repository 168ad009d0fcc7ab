/*
 * Converts Rules to and from a JSON object with two array keys. Both keys reuse one List<Rule>
 * adapter from the Moshi instance, which decodes each element through the adapter Moshi holds for
 * Rule. fromJson collects the two lists while scanning keys and skips anything unknown. It builds
 * Rules only when both lists are present and non-null. toJson writes general_rules, then
 * bonus_predictions_rules.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RulesJsonAdapter(moshi: Moshi) : JsonAdapter<Rules>() {

    /**
     * Index 0 is general_rules and index 1 is bonus_predictions_rules; the when branches below
     * rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("general_rules", "bonus_predictions_rules")

    /**
     * Built once at construction for the parameterized type List<Rule>; a single instance serves
     * both keys.
     */
    private val listOfRuleAdapter: JsonAdapter<List<Rule>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Rule::class.java),
        emptySet(),
        "general"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Rules)"
    }

    override fun fromJson(jsonReader: JsonReader): Rules {
        jsonReader.beginObject()

        var general: List<Rule>? = null
        var bonus: List<Rule>? = null

        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    general = listOfRuleAdapter.fromJson(jsonReader)
                    // An explicit null array throws here, while an empty array is accepted and
                    // yields an empty list.
                    if (general == null) {
                        throw Util.unexpectedNull("general", "general_rules", jsonReader)
                    }
                }
                1 -> {
                    bonus = listOfRuleAdapter.fromJson(jsonReader)
                    if (bonus == null) {
                        throw Util.unexpectedNull("bonus", "bonus_predictions_rules", jsonReader)
                    }
                }
            }
        }

        jsonReader.endObject()

        // Reached only after the closing brace; a missing key throws, so an object with only
        // general_rules fails with missingProperty for bonus.
        if (general == null) {
            throw Util.missingProperty("general", "general_rules", jsonReader)
        }

        if (bonus == null) {
            throw Util.missingProperty("bonus", "bonus_predictions_rules", jsonReader)
        }

        return Rules(general, bonus)
    }

    /**
     * Requires a non-null value; the two key names written here are the ones fromJson matches.
     */
    override fun toJson(jsonWriter: JsonWriter, rules: Rules?) {
        if (rules == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("general_rules")
        listOfRuleAdapter.toJson(jsonWriter, rules.general)
        jsonWriter.name("bonus_predictions_rules")
        listOfRuleAdapter.toJson(jsonWriter, rules.bonus)
        jsonWriter.endObject()
    }
}
