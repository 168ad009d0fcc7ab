/*
 * Gson deserializer that builds FeedItemTeaser objects by re-parsing each Gson element as a
 * kotlinx JsonObject and reading fields with Moshi adapters. Eidos content types are handled
 * inline: the teaser JSON is decoded as an EidosContentFeedItem and its mediaType picks the teaser
 * class. Every other item is dispatched by its "type" to a delegate registered through addDelegate
 * or registerTeaser, so delegates must be added before deserialize runs. Array-valued "subCards"
 * are decoded by a fresh Gson that uses UefaFeedItemTeaserDeserializer.
 */
package com.bradara.feature.homefeed.data.legacy.feeditem

import android.util.Pair
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.SubType
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.homefeed.data.legacy.feeditem.eidos.EidosContentFeedItemDeserializer
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.PodcastTeaser
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.EidosContentFeedItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

abstract class AbstractFeedItemTeaserDeserializer internal constructor(
    private val environment: Environment,
    private val moshi: Moshi) : JsonDeserializer<FeedItemTeaser> {
    /**
     * One delegate per Type; registering a second delegate for the same Type replaces the first.
     */
    private val delegates = HashMap<Type, AbstractDeserializerDelegate>()
    override fun deserialize(jsonElement: JsonElement, typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext): FeedItemTeaser? {
        // Round-trips through the JSON text to move from Gson's tree to kotlinx's; the jsonObject
        // call throws IllegalArgumentException when the element is not a JSON object.
        val jsonObject = Json.parseToJsonElement(jsonElement.toString()).jsonObject

        //Eidos feed item parse to support both feed item and teaser at this level
        if (EidosContentFeedItemDeserializer.SUPPORTED_TYPES.contains(EidosContentFeedItemDeserializer.getContentType(jsonObject))) {
            val competitionCode = getCompetitionCode(jsonObject)
            val subType = parseSubType(jsonObject, moshi)
            // Stays null whenever a check below fails, which still yields a FeedItemTeaser, but
            // one with a null type and teaser.
            var pair: Pair<Type?, BaseTeaser?>? = null
            val contentType = EidosContentFeedItemDeserializer.getContentType(jsonObject)
            if (contentType != null && jsonObject.containsKey("teaser")) {
                val eidosTeaserJson = jsonObject.get("teaser")
                // Among the Eidos content types, only "EIDOS_CONTENT" is decoded here; any other
                // supported one falls through with a null pair.
                if (eidosTeaserJson != null && contentType == "EIDOS_CONTENT") {
                    val item = moshi.adapter(EidosContentFeedItem::class.java).fromJson(eidosTeaserJson.toString())
                    val itemType = Type.fromString(item?.mediaType)
                    // The item must decode, pass Validator and have a mediaType that
                    // Type.fromString recognises; a mediaType outside ARTICLE, VIDEO, PROMO and
                    // GALLERY also gives a null pair.
                    if (item != null && Validator.isValid(item) && itemType != null) {
                        pair = when (itemType) {
                            Type.ARTICLE -> {
                                // Podcast articles get their own teaser
                                val contentTeaser = if (SubType.Podcasts == subType) PodcastTeaser() else ContentTeaser()
                                ContentTeaser.populate(contentTeaser, item, environment)
                                Pair<Type?, BaseTeaser?>(itemType, contentTeaser)
                            }
                            Type.VIDEO, Type.PROMO -> {
                                val contentTeaser = ContentTeaser()
                                ContentTeaser.populate(contentTeaser, item, environment)
                                Pair<Type?, BaseTeaser?>(itemType, contentTeaser)
                            }
                            Type.GALLERY -> {
                                val galleryTeaser = PhotoGalleryTeaser()
                                ContentTeaser.populate(galleryTeaser, item, environment)
                                Pair<Type?, BaseTeaser?>(itemType, galleryTeaser)
                            }
                            else -> null
                        }
                    }
                }
            }
            // Items on the Eidos path never carry subcards and never go through the delegates.
            return FeedItemTeaser.create(
                pair?.first,
                pair?.second,
                subType,
                competitionCode,
                null
            )
        }

        // Moshi decodes the raw JSON text of the "type" value, quotes included, into the Type
        // enum.
        val type = if (jsonObject.containsKey("type")) moshi.adapter(Type::class.java).fromJson(jsonObject.get("type").toString()) else null
        val competitionCode = getCompetitionCode(jsonObject)
        val subType = parseSubType(jsonObject, moshi)
        var teaser: BaseTeaser? = null
        if (type != null) {
            // A type with no registered delegate leaves the teaser null, but a FeedItemTeaser is
            // still created.
            val delegate = delegates[type]
            if (delegate != null) {
                // A missing "teaser" key passes null, so delegates that keep the base parseTeaser
                // return null while overriding delegates can still return a teaser.
                val teaserJson = if (jsonObject.containsKey("teaser")) jsonObject.get("teaser") else null
                teaser = delegate.parseTeaser(moshi, teaserJson, type, subType)
            }
        }

        //Go through subcards if any, and parse them with a UefaFeedItemTeaserDeserializer
        var subCardList: List<FeedItemTeaser>? = null
        // A "subCards" value that is not an array is ignored and subCardList stays null.
        if (jsonObject.containsKey("subCards") && jsonObject.get("subCards") is JsonArray) {
            try {
                val array = jsonObject.get("subCards")
                val jsonBuilder = GsonBuilder()
                jsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                // Subcards are decoded by UefaFeedItemTeaserDeserializer, not by this instance and
                // its delegates.
                jsonBuilder.registerTypeAdapter(FeedItemTeaser::class.java, UefaFeedItemTeaserDeserializer(environment, moshi))
                val gson = jsonBuilder.create()
                val listType = object : TypeToken<List<FeedItemTeaser>>() {}.type
                subCardList = gson.fromJson<Any>(array.toString(), listType) as MutableList<FeedItemTeaser>
            } catch (e: Exception) {
                Timber.d(e)
                subCardList = null
            }
            val validSubCards = Validator.buildValidList(subCardList)
            // An empty list after validation becomes null, so FeedItemTeaser.create never gets an
            // empty subcard list.
            subCardList = if (validSubCards != null && validSubCards.isNotEmpty()) validSubCards else null
        }
        return FeedItemTeaser.create(type, teaser, subType, competitionCode, subCardList)
    }

    fun addDelegate(delegate: AbstractDeserializerDelegate) {
        // Each listed type points at the same delegate instance.
        for (type in delegate.supportedTypes) {
            delegates[type] = delegate
        }
    }

    fun registerTeaser(teaserClass: Class<*>, vararg types: Type) {
        // Wraps the class in a SimpleDeserializerDelegate so those types decode their teaser JSON
        // with Moshi directly into that class.
        addDelegate(SimpleDeserializerDelegate(teaserClass, *types))
    }

    companion object {

        private fun getCompetitionCode(jsonObject: JsonObject): String? {
            // The jsonPrimitive call throws IllegalArgumentException when the value is an object
            // or array; a string such as "ABC" gives "ABC", while a number or JSON null gives
            // null.
            if (jsonObject.containsKey("competitionCode") && jsonObject["competitionCode"]?.jsonPrimitive!=null && jsonObject["competitionCode"]!!.jsonPrimitive.isString) {
                return jsonObject["competitionCode"]!!.jsonPrimitive.content
            }
            return null
        }

        private fun parseSubType(jsonObject: JsonObject, moshi: Moshi): SubType? {
            // Like "type", the raw JSON text of the value goes to a Moshi enum adapter; a missing
            // key gives null.
            return if (jsonObject.containsKey("subType")) moshi.adapter(SubType::class.java).fromJson(jsonObject.get("subType").toString()) else null
        }
    }

}
