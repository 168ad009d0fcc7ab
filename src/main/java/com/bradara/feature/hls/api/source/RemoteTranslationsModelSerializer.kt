/*
 * Stores the loaded texts in DataStore as one JSON document, a map with one more outer string key
 * above the competition code and text key maps that HybridLanguageRemoteDataSource returns for a
 * language. Reads decode with the shared JsonSerializer.json instance, while writes encode with
 * the default Json instance, and both use the same nested map serializer.
 */
package com.bradara.feature.hls.api.source

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.bradara.feature.core.utils.serialization.JsonSerializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal object RemoteTranslationsModelSerializer : Serializer<Map<String, Map<String, Map<String, String>>>> {

    /**
     * DataStore uses this empty map when no file has been written yet.
     */
    override val defaultValue: Map<String, Map<String, Map<String, String>>>
        get() = emptyTranslations

    private val emptyTranslations = emptyMap<String, Map<String, Map<String, String>>>()
    private val translationsSerializer = MapSerializer(
        String.serializer(),
        MapSerializer(
            String.serializer(),
            MapSerializer(String.serializer(), String.serializer()),
        ),
    )

    override suspend fun readFrom(input: InputStream): Map<String, Map<String, Map<String, String>>> {
        try {
            // The whole stream is read into memory and decoded as UTF-8 before parsing.
            return JsonSerializer.json.decodeFromString(translationsSerializer, input.readBytes().toString(Charsets.UTF_8))
        } catch (serialization: SerializationException) {
            // Only JSON decoding errors become CorruptionException, which lets DataStore treat the
            // file as corrupt; I/O errors from reading propagate unchanged.
            throw CorruptionException("Unable to read saved language file", serialization)
        }
    }

    override suspend fun writeTo(
        t: Map<String, Map<String, Map<String, String>>>,
        output: OutputStream,
    ) {
        // Kotlin's toByteArray defaults to UTF-8, which matches the decoding in readFrom.
        output.write(
            Json.encodeToString(
                translationsSerializer,
                t,
            ).toByteArray(),
        )
    }
}
