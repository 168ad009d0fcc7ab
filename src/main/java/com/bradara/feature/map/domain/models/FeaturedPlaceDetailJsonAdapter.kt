/*
 * Converts between JSON objects and FeaturedPlaceDetail with Moshi. fromJson reads the object
 * once. It matches each name through the options table, keeps each value in a local, and clears
 * one bit of mask0 for every parameter that has a default; unknown names are skipped. If every
 * defaulted parameter was seen, it calls the constructor directly. Otherwise it passes mask0 to a
 * reflectively found defaults constructor, cached in cachedConstructor, so absent members take the
 * class defaults. name, place_id and location are required, and toJson writes all 25 members under
 * the same names fromJson reads.
 */
package com.bradara.feature.map.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
@Suppress("REDUNDANT_NULLABLE", "UNCHECKED_CAST")
public class FeaturedPlaceDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeaturedPlaceDetail>() {
  /**
   * Each name's position is the index that reader.selectName returns to the when in fromJson. Inserting or
   * reordering names shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "id_tournament_city",
      "name", "city", "city_entry_id", "place_id", "googleType", "category", "website", "label",
      "lat", "lng", "image", "imageName", "recommendedTransportMode", "address", "formatted_address",
      "moreInfoLink", "moreInfoText", "custom_text", "formatted_phone_number", "photo",
      "opening_hours", "location", "hasFanAccess")

  /**
   * The boxed Int type lets a JSON null be stored for id and idTournamentCity; both go into
   * nullable constructor slots.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  /**
   * Serves the required name and place_id, where fromJson turns a null result into unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Serves every optional string member; a JSON null is stored and still clears that member's mask
   * bit, so an explicit null replaces the default rather than falling back to it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "city")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(),
      "location")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasFanAccess")

  @Volatile
  private var cachedConstructor: Constructor<FeaturedPlaceDetail>? = null

  public override fun fromJson(reader: JsonReader): FeaturedPlaceDetail {
    var result: FeaturedPlaceDetail? = null
    // All 32 bits start set, and a cleared bit means the parameter at that constructor position
    // was read. Bits 2, 5 and 23 (name, place_id, location) are never cleared here.
    var mask0 = -1
    reader.beginObject()

    var id: Int? = null
    var idTournamentCity: Int? = null
    var name: String? = null
    var city: String? = null
    var cityEntryId: String? = null
    var placeId: String? = null
    var googleType: String? = null
    var category: String? = null
    var website: String? = null
    var label: String? = null
    var lat: String? = null
    var lng: String? = null
    var image: String? = null
    var imageName: String? = null
    var recommendedTransportMode: String? = null
    var address: String? = null
    var formattedAddress: String? = null
    var moreInfoLink: String? = null
    var moreInfoText: String? = null
    var customText: String? = null
    var formattedPhoneNumber: String? = null
    var photo: String? = null
    var openingHours: String? = null
    var location: Location? = null
    // Starts as false rather than null so newInstance gets a non-null value for its primitive
    // boolean slot when the member is absent; bit 24 then stays set, so the class default is used
    // instead.
    var hasFanAccess: Boolean? = false
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in options, or -1 for any other name; a
      // repeated name just overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = integerAdapter.fromJson(reader)
          // Each defaulted parameter clears the bit of its constructor position: id clears bit 0,
          // and city at position 3 clears 8 = 1 shl 3.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          idTournamentCity = integerAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A JSON null throws at once, while absence is only detected after the loop; no mask bit
          // is touched because name is required.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          cityEntryId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id", "place_id", reader)
        }
        6 -> {
          googleType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          website = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          lat = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          lng = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          imageName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          recommendedTransportMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32768.inv()
        }
        16 -> {
          formattedAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 65536.inv()
        }
        17 -> {
          moreInfoLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 131072.inv()
        }
        18 -> {
          moreInfoText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 262144.inv()
        }
        19 -> {
          customText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 524288.inv()
        }
        20 -> {
          formattedPhoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1048576.inv()
        }
        21 -> {
          photo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2097152.inv()
        }
        22 -> {
          openingHours = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4194304.inv()
        }
        23 -> {
          // location is required like name, so a null throws and no mask bit is cleared.
          location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location",
              reader)
        }
        24 -> {
          // An explicit null is rejected even though this member has a default; only omitting it
          // lets the default apply.
          hasFanAccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasFanAccess",
              "hasFanAccess", reader)
          mask0 = mask0 and 16777216.inv()
        }
      }
    }
    reader.endObject()
    // 0xFE800024 leaves set only bits 25–31 (unused) plus 2, 5 and 23 (required members), so
    // equality means all 22 defaulted parameters were read. Example: an object missing only "city"
    // leaves bit 3 set, so mask0 is 0xFE80002C and the reflective branch runs.
    if (mask0 == 0xFE800024.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      name ?: throw Util.missingProperty("name", "name", reader)
      placeId ?: throw Util.missingProperty("place_id", "place_id", reader)
      location ?: throw Util.missingProperty("location", "location", reader)
      return FeaturedPlaceDetail(
          id = id,
          idTournamentCity = idTournamentCity,
          name = name,
          city = city,
          cityEntryId = cityEntryId,
          placeId = placeId,
          googleType = googleType,
          category = category,
          website = website,
          label = label,
          lat = lat,
          lng = lng,
          image = image,
          imageName = imageName,
          recommendedTransportMode = recommendedTransportMode,
          address = address,
          formattedAddress = formattedAddress,
          moreInfoLink = moreInfoLink,
          moreInfoText = moreInfoText,
          customText = customText,
          formattedPhoneNumber = formattedPhoneNumber,
          photo = photo,
          openingHours = openingHours,
          location = location,
          hasFanAccess = hasFanAccess!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FeaturedPlaceDetail> = this.cachedConstructor ?:
      FeaturedPlaceDetail::class.java.getDeclaredConstructor(
          java.lang.Integer::class.javaObjectType,
          java.lang.Integer::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Location::class.java,
          java.lang.Boolean.TYPE,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.cachedConstructor = it }
      val constructor = localConstructor
      // The constructor takes the 25 values, then mask0 and a DefaultConstructorMarker slot filled
      // with null. Each defaulted parameter whose bit is still set gets its declared default, so
      // the null or false local passed in that slot is ignored.
      result = constructor.newInstance(
          id,
          idTournamentCity,
          name ?: throw Util.missingProperty("name", "name", reader),
          city,
          cityEntryId,
          placeId ?: throw Util.missingProperty("place_id", "place_id", reader),
          googleType,
          category,
          website,
          label,
          lat,
          lng,
          image,
          imageName,
          recommendedTransportMode,
          address,
          formattedAddress,
          moreInfoLink,
          moreInfoText,
          customText,
          formattedPhoneNumber,
          photo,
          openingHours,
          location ?: throw Util.missingProperty("location", "location", reader),
          hasFanAccess,
          mask0,
          null
      )
    }
    // Only the reflective branch reaches here, and it always assigns result.
    return  result as FeaturedPlaceDetail
  }

  public override fun toJson(writer: JsonWriter, value_: FeaturedPlaceDetail?) {
    // Rejects null instead of writing a JSON null, so this adapter by itself cannot serialize a
    // nullable FeaturedPlaceDetail.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Members are written in the same order and under the same names as the options table, so
    // every name fromJson matches is produced here.
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value_.id)
    writer.name("id_tournament_city")
    integerAdapter.toJson(writer, value_.idTournamentCity)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("city_entry_id")
    nullableStringAdapter.toJson(writer, value_.cityEntryId)
    writer.name("place_id")
    stringAdapter.toJson(writer, value_.placeId)
    writer.name("googleType")
    nullableStringAdapter.toJson(writer, value_.googleType)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value_.website)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("lat")
    nullableStringAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableStringAdapter.toJson(writer, value_.lng)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("imageName")
    nullableStringAdapter.toJson(writer, value_.imageName)
    writer.name("recommendedTransportMode")
    nullableStringAdapter.toJson(writer, value_.recommendedTransportMode)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("formatted_address")
    nullableStringAdapter.toJson(writer, value_.formattedAddress)
    writer.name("moreInfoLink")
    nullableStringAdapter.toJson(writer, value_.moreInfoLink)
    writer.name("moreInfoText")
    nullableStringAdapter.toJson(writer, value_.moreInfoText)
    writer.name("custom_text")
    nullableStringAdapter.toJson(writer, value_.customText)
    writer.name("formatted_phone_number")
    nullableStringAdapter.toJson(writer, value_.formattedPhoneNumber)
    writer.name("photo")
    nullableStringAdapter.toJson(writer, value_.photo)
    writer.name("opening_hours")
    nullableStringAdapter.toJson(writer, value_.openingHours)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("hasFanAccess")
    booleanAdapter.toJson(writer, value_.hasFanAccess)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of "GeneratedJsonAdapter(FeaturedPlaceDetail)".
   */
  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(")
    append("FeaturedPlaceDetail")
    append(')')
  }
}
