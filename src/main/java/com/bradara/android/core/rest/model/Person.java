/*
 * Abstract base for a person with a country and full and short display names. It is valid only
 * when both display names are non-empty, and subclasses that override isValid must call this
 * version.
 */
package com.bradara.android.core.rest.model;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import org.jetbrains.annotations.NonNls;

public abstract class Person implements Validatable {

	/**
	 * Gson fills this from either the "countryName" or the "displayCountryName" key.
	 */
	@NonNls
	@SerializedName(
			value = "countryName",
			alternate = "displayCountryName"
	)
	public String countryName;
	public String countryCode;
	public String displayName;
	public String displayNameShort;

	@Nullable
	public String getCountryCode() {
		return countryCode;
	}

	@NonNull
	public String getCountryCodeDisplayString() {
		// Both a null and an empty code display as "-".
		return TextUtils.isEmpty(countryCode) ? "-" : countryCode;
	}

	@Nullable
	public String getCountryName() {
		return countryName;
	}

	@NonNull
	public String getDisplayName() {
		return displayName;
	}

	@NonNull
	public String getDisplayNameShort() {
		return displayNameShort;
	}

	@CallSuper
	@Override
	public boolean isValid() {
		return Validator.nonEmpty(displayName) && Validator.nonEmpty(displayNameShort);
	}

}
