package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.component.data.EventSubTypeModel;
import com.bradara.android.core.component.data.EventTypeModel;

/**
 * A match event as the live blog posts it (goal, card, phase change...), with the text the blog
 * shows for it. Only the event type is required.
 */
public class MatchEventPost extends PostsResponse.BasePost {

    /**
     * The match phase of the event, sent as its number.
     */
    public enum Phase {
        @SerializedName("1") FIRST_HALF,
        @SerializedName("2") SECOND_HALF,
        @SerializedName("3") EXTRA_TIME_FIRST_HALF,
        @SerializedName("4") EXTRA_TIME_SECOND_HALF,
        @SerializedName("5") PENALTY
    }

    @SerializedName("EventEnumType")
    private EventTypeModel type;
    @SerializedName("EventEnumSubType")
    private EventSubTypeModel subType;
    @SerializedName("Phase")
    private Phase eventPhase;
    @SerializedName("MinuteFrontEnd")
    private String minuteDisplayString;
    @SerializedName("TranslatedEvent")
    private String autoText;
    @SerializedName("IdTeam")
    private String primaryTeamId;
    @SerializedName("StrTime")
    private String additionalTime;

    @Nullable
    public EventTypeModel getType() {
        return type;
    }

    @Nullable
    public EventSubTypeModel getSubType() {
        return subType;
    }

    @Nullable
    public Phase getEventPhase() {
        return eventPhase;
    }

    @Nullable
    public String getMinuteDisplayString() {
        return minuteDisplayString;
    }

    /** The event as text, in the blog's language. */
    @Nullable
    public String getAutoText() {
        return autoText;
    }

    @Nullable
    public String getPrimaryTeamId() {
        return primaryTeamId;
    }

    /** The added time of the minute, e.g. "+2". */
    @Nullable
    public String getAdditionalTime() {
        return additionalTime;
    }

    @Override
    public boolean isValid() {
        return type != null;
    }
}
