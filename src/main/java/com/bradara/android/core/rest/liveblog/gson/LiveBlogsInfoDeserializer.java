/*
 * Builds a LiveBlogsInfoResponse from the items array of the response, running each item through
 * LiveBlogInfoDeserializer and keeping only items that parse and pass isValid.
 */
package com.bradara.android.core.rest.liveblog.gson;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo;
import com.bradara.android.core.rest.liveblog.model.LiveBlogsInfoResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LiveBlogsInfoDeserializer implements JsonDeserializer<LiveBlogsInfoResponse> {

    private static final String ITEMS_KEY = "items";

    /**
     * A separate Gson with LiveBlogInfoDeserializer registered is built for each item. A syntax
     * error or an invalid result yields null, so one bad item does not fail the whole list.
     */
    @Nullable
    private LiveBlogInfo getLiveblogInfoFromNameValueElement(@NonNull JsonObject jsonObject) {
        try {

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(LiveBlogInfo.class, new LiveBlogInfoDeserializer());
            Gson gson = gsonBuilder.create();

            LiveBlogInfo liveBlogInfo = gson.fromJson(jsonObject, LiveBlogInfo.class);
            if (liveBlogInfo != null && liveBlogInfo.isValid()) {
                return liveBlogInfo;
            }
        } catch (JsonSyntaxException e) {
            // malformed item is skipped
        }

        return null;
    }

    /**
     * A missing or non-array items field gives a response with an empty list rather than null, and
     * entries that are null or not objects are skipped.
     */
    @Nullable
    @Override
    public LiveBlogsInfoResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        JsonElement itemsElem = jsonObject.get(ITEMS_KEY);

        ArrayList<LiveBlogInfo> liveBlogInfo = new ArrayList<>();

        if (itemsElem != null && itemsElem.isJsonArray()) {
            JsonArray itemsArray = jsonObject.getAsJsonArray(ITEMS_KEY);

            for (JsonElement element : itemsArray) {
                if (element == null || !element.isJsonObject()) continue;

                // For items [valid, "x", invalid], only the first reaches the result; kept items
                // stay in their original order.
                LiveBlogInfo liveBlog = getLiveblogInfoFromNameValueElement(element.getAsJsonObject());
                if (liveBlog != null) {
                    liveBlogInfo.add(liveBlog);
                }
            }
        }
        return new LiveBlogsInfoResponse(liveBlogInfo);
    }
}
