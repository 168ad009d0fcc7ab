/*
 * Wraps one Gigya account response, reading profile fields from it by path and keeping favourite
 * and followed-team state in an IdpUserFavourites built from the same response. Each setter or
 * follow call first updates that local state and sets its changed flag. It then builds a map
 * holding only the changed keys and hands it to save, which posts it with accounts.setAccountInfo.
 * The send is asynchronous and its outcome is only logged, so the local change stays even when the
 * send is skipped or fails.
 */
package com.bradara.idp.user;

import android.text.TextUtils;
import android.util.Log;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.GigyaProvider;
import com.bradara.idp.IdpCompetition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The signed-in account as fetched from Gigya: profile fields and the favourite and followed teams.
 * A change of a favourite or a follow is kept here and sent to Gigya (data.favourites) at once.
 */
public class IdpUser {

    private static final String TAG = IdpUser.class.getCanonicalName();

    /**
     * The profile getters read only this response, so the setters here never change what they
     * return.
     */
    private final GigyaApiResponse response;
    private final IdpUserFavourites favourites;

    public IdpUser(GigyaApiResponse response) {
        this.response = response;
        this.favourites = new IdpUserFavourites(response);
    }

    /**
     * Each getter reads one field by its dotted path in the response, for example
     * "profile.firstName"; the birth date parts come back as Integer.
     */
    public String getUID() {
        return response.getField("UID", String.class);
    }

    public String getNickname() {
        return response.getField("profile.nickname", String.class);
    }

    public String getFirstName() {
        return response.getField("profile.firstName", String.class);
    }

    public String getLastName() {
        return response.getField("profile.lastName", String.class);
    }

    public Integer getBirthDay() {
        return response.getField("profile.birthDay", Integer.class);
    }

    public Integer getBirthMonth() {
        return response.getField("profile.birthMonth", Integer.class);
    }

    public Integer getBirthYear() {
        return response.getField("profile.birthYear", Integer.class);
    }

    // Favourites

    public String favouriteMenNationalTeam() {
        return favourites.nationalTeam;
    }

    public String favouriteWomenNationalTeam() {
        return favourites.womenNationalTeam;
    }

    /** The favourite club in the competition, or null when none is set. */
    public String favouriteClub(IdpCompetition competition) {
        // The stored value is cast to String on the way out.
        return (String) favourites.clubByCompetition.get(competition);
    }

    /**
     * Only the changed key is sent, so the request carries favourites {"nationalTeam":
     * countryCode} and leaves the other favourites out.
     */
    public void setFavouriteMenNationalTeam(String countryCode) {
        favourites.nationalTeam = countryCode;
        favourites.nationalTeamChanged = true;
        HashMap<String, Object> changes = new HashMap<>();
        changes.put("nationalTeam", countryCode);
        save(changes);
    }

    public void setFavouriteWomenNationalTeam(String countryCode) {
        favourites.womenNationalTeam = countryCode;
        favourites.womenNationalTeamChanged = true;
        HashMap<String, Object> changes = new HashMap<>();
        changes.put("womenNationalTeam", countryCode);
        save(changes);
    }

    /** Sets the favourite club of the competition; with no competition it is the general favourite club. */
    public void setFavouriteClub(IdpCompetition competition, String clubId) {
        // With a competition the change is nested under its name, for example competition X with
        // club "C" gives {"competitions": {"X": {"club": "C"}}}; with none it is the flat key
        // {"club": "C"}.
        HashMap<String, Object> changes = new HashMap<>();
        favourites.clubByCompetition.put(competition, clubId);
        if (competition == null) {
            favourites.clubChanged = true;
            changes.put("club", clubId);
        } else {
            favourites.competitionClubsChanged = true;
            HashMap<String, Object> club = new HashMap<>();
            club.put("club", clubId);
            HashMap<String, Object> competitions = new HashMap<>();
            competitions.put(competition.name(), club);
            changes.put("competitions", competitions);
        }
        save(changes);
    }

    // Followed teams

    @SuppressWarnings("unchecked")
    public List<String> followedNationalTeams() {
        // Callers get a fresh list copied from the set, so changing it does not touch the stored
        // follows; its order is the set's iteration order.
        return new ArrayList<>((HashSet<String>) favourites.nationalTeamsFollowed);
    }

    /** The clubs followed; Gigya keeps one list of followed clubs for all competitions. */
    @SuppressWarnings("unchecked")
    public List<String> followedClubs(IdpCompetition competition) {
        return new ArrayList<>((HashSet<String>) favourites.clubsFollowed);
    }

    @SuppressWarnings("unchecked")
    public void followNationalTeam(String countryCode) {
        // add returns false for a team already followed, so a duplicate follow is neither flagged
        // nor sent; unfollowing an absent team behaves the same way.
        if (favourites.nationalTeamsFollowed.add(countryCode)) {
            favourites.nationalTeamsFollowedChanged = true;
            saveFollowed("nationalTeamsFollowed", favourites.nationalTeamsFollowed);
        }
    }

    public void unfollowNationalTeam(String countryCode) {
        if (favourites.nationalTeamsFollowed.remove(countryCode)) {
            favourites.nationalTeamsFollowedChanged = true;
            saveFollowed("nationalTeamsFollowed", favourites.nationalTeamsFollowed);
        }
    }

    @SuppressWarnings("unchecked")
    public void followClub(String clubId) {
        if (favourites.clubsFollowed.add(clubId)) {
            favourites.clubsFollowedChanged = true;
            saveFollowed("clubsFollowed", favourites.clubsFollowed);
        }
    }

    public void unfollowClub(String clubId) {
        if (favourites.clubsFollowed.remove(clubId)) {
            favourites.clubsFollowedChanged = true;
            saveFollowed("clubsFollowed", favourites.clubsFollowed);
        }
    }

    /** Followed lists are kept in Gigya as one comma-separated string (see IdpUserFavourites.splitToSet). */
    @SuppressWarnings("unchecked")
    private void saveFollowed(String key, HashSet followed) {
        HashMap<String, Object> changes = new HashMap<>();
        // The whole current set is sent, not the single change: for example {"a","b"} goes out as
        // "a,b", in the set's iteration order.
        changes.put(key, TextUtils.join(",", (HashSet<String>) followed));
        save(changes);
    }

    /** Sends the changed favourites to Gigya as data.favourites; a failure is logged. */
    private void save(Map<String, Object> favouritesChanges) {
        Gigya gigya;
        try {
            // When requireGigya throws IllegalStateException, the method returns without sending,
            // and the local change made by the caller is kept.
            gigya = GigyaProvider.requireGigya();
        } catch (IllegalStateException e) {
            Log.e(TAG, "SDK not initialized - aborting 'setAccountInfo' call");
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("favourites", favouritesChanges);
        HashMap<String, Object> params = new HashMap<>();
        params.put("data", data);
        // The callbacks only log, so callers get no result and a failed send is not retried.
        gigya.send("accounts.setAccountInfo", params, new GigyaCallback<GigyaApiResponse>() {
            @Override
            public void onSuccess(GigyaApiResponse result) {
                Log.d(TAG, "Successfully sent user favourites to Gigya");
            }

            @Override
            public void onError(GigyaError error) {
                Log.e(TAG, "Error: couldn't send user favourites to Gigya: " + error.getLocalizedMessage());
            }
        });
    }
}
