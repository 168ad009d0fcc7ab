package com.bradara.gaminghubrncorelibrary.model;

import com.google.gson.annotations.SerializedName;

/** A game of the hub and where the host may show it. */
public class Game {
    @SerializedName("api_name")
    public String apiName;
    @SerializedName("status")
    public String status;
    @SerializedName("match_card")
    public MatchCard matchCard;
    @SerializedName("featured")
    public boolean featured;

    public static class MatchCard {
        @SerializedName("enabled")
        public boolean enabled;
    }
}
