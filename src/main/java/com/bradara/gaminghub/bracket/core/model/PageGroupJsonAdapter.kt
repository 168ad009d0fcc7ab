/*
 * Reads and writes PageGroup as a JSON object whose items key holds a nested array of page items,
 * decoded through a list adapter built from the PageItem type. Reading collects the six keys into
 * locals in any order, skipping unknown keys, then checks the required ones and builds the group.
 * Items are set after construction because they are not a constructor parameter. The type field is
 * never touched, so it keeps its default.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PageGroupJsonAdapter(moshi: Moshi) : JsonAdapter<PageGroup>() {
    private val options = JsonReader.Options.of("id", "block_name", "content", "identifier", "order", "items")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "blockName")
    /**
     * This has the same String adapter type as stringAdapter, but its results are stored without a
     * null check, so a JSON null for content is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    private val listOfPageItemAdapter: JsonAdapter<List<PageItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PageItem::class.java), emptySet(), "items")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(PageGroup)") }

    override fun fromJson(reader: JsonReader): PageGroup {
        reader.beginObject()
        var id: Int? = null
        var order: Int? = null
        var blockName: String? = null
        var content: String? = null
        var identifier: String? = null
        var items: List<PageItem>? = null
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            // The branch index is the key's position in options, so options and these branches
            // must be changed together. A repeated key overwrites the earlier value.
            when (i) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    blockName = stringAdapter.fromJson(reader)
                    if (blockName == null) throw Util.unexpectedNull("blockName", "block_name", reader)
                }

                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> {
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) throw Util.unexpectedNull("identifier", "identifier", reader)
                }

                4 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) throw Util.unexpectedNull("order", "order", reader)
                }

                5 -> {
                    items = listOfPageItemAdapter.fromJson(reader)
                    if (items == null) throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order id, block_name, identifier, order, so only the
        // first absent one is reported. Content may be absent and then stays null.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        val idValue: Int = id
        if (blockName == null) throw Util.missingProperty("blockName", "block_name", reader)
        if (identifier == null) throw Util.missingProperty("identifier", "identifier", reader)
        if (order == null) throw Util.missingProperty("order", "order", reader)
        val orderValue: Int = order
        val group = PageGroup(idValue, blockName, content, identifier, orderValue)
        // An absent items key leaves the empty default list, while an explicit JSON null for items
        // has already failed in the loop. For example,
        // {"id":1,"block_name":"b","identifier":"i","order":0} gives a group with no items.
        group.items = items ?: group.items
        return group
    }

    override fun toJson(writer: JsonWriter, group: PageGroup?) {
        if (group == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, group.id)
        writer.name("block_name")
        stringAdapter.toJson(writer, group.blockName)
        writer.name("content")
        nullableStringAdapter.toJson(writer, group.content)
        writer.name("identifier")
        stringAdapter.toJson(writer, group.identifier)
        writer.name("order")
        intAdapter.toJson(writer, group.order)
        writer.name("items")
        listOfPageItemAdapter.toJson(writer, group.items)
        writer.endObject()
    }
}
