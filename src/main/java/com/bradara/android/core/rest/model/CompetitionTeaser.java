/*
 * Competition reference holding an id and a display name, valid only when both are non-empty; its
 * public fields are set directly by CompetitionTeaser$$Parcelable.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import org.parceler.Parcel;

@Parcel
public class CompetitionTeaser implements Validatable {

	public String id;
	public String displayName;

	@NonNull
	public String getDisplayName() {
		return displayName;
	}

	@NonNull
	public String getId() {
		return id;
	}

	@Override
	public boolean isValid() {
		return Validator.nonEmpty(id) && Validator.nonEmpty(displayName);
	}

}
