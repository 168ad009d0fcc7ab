/*
 * Feed teaser naming the team that won a competition; it counts as valid only when that TeamTeaser
 * validates.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.team.TeamTeaser;

public class CompetitionWinner extends BaseTeaser implements Validatable {

	private TeamTeaser winner;

	@NonNull
	public TeamTeaser getWinner() {
		return winner;
	}

	/**
	 * Subclasses overriding isValid must call this version, so the winner check is kept.
	 */
	@CallSuper
	@Override
	public boolean isValid() {
		return Validator.isValid(winner);
	}
}
