/*
 * Reads a user's favourite clubs and national teams out of a Gigya API response and keeps them
 * next to change flags. It also supplies a response handler that logs the result of sending
 * favourites and passes it on to an optional wrapped handler. The constructor turns the
 * comma-separated follow lists into sets and reads one club for each IdpCompetition constant into
 * clubByCompetition.
 */
package com.bradara.idp.user;

import android.text.TextUtils;
import android.util.Log;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.IdpCompetition;
import com.bradara.idp.IdpResponseHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

class IdpUserFavourites {
	/**
	 * Keyed by IdpCompetition constant; every constant gets an entry, even when the response holds
	 * no club for it.
	 */
	public final HashMap clubByCompetition = new HashMap();
	public final HashMap nationalTeamByCompetition = new HashMap();
	public final HashMap womenNationalTeamByCompetition = new HashMap();
	public final HashSet clubsFollowed;
	public final HashSet nationalTeamsFollowed;
	public String nationalTeam;
	public String womenNationalTeam;
	/**
	 * All change flags start false, and nothing in this class sets them to true.
	 */
	public boolean clubsFollowedChanged = false;
	public boolean nationalTeamsFollowedChanged = false;
	public boolean clubChanged = false;
	public boolean competitionClubsChanged = false;
	public boolean nationalTeamChanged = false;
	public boolean womenNationalTeamChanged = false;

	public IdpUserFavourites(GigyaApiResponse gigyaApiResponse) {
		// Missing or empty fields become an empty set, never null, through splitToSet.
		clubsFollowed = splitToSet(gigyaApiResponse.getField("data.favourites.clubsFollowed", String.class));
		nationalTeamsFollowed = splitToSet(gigyaApiResponse.getField("data.favourites.nationalTeamsFollowed", String.class));
		gigyaApiResponse.getField("data.favourites.club", String.class);
		for (IdpCompetition competition : IdpCompetition.values()) {
			String club = gigyaApiResponse.getField("data.favourites.competitions." + competition.name() + ".club", String.class);
			clubByCompetition.put(competition, club);
		}
		nationalTeam = gigyaApiResponse.getField("data.favourites.nationalTeam", String.class);
		womenNationalTeam = gigyaApiResponse.getField("data.favourites.womenNationalTeam", String.class);
	}

	/**
	 * Splits on commas without trimming, so "a, b" yields "a" and " b", and ",a" yields "" and
	 * "a". Duplicates collapse, so "a,a,b" gives {a, b}. A null or empty string gives an empty
	 * set.
	 */
	public static HashSet splitToSet(String string) {
		if (string == null || TextUtils.isEmpty((CharSequence)string)) {
			return new HashSet();
		}
		return new HashSet(Arrays.asList(string.split(",")));
	}

	/**
	 * Wraps a caller's handler so that each send result is logged first; the wrapped handler may
	 * be null, and then only the log entry is written.
	 */
	static class SendFavouritesHandler extends IdpResponseHandler<GigyaAccount> {
		public final IdpResponseHandler handler;

		public SendFavouritesHandler(IdpResponseHandler idpResponseHandler) {
			this.handler = idpResponseHandler;
		}

		@Override
		public final void onSuccess(GigyaAccount gigyaAccount) {
			Log.d("com.bradara.idp.user.IdpUserFavourites", "Successfully send user favourites to Gigya");
			if (this.handler != null) {
				this.handler.onSuccess(gigyaAccount);
			}
		}

		@Override
		public final void onFailure(GigyaError gigyaError) {
			Log.e("com.bradara.idp.user.IdpUserFavourites", "Error: Couldn't send user favourites to Gigya");
			if (this.handler != null) {
				this.handler.onFailure(gigyaError);
			}
		}
	}
}
