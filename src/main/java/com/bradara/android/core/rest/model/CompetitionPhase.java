/*
 * Competition phase that converts to and from CompetitionPhaseModel.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.component.data.CompetitionPhaseModel;

import org.parceler.Parcel;

@Parcel
public enum CompetitionPhase {
	QUALIFYING, TOURNAMENT, ALL;

	@Nullable
	public static CompetitionPhase fromPhaseModel(@Nullable CompetitionPhaseModel componentModel) {
		if (componentModel == null) {
			return null;
		}

		// Only QUALIFYING and TOURNAMENT map directly; any other model value becomes ALL, while a
		// null model gives null.
		switch (componentModel) {
			case QUALIFYING:
				return QUALIFYING;
			case TOURNAMENT:
				return TOURNAMENT;
			default:
				return ALL;
		}
	}

	@NonNull
	public CompetitionPhaseModel toPhaseModel() {
		switch (this) {
			case QUALIFYING:
				return CompetitionPhaseModel.QUALIFYING;
			case TOURNAMENT:
				return CompetitionPhaseModel.TOURNAMENT;
			default:
				return CompetitionPhaseModel.ALL;
		}
	}
}
