package com.bradara.features.eidos.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.bradara.features.eidos.api.models.AttributeFootball

class AttributeFootballJsonAdapter : JsonAdapter<AttributeFootball>() {

    /**
     * This instance has no custom adapters, so subtype parsing never calls back into this adapter.
     */
    private val moshi = Moshi.Builder().build()
    /**
     * Option order sets the selectName indexes: 0 is venue, 1 is stadium.
     */
    private val options = JsonReader.Options.of(AttributeFootball.Type.VENUE.key(), AttributeFootball.Type.STADIUM.key())

    /*
     * We don't want to write AttributeFootball, only read.
     */
    @ToJson
    override fun toJson(writer: JsonWriter, value: AttributeFootball?) {
        // do nothing
    }

    /*
     * It needs to be manually checked which subtype can be used, by lookup key.
     * We peek into the first key of the object and pick the subclass from it:
     * VENUE and STADIUM are accepted, anything else is treated as invalid json.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): AttributeFootball {
        reader.beginObject()
        // An empty object has no key to choose a subtype from.
        if (!reader.hasNext()) {
            throw invalidJsonException
        }

        val result = when (reader.selectName(options)) {
            0 -> moshi.adapter(AttributeFootball.AttributeVenue::class.java).fromJson(reader)
            1 -> moshi.adapter(AttributeFootball.AttributeStadium::class.java).fromJson(reader)
            else -> {
                // selectName returns -1 without consuming the name, so the name and value are
                // skipped before throwing.
                reader.skipName()
                reader.skipValue()
                throw invalidJsonException
            }
        }

        // Throws if the object holds a second key after the subtype key.
        reader.endObject()

        // A JSON null value for the key is rejected.
        return result ?: throw invalidJsonException
    }

    companion object {
        private val invalidJsonException = JsonDataException("Skipping invalid json")
    }
}
