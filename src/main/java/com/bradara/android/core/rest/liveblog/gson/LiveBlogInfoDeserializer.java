/*
 * Turns one live blog JSON object into a LiveBlogInfo by reading its id and scanning its tags
 * array of name/value pairs. Reporter tags carry nested JSON text that is parsed separately. Role
 * tags are strings applied to the matching reporter once the scan ends, and the match id and
 * reporter-active flag are copied as they are. Missing, empty or unparseable values leave the
 * corresponding field null or false rather than failing the whole object.
 */
package com.bradara.android.core.rest.liveblog.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo;
import com.bradara.android.core.rest.liveblog.model.LiveBlogReporter;

import java.lang.reflect.Type;

public class LiveBlogInfoDeserializer implements JsonDeserializer<LiveBlogInfo> {

    private static final String ID_KEY = "id";
    private static final String TAGS_KEY = "tags";
    private static final String NAME_KEY = "name";
    private static final String VALUE_KEY = "value";
    private static final String HOME_TEAM_REPORTER_KEY = "homeTeamReporter";
    private static final String AWAY_TEAM_REPORTER_KEY = "awayTeamReporter";
    private static final String MATCH_REPORTER_KEY = "matchReporter";
    private static final String HOME_TEAM_REPORTER_ROLE = "homeTeamReporterRole";
    private static final String AWAY_TEAM_REPORTER_ROLE = "awayTeamReporterRole";
    private static final String MATCH_REPORTER_ROLE = "matchReporterRole";
    private static final String MATCH_ID = "matchid";
    private static final String MATCH_REPORTER_ACTIVE = "matchReporterActive";


    /**
     * Returns false for a missing, non-primitive or empty value. Otherwise Gson reads a JSON
     * boolean directly and parses any other primitive's text, so only true, or text equal to
     * "true" ignoring case, yields true.
     */
    private boolean getBooleanFromNameValueElement(JsonElement element) {
        if (element == null || !element.isJsonPrimitive() || TextUtils.isEmpty(element.getAsString())) {
            return false;
        }

        return element.getAsBoolean();
    }

    /**
     * The reporter is stored as JSON inside a string value, so its text is parsed again with a
     * plain Gson. Returns null when the value is missing or empty, when the text is not valid
     * JSON, or when the parsed reporter fails isValid.
     */
    @SuppressWarnings({"ConstantConditions", "unused"})
    @Nullable
    private LiveBlogReporter getReporterFromNameValueElement(@Nullable JsonElement element) {
        if (element == null ||
          !element.isJsonPrimitive() ||
          TextUtils.isEmpty(element.getAsString())) {
            return null;
        }

        final String asString = element.getAsString();
        try {
            final Gson gson = new Gson();
            LiveBlogReporter reporter = gson.fromJson(asString, LiveBlogReporter.class);
            if (reporter != null && reporter.isValid()) {
                return reporter;
            }
        } catch (JsonSyntaxException e) {
            // malformed reporter value is ignored
        }

        return null;
    }

    /**
     * Number primitives come back as their text, so a numeric match id such as 123 becomes "123";
     * missing, non-primitive or empty values give null.
     */
    @Nullable
    private String getStringFromNameValueElement(JsonElement element) {
        if (element == null ||
          !element.isJsonPrimitive() ||
          TextUtils.isEmpty(element.getAsString())) {
            return null;
        }
        return element.getAsString();
    }

    /**
     * Returns null when the input is null or not a JSON object. Each tag is matched by name; tags
     * with other names are ignored, and a name that appears twice keeps the later value.
     */
    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public LiveBlogInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        LiveBlogInfo liveBlogInfo = null;

        if (json != null && json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            LiveBlogReporter homeTeamReporter = null;
            LiveBlogReporter awayTeamReporter = null;
            LiveBlogReporter matchReporter = null;

            String homeTeamRole = null;
            String awayTeamRole = null;
            String matchReporterRole = null;
            String matchId = null;
            boolean isMatchReporterActive = false;

            JsonElement idElem = jsonObject.get(ID_KEY);
            String id = idElem == null || !idElem.isJsonPrimitive() || TextUtils.isEmpty(idElem.getAsString()) ? null : idElem.getAsString();

            JsonArray tagsArray = jsonObject.getAsJsonArray(TAGS_KEY);
            if (tagsArray != null && tagsArray.size() > 0) {
                for (JsonElement nameValueElement : tagsArray) {

                    if (nameValueElement.getAsJsonObject() == null) continue;

                    JsonElement nameElement = nameValueElement.getAsJsonObject().get(NAME_KEY);
                    // Tags without a usable name are skipped, while a missing value still reaches
                    // the helpers, which map it to null or false.
                    if (nameElement == null ||
                      !nameElement.isJsonPrimitive() ||
                      TextUtils.isEmpty(nameElement.getAsString())) {
                        continue;
                    }

                    JsonElement valueElement = nameValueElement.getAsJsonObject().get(VALUE_KEY);

                    // For tags [{name: "matchid", value: "7"}, {name: "matchReporterActive",
                    // value: true}], matchId becomes "7" and isMatchReporterActive becomes true,
                    // with all reporters left null.
                    switch (nameElement.getAsString()) {
                        case HOME_TEAM_REPORTER_KEY:
                            homeTeamReporter = getReporterFromNameValueElement(valueElement);
                            break;
                        case AWAY_TEAM_REPORTER_KEY:
                            awayTeamReporter = getReporterFromNameValueElement(valueElement);
                            break;
                        case MATCH_REPORTER_KEY:
                            matchReporter = getReporterFromNameValueElement(valueElement);
                            break;
                        case HOME_TEAM_REPORTER_ROLE:
                            homeTeamRole = getStringFromNameValueElement(valueElement);
                            break;
                        case AWAY_TEAM_REPORTER_ROLE:
                            awayTeamRole = getStringFromNameValueElement(valueElement);
                            break;
                        case MATCH_REPORTER_ROLE:
                            matchReporterRole = getStringFromNameValueElement(valueElement);
                            break;
                        case MATCH_ID:
                            matchId = getStringFromNameValueElement(valueElement);
                            break;
                        case MATCH_REPORTER_ACTIVE:
                            isMatchReporterActive = getBooleanFromNameValueElement(valueElement);
                            break;
                    }
                }
            }

            // Roles are applied after the loop because a role tag may come before the reporter tag
            // it belongs to. A role without its reporter is dropped, and an empty role leaves the
            // reporter's own role untouched.
            if (homeTeamReporter != null && !TextUtils.isEmpty(homeTeamRole)) {
                homeTeamReporter.setRole(homeTeamRole);
            }

            if (awayTeamReporter != null && !TextUtils.isEmpty(awayTeamRole)) {
                awayTeamReporter.setRole(awayTeamRole);
            }

            if (matchReporter != null && !TextUtils.isEmpty(matchReporterRole)) {
                matchReporter.setRole(matchReporterRole);
            }

            // Two of the factory's arguments are not present in this response and are passed as
            // null.
            liveBlogInfo = LiveBlogInfo.create(id, homeTeamReporter, awayTeamReporter, matchReporter, null, matchId, isMatchReporterActive, null);
        }

        return liveBlogInfo;
    }
}
