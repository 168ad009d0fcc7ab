/*
 * Builds newsletter and sponsor subscription maps from a Gigya API response, and both maps are
 * non-null once the constructor returns. The nested types mirror the response's subscriptions
 * object: each entry may hold an email subscription with a nullable subscribed flag and a nullable
 * last-update string.
 */
package com.bradara.idp.user;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.gigya.android.sdk.api.GigyaApiResponse;

import java.util.HashMap;

class IdpUserSubscriptions {
	/**
	 * Raw maps taken from the "subscriptions" object; each becomes an empty map rather than
	 * staying null when the value is absent.
	 */
	public HashMap newsletters;
	public HashMap sponsors;

	@Keep
	public static class IdpSubscriptions {
		private HashMap<String, Subscription> newsletters;
		private HashMap<String, Subscription> sponsors;
		private Boolean subscribeToAll;
		private Boolean subscribeToAllSponsors;

		/**
		 * Copies the incoming map, so later changes by the caller do not reach this object;
		 * passing null throws NullPointerException from the HashMap copy constructor.
		 */
		public void setNewsletters(HashMap<String, Subscription> newsletters) {
			this.newsletters = new HashMap<>(newsletters);
		}

		public void setSponsors(HashMap<String, Subscription> sponsors) {
			this.sponsors = new HashMap<>(sponsors);
		}
	}

	@Keep
	public static class Subscription {
		@Nullable
		public SubscriptionType email;
	}

	@Keep
	public static class SubscriptionType {
		@Nullable
		public Boolean isSubscribed;
		@Nullable
		public String lastUpdatedSubscriptionState;
	}

	public enum SubscriptionCategory {
		NEWSLETTER, SPONSOR
	}

	public IdpUserSubscriptions(GigyaApiResponse gigyaApiResponse) {
		IdpSubscriptions subscriptions = gigyaApiResponse.getField("subscriptions", IdpSubscriptions.class);
		Boolean subscribeToAllDeprecated = gigyaApiResponse.getField("data.subscriptions.subscribeToAll", Boolean.class);
		Boolean subscribeToAllSponsorsDeprecated = gigyaApiResponse.getField("data.subscriptions.subscribeToAllSponsors", Boolean.class);

		// A missing subscriptions object leaves both fields null until the fallbacks below replace
		// them.
		if (subscriptions != null) {
			newsletters = subscriptions.newsletters;
			sponsors = subscriptions.sponsors;
		}

		if (newsletters == null) {
			newsletters = new HashMap<>();
		}

		if (sponsors == null) {
			sponsors = new HashMap<>();
		}
	}
}
