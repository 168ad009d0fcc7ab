/*
 * Converts Pagination to and from JSON objects by key name. fromJson reads the keys in any order,
 * skips unknown ones and fills nullable locals. It then builds the object only if all five keys
 * appeared with non-null values. The nested links object is handed to a Links adapter obtained
 * from the same Moshi instance. toJson writes the five keys in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {

    /**
     * The indexes returned by selectName follow this order (0 is total, 4 is links), and the when
     * branches depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "total", "per_page", "current_page", "last_page", "links"
    )


    /**
     * Shared by total, perPage, currentPage and lastPage.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "total")


    /**
     * Reads and writes the nested links object through whatever adapter Moshi provides for Links.
     */
    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java,
            emptySet(), "links")

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Pagination")
            append(')')
    }

    /**
     * Each field is required. A JSON null fails when it is read, while an absent key fails only
     * after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): Pagination {

                var total: Int? = null
                var perPage: Int? = null
                var currentPage: Int? = null
                var lastPage: Int? = null
                var links: Links? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                            // Any key outside the five names, such as "from", is dropped together
                            // with its value.
                            reader.skipName()
                            reader.skipValue()
                    }
                    0 -> total = intAdapter.fromJson(reader)?:throw Util.unexpectedNull("total", "total",
                            reader)
                    // The error names both the Kotlin property (perPage) and the JSON key
                    // (per_page) so the failure can be traced from either side.
                    1 -> perPage = intAdapter.fromJson(reader)?:throw Util.unexpectedNull("perPage",
                            "per_page", reader)
                    2 -> currentPage = intAdapter.fromJson(reader)?:throw Util.unexpectedNull("currentPage",
                            "current_page", reader)
                    3 -> lastPage = intAdapter.fromJson(reader)?:throw Util.unexpectedNull("lastPage",
                            "last_page", reader)
                    4 -> links = linksAdapter.fromJson(reader)?:throw Util.unexpectedNull("links", "links",
                            reader)
                    else -> {
                    }
                }
            }
            reader.endObject()
            // Checks the fields in declaration order, so when several are missing the first one
            // absent, e.g. total, is the one reported.
            return Pagination(total = total ?: throw Util.missingProperty("total", "total", reader), perPage =
                perPage ?: throw Util.missingProperty("perPage", "per_page", reader), currentPage =
                currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader), lastPage =
                lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader), links = links ?:
                throw Util.missingProperty("links", "links", reader)      )
    }

    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        // Null values are refused; callers who want null output must wrap this adapter with
        // nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes the snake_case keys that fromJson expects, so a write followed by a read gives
        // back an equal Pagination.
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, Integer.valueOf(value_.total))
        writer.name("per_page")
        intAdapter.toJson(writer, Integer.valueOf(value_.perPage))
        writer.name("current_page")
        intAdapter.toJson(writer, Integer.valueOf(value_.currentPage))
        writer.name("last_page")
        intAdapter.toJson(writer, Integer.valueOf(value_.lastPage))
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
