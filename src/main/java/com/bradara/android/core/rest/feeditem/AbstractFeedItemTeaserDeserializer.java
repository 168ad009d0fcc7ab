/*
 * Gson deserializer for feed items. Items recognised as Eidos content are handed straight to
 * EidosContentFeedItemDeserializer. Any other item has its type, competitionCode and subType read
 * first. Then the delegate registered for that type builds the teaser from the "teaser" element,
 * and the "subCards" array is read back through the Gson context. All of these go to
 * FeedItemTeaser.create. Subclasses fill the delegate map with addDelegate, and the map is
 * unsynchronised, so registration should finish before the deserializer is used.
 */
package com.bradara.android.core.rest.feeditem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.feeditem.eidos.EidosContentFeedItemDeserializer;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSON Factory to deserialize known and validatable FeedItemTeasers. You can subclass and extend
 * this class with the specialized {@link
 * AbstractDeserializerDelegate} to create these deserializers for you.
 */
public abstract class AbstractFeedItemTeaserDeserializer implements JsonDeserializer<FeedItemTeaser> {

  @SuppressWarnings("WeakerAccess")
  public static final String COMPETITION_CODE_KEY = "competitionCode";

  private static final String SUBTYPE_KEY = "subType";
  private static final String SUB_CARDS_KEY = "subCards";

  @SuppressWarnings("WeakerAccess")
  public static final String TEASER_KEY = "teaser";
  @SuppressWarnings("WeakerAccess")
  public static final String TYPE_KEY = "type";

  /**
   * One delegate per type. Registering a type again overwrites the earlier delegate.
   */
  private final Map<FeedItemTeaser.Type, AbstractDeserializerDelegate> deserializerDelegates = new HashMap<>();

  @SuppressWarnings("WeakerAccess")
  @Nullable
  public static String parseCompetitionCode(@Nullable final JsonObject obj) {
    // Returns the value only when it is a JSON string. For example, "competitionCode":"ABC" gives
    // "ABC", while a number, an object or an explicit null gives null.
    if (obj != null &&
        obj.has(AbstractFeedItemTeaserDeserializer.COMPETITION_CODE_KEY) &&
        obj.get(AbstractFeedItemTeaserDeserializer.COMPETITION_CODE_KEY).isJsonPrimitive() &&
        obj.get(AbstractFeedItemTeaserDeserializer.COMPETITION_CODE_KEY).getAsJsonPrimitive().isString()) {
      return obj.get(AbstractFeedItemTeaserDeserializer.COMPETITION_CODE_KEY).getAsString();
    }
    return null;
  }

  @SuppressWarnings("WeakerAccess")
  @Nullable
  public static FeedItemTeaser.SubType parseSubType(@Nullable final JsonDeserializationContext context, @Nullable final JsonObject obj) {
    // The enum is converted through the context. With Gson's standard enum handling, an
    // unrecognised name becomes null.
    return context != null && obj != null && obj.has(SUBTYPE_KEY) ?
        context.<FeedItemTeaser.SubType>deserialize(obj.get(SUBTYPE_KEY), new TypeToken<FeedItemTeaser.SubType>() { }.getType())
        : null;
  }

  @Nullable
  private List<FeedItemTeaser> parseSubcards(
      @Nullable final JsonDeserializationContext context,
      @Nullable final JsonObject obj) {
    if (context != null &&
        obj != null &&
        obj.has(SUB_CARDS_KEY) &&
        obj.get(SUB_CARDS_KEY).isJsonArray()) {
      // A parameterised type token is required because List<FeedItemTeaser> has no class literal.
      // It makes each element go through whatever adapter the Gson instance has for
      // FeedItemTeaser.
      Type genericType = TypeToken.getParameterized(List.class, FeedItemTeaser.class).getType();
      final List<FeedItemTeaser> parsedList =
          context.<List<FeedItemTeaser>>deserialize(obj.get(SUB_CARDS_KEY), genericType);
      // When nothing is left after Validator.buildValidList, the method returns null instead of an
      // empty list.
      List<FeedItemTeaser> validList = Validator.buildValidList(parsedList);
      if (validList.isEmpty()) {
        return null;
      }
      return validList;
    }
    return null;
  }

  @Nullable
  private BaseTeaser parseTeaser(
      @Nullable final JsonDeserializationContext context,
      @Nullable final JsonObject obj,
      @Nullable final FeedItemTeaser.Type type,
      @Nullable final FeedItemTeaser.SubType subType) {
    // A missing or unrecognised type gives no teaser, before the delegate map is consulted.
    if (context != null && obj != null && type != null) {
      final AbstractDeserializerDelegate abstractFeedItemTeaserDeserializer =
          deserializerDelegates.get(type);
      // A missing "teaser" key is passed as null, leaving delegates that override
      // parseNullableTeaser free to build a teaser anyway.
      final JsonElement teaserObj = obj.has(TEASER_KEY) ? obj.get(TEASER_KEY) : null;
      // Types with no registered delegate yield a null teaser.
      return abstractFeedItemTeaserDeserializer == null ? null
          : abstractFeedItemTeaserDeserializer.parseNullableTeaser(context, teaserObj, type, subType);
    }
    return null;
  }

  @Nullable
  private FeedItemTeaser.Type parseType(@Nullable final JsonDeserializationContext context, @Nullable final JsonObject obj) {
    return context != null && obj != null && obj.has(TYPE_KEY) ?
        context.<FeedItemTeaser.Type>deserialize(obj.get(TYPE_KEY), new TypeToken<FeedItemTeaser.Type>() { }.getType())
        : null;
  }

  /**
   * Add a Delegate to parse a specific set of {@link FeedItemTeaser.Type} into the responsible
   * {@link BaseTeaser} Object.
   *
   * @param clazz          Class of the {@link BaseTeaser} to be created when the {@link
   *                       AbstractDeserializerDelegate#supportedTypes} are used
   * @param supportedTypes The types of Teasers which will be deserialized into the {@link
   *                       BaseTeaser} specified by {@code clazz}
   */
  @SuppressWarnings("WeakerAccess")
  public final void addDelegate(@NonNull final Class clazz, @NonNull FeedItemTeaser.Type... supportedTypes) {
    // Wraps the class in a SimpleDeserializerDelegate, which lets Gson deserialize the teaser
    // element straight into that class.
    addDelegate(new SimpleDeserializerDelegate(clazz, supportedTypes));
  }

  /**
   * Adds the deserializer delegate to this {@link AbstractFeedItemTeaserDeserializer}. A delegate
   * added later replaces an earlier one for the same type.
   *
   * @param delegate The delegate to add
   */
  @SuppressWarnings("WeakerAccess")
  public final void addDelegate(@NonNull AbstractDeserializerDelegate delegate) {
    // Every listed type points at the same delegate instance. An empty list registers nothing.
    for (FeedItemTeaser.Type type : delegate.getSupportedTypes()) {
      deserializerDelegates.put(type, delegate);
    }
  }

  /**
   * Deserialize a {@link FeedItemTeaser} AND {@link BaseTeaser} from a JSON.
   */
  @Override
  public final FeedItemTeaser deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
      throws JsonParseException {
    // Gson's getAsJsonObject throws IllegalStateException when the element is not an object, for
    // example an array.
    final JsonObject jsonObject = json.getAsJsonObject();

    // Checked first, so Eidos items skip the type lookup, the delegates and the sub-card parsing
    // below.
    if (EidosContentFeedItemDeserializer.isEidosContentType(jsonObject)) {
      return EidosContentFeedItemDeserializer.deserialize(context, jsonObject,
        parseSubType(context, jsonObject));
    }

    // The type, competition code and subtype are each read independently, and any of them can be
    // null here.
    FeedItemTeaser.Type type = parseType(context, jsonObject);

    String competitionCode = parseCompetitionCode(jsonObject);

    FeedItemTeaser.SubType subType = parseSubType(context, jsonObject);

    // The teaser is built from the same type and subtype passed to create, so the delegate's
    // choice and the item's stored type always agree.
    return FeedItemTeaser.create(
        type,
        parseTeaser(
            context,
            jsonObject,
            type,
            subType),
        subType,
        competitionCode,
        parseSubcards(context, jsonObject)
    );
  }
}
